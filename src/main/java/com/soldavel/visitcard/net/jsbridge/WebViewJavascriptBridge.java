/*
 * Sends a data string, optionally with a CallBackFunction that receives the response.
 */
package com.soldavel.visitcard.net.jsbridge;

public interface WebViewJavascriptBridge {

    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
