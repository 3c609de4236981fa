/*
 * Load-more handler for the topic list that moves TopicActivity to the next page and requests it
 * for the selected tag.
 */
package com.soldavel.visitcard.ui.topic;

import com.soldavel.visitcard.listener.OnLoadMoreListener;

class TopicLoadMoreListener extends OnLoadMoreListener {
    final TopicActivity topicActivity;

    TopicLoadMoreListener(TopicActivity activity) {
        topicActivity = activity;
    }

    @Override
    protected void onLoading() {
        // The page number is incremented before loadTopics is called.
        topicActivity.pageIndex++;
        topicActivity.loadTopics(topicActivity.selectedTag);
    }
}
