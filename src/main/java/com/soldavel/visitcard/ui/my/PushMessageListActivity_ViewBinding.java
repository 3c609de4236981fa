/*
 * Fills PushMessageListActivity's refresh layout and list fields from a root view, then on unbind
 * nulls them and the stored activity, so the binding holds no view after that. Construct it once
 * and unbind it once.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the message list and its refresh layout. Both ids are required.
 */
public class PushMessageListActivity_ViewBinding implements Unbinder {
  private PushMessageListActivity target;

  @UiThread
  public PushMessageListActivity_ViewBinding(PushMessageListActivity target, View source) {
    this.target = target;

    // The refresh layout is looked up before the list, so if this lookup throws, the list field is
    // never set.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageListActivity target = this.target;
    // A repeat call finds target null and throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
