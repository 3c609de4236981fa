/*
 * Opens PhotoPlayerActivity for a tap on the grid of a multi-image post, passing the post's whole
 * resource list as JSON.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.ui.PhotoPlayerActivity;

class FriendItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FriendAdapter friendAdapter;
    final FriendEntity item;

    FriendItemClickListener(FriendAdapter friendAdapter, FriendEntity item) {

        this.friendAdapter = friendAdapter;
        this.item = item;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid shows that same list, so tapping the second cell passes position 1 into it.
        PhotoPlayerActivity.start(friendAdapter.mContext, JSON.toJSONString(item.getResourceList()), 0, position);
    }
}
