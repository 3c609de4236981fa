/*
 * Screen that either registers a new account or resets a forgotten password, chosen by the integer
 * passed to start (0 register, 1 reset). Taps on the submit, code and login views are handled by
 * onViewClicked, which validates input, shows a loading dialog and sends a PosterApi request
 * tagged with a negative request code. Responses come back through onRawData, which branches on
 * that code. A sent code starts a 60-second countdown in place of the get-code button, and a
 * finished register or reset opens the login screen.
 */
package com.soldavel.visitcard.ui.user;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldavel.visitcard.model.MessageModuleType;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import app.base.core.AppManager;
import app.net.api.PosterApi;
import app.common.ConvertUtils;
import app.common.ToastUtils;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_phone)
    EditText etPhone;
    @BindView(R.id.user_register_getcode)
    TextView tvcode;
    @BindView(R.id.register_code)
    EditText etCode;
    @BindView(R.id.register_pass)
    EditText etPass;
    @BindView(R.id.user_login)
    TextView tvrLogin;
    @BindView(R.id.type_name)
    TextView tvType;
    @BindView(R.id.register_register)
    TextView tvRegister;
    @BindView(R.id.tv_number)
    TextView numTextViwe;
    /**
     * Last phone number read from the input; set by both the submit and the get-code branches.
     */
    private String phone;
    private ValueAnimator animator;
    /**
     * 0 registers and 1 resets the password; read from the intent in initView.
     */
    private int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Also switches the status bar to the light style, each time the layout id is asked for.
        setStatusBarLight(this);
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // The field's own value (0) is the fallback, so a missing extra means register mode.
        type = getIntent().getIntExtra("type", type);
        // Reset mode relabels the cancel, title and submit views and the password hint; register
        // mode keeps the layout's text.
        if (type == 1) {
            tvrLogin.setText(R.string.cancel);
            tvType.setText(R.string.forget_pwd);
            tvRegister.setText(R.string.sure);
            etPass.setHint(R.string.input_n_pwd);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.register_register, R.id.user_login, R.id.user_register_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_register: {
                // 注册
                phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPass.getText().toString().trim();
                // Checks run phone, code, then password, and stop at the first failure, so only
                // one error toast shows.
                if (!ConvertUtils.isValidPhone(phone)) {
                    ToastUtils.showResource(R.string.phone_err);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showResource(R.string.code_err);
                    return;
                }
                if (!ConvertUtils.isValidPassword(password)) {
                    ToastUtils.showResource(R.string.password_err);
                    return;
                }
                // A type other than 0 or 1 passes validation but sends nothing.
                if (type == 0) {
                    LoadingDialog.showWithMessage(this, "正在注册");
                    // The negative request code comes back as the type argument of onRawData,
                    // which branches on it.
                    PosterApi.register(-103, phone, code, password, requestHelper);
                }
                else if (type == 1) {
                    LoadingDialog.showWithMessage(this, "正在设置");
                    PosterApi.resetPassword(-104, phone, code, password, requestHelper);
                }
                break;
            }
            case R.id.user_register_getcode: {
                // 获取验证码
                phone = etPhone.getText().toString().trim();
                if (!ConvertUtils.isValidPhone(phone)) {
                    ToastUtils.showResource(R.string.phone_err);
                    return;
                }
                // This local shadows the type field, hence this.type below. It selects
                // GETBACKPASSWORD in reset mode and REGISTER otherwise.
                MessageModuleType type = MessageModuleType.REGISTER;
                if (this.type == 1) type = MessageModuleType.GETBACKPASSWORD;

                LoadingDialog.showWithMessage(this, "正在发送验证码");
                PosterApi.sendSmsCode(-102, phone, type, requestHelper);
                break;
            }
            case R.id.user_login: {
                // 登录
                AppManager.getInstance().startLogin(this);
                break;
            }
        }
    }

    @Override
    public void onRawData(int type, String msgJson) {
        super.onRawData(type, msgJson);
        // 请求码: -102 发送验证码, -103 注册, -104 设置密码
        if (type == -102) {
            ToastUtils.showResource(R.string.code_succ);
            // The button is disabled and hidden while numTextViwe shows the seconds left. It
            // starts at 60 to match the animator's start value.
            tvcode.setEnabled(false);
            tvcode.setVisibility(View.INVISIBLE);
            numTextViwe.setVisibility(View.VISIBLE);
            numTextViwe.setText("60");
            startCountdown();
            etCode.requestFocus();
        }
        else if (type == -103) {
            ToastUtils.showResource(R.string.register_succ);
            AppManager.getInstance().startLogin(this);
        }
        else if (type == -104) {
            ToastUtils.showResource(R.string.set_pwd_succ);
            AppManager.getInstance().startLogin(this);
        }
    }

    int countdown;

    private void startCountdown() {
        // Reset to 0 at the start of each countdown.
        countdown = 0;
        // Animates from 60 to 0 across 60 000 ms after a 200 ms delay. The custom interpolator
        // shapes how values map to time, and each listener is handed this activity.
        animator = ValueAnimator.ofInt(60, 0);
        animator.setInterpolator(new RegisterInterpolator(this));
        animator.addUpdateListener(new RegisterCountdownUpdateListener(this));
        animator.addListener(new RegisterCountdownEndListener(this));
        animator.setStartDelay(200);
        animator.setDuration(60 * 1000);
        animator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null && animator.isRunning()) animator.cancel();
    }

}
