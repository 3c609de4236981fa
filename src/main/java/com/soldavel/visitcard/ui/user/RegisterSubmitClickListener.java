/*
 * Forwards a debounced submit click to RegisterActivity.onViewClicked, the same handler as the
 * other register controls use, so that handler must tell them apart by id.
 */
package com.soldavel.visitcard.ui.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterSubmitClickListener(RegisterActivity_ViewBinding binding, RegisterActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
