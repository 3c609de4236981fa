/*
 * Forwards a debounced click on the confirm control to UpdatePassWordActivity.onViewClicked; the
 * debouncing base class drops repeat taps until it re-enables, so the confirm action runs once per
 * tap burst.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePasswordConfirmClickListener extends DebouncingOnClickListener {
  final UpdatePassWordActivity_ViewBinding binding;

  final UpdatePassWordActivity target;

  UpdatePasswordConfirmClickListener(UpdatePassWordActivity_ViewBinding binding,
      UpdatePassWordActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
