/*
 * Handles a tap on a topic tag. It reads the position stored in the text view's tag during
 * binding, selects it in TopicTagAdapter, then passes the index and its tag to the registered
 * listener, when one is set.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

class TopicTagClickListener implements View.OnClickListener {
    final TopicTagAdapter.TopicTagViewHolder holder;
    final TopicTagAdapter adapter;
    TopicTagClickListener(TopicTagAdapter.TopicTagViewHolder holder, TopicTagAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Selecting before the callback means the listener already sees the tapped tag marked.
        adapter.setSelected(position);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position, adapter.tags.get(position));
        }
    }
}
