/*
 * Closes the share popup first, then reports code 2 with the WechatMoments platform name to the
 * ShareListener.
 */
package com.soldavel.visitcard.view;

import android.view.View;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.soldavel.visitcard.listener.ShareListener;

class ShareDialogMomentsClickListener implements View.OnClickListener {
  final SharePopup sharePopup;

  final ShareListener listener;

  ShareDialogMomentsClickListener(SharePopup sharePopup, ShareListener listener) {
    this.sharePopup = sharePopup;
    this.listener = listener;
  }

  @Override
  public void onClick(View view) {
    sharePopup.popupWindow.dismiss();
    listener.success(2, WechatMoments.NAME);
  }
}
