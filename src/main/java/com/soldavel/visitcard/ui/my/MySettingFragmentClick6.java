/*
 * Click listener for a settings fragment view. The ButterKnife base debounces taps, and doClick
 * routes each accepted tap to the fragment.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick6 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick6(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Because a single fragment handler covers many views, the tapped view must travel with the
    // call.
    target.onViewClicked(view);
  }
}
