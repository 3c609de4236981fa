/*
 * Handles a tap on an item of a BaseQuickAdapter list inside a blog entry by opening
 * PhotoPlayerActivity with the entry's whole resource list as JSON.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavel.visitcard.model.BlogInfo;
import com.soldavel.visitcard.ui.PhotoPlayerActivity;

class BlogItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final HomeAdapter homeAdapter;
    final BlogInfo blogInfo;

    BlogItemClickListener(HomeAdapter homeAdapter, BlogInfo blogInfo) {
        this.homeAdapter = homeAdapter;
        this.blogInfo = blogInfo;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is passed as the last argument, so tapping the third item passes 2;
        // the third argument stays 0.
        PhotoPlayerActivity.start(homeAdapter.mContext, JSON.toJSONString(blogInfo.getResourceList()), 0, position);
    }
}
