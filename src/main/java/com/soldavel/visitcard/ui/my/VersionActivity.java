/*
 * Shows version information and lets the user dial a support number. The version label is set in
 * initListener. Tapping the phone view reads the number from string resources, strips its dashes
 * and opens the system dialer with it filled in.
 */
package com.soldavel.visitcard.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.view.TitleBar;
import com.bluestone.bondai.R;

public class VersionActivity extends BaseActivity {
    @BindView(R.id.version_v)
    TextView tvVersion;
    @Override
    public int getLayoutId() {
        return R.layout.acitivy_version;
    }

    @Override
    public void initView() {
        new TitleBar(this).setTitle("版本说明");
    }

    @Override
    public void initListener() {
        // The label is built from a fixed literal, so it reads 1.0 whatever build is installed.
        tvVersion.setText("版本号  V:"+ "1.0");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.version_tel)
    public void onViewClicked() {
        String tel = getResources().getString(R.string.tel);
        // Removing dashes turns a grouped number such as 400-123-4567 into 4001234567 for the tel:
        // URI.
        tel=tel.replace("-","");
        VersionActivity.callPhone(this,tel);
    }
    /**
     * 调用拨号界面
     * @param aContext 上下文
     * @param aPhoneNum 电话号码
     */
    public static void callPhone(Context aContext, String aPhoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. Because of this, no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + aPhoneNum);
        intent.setData(data);
        aContext.startActivity(intent);
    }
}
