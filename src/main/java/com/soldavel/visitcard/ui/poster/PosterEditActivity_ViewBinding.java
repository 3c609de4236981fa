/*
 * Binds PosterEditActivity's view fields and routes the clicks of seven views, then undoes all of
 * it in unbind. The constructor looks up each view by id in source. Butter Knife's
 * findRequiredView throws when a view is missing, so a layout without one of these ids fails here.
 * Every clickable view is kept in a field so that unbind can detach its listener. Each listener
 * receives this binding and the activity.
 */
package com.soldavel.visitcard.ui.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can call unbind once to drop every reference
 * this binding set.
 */
public class PosterEditActivity_ViewBinding implements Unbinder {
  private PosterEditActivity target;

  /**
   * The clickable views are kept only so that unbind can clear their listeners.
   */
  private View backView;

  private View resetView;

  private View repPicView;

  private View pushView;

  private View shareView;

  private View cancelView;

  private View sureView;

  @UiThread
  public PosterEditActivity_ViewBinding(final PosterEditActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view. It is found first, then cast into the
    // activity field where one exists.
    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_back_view, "field 'backLinear' and method 'onClick'");
    target.backLinear = Utils.castView(view, R.id.title_bar_back_view, "field 'backLinear'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new PosterEditBackClickListener(this, target));
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'resetTv' and method 'onClick'");
    target.resetTv = Utils.castView(view, R.id.tv_reset, "field 'resetTv'", TextView.class);
    resetView = view;
    view.setOnClickListener(new PosterEditResetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_rep_pic, "field 'repPicTv' and method 'onClick'");
    target.repPicTv = Utils.castView(view, R.id.tv_rep_pic, "field 'repPicTv'", TextView.class);
    repPicView = view;
    view.setOnClickListener(new PosterEditReplacePictureClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'pushTv' and method 'onClick'");
    target.pushTv = Utils.castView(view, R.id.tv_push, "field 'pushTv'", TextView.class);
    pushView = view;
    view.setOnClickListener(new PosterEditPushClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.tv_share, "field 'shareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new PosterEditShareClickListener(this, target));
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'contentFl'", FrameLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'editLayout'", LinearLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentEt'", EditText.class);
    // Cancel and confirm have no activity field. Only their click listeners are attached.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new PosterEditCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new PosterEditConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterEditActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled before the listeners are detached, and each view
    // reference is dropped after its listener is removed.
    target.backLinear = null;
    target.titleText = null;
    target.resetTv = null;
    target.repPicTv = null;
    target.pushTv = null;
    target.shareTv = null;
    target.contentFl = null;
    target.editLayout = null;
    target.contentEt = null;

    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    repPicView.setOnClickListener(null);
    repPicView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
