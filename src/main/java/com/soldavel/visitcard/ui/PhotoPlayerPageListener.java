/*
 * Keeps the photo viewer's title showing a one-based page counter as pages are selected; the
 * scroll callbacks are ignored.
 */
package com.soldavel.visitcard.ui;

import android.support.v4.view.ViewPager;

class PhotoPlayerPageListener implements ViewPager.OnPageChangeListener {
    final PhotoPlayerActivity owner;
    PhotoPlayerPageListener(PhotoPlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Type 1 counts against imageUrls and any other type counts against images; for example,
        // position 2 of 5 shows 3/5.
        if (owner.type == 1) {
            owner.tvTitle.setText(position + 1 + "/" + owner.imageUrls.size());
        } else {
            owner.tvTitle.setText(position + 1 + "/" + owner.images.size());
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
