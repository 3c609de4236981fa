/*
 * Debounced click handler for the topic settings back view that forwards the clicked view to
 * TopicSettingActivity.click.
 */
package com.soldavel.visitcard.ui.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicSettingBackClickListener extends DebouncingOnClickListener {
    final TopicSettingActivity_ViewBinding viewBinding;
    final TopicSettingActivity target;

    TopicSettingBackClickListener(TopicSettingActivity_ViewBinding binding, TopicSettingActivity activity) {
        viewBinding = binding;
        target = activity;
    }

    @Override
    public void doClick(View view) {
        // The save listener calls the same method, so the view passed here is what separates the
        // two.
        target.click(view);
    }
}
