/*
 * Shows a list of avatar URL strings with the item_avatars layout, loading each one into a
 * circular image through ImageLoader.loadCircle.
 */
package com.soldavel.visitcard.adapter;

import android.widget.ImageView;

import app.common.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bluestone.bondai.R;

public class ItemAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ItemAvatarAdapter() {
        super(R.layout.item_avatars);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getView(R.id.avatar_item);

        ImageView  avatar = helper.getView(R.id.avatar);

        ImageLoader.loadCircle(mContext,avatar,item);
    }
}
