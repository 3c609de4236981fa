/*
 * Asks PosterActivity for the next page of posters when the ViewPager nears the end of the loaded
 * ones; only onPageSelected acts, working through isLoading, pageNo and currentTag.
 */
package com.soldavel.visitcard.ui.poster;

import android.support.v4.view.ViewPager;

class PosterPageChangeListener implements ViewPager.OnPageChangeListener {
    final PosterActivity activity;

    PosterPageChangeListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int postion) {
        int size = activity.pagerAdapter.getCount();
        // Example: with 20 posters loaded out of 50, selecting position 15 or higher triggers a
        // load; once all 50 are loaded, nothing is requested.
        if (!activity.isLoading && size > 0 && size < activity.posterFrom.getRecordsTotal()) {
            // Load the next page when the user gets close to the end
            if (postion >= activity.pagerAdapter.getCount() - 5) {
                // Setting isLoading before the request makes the check above skip further loads
                // for as long as it stays true.
                activity.isLoading = true;
                activity.pageNo++;
                activity.loadPosters(activity.currentTag);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int postion) {
    }
}
