/*
 * Debounced listener for one view of the settings fragment. The base class filters repeated taps
 * before doClick forwards the view.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick11 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick11(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Handing over the view lets the fragment's single onViewClicked choose the action.
    target.onViewClicked(view);
  }
}
