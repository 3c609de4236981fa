/*
 * Forwards any tap on a topic row's views to the adapter's OnItemClickListener2, passing the
 * tapped view unchanged. The listener is read at tap time, so one set after the rows were created
 * still receives taps.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

class TopicItemClickListener implements View.OnClickListener {
    final TopicAdapter.TopicViewHolder holder;
    final TopicAdapter adapter;
    TopicItemClickListener(TopicAdapter.TopicViewHolder holder, TopicAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onClick(v);
        }
    }
}
