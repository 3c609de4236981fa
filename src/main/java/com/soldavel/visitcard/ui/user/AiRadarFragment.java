/*
 * Shows a page built from the "userlogstatistics" path and the session token inside a JS-bridge
 * web view. initView configures the view and loads the page once, and update rebuilds the URL,
 * which picks up the current token, then reloads. A refresh asked for while the fragment is hidden
 * waits in pendingUpdate until onHiddenChanged reports it visible. A loading dialog opens before
 * each load and closes when onProgressChanged reports 100.
 */
package com.soldavel.visitcard.ui.user;

import android.os.Build;

import butterknife.BindView;

import app.session.PosterDataManager;
import app.net.url.UrlBuilder;
import com.soldavel.visitcard.net.jsbridge.DefaultHandler;
import com.soldavel.visitcard.net.jsbridge.IPageLoader;
import com.soldavel.visitcard.net.jsbridge.JsBridgeWebView;
import com.soldavel.visitcard.ui.BaseServiceFragment;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;

public class AiRadarFragment extends BaseServiceFragment implements IPageLoader {

    @BindView(R.id.webview)
    JsBridgeWebView webView;
    private String url;
    private boolean pendingUpdate;

    /**
     * The flag is kept only once the web view is bound. Before that it is dropped, since initView
     * loads the page anyway.
     */
    public void setPendingUpdate(boolean pendingUpdate) {
        if(webView != null){
            this.pendingUpdate = pendingUpdate;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a reveal consumes the flag. Hiding leaves it set, so the next reveal still reloads.
        if(!hidden && pendingUpdate){
            pendingUpdate = false;
            update();
        }
    }

    @Override
    public void update() {
        url = UrlBuilder.buildPageUrl("userlogstatistics", PosterDataManager.getInstance().getToken());
        // The back/forward list is dropped before every reload, as it is in initView.
        webView.clearHistory();
        // The dialog is closed in onProgressChanged once progress reaches 100.
        LoadingDialog.show(getContext());
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initView() {
        url = UrlBuilder.buildPageUrl("userlogstatistics", PosterDataManager.getInstance().getToken());
        webView.initClient();
        webView.setPageLoader(this);
        webView.setDefaultHandler(new DefaultHandler());
        WebSettings settings = webView.getSettings();
        // DOM storage and the database are enabled before the first load, so the page can use web
        // storage.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.getX5WebViewExtension();
        // Mixed-content mode and setAcceptThirdPartyCookies both exist only from API 21, so older
        // devices skip these two settings.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // 兼容模式：页面内的 http 脚本被拦下，http 图片照常显示
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.setDrawingCacheEnabled(true);
        webView.clearHistory();
        LoadingDialog.show(getContext());
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onProgressChanged(int progress) {
        // Intermediate progress values are ignored, and only a completed load closes the dialog.
        if (100 == progress) {
            LoadingDialog.dismissCurrent();
        }
    }
}
