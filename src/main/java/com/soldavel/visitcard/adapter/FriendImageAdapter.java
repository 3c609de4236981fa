package com.soldavel.visitcard.adapter;

import android.widget.ImageView;

import app.common.ImageLoader;
import com.soldavel.visitcard.model.friend.UploadImageEntity;
import com.bluestone.bondai.R;

/**
 * Grid cell for FriendAdapter posts. Each UploadImageEntity URL is loaded centre-cropped into
 * R.id.friends_image.
 */
public class FriendImageAdapter extends a.c.a.a.a.f<UploadImageEntity, a.c.a.a.a.h> {

    public FriendImageAdapter() {
        super(R.layout.item_friends_image);
    }

    @Override
    protected void a(a.c.a.a.a.h helper, UploadImageEntity item) {
        ImageView imageView = helper.m(R.id.friends_image);
        ImageLoader.loadCenterCrop(mContext,imageView,item.getResourceUrlStr());
    }
}
