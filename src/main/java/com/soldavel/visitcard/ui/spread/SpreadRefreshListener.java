package com.soldavel.visitcard.ui.spread;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refresh sets page to 0, so the reply takes the replace branch. Load more sends the page value
 * onRawData has already advanced.
 */
class SpreadRefreshListener implements OnRefreshLoadMoreListener {

    final SpreadFragment fragment;

    SpreadRefreshListener(SpreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 0;
        fragment.loadPage();
    }
}
