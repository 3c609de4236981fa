package com.soldavel.visitcard.adapter;

import android.view.View;

class TagToggleClickListener implements View.OnClickListener {
    final TopicTagAdapter2.TagViewHolder holder;
    final TopicTagAdapter2 adapter;
    TagToggleClickListener(TopicTagAdapter2.TagViewHolder holder, TopicTagAdapter2 adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // Toggles the entry whose position is stored in the clicked view's tag.
        int position = (int) v.getTag();
        adapter.toggleSelection(position);
    }
}
