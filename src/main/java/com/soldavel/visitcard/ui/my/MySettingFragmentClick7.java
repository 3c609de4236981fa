/*
 * Debounced bridge between one settings fragment view and the fragment's click handler. Repeated
 * fast taps collapse into one.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick7 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick7(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The shared onViewClicked decides the action from the view given here.
    target.onViewClicked(view);
  }
}
