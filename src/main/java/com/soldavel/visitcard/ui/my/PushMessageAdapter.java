/*
 * Binds each MessageEntity in the push message list to a row, filling the title, push time and
 * content text views of the layout that the activity supplies.
 */
package com.soldavel.visitcard.ui.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavel.visitcard.model.MessageEntity;
import com.bluestone.bondai.R;

class PushMessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    final PushMessageListActivity activity;
    PushMessageAdapter(PushMessageListActivity activity,int layoutResId) {
        super(layoutResId);
        this.activity=activity;

    }

    @Override
    protected void convert(BaseViewHolder holder, MessageEntity it) {
        // Concatenating with an empty string means a null getter result shows as the text "null"
        // instead of passing null to setText.
        holder.setText(R.id.msg_title,""+it.getTitle());
        holder.setText(R.id.msg_date,""+it.getPushTimeStr());
        holder.setText(R.id.msg_content,""+it.getContent());
    }

}
