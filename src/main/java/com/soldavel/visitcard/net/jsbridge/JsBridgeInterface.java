package com.soldavel.visitcard.net.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * The object the page sees as window.JsBridge. The page calls it on a background thread, so each
 * message is handed to the main thread before it reaches the web view.
 */
class JsBridgeInterface implements Handler.Callback {
    final JsBridgeWebView webView;
    final Handler handler = new Handler(Looper.getMainLooper(), this);

    JsBridgeInterface(JsBridgeWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void postMessage(String json) {
        handler.obtainMessage(0, json).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        webView.handleMessage((String) msg.obj);
        return true;
    }
}
