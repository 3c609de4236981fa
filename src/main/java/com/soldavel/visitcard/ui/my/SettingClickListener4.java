package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder. SettingActivity's single handler serves every bound view and checks which one was tapped.
 */
class SettingClickListener4 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity target;

  SettingClickListener4(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
