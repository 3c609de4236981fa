/*
 * Binds UserListFragment's three tab labels and three indicator bars from its layout. It attaches
 * a separate click listener to each label and keeps the labels so unbind can detach them. unbind
 * nulls all six fields and the listeners, and throws IllegalStateException if called again.
 */
package com.soldavel.visitcard.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class UserListFragment_ViewBinding implements Unbinder {
  private UserListFragment target;

  private View dynamicView;

  private View userView;

  private View aiView;

  @UiThread
  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    this.target = target;

    View view;
    // Each label serves as both field and click target, so it is found once, cast, then stored and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'dynamicTv' and method 'click'");
    target.dynamicTv = Utils.castView(view, R.id.tv_dynamic, "field 'dynamicTv'", TextView.class);
    dynamicView = view;
    view.setOnClickListener(new UserListDynamicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'userTv' and method 'click'");
    target.userTv = Utils.castView(view, R.id.tv_user, "field 'userTv'", TextView.class);
    userView = view;
    view.setOnClickListener(new UserListUserClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_ai, "field 'aiTv' and method 'click'");
    target.aiTv = Utils.castView(view, R.id.tv_ai, "field 'aiTv'", TextView.class);
    aiView = view;
    view.setOnClickListener(new UserListAiClickListener(this, target));
    // Bars are plain Views, so no cast is needed.
    target.bar1 = Utils.findRequiredView(source, R.id.bar1, "field 'bar1'");
    target.bar2 = Utils.findRequiredView(source, R.id.bar2, "field 'bar2'");
    target.bar3 = Utils.findRequiredView(source, R.id.bar3, "field 'bar3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, which makes a second unbind fail at the check above.
    this.target = null;

    target.dynamicTv = null;
    target.userTv = null;
    target.aiTv = null;
    target.bar1 = null;
    target.bar2 = null;
    target.bar3 = null;

    dynamicView.setOnClickListener(null);
    dynamicView = null;
    userView.setOnClickListener(null);
    userView = null;
    aiView.setOnClickListener(null);
    aiView = null;
  }
}
