/*
 * Debounced bridge from a settings screen view to SettingActivity. Taps that come too fast are
 * swallowed.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener5 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity target;

  SettingClickListener5(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passing the tapped view lets onViewClicked pick the branch for this view.
    target.onViewClicked(view);
  }
}
