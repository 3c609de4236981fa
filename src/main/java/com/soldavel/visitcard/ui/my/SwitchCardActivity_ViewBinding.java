/*
 * When constructed, the binding assigns recyclerView and installs a SwitchCardClickListener on the
 * back view, and unbind undoes both by nulling the field and removing the listener. The calls must
 * come in that order, once each.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

/**
 * Binds SwitchCardActivity's company list and wires the title bar's back button to click.
 */
public class SwitchCardActivity_ViewBinding implements Unbinder {
  private SwitchCardActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public SwitchCardActivity_ViewBinding(SwitchCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the plain view is needed here because it is used for clicks, not stored in the
    // activity, and a missing id throws.
    View view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new SwitchCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Drops the listener from the view; that listener was given this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
