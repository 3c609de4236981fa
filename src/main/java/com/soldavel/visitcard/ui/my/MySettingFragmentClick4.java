/*
 * Listener for a settings fragment view that debounces taps through the base class and then hands
 * them to the fragment.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick4 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick4(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The fragment's one handler serves many views, so it needs the tapped view to choose a
    // branch.
    target.onViewClicked(view);
  }
}
