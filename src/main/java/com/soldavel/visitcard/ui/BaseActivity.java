/*
 * Base for the app's activities: onCreate runs a fixed setup sequence that subclasses fill in
 * through four abstract hooks, and each activity is the ResultListener for its own
 * ResponseCallback. The data and error callbacks close the current loading dialog. An error whose
 * errno is -1 also logs the user out and opens the login screen. Two helpers switch the status bar
 * to a light or a translucent style.
 */
package com.soldavel.visitcard.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.soldavel.visitcard.ui.user.LoginActivity;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;

import app.base.core.AppManager;
import app.common.ToastUtils;
import app.net.http.ResponseCallback;
import app.net.http.ResultListener;

import okhttp3.Response;

public abstract class BaseActivity extends AppCompatActivity implements ResultListener{
    /**
     * The same instance as this, kept for inner classes that need the outer activity as a Context.
     */
    public BaseActivity baseActivity;
    public ResponseCallback requestHelper;

    /**
     *是否支持状态栏透明
     */
    protected boolean statusBarEnabled = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // getLayoutId runs before setContentView, so subclasses that change status bar flags
        // inside it do so before the layout is attached.
        setContentView(getLayoutId());
        baseActivity = this;
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        // Created before the three init hooks so initData can already issue requests with it, with
        // results coming back to this activity's callbacks.
        requestHelper = new ResponseCallback(this,this);
        initView();
        initListener();
        initData();
    }
    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initListener();
    public abstract void initData();

    @Override
    public void onStart(int tag) {

    }
    @Override
    public void onRawData(int tag,String response) {
        LoadingDialog.dismissCurrent();
    }

    @Override
    public void onData(int tag,String response, Response rawResponse) {
        LoadingDialog.dismissCurrent();
    }

    @Override
    public void onError(int tag,int errno,String message) {
        LoadingDialog.dismissCurrent();
        ToastUtils.show(message);
        // errno -1 also clears the session and starts LoginActivity, but this activity is not
        // finished here.
        if (errno == -1) {
            AppManager.getInstance().logout();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
    @Override
    public void onProgress(int tag,long total, long current, float percent, long netSpeed) {

    }

    // 亮色，比如白色
    protected void setStatusBarLight(Activity activity) {
        // The LIGHT_STATUS_BAR flag for dark icons needs API 23, so older devices fall back to the
        // translucent style instead of a white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            setStatusBarTranslucent(activity);
        }
    }

    protected void setStatusBarTranslucent(Activity activity) {
        // From API 21 the bar is painted transparent and LAYOUT_FULLSCREEN lets content draw
        // beneath it. Earlier versions only have the FLAG_TRANSLUCENT_STATUS window flag, which is
        // OR-ed into the existing flags so the others stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }
}
