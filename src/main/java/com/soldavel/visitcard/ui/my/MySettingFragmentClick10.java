/*
 * Forwards debounced clicks from one settings fragment view to the fragment. Taps that arrive too
 * close together never reach doClick.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick10 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick10(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The fragment's common handler branches on the view it receives, so the view is passed along
    // unchanged.
    target.onViewClicked(view);
  }
}
