/*
 * Home screen header: it inflates its layout, binds the two share buttons with ButterKnife and
 * sends clicks either to a share popup or to other activities. A share button click records which
 * ShareEntity index (0 or 1) is wanted and shows a SharePopup that is created on first use. When a
 * platform is picked there, success tags the recorded entity with that platform name and passes it
 * to ShareUtils.share. setShareData must supply the entities first; without them the buttons only
 * show a toast.
 */
package com.soldavel.visitcard.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.common.ShareUtils;
import app.common.ToastUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldavel.visitcard.listener.ShareListener;
import com.soldavel.visitcard.model.ShareEntity;
import com.soldavel.visitcard.ui.friends.FriendsActivity;
import com.soldavel.visitcard.ui.poster.PosterActivity;
import com.soldavel.visitcard.ui.topic.TopicActivity;
import com.bluestone.bondai.R;

import java.util.List;

public class HomeHeaderView extends LinearLayout implements ShareListener {

    @BindView(R.id.btn_share_card)
    Button shareCardBtn;
    @BindView(R.id.btn_share_goods)
    Button shareGoodsBtn;

    private View mView;
    private SharePopup shareDialog;
    private List<ShareEntity> shareEntities;
    /**
     * Index into shareEntities for the pending share; success reads it later.
     */
    private int position;

    public HomeHeaderView(Context context) {
        super(context);

        // Inflated without a parent and added as the only child, and ButterKnife binds the fields
        // from it.
        mView = inflate(context, R.layout.header_home_topv_iew, null);
        addView(mView);

        ButterKnife.bind(this, mView);
    }

    public void setShareData(List<ShareEntity> entities) {
        shareEntities = entities;
    }


    @OnClick({R.id.btn_share_card, R.id.btn_share_goods, R.id.ll_wenku, R.id.ll_poster, R.id.ll_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_card:
                position = 0;
                // Index 0 needs at least one entity and index 1 at least two; otherwise a toast is
                // shown and no popup opens.
                if (shareEntities != null && shareEntities.size() > 0) {
                    showShareDialog(shareEntities.get(0));
                } else {
                    ToastUtils.show("暂无分享数据");
                }
                break;
            case R.id.btn_share_goods:
                position = 1;
                if (shareEntities != null && shareEntities.size() > 1) {
                    showShareDialog(shareEntities.get(1));
                } else {
                    ToastUtils.show("暂无分享数据");
                }
                break;
            case R.id.ll_wenku:
                getContext().startActivity(new Intent(getContext(), TopicActivity.class));
                break;
            case R.id.ll_poster:
                getContext().startActivity(new Intent(getContext(), PosterActivity.class));
                break;
            case R.id.ll_friends:
                getContext().startActivity(new Intent(getContext(), FriendsActivity.class));
                break;
        }
    }

    private void showShareDialog(ShareEntity data) {
        // Created once with share type 1 and reused by both share buttons.
        if (null == shareDialog) {
            shareDialog = new SharePopup(getContext(), this);
            shareDialog.setShareType(1);
        }
        shareDialog.showAtBottom(mView);
    }

    @Override
    public void success(int shareCode, String platformName) {
        // Uses position from the last share click; the popup only opened if that index existed.
        ShareEntity shareEntity = shareEntities.get(position);
        shareEntity.setPlatformName(platformName);
        ShareUtils.share(getContext(), shareEntity);
    }
}
