/*
 * Debounced click forwarder for a settings screen view. Rapid repeat taps are dropped before the
 * activity's handler runs.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener1 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity target;

  SettingClickListener1(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view is passed so that the activity's single handler can branch on it.
    target.onViewClicked(view);
  }
}
