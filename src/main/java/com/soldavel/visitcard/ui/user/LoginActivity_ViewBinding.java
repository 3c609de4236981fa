/*
 * Binds LoginActivity's two input fields and attaches a separate click listener, built with this
 * binding and the activity, to each of the register, forget and confirm views. It keeps those
 * three views so unbind can detach the listeners and null every reference.
 */
package com.soldavel.visitcard.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View registerView;

  private View forgetView;

  private View confirmView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'etPhone'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'etPass'", EditText.class);
    // One local is reused for the three button lookups, and each view is also kept in its own
    // field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_forget, "method 'onViewClicked'");
    forgetView = view;
    view.setOnClickListener(new LoginForgetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPass = null;

    // Detaching each listener drops the references it holds to this binding and the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
