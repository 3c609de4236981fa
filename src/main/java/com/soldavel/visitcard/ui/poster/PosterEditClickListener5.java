package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap to the activity's onClick. The debouncing base class drops repeated taps in quick
 * succession.
 */
class PosterEditClickListener5 extends DebouncingOnClickListener {
    final PosterEditActivity_ViewBinding binding;
    final PosterEditActivity val$target;

    PosterEditClickListener5(PosterEditActivity_ViewBinding binding, PosterEditActivity posterEditActivity) {
        this.binding = binding;
        this.val$target = posterEditActivity;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.onClick(p0);
    }
}
