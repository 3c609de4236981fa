/*
 * Reports a banner click: the adapter position fixed at construction goes through toRealPosition
 * before the banner's listener receives it.
 */
package com.soldavel.visitcard.view;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
  final BannerView.BannerAdapter adapter;

  final int position;

  BannerItemClickListener(BannerView.BannerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    adapter.banner.listener.OnBannerClick(adapter.banner.toRealPosition(position));
  }
}
