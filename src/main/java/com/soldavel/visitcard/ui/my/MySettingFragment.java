/*
 * Shows the current user's card profile and sends taps on its entries to other screens. initView
 * reads the UserInfo held by PosterDataManager. It picks one of two colour and icon schemes from
 * isExperience, then fills the text, avatar, QR code and progress views. The generated binding
 * fills the view fields and forwards every bound click to onViewClicked. Card switching goes
 * through SwitchCardActivity with request code 1. When that returns RESULT_OK, update refreshes
 * MainActivity and reruns initView so the page shows the new session.
 */
package com.soldavel.visitcard.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.model.UserInfo;
import com.soldavel.visitcard.ui.BaseFragment;
import com.soldavel.visitcard.ui.H5DetailActivity;
import com.soldavel.visitcard.ui.MainActivity;
import com.bluestone.bondai.R;

import app.session.PosterDataManager;
import app.net.url.UrlBuilder;
import app.common.ConvertUtils;
import app.common.ImageLoader;
import app.common.ToastUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile page for the current card. Every view shows the UserInfo held by PosterDataManager and
 * is redrawn by initView.
 */
public class MySettingFragment extends BaseFragment {
    @BindView(R.id.tv_company_name)
    TextView companyNameTv;
    @BindView(R.id.iv_company)
    ImageView companyIv;
    @BindView(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @BindView(R.id.tv_upgrade)
    TextView upgradTv;
    @BindView(R.id.ll_bg)
    LinearLayout bgLl;
    @BindView(R.id.tv_username)
    TextView userNameTv;
    @BindView(R.id.tv_position)
    TextView positionTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_info)
    TextView infoTv;
    @BindView(R.id.tv_perfect)
    TextView perfectTv;
    @BindView(R.id.user_avatar)
    CircleImageView avatarIv;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Replaced at the start of every initView call. onViewClicked reads the auth token from this
     * snapshot, so the field is null until initView has run once.
     */
    private UserInfo userInfo;

    /**
     * Every lookup in MySettingFragment_ViewBinding is required, so this layout must contain each
     * bound id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // Read again on every call, so a redraw from update picks up the UserInfo that
        // SwitchCardActivity placed in PosterDataManager.
        userInfo = PosterDataManager.getInstance().getUserInfo();
        Drawable phoneDra;
        Drawable perDra;
        // Both branches set the same views: company icon, upgrade label, background, the five text
        // colours, QR image and progress drawable. A redraw after a switch therefore fully
        // replaces the old scheme. The two drawables picked here are attached to the phone and
        // edit labels below.
        if (!userInfo.isExperience()) {//企业版
            phoneDra = getResources().getDrawable(R.drawable.ic_phone_1);
            perDra = getResources().getDrawable(R.drawable.ic_edit);
            int blackColor = getResources().getColor(R.color.setting_text);
            companyIv.setVisibility(View.VISIBLE);
            upgradTv.setVisibility(View.GONE);
            bgLl.setBackgroundResource(R.drawable.ic_enterprise_bg);
            userNameTv.setTextColor(blackColor);
            positionTv.setTextColor(blackColor);
            phoneTv.setTextColor(blackColor);
            infoTv.setTextColor(blackColor);
            perfectTv.setTextColor(blackColor);
            qrCodeIv.setImageResource(R.drawable.ic_qr_code);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg));
        } else {//体验版
            phoneDra = getResources().getDrawable(R.drawable.ic_phone_2);
            perDra = getResources().getDrawable(R.drawable.ic_edit_1);
            companyIv.setVisibility(View.GONE);
            upgradTv.setVisibility(View.VISIBLE);
            bgLl.setBackgroundResource(R.drawable.ic_enterprise_bg_1);
            userNameTv.setTextColor(Color.WHITE);
            positionTv.setTextColor(Color.WHITE);
            phoneTv.setTextColor(Color.WHITE);
            infoTv.setTextColor(Color.WHITE);
            perfectTv.setTextColor(Color.WHITE);
            qrCodeIv.setImageResource(R.mipmap.t2);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg_1));
        }
        // The default avatar resource is passed as the placeholder for the remote image.
        ImageLoader.loadWithPlaceholder(getActivity(), avatarIv, userInfo.getAvatar(), R.mipmap.avatar_default);
        companyNameTv.setText(userInfo.getCompanyName());
        userNameTv.setText(userInfo.getUserDisplayName());
        phoneTv.setText(userInfo.getCellphone());
        phoneTv.setCompoundDrawablesWithIntrinsicBounds(phoneDra, null, null, null);
        // The icon gaps are given in dp and converted to pixels: 5 dp beside the phone, 3 dp
        // beside the edit label. This keeps the spacing the same across screen densities.
        phoneTv.setCompoundDrawablePadding(ConvertUtils.dip2px(getContext(), 5));
        perfectTv.setCompoundDrawablesWithIntrinsicBounds(perDra, null, null, null);
        perfectTv.setCompoundDrawablePadding(ConvertUtils.dip2px(getContext(), 3));
        positionTv.setText(userInfo.getPosition());
        // The percent signs are appended to the values rather than written in the pattern, so the
        // pattern needs no escaping. For example, completeness 80 and surpass 60 give "80%" and
        // then "60%", in that order.
        infoTv.setText(String.format("名片完善度%1$s超过%2$s用户", userInfo.getCompleteness() + "%", userInfo.getSurpass() + "%"));
        // A card number of zero or below hides the QR code, and any positive number shows it. Both
        // cases set visibility, because initView can run again after a switch.
        if (userInfo.getBusinessCardSysNo() <= 0) {
            qrCodeIv.setVisibility(View.GONE);
        } else {
            qrCodeIv.setVisibility(View.VISIBLE);
        }
        // The bar shows the surpass value, the second percentage in the text above.
        progressBar.setProgress(userInfo.getSurpass());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_upgrade, R.id.tv_perfect, R.id.me_company_data,
            R.id.tv_order, R.id.tv_form, R.id.tv_activity, R.id.tv_coupon, R.id.tv_goods, R.id.tv_team,
            R.id.me_price_data, R.id.me_setting, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade:
                ToastUtils.show("升级为企业版");
                break;
            case R.id.tv_perfect:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.iv_switch:
                // Request code 1 is the value onActivityResult checks. SwitchCardActivity sets
                // RESULT_OK only when a company other than its starting one was tapped.
                startActivityForResult(new Intent(getActivity(), SwitchCardActivity.class), 1);
                break;
            case R.id.me_company_data://企业数据
                // The page URL comes from a page key plus the snapshot's auth token. An empty
                // result opens nothing.
                String url = UrlBuilder.buildPageUrl("enterprisedata", userInfo.getAuthToken());
                if (!TextUtils.isEmpty(url)) {
                    H5DetailActivity.start(getActivity(), "企业数据", url);
                }
                break;
            case R.id.me_price_data://零售价管理
                // Same pattern as the company data entry, with a different page key and title.
                String priceUrl = UrlBuilder.buildPageUrl("serieslist", userInfo.getAuthToken());
                if (!TextUtils.isEmpty(priceUrl)) {
                    H5DetailActivity.start(getActivity(), "零售价管理", priceUrl);
                }
                break;
            case R.id.me_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_order:
            case R.id.tv_form:
            case R.id.tv_activity:
            case R.id.tv_coupon:
            case R.id.tv_goods:
            case R.id.tv_team:
                //待开启跳转页面
                ToastUtils.show("暂未开启");
                startActivity(new Intent(getActivity(), PushMessageListActivity.class));
                break;
        }
    }

    /**
     * Only request code 1 with RESULT_OK triggers a redraw. Leaving SwitchCardActivity without
     * picking another company returns the default cancelled result and leaves the page as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //数据改变为刷新个人页面
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            update();
        }
    }

    /**
     * The host must be MainActivity, otherwise the cast throws. The main activity is refreshed
     * first, then initView rereads the session and redraws every view.
     */
    private void update() {
        ((MainActivity) getActivity()).refresh(true);
        initView();
    }
}
