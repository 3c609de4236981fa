package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on a third bound view of UserListFragment to its click method.
 */
class UserListThirdClickListener extends DebouncingOnClickListener {
  final UserListFragment_ViewBinding binding;

  final UserListFragment target;

  UserListThirdClickListener(UserListFragment_ViewBinding binding, UserListFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.click(p0);
  }
}
