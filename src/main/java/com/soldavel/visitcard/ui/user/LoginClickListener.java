/*
 * Forwards a debounced click to LoginActivity.onViewClicked; the ButterKnife base class lets one
 * click through and ignores more until it re-enables itself, so a quick double tap acts once.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity target;

  LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
