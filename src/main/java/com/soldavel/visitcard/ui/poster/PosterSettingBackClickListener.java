/*
 * Passes accepted taps on the title-bar back view to PosterSettingActivity.click with the view;
 * the debouncing base class drops quick repeats before doClick runs.
 */
package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PosterSettingBackClickListener extends DebouncingOnClickListener {
    final PosterSettingActivity_ViewBinding binding;
    final PosterSettingActivity target;

    PosterSettingBackClickListener(PosterSettingActivity_ViewBinding binding, PosterSettingActivity posterSettingActivity) {
        this.binding = binding;
        this.target = posterSettingActivity;
    }

    @Override
    public void doClick(View view) {
        // click receives the view so it can act according to which control was tapped.
        this.target.click(view);
    }
}
