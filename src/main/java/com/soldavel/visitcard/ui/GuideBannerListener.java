/*
 * Ends the guide flow when the last banner image is tapped: it opens login, records that the first
 * launch is done and closes the guide screen.
 */
package com.soldavel.visitcard.ui;

import android.content.Intent;

import app.common.PreferenceUtils;
import com.soldavel.visitcard.ui.user.LoginActivity;
import com.youth.banner.listener.OnBannerListener;

/**
 * 引导页面图片点击事件
 */
class GuideBannerListener implements OnBannerListener {
    final GuideViewActvity owner;
    GuideBannerListener(GuideViewActvity owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick( int pos) {
        if (pos == owner.getImages().size()-1) {
            owner.startActivity(new Intent(owner.baseActivity, LoginActivity.class));
            // SplashNavigateTask reads this flag, so once it is true, later launches go straight
            // to login.
            PreferenceUtils.putBoolean(owner.baseActivity, "app_first_in",true);
            owner.finish();
        }
    }
}
