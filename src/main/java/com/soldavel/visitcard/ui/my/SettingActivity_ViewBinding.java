/*
 * Connects SettingActivity to its views. The constructor assigns tvSize and puts debouncing
 * listeners on the five setting entries, all forwarding to onViewClicked. It keeps each entry view
 * so unbind can detach its listener. After unbind the activity's tvSize is null, and calling
 * unbind again throws.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks bindings that were already released.
   */
  private SettingActivity target;

  /**
   * The five entry views are stored only for unbind. The activity has no fields for them.
   */
  private View passwordView;

  private View versionView;

  private View marketView;

  private View clearView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tvSize = Utils.findRequiredViewAsType(source, R.id.set_clear_size, "field 'tvSize'", TextView.class);
    // The same local view is reused for each entry and saved to its field before the next lookup
    // replaces it.
    View view = Utils.findRequiredView(source, R.id.set_password, "method 'onViewClicked'");
    passwordView = view;
    // The debouncing listener ignores repeat taps until the main thread has handled the current
    // one, so an entry cannot open its screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked tells the entries apart only by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_fen, "method 'onViewClicked'");
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_outlogin, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing target first turns a second unbind into an IllegalStateException.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity loses its view reference here. A later access to tvSize gets a
    // NullPointerException.
    target.tvSize = null;

    // Listeners are removed so the entry views no longer call into the activity after unbind.
    passwordView.setOnClickListener(null);
    passwordView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
