/*
 * Handles a tap on a poster row's share view. It reads the row position that
 * PosterAdapter.onBindViewHolder stored in the view's tag, takes that poster from the adapter's
 * list, and starts PosterEditActivity with the holder's context.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

import com.soldavel.visitcard.model.Poster;
import com.soldavel.visitcard.ui.poster.PosterEditActivity;

class PosterEditClickListener implements View.OnClickListener {
    final PosterAdapter.PosterViewHolder holder;
    final PosterAdapter adapter;
    PosterEditClickListener(PosterAdapter.PosterViewHolder holder, PosterAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // setTag(position) boxed the int as an Integer; the cast unboxes it.
        int position = (int) v.getTag();
        Poster poster = adapter.posters.get(position);
        PosterEditActivity.start(holder.context, poster);
    }
}
