/*
 * Tracks the toggle animation's lifetime in the view's animating flag, which onInterceptTouchEvent
 * uses to block touches, and clears the animation when it ends.
 */
package com.soldavel.visitcard.widget.expandable;

import android.view.animation.Animation;

class ToggleAnimationListener implements Animation.AnimationListener {
    final ExpandClickListener expandClickListener;

    ToggleAnimationListener(ExpandClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    public void onAnimationEnd(Animation animation) {
        // Clearing drops the fill-after transformation, while the height set through the layout
        // parameters stays.
        expandClickListener.textView.clearAnimation();
        expandClickListener.textView.animating = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        expandClickListener.textView.animating = true;
    }
}
