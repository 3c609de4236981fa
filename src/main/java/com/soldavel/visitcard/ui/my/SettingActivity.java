/*
 * Settings screen for changing the password, viewing the version, rating in the app market,
 * clearing the cache and logging out. initData reads the cache size from CacheManager once for
 * display. Clearing the cache sets the label to 0 directly instead of measuring again. Logging out
 * removes the stored user info and the in-memory session, calls AppManager.finishAll, and then
 * starts LoginActivity.
 */
package com.soldavel.visitcard.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.ui.user.LoginActivity;
import com.soldavel.visitcard.ui.user.UpdatePassWordActivity;
import com.soldavel.visitcard.view.TitleBar;
import com.bluestone.bondai.R;

import app.base.core.AppManager;
import app.session.PosterDataManager;
import app.common.CacheManager;
import app.common.PreferenceUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.set_clear_size)
    TextView tvSize;

    /**
     * Assigned only in initData. The clear-cache click uses it, so initData has to run before that
     * entry is tapped.
     */
    CacheManager cacheManager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        TitleBar title = new TitleBar(this);
        title.setTitle("设置");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        cacheManager = CacheManager.getInstance();
        String size = cacheManager.getCacheSize(this);
        // Appending an empty string makes setText receive a String even if size is null; null then
        // shows as the text "null".
        tvSize.setText(size+"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvSize and the click handlers through SettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.set_password,R.id.set_version, R.id.set_fen, R.id.set_clear, R.id.set_outlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_password:
                //修改密码
                startActivity(new Intent(baseActivity, UpdatePassWordActivity.class));
                break;
            case R.id.set_version:
                //版本
                startActivity(new Intent(baseActivity,VersionActivity.class));
                break;
            case R.id.set_fen:
                openMarket();
                break;
            case R.id.set_clear:
                //删除缓存
                cacheManager.clearCache(baseActivity);
                // The label is set to 0 without asking CacheManager for the new size.
                tvSize.setText("0");
                break;
            case R.id.set_outlogin:
                //退出登录
                PreferenceUtils.clearUserInfo(this);
                PosterDataManager.getInstance().clearSession();
                AppManager.getInstance().finishAll();
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    /**
     * 打开应用市场
     */
    private void openMarket() {
        try {
            // The market URI names this app's package. When no app handles it, startActivity
            // throws ActivityNotFoundException, which the catch below absorbs.
            Uri uri = Uri.parse("market://details?id=com.bluestone.bondai");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK makes the market screen open in its own task instead of on top of this one.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (Exception e) {
        }
    }
}
