package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on a second bound view of UpdatePassWordActivity to onViewClicked.
 */
class UpdatePasswordSecondClickListener extends DebouncingOnClickListener {
  final UpdatePassWordActivity_ViewBinding binding;

  final UpdatePassWordActivity target;

  UpdatePasswordSecondClickListener(UpdatePassWordActivity_ViewBinding binding,
      UpdatePassWordActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
