/*
 * Cancel button of the share popup: it only closes the window, so no share callback fires.
 */
package com.soldavel.visitcard.view;

import android.view.View;

class ShareDialogCancelClickListener implements View.OnClickListener {
  final SharePopup sharePopup;

  ShareDialogCancelClickListener(SharePopup sharePopup) {
    this.sharePopup = sharePopup;
  }

  @Override
  public void onClick(View view) {
    sharePopup.popupWindow.dismiss();
  }
}
