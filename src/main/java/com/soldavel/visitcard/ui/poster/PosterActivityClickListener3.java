/*
 * A third PosterActivity forwarder: after the base class filters out quick repeat taps, doClick
 * calls PosterActivity.click with the tapped view, so several views share one handler.
 */
package com.soldavel.visitcard.ui.poster;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PosterActivityClickListener3 extends DebouncingOnClickListener {
    final PosterActivity_ViewBinding binding;
    final PosterActivity target;

    PosterActivityClickListener3(PosterActivity_ViewBinding binding, PosterActivity posterActivity) {
        this.binding = binding;
        this.target = posterActivity;
    }

    @Override
    public void doClick(View view) {
        // The binding field plays no part in the call; only target is used here.
        this.target.click(view);
    }
}
