/*
 * Turns a tap into toggleSelection on a TopicTagSelectAdapter. The position comes from the tapped
 * view's tag, which must hold an Integer before any tap, or the cast throws.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

class TagToggleClickListener implements View.OnClickListener {
    final TopicTagSelectAdapter.TagViewHolder holder;
    final TopicTagSelectAdapter adapter;
    TagToggleClickListener(TopicTagSelectAdapter.TagViewHolder holder, TopicTagSelectAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        adapter.toggleSelection(position);
    }
}
