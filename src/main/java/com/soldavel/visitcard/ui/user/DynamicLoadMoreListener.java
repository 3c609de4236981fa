/*
 * Turns a load-more trigger into a request for the next page of the dynamic fragment.
 */
package com.soldavel.visitcard.ui.user;

import com.soldavel.visitcard.listener.OnLoadMoreListener;

class DynamicLoadMoreListener extends OnLoadMoreListener{

    final DynamicFragment fragment;

    DynamicLoadMoreListener(DynamicFragment fragment, boolean isOpenExistFooter) {
        super(isOpenExistFooter);
        this.fragment = fragment;
    }

    @Override
    protected void onLoading() {
        // Incremented first, so requestPage sees the next page's index.
        fragment.pageIndex++;
        fragment.requestPage();
    }
}
