package com.soldavel.visitcard.net.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JavaScript bridge. The page calls window.JsBridge.postMessage with the JSON text
 * {handlerName, data, callbackId}; the handler registered under handlerName, else the default
 * handler, gets data on the main thread, and its reply goes back as {responseId, responseData}.
 * Messages to the page go to WebViewJavascriptBridge._handleMessageFromNative(json text); the page
 * answers a send with a callback as {responseId, responseData}.
 */
public class JsBridgeWebView extends WebView implements WebViewJavascriptBridge {

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final WebViewBaseChromeClient chromeClient = new WebViewBaseChromeClient();
    private BridgeHandler defaultHandler;
    private long uniqueId;

    public JsBridgeWebView(Context context) {
        super(context);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initClient() {
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(chromeClient);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new JsBridgeInterface(this), "JsBridge");
    }

    public void setPageLoader(IPageLoader pageLoader) {
        chromeClient.setPageLoader(pageLoader);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        message.put("data", data);
        if (responseCallback != null) {
            String callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
            message.put("callbackId", callbackId);
        }
        dispatchMessage(message);
    }

    final void dispatchMessage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSON.toJSONString(message.toJSONString()) + ");", null);
    }

    /**
     * Runs on the main thread with one message from the page.
     */
    final void handleMessage(String json) {
        JSONObject message = JSON.parseObject(json);
        String responseId = message.getString("responseId");
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(message.getString("responseData"));
            }
            return;
        }
        BridgeHandler handler = messageHandlers.get(message.getString("handlerName"));
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.getString("data"), new JsBridgeCallBack(this, message.getString("callbackId")));
        }
    }
}
