/*
 * Sends a debounced click on the user entry to UserListFragment.click; rapid repeat taps are
 * dropped by the ButterKnife base class until it re-enables.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserListUserClickListener extends DebouncingOnClickListener {
  final UserListFragment_ViewBinding binding;

  final UserListFragment target;

  UserListUserClickListener(UserListFragment_ViewBinding binding, UserListFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.click(view);
  }
}
