/*
 * Connects UserFragment's webView field to the layout's view when the binding is built, and clears
 * that field again in unbind.
 */
package com.soldavel.visitcard.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavel.visitcard.net.jsbridge.JsBridgeWebView;
import com.bluestone.bondai.R;

/**
 * Binds the fragment's web view. A layout without R.id.webview, or with another view type there,
 * throws.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", JsBridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the view, so it no longer points at a view from the old
    // layout.
    target.webView = null;
  }
}
