/*
 * Sends a debounced click to UserListFragment.click with the tapped view; the other UserList
 * listeners share that same method, so it must branch on the view.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserListDynamicClickListener extends DebouncingOnClickListener {
  final UserListFragment_ViewBinding binding;

  final UserListFragment target;

  UserListDynamicClickListener(UserListFragment_ViewBinding binding, UserListFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.click(view);
  }
}
