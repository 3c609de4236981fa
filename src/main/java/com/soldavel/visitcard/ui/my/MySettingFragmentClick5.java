/*
 * Debounced forwarder for one settings fragment view. Quick repeated taps are dropped, and the
 * rest reach the fragment's shared handler.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick5 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick5(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged so the fragment can branch on which one was tapped.
    target.onViewClicked(view);
  }
}
