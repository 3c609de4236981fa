/*
 * Click listener for a settings screen view. The ButterKnife base filters quick repeats, and then
 * the activity's handler receives the view.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener3 extends DebouncingOnClickListener {
  final SettingActivity_ViewBinding binding;
  final SettingActivity target;

  SettingClickListener3(SettingActivity_ViewBinding binding, SettingActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // One handler serves all bound settings views, so the view identifies the source.
    target.onViewClicked(view);
  }
}
