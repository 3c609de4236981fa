/*
 * Binds TopicActivity's views for ButterKnife. The constructor looks up each required view in
 * source, stores it in the activity's field, and attaches click listeners to the sort label, back
 * view and more icon. unbind reverses this and may run only once.
 */
package com.soldavel.visitcard.ui.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are gone.
   */
  private TopicActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners, even though backView and
   * moreView have no field in the activity.
   */
  private View selectedView;

  private View backView;

  private View moreView;

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing or has the wrong type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'recyclerView'", RecyclerView.class);
    target.topicRv = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'topicRv'", RecyclerView.class);
    target.tagRl = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'tagRl'", RelativeLayout.class);
    target.selectedRl = Utils.findRequiredViewAsType(source, R.id.rl_selected, "field 'selectedRl'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // tv_selected is looked up once and serves both as the selectedTv field and as a click source,
    // so its view is cast separately.
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'selectedTv' and method 'click'");
    target.selectedTv = Utils.castView(view, R.id.tv_selected, "field 'selectedTv'", TextView.class);
    selectedView = view;
    view.setOnClickListener(new TopicActivitySortClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.title_bar_back_view, "method 'click'");
    backView = view;
    view.setOnClickListener(new TopicActivityBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'click'");
    moreView = view;
    view.setOnClickListener(new TopicActivityMoreClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws. target is nulled before the fields, so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.topicRv = null;
    target.tagRl = null;
    target.selectedRl = null;
    target.swipeRefreshLayout = null;
    target.selectedTv = null;

    // Detaches the click listeners set in the constructor before dropping the view references.
    selectedView.setOnClickListener(null);
    selectedView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
