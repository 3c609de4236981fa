/*
 * Click handler for the title bar's back area that finishes the activity it was created with.
 */
package com.soldavel.visitcard.view;

import android.app.Activity;
import android.view.View;

class TitleBarBackListener implements View.OnClickListener {

    final TitleBar titleBar;

    final Activity activity;

    TitleBarBackListener(TitleBar titlebar, Activity activity1) {
        titleBar = titlebar;
        activity = activity1;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
