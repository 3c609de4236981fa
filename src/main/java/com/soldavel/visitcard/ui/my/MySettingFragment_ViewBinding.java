/*
 * Connects MySettingFragment to its inflated views. The constructor looks up each required view by
 * id and writes it into the fragment's fields. It also wraps the twelve clickable ids in
 * debouncing listeners that all call onViewClicked. Each clickable view is kept in a field of its
 * own so unbind can detach its listener. unbind is meant to run once: afterwards the fragment's
 * view fields are null, and a second call throws.
 */
package com.soldavel.visitcard.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MySettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects bindings that
   * were already released.
   */
  private MySettingFragment target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. Ids such as
   * me_company_data have no field on the fragment, so these are the only references to them.
   */
  private View upgradeView;

  private View companyDataView;

  private View goodsView;

  private View formView;

  private View activityView;

  private View orderView;

  private View couponView;

  private View priceDataView;

  private View settingView;

  private View teamView;

  private View perfectView;

  private View switchView;

  @UiThread
  public MySettingFragment_ViewBinding(final MySettingFragment target, View source) {
    this.target = target;

    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyNameTv'", TextView.class);
    target.companyIv = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'companyIv'", ImageView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCodeIv'", ImageView.class);
    // tv_upgrade is both a field and a click target. It is found once as a plain View, cast for
    // the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'upgradTv' and method 'onViewClicked'");
    target.upgradTv = Utils.castView(view, R.id.tv_upgrade, "field 'upgradTv'", TextView.class);
    upgradeView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until the main thread has handled
    // the current one, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, and onViewClicked tells the entries apart only by
        // getId.
        target.onViewClicked(v);
      }
    });
    target.bgLl = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'bgLl'", LinearLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'userNameTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'positionTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
    // The local view variable is reused for every clickable lookup. Each result is stored in its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'perfectTv' and method 'onViewClicked'");
    target.perfectTv = Utils.castView(view, R.id.tv_perfect, "field 'perfectTv'", TextView.class);
    perfectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'avatarIv'", CircleImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // From here on the ids only carry a click handler, so no fragment field is assigned; the view
    // reference exists only in this class.
    view = Utils.findRequiredView(source, R.id.me_company_data, "method 'onViewClicked'");
    companyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_form, "method 'onViewClicked'");
    formView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity, "method 'onViewClicked'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onViewClicked'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onViewClicked'");
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_price_data, "method 'onViewClicked'");
    priceDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    switchView = view;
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
    // The target is copied into a local and the field cleared first. A second call then meets the
    // null check and throws instead of clearing the fragment twice.
    MySettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to its views. Any fragment code that touches
    // these fields later gets a NullPointerException.
    target.companyNameTv = null;
    target.companyIv = null;
    target.qrCodeIv = null;
    target.upgradTv = null;
    target.bgLl = null;
    target.userNameTv = null;
    target.positionTv = null;
    target.phoneTv = null;
    target.infoTv = null;
    target.perfectTv = null;
    target.avatarIv = null;
    target.progressBar = null;

    // Each listener is removed before its field is cleared, so the views stop calling into the
    // fragment after unbind.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    perfectView.setOnClickListener(null);
    perfectView = null;
    companyDataView.setOnClickListener(null);
    companyDataView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    formView.setOnClickListener(null);
    formView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    priceDataView.setOnClickListener(null);
    priceDataView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
