package com.youth.banner.listener;

/**
 * Stand-in for OnBannerListener (library youth banner): told which banner page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
