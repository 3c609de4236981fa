/*
 * Debounced listener for the version screen's phone view. Each accepted tap triggers the
 * activity's dial handler.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionClickListener extends DebouncingOnClickListener {
  final VersionActivity_ViewBinding binding;
  final VersionActivity target;

  VersionClickListener(VersionActivity_ViewBinding binding, VersionActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view is not forwarded, because the activity's handler takes no argument.
    target.onViewClicked();
  }
}
