package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 CookieManager (Tencent TBS SDK): passes through to android.webkit's
 * CookieManager for the plain web view inside the X5 stand-in WebView.
 */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView.webView, accept);
    }
}
