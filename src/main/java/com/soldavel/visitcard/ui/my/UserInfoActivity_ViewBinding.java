/*
 * Wires UserInfoActivity's views from a source view. The constructor looks up each required view
 * by id and stores it in the activity's fields, then attaches a debounced listener to the back
 * button. unbind reverses all of this. Calling unbind twice throws, because the first call clears
 * target.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept so that unbind can detach the listener from the back view.
   */
  private View backView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // description string names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.positionEt = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'positionEt'", EditText.class);
    target.phontEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phontEt'", EditText.class);
    target.wechatEt = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'wechatEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'telEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEt'", EditText.class);
    target.areaEt = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'areaEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    // The method name in the description appears only in the error raised if the back view is
    // missing.
    view = Utils.findRequiredView(source, R.id.title_bar_back_view, "method 'click'");
    backView = view;
    // The listener holds both this binding and the activity, so an accepted tap reaches the
    // activity's click method.
    view.setOnClickListener(new UserInfoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A null target means unbind has already run. Failing here flags the double call instead of
    // silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.titleText = null;
    target.avatarIv = null;
    target.nameEt = null;
    target.positionEt = null;
    target.phontEt = null;
    target.wechatEt = null;
    target.telEt = null;
    target.emailEt = null;
    target.areaEt = null;
    target.addressEt = null;

    // Removing the listener drops the view's path to the activity, so the view no longer keeps it
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
