/*
 * Shows a web page in the JsBridgeWebView under a title bar, taking the title and url from the
 * launching intent. start packs both extras. initView checks the url, configures the web view,
 * registers the two JavaScript handlers, and then loads the page under a loading dialog.
 * onProgressChanged closes that dialog at 100 percent. Back first walks the web history.
 */
package com.soldavel.visitcard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.net.jsbridge.DefaultHandler;
import com.soldavel.visitcard.net.jsbridge.IPageLoader;
import com.soldavel.visitcard.net.jsbridge.JsBridgeWebView;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;

import app.base.core.AppManager;

public class H5DetailActivity extends BaseActivity implements IPageLoader{

    @BindView(R.id.title_bar_title)
    TextView titleText;
    @BindView(R.id.webview)
    JsBridgeWebView webView;

    /**
     * 启动活动
     * @param activity
     * @param title
     * @param topicUrl
     */
    public static void start(Activity activity,String title,String topicUrl){
        Intent intent  = new Intent(activity,H5DetailActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",topicUrl);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent == null) {
            AppManager.getInstance().finishActivity(this);
            return;
        }
        String url = intent.getStringExtra("url");
        // Without a url the screen finishes and returns before any web view setup, so nothing is
        // loaded.
        if (TextUtils.isEmpty(url)) {
            AppManager.getInstance().finishActivity(this);
            return;
        }
        String title = intent.getStringExtra("title");
        titleText.setText(title);
        webView.initClient();
        webView.setPageLoader(this);
        webView.setDefaultHandler(new DefaultHandler());
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.getX5WebViewExtension();
        if (Build.VERSION.SDK_INT >= 21) {
            // 兼容模式：页面内的 http 脚本被拦下，http 图片照常显示
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Third-party cookies are also set only from API 21, so they share this version check.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.setDrawingCacheEnabled(true);
        // Handlers are registered before loadUrl so they already exist when the page first calls
        // the bridge.
        registerJsHandlers();
        // Clearing history before the load makes canGoBack false on the first page, so Back there
        // falls through and finishes the screen.
        webView.clearHistory();
        LoadingDialog.show(this);
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.title_bar_back_view})
    public void click(View view){
        if(view.getId() == R.id.title_bar_back_view){
            AppManager.getInstance().finishActivity(this);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while one exists and consumes the key; otherwise the
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (100 == newProgress) {
            LoadingDialog.dismissCurrent();
        }
    }
    private void registerJsHandlers() {
        // These names must match the ones the page passes when it calls the bridge.
        webView.registerHandler("ActionPay", new H5DetailDefaultHandler(this));
        webView.registerHandler("ActionIntoGame", new H5DetailFallbackHandler(this));
    }

}
