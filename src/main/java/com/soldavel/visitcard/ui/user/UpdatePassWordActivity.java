/*
 * Change-password screen: confirm validates the three inputs and sends a changePassword request,
 * and the forget link opens RegisterActivity in reset mode. Any raw data response is treated as
 * success, showing a toast and closing the screen.
 */
package com.soldavel.visitcard.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.view.TitleBar;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import app.net.api.PosterApi;
import app.common.ToastUtils;

public class UpdatePassWordActivity extends BaseActivity {

    @BindView(R.id.pass_old)
    EditText etOld;
    @BindView(R.id.pass_new1)
    EditText etNew1;
    @BindView(R.id.pass_new2)
    EditText etNew2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_update;
    }

    @Override
    public void initView() {
        new TitleBar(this).setTitle("修改密码");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.confirm, R.id.pass_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass_forget: {
                // 忘记密码
                RegisterActivity.start(baseActivity, 1);
                break;
            }
            case R.id.confirm: {
                // 确定
                update();
                break;
            }
        }
    }

    private void update() {
        // The old password is read as typed while both new ones are trimmed, so surrounding spaces
        // count only in the old one.
        String old = etOld.getText().toString();
        String new1 = etNew1.getText().toString().trim();
        String new2 = etNew2.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.show("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(new1)) {
            ToastUtils.show("请输入新密码");
            return;
        }
        // Checked after the emptiness tests, so an empty confirmation field next to a filled new
        // password gives the mismatch toast.
        if (!new1.equals(new2)) {
            ToastUtils.show("两次密码不一致");
            return;
        }
        LoadingDialog.show(this);
        // Request code 0; onRawData does not check it.
        PosterApi.changePassword(0, old, new1, requestHelper);
    }

    @Override
    public void onRawData(int type, String msgJson) {
        super.onRawData(type, msgJson);

        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onError(int type, int errCode, String error) {
        // Only delegates; errors get no handling of their own here.
        super.onError(type, errCode, error);
    }

}
