/*
 * Swipe-to-refresh handler that resets TopicActivity's paging to page 0 and reloads topics for the
 * currently selected tag.
 */
package com.soldavel.visitcard.ui.topic;

import android.support.v4.widget.SwipeRefreshLayout;

class TopicRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TopicActivity topicActivity;

    TopicRefreshListener(TopicActivity activity) {
        topicActivity = activity;
    }

    @Override
    public void onRefresh() {
        topicActivity.pageIndex = 0;
        topicActivity.loadTopics(topicActivity.selectedTag);
    }
}
