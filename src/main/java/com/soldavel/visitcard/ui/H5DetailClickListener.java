/*
 * Debounced click listener that passes each accepted click to H5DetailActivity.click, along with
 * the clicked view, so the activity can tell which control fired.
 */
package com.soldavel.visitcard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5DetailClickListener extends DebouncingOnClickListener {
    final H5DetailActivity_ViewBinding owner;
    final H5DetailActivity target;
    H5DetailClickListener(H5DetailActivity_ViewBinding owner, H5DetailActivity target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.click(view);
    }
}
