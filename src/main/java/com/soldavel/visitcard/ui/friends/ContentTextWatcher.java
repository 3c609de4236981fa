package com.soldavel.visitcard.ui.friends;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the number of characters typed into the post text in the counter view.
 */
class ContentTextWatcher implements TextWatcher {
    final FriendsCreateActivity owner;
    ContentTextWatcher(FriendsCreateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.tvSize.setText(String.valueOf(s.length()));
    }
}
