package com.soldavel.visitcard.ui.user;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the password field submits the login, as the login button does.
 */
class LoginKeyListener implements View.OnKeyListener {
    final LoginActivity activity;

    LoginKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key press submits, so one Enter sends one request.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.submitLogin();
            return true;
        }
        return false;
    }
}
