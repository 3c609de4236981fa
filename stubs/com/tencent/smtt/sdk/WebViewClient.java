package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 WebViewClient (Tencent TBS SDK): the app sets a plain one, so that pages load
 * inside the web view; WebView puts an android.webkit.WebViewClient underneath.
 */
public class WebViewClient {
}
