/*
 * Forwards a debounced click on the get-code control to RegisterActivity.onViewClicked, which
 * tells the controls apart by view id.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterGetCodeClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterGetCodeClickListener(RegisterActivity_ViewBinding binding, RegisterActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
