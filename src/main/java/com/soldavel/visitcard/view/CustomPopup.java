/*
 * Builds and shows a PopupWindow from a content view and can dim the host Activity's window while
 * it is up. CustomPopup.Builder creates the instance and sets size and view; create() runs
 * build(), which makes the PopupWindow, applies the stored options and measures the content when
 * no full size was given. showAtLocation then displays it. Dismissals from the window come back
 * through onDismiss to dismiss(), which calls the user's dismiss listener, restores the window
 * alpha to 1 and closes the popup if it is still showing.
 */
package com.soldavel.visitcard.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopup implements PopupWindow.OnDismissListener {

    /**
     * Set by build(); package-visible so PopupKeyListener can close it, and null until create()
     * runs.
     */
    PopupWindow popupWindow;

    private Context mContext;

    /**
     * Requested alpha for the host window; only values strictly between 0 and 1 are kept, and
     * anything else becomes 0.7.
     */
    private float darkValue = 0.0F;


    /**
     * Layout inflated by build() when mContentView is null; setView resets it to -1.
     */
    private int contentLayoutId = -1;


    /**
     * -1 keeps the PopupWindow's default animation.
     */
    private int animationStyle = -1;
    private boolean ignoreCheekPress = false;
    private boolean clippingEnabled = true;

    private boolean focusable = true;

    private boolean outsideTouchable = true;

    private PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * -1 leaves the PopupWindow's input method mode at its default.
     */
    private int inputMethodMode = -1;


    /**
     * -1 leaves the soft input mode at its default.
     */
    private int softInputMode = -1;


    /**
     * Requested size; it is used only when both sides are non-zero, and otherwise build() replaces
     * both with the measured content size.
     */
    int mWidth;
    int mHeight;

    private View mContentView;

    /**
     * Host Activity window whose alpha was changed; set only when dimming happens, and dismiss()
     * uses it to put alpha back to 1.
     */
    private Window mWindow;


    private View.OnTouchListener touchListener;


    private boolean touchable = true;


    private boolean dimEnabled = false;


    /**
     * When false, build() makes the popup focusable with no background and installs its own
     * back-key and touch handling.
     */
    private boolean hasBackground = true;


    private CustomPopup(Context context) {
        mContext = context;
    }

    /**
     * 显示控件
     *
     * @param parent  父布局
     * @param gravity 显示的位置
     * @param x       x轴偏移
     * @param y       y轴偏移
     */
    public CustomPopup showAtLocation(View parent, int gravity, int x, int y) {
        // Does nothing if build() has not created the window yet, and returns this for chaining
        // either way.
        if (null != popupWindow) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * 设置参数
     */
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }

        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }

        // This listener is replaced at the end of build() by setOnDismissListener(this); it still
        // runs, but through dismiss().
        if (mOnDismissListener != null) {
            popupWindow.setOnDismissListener(mOnDismissListener);
        }

        if (touchListener != null) {
            popupWindow.setTouchInterceptor(touchListener);
        }

        popupWindow.setTouchable(touchable);
    }

    /**
     * 创建PopupWindow
     */
    private PopupWindow build() {
        // Only when no view was given is the layout id inflated, with no parent.
        if (null == mContentView) {
            mContentView = LayoutInflater.from(mContext).inflate(contentLayoutId, null);
        }
        //初始化
        Context context = mContentView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;

        // Dims only if the content view's context is an Activity; e.g. darkValue 0.5 gives alpha
        // 0.5, while 0 or 1 give 0.7.
        if (null != activity && dimEnabled) {
            float dim = darkValue;
            if (!(darkValue > 0.0F && darkValue < 1.0F)) {
                dim = 0.7F;
            }
            mWindow = activity.getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = dim;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(lp);
        }
        // Both sides must be set; setSize(300, 0) falls back to wrap content.
        if (mWidth != 0 && mHeight != 0) {
            popupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        } else {
            popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        //设置属性
        applyOptions(popupWindow);

        //获取宽高
        if (mWidth == 0 || mHeight == 0) {
            // Measures without limits and overwrites both fields, so after setSize(300, 0) mWidth
            // holds the measured width rather than 300.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //如果外面没有设置宽高的情况下，计算宽高并赋值
            mWidth = popupWindow.getContentView().getMeasuredWidth();
            mHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        // Routes every dismissal through onDismiss so the window alpha is restored whichever way
        // the popup closes.
        popupWindow.setOnDismissListener(this);
        //设置其他属性
        if (!hasBackground) {
            //设置默认属性
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            //设置触摸
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);

            popupWindow.getContentView().setOnKeyListener(new PopupKeyListener(this));
            popupWindow.setTouchInterceptor(new PopupTouchInterceptor(this));
        } else {
            popupWindow.setFocusable(focusable);
            // Transparent drawable, so the popup has a background but no visible fill.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
        }
        popupWindow.update();
        return popupWindow;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }

    /**
     * Calls the user listener, then resets alpha, then closes the window; the isShowing check
     * skips the close when the window is already gone.
     */
    public void dismiss() {
        if (null != mOnDismissListener) {
            mOnDismissListener.onDismiss();
        }

        if (null != mWindow) {
            WindowManager.LayoutParams wl = mWindow.getAttributes();
            wl.alpha = 1.0f;
            mWindow.setAttributes(wl);
        }

        if (null != popupWindow) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Dims the host window at once, unlike the build() path; mContentView must already be set,
     * because its context is used to find the Activity.
     */
    public void dimBackground(float dimValue) {
        dimEnabled = true;
        darkValue = dimValue;
        Context context = mContentView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;

        if (null != activity && dimEnabled) {
            float dim = darkValue;
            if (!(darkValue > 0.0F && darkValue < 1.0F)) {
                dim = 0.7F;
            }
            mWindow = activity.getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = dim;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(lp);
        }
    }

    /**
     * 创建Builder
     */
    public static class Builder {
        /**
         * The instance being configured; the setters write its fields directly, so they must be
         * called before create().
         */
        private CustomPopup popup;

        public Builder(Context context) {
            popup = new CustomPopup(context);
        }

        /**
         * 设置弹窗的宽高
         *
         * @param width  宽
         * @param height 高
         */
        public Builder setSize(int width, int height) {
            popup.mWidth = width;
            popup.mHeight = height;
            return this;
        }

        /**
         * 设置内容属性
         *
         * @param view 布局view
         */
        public Builder setView(View view) {
            // Clearing contentLayoutId makes build() use this view instead of inflating a layout.
            popup.mContentView = view;
            popup.contentLayoutId = -1;
            return this;
        }


        /**
         * Builds the PopupWindow right away, so size and view must be set before this call.
         */
        public CustomPopup create() {
            popup.build();
            return popup;
        }

    }
}
