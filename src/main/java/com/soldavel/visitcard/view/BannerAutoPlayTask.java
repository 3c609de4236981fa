/*
 * Auto-play step for BannerView: it moves the pager one page and reschedules itself on the
 * banner's handler, but only while count exceeds 1 and isAutoPlay is set.
 */
package com.soldavel.visitcard.view;

class BannerAutoPlayTask implements Runnable {
  final BannerView banner;

  BannerAutoPlayTask(BannerView banner) {
    this.banner = banner;
  }

  @Override
  public void run() {
    if (banner.count > 1 && banner.isAutoPlay) {
      // With count 3 the index runs 1, 2, 3, 4, then 4 % 4 + 1 = 1; the step back to 1 is instant
      // and reposted with no delay.
      banner.currentItem = banner.currentItem % (banner.count + 1) + 1;
      if (banner.currentItem == 1) {
        banner.viewPager.setCurrentItem(banner.currentItem, false);
        banner.handler.post(banner.task);
      } else {
        banner.viewPager.setCurrentItem(banner.currentItem);
        banner.handler.postDelayed(banner.task, banner.delayTime);
      }
    }
  }
}
