/*
 * Debounced click on the share-goods button, forwarded to HomeHeaderView.onViewClicked, which uses
 * the second share entity for it.
 */
package com.soldavel.visitcard.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeHeaderGoodsClickListener extends DebouncingOnClickListener {
  final HomeHeaderView_ViewBinding binding;

  final HomeHeaderView target;

  HomeHeaderGoodsClickListener(HomeHeaderView_ViewBinding binding, HomeHeaderView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
