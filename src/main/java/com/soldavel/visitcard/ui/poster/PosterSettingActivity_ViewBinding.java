/*
 * Attaches PosterSettingActivity's view fields and click handlers to its layout and detaches them
 * on unbind. The constructor looks up six fields by resource id and puts five debounced listeners
 * on clickable views, each forwarding to the activity's click method. The View fields exist so
 * that unbind can remove those listeners. unbind may run only once; afterwards the activity's
 * fields are null.
 */
package com.soldavel.visitcard.ui.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluestone.bondai.R;

public class PosterSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings are already released.
     */
    private PosterSettingActivity target;

    private View backView;
    private View rl1View;
    private View rl4View;
    private View cancelView;
    private View saveView;

    @UiThread
    public PosterSettingActivity_ViewBinding(PosterSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field, so a layout mismatch fails at bind time.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
        target.tagRv = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'tagRv'", RecyclerView.class);
        target.checkIv1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'checkIv1'", ImageView.class);
        target.checkIv4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'checkIv4'", ImageView.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'textView1'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'textView4'", TextView.class);
        // The local view is reused for each clickable view and saved to its field before the next
        // lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.title_bar_back_view, "method 'click'");
        backView = view;
        view.setOnClickListener(new PosterSettingBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_1, "method 'click'");
        rl1View = view;
        view.setOnClickListener(new PosterSettingPagerClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rl_4, "method 'click'");
        rl4View = view;
        view.setOnClickListener(new PosterSettingGridClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
        cancelView = view;
        view.setOnClickListener(new PosterSettingCancelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
        saveView = view;
        view.setOnClickListener(new PosterSettingSaveClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterSettingActivity target = this.target;
        // A second unbind fails here rather than silently repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a later call is detected even if the cleanup below throws.
        this.target = null;

        target.titleText = null;
        target.tagRv = null;
        target.checkIv1 = null;
        target.checkIv4 = null;
        target.textView1 = null;
        target.textView4 = null;

        // Removing each listener drops its reference to the activity, so the views stop keeping it
        // reachable.
        backView.setOnClickListener(null);
        backView = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl4View.setOnClickListener(null);
        rl4View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
