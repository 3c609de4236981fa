package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for the user info back button. Accepted taps are forwarded to the activity's
 * click method.
 */
class UserInfoClickListener extends DebouncingOnClickListener {
  final UserInfoActivity_ViewBinding binding;
  final UserInfoActivity target;

  UserInfoClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The activity checks the view id, so the view must be passed along.
    target.click(view);
  }
}
