/*
 * Lists the companies the user belongs to and switches the session to the one tapped. initData
 * requests the list with code -115. Tapping a row whose merchant number differs from the session's
 * sends a switch request with code -116. Its response replaces the stored user info and the
 * PosterDataManager session, and gives the adapter the new merchant number. On leaving, RESULT_OK
 * is set only when the last tapped company differs from the one read in initView, which
 * MySettingFragment checks before redrawing.
 */
package com.soldavel.visitcard.ui.my;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.adapter.CompanyCardAdapter;
import com.soldavel.visitcard.listener.OnItemClickListener;
import com.soldavel.visitcard.model.CompanyInfo;
import com.soldavel.visitcard.model.UserInfo;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.ui.H5DetailActivity;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;

import java.util.List;

import app.base.core.AppManager;
import app.session.PosterDataManager;
import app.net.api.PosterApi;
import app.net.url.UrlBuilder;
import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.common.ToastUtils;

/**
 * 切换名片
 */
public class SwitchCardActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CompanyCardAdapter adapter;
    /**
     * Merchant number when the screen opened. It is not updated after a switch, so closing always
     * compares against the starting company.
     */
    private int merchantSysNo;
    /**
     * Last company a switch was requested for. It is set before the response arrives and stays
     * null when no other company was tapped.
     */
    private CompanyInfo selectedCompany;


    @Override
    public int getLayoutId() {
        setStatusBarLight(this);
        return R.layout.activity_switch_card;
    }

    @Override
    public void initView() {
        merchantSysNo = PosterDataManager.getInstance().getUserInfo().getMerchantSysNo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with the opening merchant number; onRawData passes it the new one
        // after a successful switch.
        adapter = new CompanyCardAdapter(merchantSysNo);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        LoadingDialog.show(SwitchCardActivity.this);
        // Request codes -115 (company list) and -116 (switch) let onRawData tell the two responses
        // apart, because both share requestHelper.
        PosterApi.loadUrl(-115, "https://api-app.qa.service.example/api/Account/GetUserCompany", requestHelper);
    }

    @Override
    public void onRawData(int requestCode, String data) {
        super.onRawData(requestCode, data);
        if (requestCode == -115) {
            // The list parsed from the -115 response replaces the adapter's companies.
            List<CompanyInfo> companyList = ConvertUtils.fromJson(data, new CompanyListTypeToken(this).getType());
            adapter.setCompanyInfos(companyList);
        } else if (requestCode == -116) {
            UserInfo userInfo = ConvertUtils.fromJson(data, UserInfo.class);
            // A null parse result leaves the stored preference, the session and the adapter
            // unchanged.
            if (userInfo != null) {
                // The raw JSON is stored under userInfo before the in-memory session is cleared
                // and replaced, so both hold the same switched user.
                PreferenceUtils.putString(this, "userInfo", data);
                PosterDataManager.getInstance().clearSession();
                PosterDataManager.getInstance().setUserInfo(userInfo);

                // selectedCompany was set in onClick before the -116 request went out, so it is
                // non-null here.
                adapter.setMerchantSysNo(selectedCompany.getMerchantSysNo());
            }
        }
    }

    @OnClick({R.id.title_bar_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                // Comparing with the starting merchant number means switching away and back to the
                // original company ends with no result set.
                if (selectedCompany != null && merchantSysNo != selectedCompany.getMerchantSysNo()) {
                    setResult(Activity.RESULT_OK);
                }
                // The title bar back button and the system back key share the same result rule
                // before finishing through AppManager.
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (selectedCompany != null && merchantSysNo != selectedCompany.getMerchantSysNo()) {
            setResult(Activity.RESULT_OK);
        }
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bg:
                // The row's tag is read as its adapter position. The cast throws if the tag is
                // missing or not an Integer.
                int position = (int) v.getTag();
                CompanyInfo companyInfo = adapter.getItem(position);
                // This compares with the session's current merchant number, not the starting one.
                // After a switch, the newly active company is the one that shows the
                // already-logged-in message.
                if (PosterDataManager.getInstance().getUserInfo().getMerchantSysNo() == companyInfo.getMerchantSysNo()) {
                    ToastUtils.show("正处于登录状态");
                } else {
                    selectedCompany = companyInfo;
                    LoadingDialog.showWithMessage(this, "正在切换公司");
                    PosterApi.changeCompany(-116, companyInfo.getMerchantSysNo(), requestHelper);
                }
                break;
            case R.id.tv_add:
                // The register page URL carries the current session token.
                H5DetailActivity.start(this, "添加名片", UrlBuilder.buildRegisterUrl(PosterDataManager.getInstance().getToken()));
                break;
        }
    }
}
