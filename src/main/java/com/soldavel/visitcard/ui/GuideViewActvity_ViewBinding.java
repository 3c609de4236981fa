/*
 * Looks up GuideViewActvity's banner by id when constructed and clears it on unbind, so the
 * binding holds the target only between those two calls.
 */
package com.soldavel.visitcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavel.visitcard.view.BannerView;
import com.bluestone.bondai.R;

public class GuideViewActvity_ViewBinding implements Unbinder {

    private GuideViewActvity target;

    @UiThread
    public GuideViewActvity_ViewBinding(GuideViewActvity target, View source) {
        this.target = target;
        // Throws if R.id.banner is missing from source or is not a BannerView, and the quoted text
        // names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideViewActvity target = this.target;
        // A second unbind finds target null and throws, so each binding is unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.banner = null;
    }
}
