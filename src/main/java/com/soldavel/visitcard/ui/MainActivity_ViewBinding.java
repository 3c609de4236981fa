/*
 * Looks up MainActivity's tab radio group and its three buttons by id, and unbind clears those
 * fields again.
 */
package com.soldavel.visitcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected type.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
        target.extRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_ext, "field 'extRadioButton'", RadioButton.class);
        target.userRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'userRadioButton'", RadioButton.class);
        target.myRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'myRadioButton'", RadioButton.class);
    }



    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // No click listeners are attached here, so clearing the four fields is all that unbind has
        // to do.
        target.radioGroup =  null;
        target.extRadioButton = null;
        target.userRadioButton = null;
        target.myRadioButton = null;
    }
}
