/*
 * Renders the post editor's image grid from strings. The "icon" entry shows a camera drawable with
 * its close button hidden. Any other entry is loaded center-cropped from a fixed base address
 * followed by the stored path, with its close button shown.
 */
package com.soldavel.visitcard.ui.friends;

import android.view.View;
import android.widget.ImageView;

import app.common.ImageLoader;
import com.bluestone.bondai.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    final FriendsCreateActivity owner;
    ImageGridAdapter(FriendsCreateActivity owner, int layoutResId) {
        super(layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert( BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.create_image);
        ImageView imageClose = helper.getView(R.id.image_close);
        if("icon".equals(item)){
            ImageLoader.loadResource(owner.baseActivity,
                    imageView, R.drawable.ic_camera);
            imageClose.setVisibility(View.GONE);
        }else{
            ImageLoader.loadCenterCrop(owner.baseActivity,
                    imageView, "https://images.example"+item);
            imageClose.setVisibility(View.VISIBLE);
        }

        // Registering the close button for child clicks routes its taps to
        // ImageCloseClickListener; on the camera cell the button is hidden, so it cannot be
        // tapped.
        helper.addOnClickListener(R.id.image_close);
    }
}
