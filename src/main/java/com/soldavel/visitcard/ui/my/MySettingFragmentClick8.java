/*
 * Forwards taps on a settings fragment view after the base class has filtered out rapid repeats.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MySettingFragmentClick8 extends DebouncingOnClickListener {
  final MySettingFragment_ViewBinding binding;
  final MySettingFragment target;

  MySettingFragmentClick8(MySettingFragment_ViewBinding binding, MySettingFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passing the view lets the fragment's single handler tell this view apart from the other
    // bound ones.
    target.onViewClicked(view);
  }
}
