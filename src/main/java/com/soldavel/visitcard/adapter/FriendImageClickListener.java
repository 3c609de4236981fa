/*
 * Handles a tap on a post's single image view by opening PhotoPlayerActivity with the post's
 * resource list as fastjson JSON. It passes 0 for both trailing arguments, matching position 0 of
 * the one-image list.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.ui.PhotoPlayerActivity;

class FriendImageClickListener implements View.OnClickListener {
    final FriendAdapter friendAdapter;
    final FriendEntity item;

    FriendImageClickListener(FriendAdapter friendAdapter, FriendEntity item) {

        this.friendAdapter = friendAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PhotoPlayerActivity.start(friendAdapter.mContext, JSON.toJSONString(item.getResourceList()), 0, 0);
    }
}
