/*
 * Picks where the splash screen goes next: the guide while the app_first_in preference reads
 * false, otherwise login, then asks AppManager to finish the splash.
 */
package com.soldavel.visitcard.ui;

import android.content.Intent;

import app.base.core.AppManager;
import app.common.PreferenceUtils;
import com.soldavel.visitcard.ui.user.LoginActivity;

class SplashNavigateTask implements Runnable {
    final SplashActivity owner;
    SplashNavigateTask(SplashActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The guide's last-banner tap sets this flag to true, so the guide keeps appearing until
        // that tap happens.
        if (!PreferenceUtils.getDefaultBoolean(owner.baseActivity, "app_first_in")) {
            owner.startActivity(new Intent(owner, GuideViewActvity.class));
        } else {
            owner.startActivity(new Intent(owner, LoginActivity.class));
        }
        AppManager.getInstance().finishActivity(owner);
    }
}
