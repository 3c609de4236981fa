/*
 * Opens the gallery only when the tapped grid cell is the "icon" placeholder; taps on uploaded
 * images do nothing, so images change only through their close buttons.
 */
package com.soldavel.visitcard.ui.friends;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FriendsCreateActivity owner;
    ImageItemClickListener(FriendsCreateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick( BaseQuickAdapter adapter,  View view,  int position) {
        String item = (String) adapter.getItem(position);
        if(item.equals("icon")){
            owner.openGallery();
        }
    }
}
