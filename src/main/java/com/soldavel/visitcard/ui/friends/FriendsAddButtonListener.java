/*
 * Click listener for the empty-state create text; it opens FriendsCreateActivity, giving an empty
 * list the same entry point as the title bar button.
 */
package com.soldavel.visitcard.ui.friends;

import android.content.Intent;
import android.view.View;

class FriendsAddButtonListener implements View.OnClickListener {
    final FriendsActivity owner;
    FriendsAddButtonListener(FriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view) {
        owner.startActivity(new Intent(owner.baseActivity, FriendsCreateActivity.class));
    }
}
