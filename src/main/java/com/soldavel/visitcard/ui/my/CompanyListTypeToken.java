/*
 * Gson type token that captures List<CompanyInfo>, so JSON can be deserialized into a typed
 * company list; it also keeps the activity that created it.
 */
package com.soldavel.visitcard.ui.my;

import com.soldavel.visitcard.model.CompanyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CompanyListTypeToken extends TypeToken<List<CompanyInfo>> {
    final SwitchCardActivity activity;
    CompanyListTypeToken(SwitchCardActivity activity) {
        this.activity=activity;
    }

}
