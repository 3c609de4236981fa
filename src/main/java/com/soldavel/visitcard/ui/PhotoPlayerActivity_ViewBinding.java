/*
 * Sets PhotoPlayerActivity's pager, two text views and two layouts from views found by id. It also
 * gives the back view a PhotoPlayerClickListener built with this binding and the activity. unbind
 * undoes both.
 */
package com.soldavel.visitcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class PhotoPlayerActivity_ViewBinding implements Unbinder {
    private PhotoPlayerActivity target;

    private View backView;

    @UiThread
    public PhotoPlayerActivity_ViewBinding(PhotoPlayerActivity target, View source) {
        this.target = target;
        // Required lookups throw when an id is missing or the view is of another type, so layout
        // changes must keep these ids and types.
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.picture_desc, "field 'tvDesc'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.photo_title, "field 'tvTitle'", TextView.class);
        target.llitem = Utils.findRequiredViewAsType(source, R.id.photo_item, "field 'llitem'", FrameLayout.class);
        target.mViewNeedOffset = Utils.findRequiredViewAsType(source, R.id.view_need_offset, "field 'mViewNeedOffset'", CoordinatorLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.photo_back, "method 'onViewClicked'");
        // Stored because unbind needs this same view to remove its click listener.
        backView = view;
        view.setOnClickListener(new PhotoPlayerClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPlayerActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPage = null;
        target.tvDesc = null;
        target.tvTitle = null;
        target.llitem = null;
        target.mViewNeedOffset = null;

        // Removing the listener keeps later clicks from reaching the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
