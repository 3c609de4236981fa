/*
 * Gson TypeToken that captures List<PosterTag>, so a JSON array can be parsed into a typed list of
 * poster tags.
 */
package com.soldavel.visitcard.ui;

import com.soldavel.visitcard.model.PosterTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SplashPosterTagType extends TypeToken<List<PosterTag>> {
    final SplashActivity owner;
    SplashPosterTagType(SplashActivity owner) {
        this.owner = owner;
    }

}
