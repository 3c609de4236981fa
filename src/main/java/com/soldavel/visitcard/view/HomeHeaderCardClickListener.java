/*
 * Debounced click on the share-card button, forwarded to HomeHeaderView.onViewClicked, which picks
 * the action by switching on the view id.
 */
package com.soldavel.visitcard.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeHeaderCardClickListener extends DebouncingOnClickListener {
  final HomeHeaderView_ViewBinding binding;

  final HomeHeaderView target;

  HomeHeaderCardClickListener(HomeHeaderView_ViewBinding binding, HomeHeaderView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
