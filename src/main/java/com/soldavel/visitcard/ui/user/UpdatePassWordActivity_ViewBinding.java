/*
 * Binds the three password fields of UpdatePassWordActivity and attaches one click listener each
 * to the forget and confirm views, which have no fields on the activity. unbind nulls the fields
 * and detaches both listeners; calling it twice throws IllegalStateException.
 */
package com.soldavel.visitcard.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
  private UpdatePassWordActivity target;

  private View passForgetView;

  private View confirmView;

  @UiThread
  public UpdatePassWordActivity_ViewBinding(final UpdatePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.etOld = Utils.findRequiredViewAsType(source, R.id.pass_old, "field 'etOld'", EditText.class);
    target.etNew1 = Utils.findRequiredViewAsType(source, R.id.pass_new1, "field 'etNew1'", EditText.class);
    target.etNew2 = Utils.findRequiredViewAsType(source, R.id.pass_new2, "field 'etNew2'", EditText.class);
    // Looked up only for its click listener; the stored reference lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.pass_forget, "method 'onViewClicked'");
    passForgetView = view;
    view.setOnClickListener(new UpdatePasswordForgetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new UpdatePasswordConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a second unbind fails at the check instead of touching views
    // that were already nulled.
    this.target = null;

    target.etOld = null;
    target.etNew1 = null;
    target.etNew2 = null;

    passForgetView.setOnClickListener(null);
    passForgetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
