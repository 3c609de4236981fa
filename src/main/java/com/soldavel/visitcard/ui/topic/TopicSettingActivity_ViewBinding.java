/*
 * Binds TopicSettingActivity's title and tag grid, and attaches click listeners to the back and
 * save views. unbind clears all of these and throws if called twice.
 */
package com.soldavel.visitcard.ui.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class TopicSettingActivity_ViewBinding implements Unbinder {
  private TopicSettingActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View backView;

  private View saveView;

  @UiThread
  public TopicSettingActivity_ViewBinding(final TopicSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here with the quoted description.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'tagRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_view, "method 'click'");
    backView = view;
    view.setOnClickListener(new TopicSettingBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    saveView = view;
    view.setOnClickListener(new TopicSettingSaveClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSettingActivity target = this.target;
    // target is nulled first, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tagRv = null;

    // Detaches the click listeners set in the constructor before dropping the view references.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
