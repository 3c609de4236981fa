/*
 * Listener for the title bar create button; it opens FriendsCreateActivity, the same screen the
 * empty-view create text opens.
 */
package com.soldavel.visitcard.ui.friends;

import android.content.Intent;
import android.view.View;

class FriendsOpenCreateListener implements View.OnClickListener {
    final FriendsActivity owner;
    FriendsOpenCreateListener(FriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view) {
        owner.startActivity(new Intent(owner.baseActivity, FriendsCreateActivity.class));
    }
}
