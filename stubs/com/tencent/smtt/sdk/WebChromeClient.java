package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 WebChromeClient (Tencent TBS SDK): the load progress the app's client takes,
 * passed on by WebView from android.webkit.
 */
public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
