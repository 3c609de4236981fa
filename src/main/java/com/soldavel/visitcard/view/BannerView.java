/*
 * An image carousel. The setters collect the images, the loader, the auto-play flag and the click
 * listener. start then builds count + 2 image views, hands them to a ViewPager through
 * BannerAdapter and posts the auto-play task on the handler. The view listens to its own pager: it
 * tracks the selected page in currentItem and, when scrolling stops on a wrap page, jumps without
 * animation to the real page that shows the same image.
 */
package com.soldavel.visitcard.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图. Pages 1..count show the images; page 0 repeats the last image and page count + 1 the
 * first, so swiping and auto-play wrap around.
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Number of real images, set by start; page indexes run from 0 to count + 1.
     */
    int count;
    boolean isAutoPlay = true;
    /**
     * Last selected pager position, kept current by onPageSelected; start resets it to 1.
     */
    int currentItem;
    /**
     * Milliseconds before the auto-play task first runs after start.
     */
    int delayTime = 2000;
    ViewPager viewPager;
    /**
     * Created on the thread that builds the view, so posted tasks run on that thread's looper.
     */
    Handler handler = new Handler();
    Runnable task = new BannerAutoPlayTask(this);
    OnBannerListener listener;
    private ImageLoader imageLoader;
    /**
     * Stored as given. start needs at least one element, because toRealPosition takes the
     * remainder by count.
     */
    private List<?> images = new ArrayList<>();
    private List<ImageView> imageViews = new ArrayList<>();

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.addOnPageChangeListener(this);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    /**
     * No indicator is drawn, which is style 0, the one the guide uses.
     */
    public void setBannerStyle(int bannerStyle) {
    }

    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Builds one image view per page and shows page 1; auto-play starts after delayTime.
     */
    public void start() {
        // imageLoader is used below without a null check, so it must be set before start.
        count = images.size();
        imageViews.clear();
        // Inclusive bound: with count 3 the loop builds views for pages 0 to 4, five in all.
        for (int i = 0; i <= count + 1; i++) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(toRealPosition(i)), imageView);
            imageViews.add(imageView);
        }
        // Page 1 is the first real image, which leaves page 0 to its left for a backward swipe.
        currentItem = 1;
        viewPager.setAdapter(new BannerAdapter(this));
        viewPager.setCurrentItem(currentItem, false);
        // Removes any task posted by an earlier start, so two calls leave a single pending
        // auto-play run.
        handler.removeCallbacks(task);
        if (isAutoPlay) {
            handler.postDelayed(task, delayTime);
        }
    }

    /**
     * Page index to image index: with count 3, pages 0..4 give 2, 0, 1, 2, 0.
     */
    int toRealPosition(int position) {
        // Java's remainder keeps the sign of the dividend, so page 0 gives -1 and needs the
        // correction below.
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once a swipe settles on a repeated end page, jump to the page it repeats.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (currentItem == 0) {
                // With count 3, settling on page 0 (image 2) jumps to page 3, which shows the same
                // image; onPageSelected then updates currentItem.
                viewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                // Settling on page count + 1 (image 0) jumps to page 1, which shows the same
                // image.
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    static class BannerAdapter extends PagerAdapter {
        final BannerView banner;

        BannerAdapter(BannerView banner) {
            this.banner = banner;
        }

        @Override
        public int getCount() {
            // After start this is count + 2: one view per page, including both wrap pages.
            return banner.imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Views are built once by start and reused. destroyItem only detaches them, so a page
            // instantiated again gets the same view.
            ImageView imageView = banner.imageViews.get(position);
            container.addView(imageView);
            // The listener is read when a page is instantiated, so a listener set later reaches a
            // page only when that page is instantiated again.
            if (banner.listener != null) {
                imageView.setOnClickListener(new BannerItemClickListener(this, position));
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
