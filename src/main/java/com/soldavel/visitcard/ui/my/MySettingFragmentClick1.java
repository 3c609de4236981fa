/*
 * Debounced click forwarder for the settings fragment. The ButterKnife base class drops rapid
 * repeat taps, and doClick hands the tapped view to the fragment's shared handler.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick1 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick1(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view is passed through so that a single onViewClicked can tell which bound view fired.
    target.onViewClicked(view);
  }
}
