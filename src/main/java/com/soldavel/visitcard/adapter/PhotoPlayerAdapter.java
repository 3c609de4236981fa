/*
 * Pages through full-screen zoomable PhotoViews, creating one per page and removing it when the
 * pager destroys that page. It accepts either plain URL strings or UploadImageEntity items. Once
 * the URL list is set, it decides both the count and the content; otherwise the entity list is
 * used.
 */
package com.soldavel.visitcard.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.common.ImageLoader;
import com.soldavel.visitcard.model.friend.UploadImageEntity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPlayerAdapter extends PagerAdapter {
    private List<UploadImageEntity> images;
    private List<String> imageUrls;
    private Context context;

    public PhotoPlayerAdapter(Context context) {
        this.context = context;
    }


    public void setImages (List<UploadImageEntity> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setImageUrls (List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        // A non-null URL list sets the count even when it is empty, so an empty URL list shows no
        // pages even if images is filled.
        if (imageUrls != null) {
            return imageUrls.size();
        }

        return images == null ? 0 : images.size();
    }

    @Override
    public View instantiateItem (ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());

        if (imageUrls != null && imageUrls.size() > 0) {
            ImageLoader.loadPlaceholderOnly(context,photoView,imageUrls.get(position));
        } else if (images != null && images.size() > 0) {
            ImageLoader.loadPlaceholderOnly(context,photoView,images.get(position).getResourceUrlStr());
        }

        // The view itself is the page key, and isViewFromObject compares it by identity.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject (View view, Object o) {
        return view == o;
    }
}
