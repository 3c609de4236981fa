/*
 * Shows a non-cancelable loading dialog with a message, keeping at most one instance in the static
 * current field, so each new show first dismisses the previous one.
 */
package com.soldavel.visitcard.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bluestone.bondai.R;

public class LoadingDialog extends BaseDialog {

    private String msg;

    /**
     * Still referenced after dismissal; dismissCurrent checks isShowing, so a second call does
     * nothing.
     */
    private static LoadingDialog current;

    private LoadingDialog(Context context) {
        this(context, "加载中");
    }

    private LoadingDialog(Context context, String msg) {
        super(context, R.layout.dialog_loading);
        this.msg = msg;
    }

    @Override
    protected void initView() {
        // An empty or null message leaves the layout's own tip text in place.
        if (!TextUtils.isEmpty(msg)) {
            TextView tvTip = findViewById(R.id.tv_tip);
            tvTip.setText(msg);
        }
    }

    public static void showWithMessage(Context context, String msg) {
        dismissCurrent();
        current = new LoadingDialog(context, msg);
        current.show();
    }

    public static void show(Context context) {
        dismissCurrent();
        current = new LoadingDialog(context);
        current.show();
    }

    public static void dismissCurrent() {
        if (current != null && current.isShowing()){
            current.dismiss();
        }
    }
}
