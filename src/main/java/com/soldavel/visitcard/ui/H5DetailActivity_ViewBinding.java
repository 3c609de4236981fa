/*
 * Sets H5DetailActivity's title and web view fields from views in its layout and attaches an
 * H5DetailClickListener to the back view. unbind undoes both.
 */
package com.soldavel.visitcard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavel.visitcard.net.jsbridge.JsBridgeWebView;
import com.bluestone.bondai.R;

public class H5DetailActivity_ViewBinding implements Unbinder {

    private H5DetailActivity target;

    private View backView;

    @UiThread
    public H5DetailActivity_ViewBinding(H5DetailActivity target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or the view has another type, so the layout
        // must keep these ids and types.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleText'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", JsBridgeWebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back_view, "method 'click'");
        // Kept so that unbind can detach the click listener.
        backView = view;
        view.setOnClickListener(new H5DetailClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        H5DetailActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
