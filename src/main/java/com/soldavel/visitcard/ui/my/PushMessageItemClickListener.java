/*
 * Handles taps on push message rows by routing on the message's link path. One path opens the
 * message URL in the in-app web detail screen, titled with the message title. Another path closes
 * the message list.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavel.visitcard.model.MessageEntity;
import com.soldavel.visitcard.ui.H5DetailActivity;

class PushMessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PushMessageListActivity activity;
    PushMessageItemClickListener(PushMessageListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageEntity it=(MessageEntity)adapter.getItem(position);
        // A null item from the adapter is ignored, so the tap does nothing.
        if(it!=null){
            String linkUrl=it.getLinkUrl();
            // Putting the literal first avoids a NullPointerException when the link is null. Any
            // path other than these two, including null, does nothing.
            if("/H5/h5Detai".equals(linkUrl)){
                H5DetailActivity.start(activity.baseActivity,""+it.getTitle(),it.getUrl());
            }else if("/main/dynamic".equals(linkUrl)){
                activity.finish();
            }
        }
    }
}
