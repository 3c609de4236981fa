/*
 * Closes the share popup, then reports code 1 with the Wechat platform name to the ShareListener,
 * which receives both values.
 */
package com.soldavel.visitcard.view;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

import com.soldavel.visitcard.listener.ShareListener;

class ShareDialogWechatClickListener implements View.OnClickListener {
  final SharePopup sharePopup;

  final ShareListener listener;

  ShareDialogWechatClickListener(SharePopup sharePopup, ShareListener listener) {
    this.sharePopup = sharePopup;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    sharePopup.popupWindow.dismiss();
    listener.success(1, Wechat.NAME);
  }
}
