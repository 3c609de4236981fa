/*
 * Chrome client for the Tencent smtt SDK WebView that passes each progress update on to an
 * optional IPageLoader.
 */
package com.soldavel.visitcard.net.jsbridge;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebViewBaseChromeClient extends WebChromeClient {

    private IPageLoader pageLoader;

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The base class handles the update first, and without a loader set the value is simply
        // not forwarded.
        super.onProgressChanged(webView, progress);
        if (pageLoader != null) {
            pageLoader.onProgressChanged(progress);
        }
    }

    /**
     * Passing null stops forwarding, because onProgressChanged checks for null before calling the
     * loader.
     */
    public void setPageLoader(IPageLoader pageLoader) {
        this.pageLoader = pageLoader;
    }
}
