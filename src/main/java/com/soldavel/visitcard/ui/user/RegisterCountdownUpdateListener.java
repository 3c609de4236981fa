/*
 * Copies each new whole value of the countdown animation into numTextViwe and remembers it in
 * activity.countdown.
 */
package com.soldavel.visitcard.ui.user;

import android.animation.ValueAnimator;

class RegisterCountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final RegisterActivity activity;

  RegisterCountdownUpdateListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be an Integer, or this cast throws ClassCastException.
    int current = (int) animation.getAnimatedValue();
    // Skips zero and repeated values, because consecutive frames often give the same int.
    if (current > 0 && activity.countdown != current) {
      activity.numTextViwe.setText(String.valueOf(current));
      activity.countdown = current;
    }
  }
}
