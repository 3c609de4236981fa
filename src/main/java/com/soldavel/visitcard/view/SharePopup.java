/*
 * Builds a bottom share sheet from the view_pop_share layout, wiring its four buttons to click
 * listeners that receive this popup and the caller's ShareListener. The popup is built once, in
 * the constructor. showAtBottom then hides the mini-program button, dims the background and shows
 * the sheet full width at the bottom of the screen.
 */
package com.soldavel.visitcard.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldavel.visitcard.listener.ShareListener;
import com.soldavel.visitcard.model.ShareEntity;
import com.bluestone.bondai.R;

public class SharePopup {

    CustomPopup popupWindow;
    TextView wechatButton, momentsButton, miniProgramButton, tvCancel;
    ShareEntity shareEntity;
    private int shareType;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public SharePopup(Context context, ShareListener shareListener) {
        if (popupWindow == null) {
            // Inflated with a null parent, so the sheet's size comes from the builder's
            // MATCH_PARENT width and WRAP_CONTENT height rather than from layout parameters.
            View contentView = LayoutInflater.from(context).inflate(R.layout.view_pop_share, null);
            wechatButton = contentView.findViewById(R.id.share_wechat);
            momentsButton = contentView.findViewById(R.id.share_wechats);
            miniProgramButton = contentView.findViewById(R.id.share_small);
            tvCancel = contentView.findViewById(R.id.share_cancel);
            wechatButton.setOnClickListener(new ShareDialogWechatClickListener(this, shareListener));
            momentsButton.setOnClickListener(new ShareDialogMomentsClickListener(this, shareListener));
            miniProgramButton.setOnClickListener(new ShareDialogThirdClickListener(this, shareListener));
            tvCancel.setOnClickListener(new ShareDialogCancelClickListener(this));

            CustomPopup.Builder builder = new CustomPopup.Builder(context);
            builder.setView(contentView);
            builder.setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow = builder.create();
        }
    }

    public void showAtBottom(View view) {
        if (popupWindow == null) {
            return;
        }
        // Hidden on every call, so this button never appears when the sheet is shown through this
        // method.
        miniProgramButton.setVisibility(View.GONE);
        ShareEntity shareEntity = this.shareEntity;

        popupWindow.dimBackground(0.6f);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
