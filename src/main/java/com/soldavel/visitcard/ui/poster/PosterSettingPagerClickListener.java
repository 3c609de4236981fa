/*
 * Connects the rl_1 row to PosterSettingActivity.click; the base class filters repeat taps, and
 * doClick forwards each accepted tap with its view.
 */
package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PosterSettingPagerClickListener extends DebouncingOnClickListener {
    final PosterSettingActivity_ViewBinding binding;
    final PosterSettingActivity target;

    PosterSettingPagerClickListener(PosterSettingActivity_ViewBinding binding, PosterSettingActivity posterSettingActivity) {
        this.binding = binding;
        this.target = posterSettingActivity;
    }

    @Override
    public void doClick(View view) {
        // No state is held between taps; target and binding are fixed at construction.
        this.target.click(view);
    }
}
