/*
 * Once constructed with the activity's root view, this binding assigns four view fields of
 * FriendsCreateActivity, and on unbind it nulls them and forgets the activity. ContentTextWatcher
 * writes to the tvSize field set here, so it relies on running between these two calls.
 */
package com.soldavel.visitcard.ui.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;
import com.suke.widget.SwitchButton;

/**
 * Looks up FriendsCreateActivity's image grid, switch, text input and counter by id; unbind clears
 * them.
 */
public class FriendsCreateActivity_ViewBinding implements Unbinder {
  private FriendsCreateActivity target;

  @UiThread
  public FriendsCreateActivity_ViewBinding(FriendsCreateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, and the quoted
    // names appear in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.friend_content, "field 'etContent'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.content_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsCreateActivity target = this.target;
    // Null here means unbind already ran, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwitchButton = null;
    target.etContent = null;
    target.tvSize = null;
  }
}
