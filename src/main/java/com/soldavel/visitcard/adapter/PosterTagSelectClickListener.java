/*
 * Turns a tap on a selectable tag row into PosterTagSelectAdapter.toggleSelection, using the
 * position stored in the row layout's tag when the row was bound.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

class PosterTagSelectClickListener implements View.OnClickListener {
    final PosterTagSelectAdapter.PosterTagSelectViewHolder holder;
    final PosterTagSelectAdapter adapter;
    PosterTagSelectClickListener(PosterTagSelectAdapter.PosterTagSelectViewHolder holder, PosterTagSelectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        adapter.toggleSelection(position);
    }
}
