/*
 * Runnable that starts the activity class fixed at construction from the splash screen, then asks
 * AppManager to finish the splash activity.
 */
package com.soldavel.visitcard.ui;

import android.content.Intent;

import app.base.core.AppManager;

class SplashDelayedLaunchTask implements Runnable {
    final SplashActivity owner;
    final  Class targetActivity;
    SplashDelayedLaunchTask(SplashActivity owner, Class targetActivity) {
        this.owner = owner;
        this.targetActivity = targetActivity;
    }

    @Override
    public void run() {
        owner.startActivity(new Intent(owner, targetActivity));
        AppManager.getInstance().finishActivity(owner);
    }
}
