package com.soldavel.visitcard.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch interceptor for popups built without a background. A touch outside the content is
 * consumed, so it neither dismisses the popup nor reaches the window behind; only back closes it.
 */
class PopupTouchInterceptor implements View.OnTouchListener {
  final CustomPopup popup;

  PopupTouchInterceptor(CustomPopup popup) {
    this.popup = popup;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= popup.mWidth || y < 0 || y >= popup.mHeight)) {
      return true;
    }
    return event.getAction() == MotionEvent.ACTION_OUTSIDE;
  }
}
