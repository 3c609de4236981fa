/*
 * Debounced click handler for the login screen: ButterKnife's base class drops rapid repeat taps,
 * and each accepted tap goes to LoginActivity.onViewClicked with the tapped view.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetClickListener extends DebouncingOnClickListener {

    final LoginActivity_ViewBinding binding;
    final LoginActivity target;

    LoginForgetClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
