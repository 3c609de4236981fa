/*
 * Debounced click handler for the topic screen's "more" view that forwards the clicked view to
 * TopicActivity.click.
 */
package com.soldavel.visitcard.ui.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicActivityMoreClickListener extends DebouncingOnClickListener {
    final TopicActivity_ViewBinding viewBinding;
    final TopicActivity target;

    TopicActivityMoreClickListener(TopicActivity_ViewBinding binding, TopicActivity activity) {
        viewBinding = binding;
        target = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed unchanged, so TopicActivity.click receives this view rather
        // than a fixed code.
        target.click(view);
    }
}
