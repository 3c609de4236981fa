/*
 * Forwards a debounced click on a settings fragment view. The ButterKnife base suppresses quick
 * double taps, so the handler runs once per tap burst.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick12 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick12(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The tapped view goes to one shared fragment method, which decides what to do.
    target.onViewClicked(view);
  }
}
