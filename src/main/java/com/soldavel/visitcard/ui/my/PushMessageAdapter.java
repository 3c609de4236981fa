package com.soldavel.visitcard.ui.my;

import a.c.a.a.a.f;
import a.c.a.a.a.h;
import com.soldavel.visitcard.model.MessageEntity;
import com.bluestone.bondai.R;

class PushMessageAdapter extends f<MessageEntity, h> {
    final PushMessageListActivity activity;
    PushMessageAdapter(PushMessageListActivity activity,int layoutResId) {
        super(layoutResId);
        this.activity=activity;

    }

    /**
     * ""+ turns a null title, time or content into the literal text "null" instead of throwing.
     */
    @Override
    protected void a(h holder, MessageEntity it) {
        holder.a(R.id.msg_title,""+it.getTitle());
        holder.a(R.id.msg_date,""+it.getPushTimeStr());
        holder.a(R.id.msg_content,""+it.getContent());
    }

}
