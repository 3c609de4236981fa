/*
 * Handles the close button on a grid image by asking FriendsCreateActivity.removeImage to drop
 * that position, which also restores the add-photo cell when it is missing.
 */
package com.soldavel.visitcard.ui.friends;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ImageCloseClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final FriendsCreateActivity owner;
    ImageCloseClickListener(FriendsCreateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChildClick( BaseQuickAdapter adapter,  View view,  int position) {
        owner.removeImage(position);
    }
}
