/*
 * Connects HomeHeaderView to its layout: it finds each required view by id, casts the two share
 * buttons into the target's fields and attaches a debouncing listener that forwards clicks to
 * onViewClicked. Each clickable view is kept here so that unbind can remove its listener.
 */
package com.soldavel.visitcard.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  private View shareCardView;

  private View shareGoodsView;

  private View wenkuView;

  private View posterView;

  private View friendsView;

  @UiThread
  public HomeHeaderView_ViewBinding(HomeHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string describes the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_share_card, "field 'shareCardBtn' and method 'onViewClicked'");
    target.shareCardBtn = Utils.castView(view, R.id.btn_share_card, "field 'shareCardBtn'", Button.class);
    shareCardView = view;
    view.setOnClickListener(new HomeHeaderCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_share_goods, "field 'shareGoodsBtn' and method 'onViewClicked'");
    target.shareGoodsBtn = Utils.castView(view, R.id.btn_share_goods, "field 'shareGoodsBtn'", Button.class);
    shareGoodsView = view;
    view.setOnClickListener(new HomeHeaderGoodsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_wenku, "method 'onViewClicked'");
    wenkuView = view;
    view.setOnClickListener(new HomeHeaderWenkuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_poster, "method 'onViewClicked'");
    posterView = view;
    view.setOnClickListener(new HomeHeaderPosterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_friends, "method 'onViewClicked'");
    friendsView = view;
    view.setOnClickListener(new HomeHeaderFriendsClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderView target = this.target;
    // A second unbind fails fast, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the links between the views, the target and these
    // listeners.
    target.shareCardBtn = null;
    target.shareGoodsBtn = null;

    shareCardView.setOnClickListener(null);
    shareCardView = null;
    shareGoodsView.setOnClickListener(null);
    shareGoodsView = null;
    wenkuView.setOnClickListener(null);
    wenkuView = null;
    posterView.setOnClickListener(null);
    posterView = null;
    friendsView.setOnClickListener(null);
    friendsView = null;
  }
}
