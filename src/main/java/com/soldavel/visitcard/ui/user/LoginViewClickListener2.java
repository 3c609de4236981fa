package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same debounced forwarding to onViewClicked. The clicked view passed along is how the activity
 * tells the buttons apart.
 */
class LoginViewClickListener2 extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;
    final LoginActivity target;

    LoginViewClickListener2(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onViewClicked(p0);
    }
}
