package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a tap on the save button to the activity's click method. The debouncing base class
 * drops repeated quick taps.
 */
class PosterSettingClickListener5 extends DebouncingOnClickListener {
    final PosterSettingActivity_ViewBinding binding;
    final PosterSettingActivity val$target;

    PosterSettingClickListener5(PosterSettingActivity_ViewBinding binding, PosterSettingActivity posterSettingActivity) {
        this.binding = binding;
        this.val$target = posterSettingActivity;
    }

    @Override
    public void doClick(View p0) {
        this.val$target.click(p0);
    }
}
