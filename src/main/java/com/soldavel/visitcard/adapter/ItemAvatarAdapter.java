package com.soldavel.visitcard.adapter;

import android.widget.ImageView;

import app.common.ImageLoader;
import com.bluestone.bondai.R;

public class ItemAvatarAdapter extends a.c.a.a.a.f<String, a.c.a.a.a.h> {
    public ItemAvatarAdapter() {
        super(R.layout.item_avatars);
    }

    /**
     * Each string item is handed to ImageLoader.loadCircle as the image source for R.id.avatar.
     */
    @Override
    protected void a(a.c.a.a.a.h helper, String item) {
        helper.m(R.id.avatar_item);

        ImageView  avatar = helper.m(R.id.avatar);

        ImageLoader.loadCircle(mContext,avatar,item);
    }
}
