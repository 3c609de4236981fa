/*
 * Connects the pull-to-refresh layout to the activity's paging. Load-more calls loadPage with
 * whatever page counter the activity holds. Refresh first resets that counter to zero.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class  PushRefreshListener implements OnRefreshLoadMoreListener {
    final PushMessageListActivity activity;
    PushRefreshListener(PushMessageListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.loadPage();
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before the call makes loadPage start over from page 0 instead of continuing
        // from the current page.
        activity.page=0;
        activity.loadPage();
    }
}
