/*
 * Binds VersionActivity's version label and attaches a debounced listener to the phone view.
 * unbind clears the label field and detaches the listener. A second unbind throws, because target
 * has already been cleared.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View telView;

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no version_v view or it is not a TextView.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.version_v, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_tel, "method 'onViewClicked'");
    telView = view;
    view.setOnClickListener(new VersionClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    // A null target signals that unbind was already called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Detaching the listener removes the view's reference to the activity.
    telView.setOnClickListener(null);
    telView = null;
  }
}
