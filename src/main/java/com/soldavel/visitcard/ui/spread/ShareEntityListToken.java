/*
 * Gson type token that captures List<ShareEntity>, so SpreadFragment can parse the share-info
 * reply into a typed list.
 */
package com.soldavel.visitcard.ui.spread;

import com.soldavel.visitcard.model.ShareEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ShareEntityListToken extends TypeToken<List<ShareEntity>> {
    final SpreadFragment fragment;

    ShareEntityListToken(SpreadFragment fragment) {
        this.fragment = fragment;
    }
}
