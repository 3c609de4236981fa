/*
 * Turns a handler's reply into a {responseId, responseData} message and sends it back to the page
 * through the same web view that received the request.
 */
package com.soldavel.visitcard.net.jsbridge;

import com.alibaba.fastjson.JSONObject;

/**
 * Answers one page message. A message without a callbackId asked for no answer.
 */
class JsBridgeCallBack implements CallBackFunction {
    final JsBridgeWebView webView;
    final String callbackId;

    JsBridgeCallBack(JsBridgeWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    @Override
    public void onCallBack(String data) {
        // With a null id the reply is dropped, so a handler may call onCallBack on any message,
        // and for one without an id nothing is sent.
        if (callbackId != null) {
            JSONObject message = new JSONObject();
            message.put("responseId", callbackId);
            message.put("responseData", data);
            webView.dispatchMessage(message);
        }
    }
}
