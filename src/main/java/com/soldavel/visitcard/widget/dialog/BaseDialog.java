/*
 * Base for dialogs that inflate a given layout into a transparent, untitled, undimmed window that
 * the user cannot cancel, then hand control to the subclass's initView.
 */
package com.soldavel.visitcard.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @ description : 基类dialog
 */
public abstract class BaseDialog extends Dialog {

    private int layoutId;
    private Context context;

    public BaseDialog(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView below, because Android
        // rejects the request once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 去掉Dialog的默认阴影
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setCancelable(false);
        // Runs after setContentView so subclasses can look up their views with findViewById.
        initView();
    }

    protected abstract void initView();

}
