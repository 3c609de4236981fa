/*
 * Identity time curve that returns the elapsed fraction unchanged, so the animator advances at a
 * constant rate.
 */
package com.soldavel.visitcard.ui.user;

import android.animation.TimeInterpolator;

class RegisterInterpolator implements TimeInterpolator {
  final RegisterActivity activity;

  RegisterInterpolator(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public float getInterpolation(float input) {
    return input;
  }
}
