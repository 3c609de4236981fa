/*
 * The constructor fills two fields of the activity from the given root view, and unbind sets them
 * back to null and drops the binding's reference to the activity. The order is fixed: construct
 * once with the inflated view, then call unbind once, because a second unbind throws.
 */
package com.soldavel.visitcard.ui.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up FriendsActivity's list and refresh layout by id; unbind clears them.
 */
public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
    this.target = target;

    // Either lookup throws when its id is missing or holds another view type, so the layout must
    // have both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
