/*
 * Pages through poster thumbnails, creating a center-cropped ImageView on a placeholder colour for
 * each page. getItemPosition returns POSITION_NONE, so every page is rebuilt on each data change.
 * That lets setPosters and addPosters refresh visible pages instead of leaving stale images.
 */
package com.soldavel.visitcard.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.ImageLoader;
import com.soldavel.visitcard.model.Poster;
import com.bluestone.bondai.R;

import java.util.List;

public class PosterPagerAdapter extends PagerAdapter {

    private List<Poster> posters;

    /**
     * One LayoutParams instance is shared by every page view it creates.
     */
    private ViewGroup.LayoutParams imageLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public int getCount () {
        return posters == null ? 0 : posters.size();
    }

    @Override
    public boolean isViewFromObject (@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem (@NonNull ViewGroup container, int position) {
        Poster poster = posters.get(position);

        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundResource(R.color.placeholder);
        imageView.setLayoutParams(imageLayoutParams);

        container.addView(imageView);

        ImageLoader.loadCenterCrop(container.getContext(), imageView, poster.getThumbnailUrl());

        return imageView;
    }

    @Override
    public void destroyItem (@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition (@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    public Poster getPoster(int position) {
        // Returns null for a null or empty list; otherwise the position must be in range.
        if (posters == null || posters.size() == 0) return null;
        return posters.get(position);
    }

    public void setPosters (List<Poster> posters) {
        this.posters = posters;
        notifyDataSetChanged();
    }
    public void addPosters (List<Poster> posters) {
        // Needs setPosters to have supplied a mutable list first, because it appends to that same
        // list object.
        this.posters.addAll(posters);
        notifyDataSetChanged();
    }

    public List<Poster> getPosters () {
        // Returns the live list, not a copy.
        return posters;
    }
}
