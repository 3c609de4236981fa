/*
 * Debounced click on the ll_wenku entry, forwarded to HomeHeaderView.onViewClicked, which starts
 * TopicActivity for that id.
 */
package com.soldavel.visitcard.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeHeaderWenkuClickListener extends DebouncingOnClickListener {
  final HomeHeaderView_ViewBinding binding;

  final HomeHeaderView target;

  HomeHeaderWenkuClickListener(HomeHeaderView_ViewBinding binding, HomeHeaderView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
