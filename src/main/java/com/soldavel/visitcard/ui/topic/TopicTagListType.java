/*
 * Gson TypeToken subclass whose generic superclass records List<TopicTag>, so a JSON array can be
 * parsed into typed topic tags.
 */
package com.soldavel.visitcard.ui.topic;

import com.soldavel.visitcard.model.TopicTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class TopicTagListType extends TypeToken<List<TopicTag>> {
    final TopicActivity topicActivity;

    TopicTagListType(TopicActivity topicActivity) {
        this.topicActivity = topicActivity;
    }
}
