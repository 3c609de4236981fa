package com.soldavel.visitcard.net.jsbridge;

/**
 * Takes the messages that no registered handler takes. It does nothing with them and gives the
 * page no reply.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
