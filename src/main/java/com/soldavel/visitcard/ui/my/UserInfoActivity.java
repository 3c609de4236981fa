/*
 * Shows the basic user info form. The view binding injects the avatar and the text fields for
 * name, position, phone, WeChat, landline, email, area and address. initView only sets the title,
 * and the other init hooks are empty. The back button closes the screen through the app's activity
 * manager.
 */
package com.soldavel.visitcard.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.core.AppManager;
import com.soldavel.visitcard.ui.BaseActivity;
import com.bluestone.bondai.R;

/**
 *  用户基本信息设置
 */

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar_title)
    TextView titleText;

    @BindView(R.id.iv_avatar)
    ImageView avatarIv;

    @BindView(R.id.et_name)
    EditText nameEt;

    @BindView(R.id.et_position)
    EditText positionEt;

    @BindView(R.id.et_phone)
    EditText phontEt;

    @BindView(R.id.et_wechat)
    EditText wechatEt;

    @BindView(R.id.et_tel)
    EditText telEt;

    @BindView(R.id.et_email)
    EditText emailEt;

    @BindView(R.id.et_area)
    EditText areaEt;

    @BindView(R.id.et_address)
    EditText addressEt;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // Fields are bound before this hook runs, so the title view is already available here.
        titleText.setText("填写基本信息");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.title_bar_back_view})
    public void click(View view) {
        // The id check restricts the handler to the back view, even though it is declared through
        // a list of ids.
        if (view.getId() == R.id.title_bar_back_view) {
            AppManager.getInstance().finishActivity(this);
        }
    }
}
