/*
 * Routes a debounced tap to PosterEditActivity.onClick along with the tapped view; apart from the
 * debounce from its base class, this class adds no logic of its own.
 */
package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PosterEditBackClickListener extends DebouncingOnClickListener {
    final PosterEditActivity_ViewBinding binding;
    final PosterEditActivity target;

    PosterEditBackClickListener(PosterEditActivity_ViewBinding binding, PosterEditActivity posterEditActivity) {
        this.binding = binding;
        this.target = posterEditActivity;
    }

    @Override
    public void doClick(View view) {
        // onClick gets the original view, so it can branch on which control was pressed.
        this.target.onClick(view);
    }
}
