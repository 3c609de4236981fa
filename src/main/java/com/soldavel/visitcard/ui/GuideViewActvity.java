/*
 * Shows a three-page guide banner that does not auto-advance, loading each page from a bundled
 * image resource, and attaches a GuideBannerListener for clicks.
 */
package com.soldavel.visitcard.ui;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.soldavel.visitcard.view.BannerView;
import com.bluestone.bondai.R;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActvity extends BaseActivity {
    @BindView(R.id.banner)
    BannerView banner;
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        banner.setImageLoader(new GuideImageLoader());
        banner.setImages(getImages());
        banner.setBannerStyle(0);
        banner.setAutoPlay(false);
        banner.start();
    }
    @Override
    public void initListener() {
        banner.setOnBannerListener(new GuideBannerListener(this));
    }

    @Override
    public void initData() {

    }

    public class GuideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is a resource id from getImages, so it is cast to int; a path that is not
            // an Integer would throw ClassCastException.
            app.common.ImageLoader.loadResource(baseActivity,imageView,(int)path);
        }
    }

    final List<Integer> getImages() {
        // List order is the page order.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.guide1);
        images.add(R.mipmap.guide2);
        images.add(R.mipmap.guide3);
        return images;
    }
}
