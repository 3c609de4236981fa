/*
 * Gson TypeToken that captures List<TopicTag>, so a JSON array can be parsed into a typed list of
 * topic tags.
 */
package com.soldavel.visitcard.ui;

import com.soldavel.visitcard.model.TopicTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SplashTopicTagType extends TypeToken<List<TopicTag>> {
    final SplashActivity owner;
    SplashTopicTagType(SplashActivity owner) {
        this.owner = owner;
    }

}
