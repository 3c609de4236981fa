/*
 * Debounced click listener that calls PhotoPlayerActivity.onViewClicked on each accepted click,
 * whichever view was tapped, so every bound view triggers the same action.
 */
package com.soldavel.visitcard.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoPlayerClickListener extends DebouncingOnClickListener {
    final PhotoPlayerActivity_ViewBinding owner;
    final PhotoPlayerActivity target;

    PhotoPlayerClickListener(PhotoPlayerActivity_ViewBinding owner, PhotoPlayerActivity target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked();
    }
}
