/*
 * Listener for the title bar publish button; it delegates to FriendsCreateActivity.submitPost,
 * which validates the input and sends the publish request.
 */
package com.soldavel.visitcard.ui.friends;

import android.view.View;

class FriendsPublishClickListener implements View.OnClickListener {
    final FriendsCreateActivity owner;
    FriendsPublishClickListener(FriendsCreateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick( View view) {
        owner.submitPost();
    }
}
