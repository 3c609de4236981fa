/*
 * Captures the generic type List<PosterTag> through Gson's TypeToken subclassing, so Gson can
 * parse a JSON array into PosterTag objects.
 */
package com.soldavel.visitcard.ui.poster;

import com.soldavel.visitcard.model.PosterTag;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PosterTagListToken extends TypeToken<List<PosterTag>> {
    final PosterActivity activity;

    PosterTagListToken(PosterActivity activity) {
        this.activity = activity;
    }
}
