/*
 * Binds DynamicFragment's eleven view fields from an inflated layout and clears them again. The
 * constructor looks up each id in source with findRequiredViewAsType, which throws at bind time if
 * an id is missing or its view has another type, and names the field in its message. unbind nulls
 * the same fields so the fragment holds no views after its layout is gone.
 */
package com.soldavel.visitcard.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is also how a repeat unbind is detected.
   */
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.customCountTv = Utils.findRequiredViewAsType(source, R.id.tv_custom_count, "field 'customCountTv'", TextView.class);
    target.customCountPTv = Utils.findRequiredViewAsType(source, R.id.tv_custom_count_percent, "field 'customCountPTv'", TextView.class);
    target.browseCountTv = Utils.findRequiredViewAsType(source, R.id.tv_browse_count, "field 'browseCountTv'", TextView.class);
    target.browseCountPTv = Utils.findRequiredViewAsType(source, R.id.tv_browse_count_percent, "field 'browseCountPTv'", TextView.class);
    target.cardForwardCountTv = Utils.findRequiredViewAsType(source, R.id.tv_forward_card, "field 'cardForwardCountTv'", TextView.class);
    target.cardForwardCountPTv = Utils.findRequiredViewAsType(source, R.id.tv_forward_card_percent, "field 'cardForwardCountPTv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.customIv = Utils.findRequiredViewAsType(source, R.id.iv_custom, "field 'customIv'", ImageView.class);
    target.browseIv = Utils.findRequiredViewAsType(source, R.id.iv_browse, "field 'browseIv'", ImageView.class);
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'cardIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    // Only fields are nulled, since this binding attached no listeners that would need detaching.
    target.customCountTv = null;
    target.customCountPTv = null;
    target.browseCountTv = null;
    target.browseCountPTv = null;
    target.cardForwardCountTv = null;
    target.cardForwardCountPTv = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.customIv = null;
    target.browseIv = null;
    target.cardIv = null;
  }
}
