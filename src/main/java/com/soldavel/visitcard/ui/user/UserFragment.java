/*
 * Contacts tab that shows a web page in a bridge-enabled web view, built from the customerlist
 * page name and the session token. The page loads once in initView. It loads again through update,
 * which the hosting list calls or which runs when the fragment is shown after setNeedUpdate(true).
 * A loading dialog opens before each load and is closed when the page reports 100 percent
 * progress.
 */
package com.soldavel.visitcard.ui.user;

import android.os.Build;

import butterknife.BindView;

import com.soldavel.visitcard.net.jsbridge.DefaultHandler;
import com.soldavel.visitcard.net.jsbridge.IPageLoader;
import com.soldavel.visitcard.net.jsbridge.JsBridgeWebView;
import com.soldavel.visitcard.ui.BaseServiceFragment;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import app.session.PosterDataManager;
import app.net.url.UrlBuilder;

/**
 * 人脉
 */

public class UserFragment extends BaseServiceFragment implements IPageLoader {

    /**
     * Set only while the web view is bound; consumed by onHiddenChanged.
     */
    private boolean needUpdate; // 是否需要刷新数据
    @BindView(R.id.webview)
    JsBridgeWebView webView;

    public void setNeedUpdate(boolean needUpdate) {
        // Before binding, the flag is dropped; initView loads a fresh page anyway.
        if (webView != null) {
            this.needUpdate = needUpdate;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && needUpdate) {
            needUpdate = false;
            update();
        }
    }

    private String url;

    @Override
    public void update() {
        // Rebuilt each time, so the page gets the token as it is now.
        url = UrlBuilder.buildPageUrl("customerlist", PosterDataManager.getInstance().getToken());
        // Clearing before the load keeps back navigation from returning to pages of the earlier
        // load.
        webView.clearHistory();
        LoadingDialog.show(getContext());
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initView() {
        url = UrlBuilder.buildPageUrl("customerlist", PosterDataManager.getInstance().getToken());
        webView.initClient();
        webView.setPageLoader(this);
        webView.setDefaultHandler(new DefaultHandler());

        WebSettings webSetting = webView.getSettings();

        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        webView.getX5WebViewExtension();

        if (Build.VERSION.SDK_INT >= 21) {
            // 兼容模式：页面内的 http 脚本被拦下，http 图片照常显示
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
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
    public void onProgressChanged(int newProgress) {
        // Intermediate progress values are ignored.
        if (100 == newProgress) {
            LoadingDialog.dismissCurrent();
        }
    }
}
