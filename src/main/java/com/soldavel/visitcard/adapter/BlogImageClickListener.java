/*
 * Opens PhotoPlayerActivity with the blog's resource list serialized to JSON by fastjson, passing
 * 0 for both trailing arguments and launching from the HomeAdapter's context.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.model.BlogInfo;
import com.soldavel.visitcard.ui.PhotoPlayerActivity;

class BlogImageClickListener implements View.OnClickListener {
    final HomeAdapter homeAdapter;
    final BlogInfo blogInfo;

    BlogImageClickListener(HomeAdapter homeAdapter, BlogInfo blogInfo) {
        this.homeAdapter = homeAdapter;
        this.blogInfo = blogInfo;
    }

    @Override
    public void onClick(View v) {
        PhotoPlayerActivity.start(homeAdapter.mContext, JSON.toJSONString(blogInfo.getResourceList()), 0, 0);
    }

}
