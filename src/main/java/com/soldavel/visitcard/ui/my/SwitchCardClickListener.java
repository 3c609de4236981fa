/*
 * Debounced click listener for the card switching screen. Accepted taps go to the activity's click
 * method along with the tapped view.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchCardClickListener extends DebouncingOnClickListener {
  final SwitchCardActivity_ViewBinding binding;
  final SwitchCardActivity target;

  SwitchCardClickListener(SwitchCardActivity_ViewBinding binding, SwitchCardActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The activity's click method receives the view so it can tell the bound views apart.
    target.click(view);
  }
}
