/*
 * Forwards debounced taps from one settings screen view to SettingActivity's shared click handler.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener2 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity target;

  SettingClickListener2(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The activity decides the action from the view passed here.
    target.onViewClicked(view);
  }
}
