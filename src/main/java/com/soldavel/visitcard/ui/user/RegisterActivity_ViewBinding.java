/*
 * Binds RegisterActivity's view fields from the inflated layout and puts a separate click listener
 * on each of the three tappable views (get code, login, submit). It keeps those views so unbind
 * can detach the listeners. unbind clears the activity's fields and listeners and may be called
 * only once; a second call throws IllegalStateException.
 */
package com.soldavel.visitcard.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener; the three click views are stored apart from the
   * activity's fields.
   */
  private View getCodeView;

  private View loginView;

  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is missing from the source
    // view, so every listed id must exist there.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'etPhone'", EditText.class);
    // Each clickable view is found once as a plain View and then cast for the field, so the same
    // object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.user_register_getcode, "field 'tvcode' and method 'onViewClicked'");
    target.tvcode = Utils.castView(view, R.id.user_register_getcode, "field 'tvcode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new RegisterGetCodeClickListener(this, target));
    target.etCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.register_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_login, "field 'tvrLogin' and method 'onViewClicked'");
    target.tvrLogin = Utils.castView(view, R.id.user_login, "field 'tvrLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new RegisterLoginClickListener(this, target));
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.register_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this, target));
    target.numTextViwe = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numTextViwe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above instead of running again.
    this.target = null;

    target.etPhone = null;
    target.tvcode = null;
    target.etCode = null;
    target.etPass = null;
    target.tvrLogin = null;
    target.tvType = null;
    target.tvRegister = null;
    target.numTextViwe = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
