/*
 * Connects PosterActivity's view fields and click handler to the inflated layout. The constructor
 * finds each required view by id, casts it into the matching activity field, and sends clicks on
 * share, back and more through debouncing listeners to the activity's click method. unbind undoes
 * this exactly once, clearing the fields and removing the listeners; calling it again throws.
 */
package com.soldavel.visitcard.ui.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class PosterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private PosterActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including those of
   * views that have no field in the activity.
   */
  private View shareView;

  private View backView;

  private View moreView;

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type; the message
    // names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'recyclerView'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'contentRv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The share button is both a field and a click source, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'click'");
    target.shareBtn = Utils.castView(view, R.id.btn_share, "field 'shareBtn'", Button.class);
    shareView = view;
    // The debouncing listener ignores a second click that comes right after another, so one tap
    // cannot open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tagRl = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'tagRl'", RelativeLayout.class);
    // Back and more only route clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_back_view, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'click'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.contentRv = null;
    target.viewPager = null;
    target.shareBtn = null;
    target.tagRl = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // listener closures.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
