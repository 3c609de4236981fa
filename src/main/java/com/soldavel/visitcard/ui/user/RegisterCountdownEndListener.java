package com.soldavel.visitcard.ui.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Restores the code button once the countdown finishes.
 */
class RegisterCountdownEndListener extends AnimatorListenerAdapter {
  final RegisterActivity activity;

  RegisterCountdownEndListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator p0) {
    super.onAnimationEnd(p0);
    activity.numTextViwe.setVisibility(View.GONE);
    activity.tvcode.setVisibility(View.VISIBLE);
    activity.tvcode.setEnabled(true);
  }

  @Override
  public void onAnimationCancel(Animator p0) {
    super.onAnimationCancel(p0);
  }
}
