/*
 * Debounced click handler for the login screen: rapid repeat taps are dropped by the base class,
 * and each accepted tap is passed to LoginActivity.onViewClicked, which branches on the view's id.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegisterClickListener extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;
    final LoginActivity target;

    LoginRegisterClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
