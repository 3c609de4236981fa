/*
 * Forwards debounced taps on the cancel button to PosterSettingActivity.click along with the view;
 * the only behaviour this class adds is the debounce it inherits.
 */
package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PosterSettingCancelClickListener extends DebouncingOnClickListener {
    final PosterSettingActivity_ViewBinding binding;
    final PosterSettingActivity target;

    PosterSettingCancelClickListener(PosterSettingActivity_ViewBinding binding, PosterSettingActivity posterSettingActivity) {
        this.binding = binding;
        this.target = posterSettingActivity;
    }

    @Override
    public void doClick(View view) {
        // Each tap accepted by the base class results in one call to click.
        this.target.click(view);
    }
}
