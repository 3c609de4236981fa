/*
 * Login screen that prefills the last saved phone and checks phone and password locally before
 * sending a login request with code -100. A successful response is parsed into UserInfo and stored
 * in the session and in preferences. Push binding is then requested and the screen is replaced by
 * MainActivity. phone and password are captured in submitLogin, so onRawData saves the same phone
 * that was sent. The forget and register buttons open RegisterActivity with arguments 1 and 0.
 */
package com.soldavel.visitcard.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.core.AppManager;
import app.session.PosterDataManager;
import app.net.api.PosterApi;
import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.common.ToastUtils;
import com.soldavel.visitcard.model.UserInfo;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.ui.MainActivity;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    EditText etPhone;
    @BindView(R.id.login_pass)
    EditText etPass;
    private String phone, password;

    @Override
    public int getLayoutId() {
        setStatusBarLight(this);
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        String phone = PreferenceUtils.getDefaultString(this, "loginName");
        // With a saved phone, the cursor moves to its end and focus goes to the password field.
        // With none, both fields stay as inflated.
        if(!TextUtils.isEmpty(phone)){
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
            etPass.requestFocus();
        }
        etPass.setOnKeyListener(new LoginKeyListener(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.login_confirm, R.id.login_forget, R.id.login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_confirm:
                submitLogin();
                break;
            case R.id.login_forget:
                RegisterActivity.start(this, 1);
                break;
            case R.id.login_register:
                RegisterActivity.start(this, 0);
                break;
        }
    }

    final void submitLogin() {
        // Both values are trimmed, so spaces around a password are not sent.
        phone = etPhone.getText().toString().trim();
        password = etPass.getText().toString().trim();
        // The phone is checked first, so when both are invalid only the phone error is shown.
        if (!ConvertUtils.isValidPhone(phone)) {
            ToastUtils.showResource(R.string.phone_err);
        }else if (!ConvertUtils.isValidPassword(password)){
            ToastUtils.showResource(R.string.password_err);
        }else{
            LoadingDialog.showWithMessage(this, "正在登录");
            PosterApi.login(-100, phone, password, requestHelper);
        }
    }

    @Override
    public void onRawData(int requestCode, String data) {
        super.onRawData(requestCode, data);
        if (requestCode == -100) {
            UserInfo userInfo = ConvertUtils.fromJson(data, UserInfo.class);
            // A null parse result shows an error toast and leaves the user on this screen.
            if (userInfo != null) {
                PosterDataManager.getInstance().setUserInfo(userInfo);
                // Stores the phone captured in submitLogin together with the raw response JSON.
                PreferenceUtils.saveLoginInfo(this, phone, data);
                PosterApi.bindPush(this, requestHelper);
                // MainActivity is started before this activity is finished through AppManager, so
                // the login screen does not stay beneath it.
                startActivity(new Intent(this, MainActivity.class));
                AppManager.getInstance().finishActivity(this);
            }else{
                ToastUtils.showResource(R.string.userinfo_err);
            }
        }
	}
}
