/*
 * Fills each cell of a post's image grid with the entity's resource URL, loaded center-cropped.
 * FriendAdapter creates one of these per bound post and supplies the list with setNewData.
 */
package com.soldavel.visitcard.adapter;

import android.widget.ImageView;

import app.common.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavel.visitcard.model.friend.UploadImageEntity;
import com.bluestone.bondai.R;

public class FriendImageAdapter extends BaseQuickAdapter<UploadImageEntity, BaseViewHolder> {

    public FriendImageAdapter() {
        super(R.layout.item_friends_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImageEntity item) {
        ImageView imageView = helper.getView(R.id.friends_image);
        ImageLoader.loadCenterCrop(mContext,imageView,item.getResourceUrlStr());
    }
}
