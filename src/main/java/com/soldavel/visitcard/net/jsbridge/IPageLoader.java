/*
 * Listener that receives the page-loading progress values forwarded by WebViewBaseChromeClient.
 */
package com.soldavel.visitcard.net.jsbridge;

public interface IPageLoader {
    void onProgressChanged(int progress);
}
