/*
 * Closes the popup's window when the back key reaches its focused content view, and returns true
 * to consume it; other keys pass through.
 */
package com.soldavel.visitcard.view;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
  final CustomPopup popup;

  PopupKeyListener(CustomPopup popup) {
    this.popup = popup;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      popup.popupWindow.dismiss();
      return true;
    }
    return false;
  }
}
