/*
 * Debounced click bridge from a bound settings view to the fragment. Rapid repeats are swallowed
 * before doClick hands the view on.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick2 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick2(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Every bound settings view ends up in the same onViewClicked, which distinguishes them by the
    // view argument.
    target.onViewClicked(view);
  }
}
