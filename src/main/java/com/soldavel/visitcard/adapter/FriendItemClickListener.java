package com.soldavel.visitcard.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.ui.PhotoPlayerActivity;

/**
 * A grid image tap opens PhotoPlayerActivity with the post's full resource list serialised as
 * JSON, starting at the tapped position.
 */
class FriendItemClickListener implements a.c.a.a.a.f.b {
    final FriendAdapter friendAdapter;
    final FriendEntity item;

    FriendItemClickListener(FriendAdapter friendAdapter, FriendEntity item) {

        this.friendAdapter = friendAdapter;
        this.item = item;
    }

    @Override
    public void b(a.c.a.a.a.f adapter, View view, int position) {
        PhotoPlayerActivity.start(friendAdapter.mContext, JSON.toJSONString(item.getResourceList()), 0, position);
    }
}
