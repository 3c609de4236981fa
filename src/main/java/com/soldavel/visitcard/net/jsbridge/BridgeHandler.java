/*
 * Handler contract: it receives a data string and a CallBackFunction for sending a reply.
 */
package com.soldavel.visitcard.net.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
