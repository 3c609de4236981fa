/*
 * Ends the register countdown: when the animation finishes, numTextViwe is hidden and tvcode is
 * shown and enabled again.
 */
package com.soldavel.visitcard.ui.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RegisterCountdownEndListener extends AnimatorListenerAdapter {
  final RegisterActivity activity;

  RegisterCountdownEndListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    activity.numTextViwe.setVisibility(View.GONE);
    activity.tvcode.setVisibility(View.VISIBLE);
    activity.tvcode.setEnabled(true);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    super.onAnimationCancel(animation);
  }
}
