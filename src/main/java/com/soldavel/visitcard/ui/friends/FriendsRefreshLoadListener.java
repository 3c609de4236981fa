/*
 * Connects the refresh layout to FriendsActivity's paging: load-more requests the current page
 * cursor, while refresh first resets the cursor to 0.
 */
package com.soldavel.visitcard.ui.friends;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class FriendsRefreshLoadListener implements OnRefreshLoadMoreListener {
    final FriendsActivity owner;
    FriendsRefreshLoadListener(FriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore( @NonNull RefreshLayout refreshLayout) {
        owner.loadFriends();
    }

    @Override
    public void onRefresh( @NonNull RefreshLayout refreshLayout) {
        // Resetting page before loading makes the refresh request the first page again.
        owner.page = 0;
        owner.loadFriends();
    }
}
