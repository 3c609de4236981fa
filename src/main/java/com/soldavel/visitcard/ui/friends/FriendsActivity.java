/*
 * Shows a paged list of friend-circle materials and lets each one be forwarded to colleagues or
 * shared to another app. Requests go through requestHelper with code 100 for a list page, 104 for
 * a colleague forward and 106 for an external share, and each reply arrives in onRawData or
 * onError under that code. The page field is the shared cursor: refresh resets it to 0, and each
 * list reply that reports more records advances it. Row clicks store selectedFriend or
 * selectedSysNo, which the later reply or popup callback then reads.
 */
package com.soldavel.visitcard.ui.friends;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.adapter.FriendAdapter;
import com.soldavel.visitcard.listener.ShareListener;
import com.soldavel.visitcard.model.ShareEntity;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.model.friend.FriendsListData;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.view.SharePopup;
import com.soldavel.visitcard.view.TitleBar;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.api.PosterApi;
import app.common.PageUtils;
import app.common.ShareUtils;
import app.common.ToastUtils;

public class FriendsActivity extends BaseActivity implements ShareListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private FriendAdapter mAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private TitleBar titleBar;
    /**
     * Next page index to request; FriendsRefreshLoadListener resets it to 0 and onRawData advances
     * it.
     */
    int page = 0;
    private View emptyView;
    private TextView emptyCreateText;
    SharePopup sharePopup;
    int selectedSysNo;
    FriendEntity selectedFriend;
    /**
     * Platform picked in the share popup, held until reply 106 arrives so it can be set on the
     * share entity.
     */
    private String sharePlatform;


    @Override
    public int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    public void initView() {
        emptyView = View.inflate(this,R.layout.view_empty_view,null);
        emptyCreateText = emptyView.findViewById(R.id.empty_create);
        titleBar = new TitleBar(this);
        titleBar.setTitle("朋友圈素材");
        titleBar.setRightButton("+创建",new FriendsOpenCreateListener(this));
        mAdapter = new FriendAdapter();
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        sharePopup = new SharePopup(this,this);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new FriendsRefreshLoadListener(this));
        mAdapter.setOnItemChildClickListener(new FriendItemChildClickListener(this));
        emptyCreateText.setOnClickListener(new FriendsAddButtonListener(this));
    }

    final void loadFriends(){
        PosterApi.loadBlogList(100,page,requestHelper);
    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener, which resets page and loads page 0.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRawData(int requestCode, String data) {
        super.onRawData(requestCode, data);
        mRefreshLayout.finishRefresh();
        try {
            if (requestCode == 100) {
                FriendsListData listData = JSON.parseObject(data, FriendsListData.class);
                // The reply's own page index, not the local cursor, decides whether rows are
                // replaced or appended.
                if (listData.getPageIndex() == 0) {
                    mAdapter.setNewData(listData.getData());
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(listData.getData());
                    mRefreshLayout.finishLoadMore();
                }
                // page advances only while more records remain; otherwise load-more is ended as
                // having no more data.
                if (PageUtils.hasNextPage(listData.getPageIndex(), listData.getPageSize(), listData.getRecordsTotal())) {
                    page++;
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else if(requestCode==104){
                ToastUtils.show("推荐成功");
                // selectedFriend is the row whose colleague button sent this request 104.
                selectedFriend.setIsShare(true);
                mAdapter.notifyDataSetChanged();
            }else if(requestCode==106){
                ShareEntity entity = JSON.parseObject(data, ShareEntity.class);
                entity.setPlatformName(sharePlatform);
                ShareUtils.share(baseActivity, entity);
            }
        } catch (Exception e) {
            // A failed list parse ends refresh or load-more as failed, chosen by whether page is
            // still 0.
            if (requestCode == 100) {
                if (page == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onError(int requestCode, int errCode, String errMsg) {
        super.onError(requestCode, errCode, errMsg);
        // Any failed request clears the loading dialog, shows the message and ends refresh or
        // load-more as failed.
        LoadingDialog.dismissCurrent();
        ToastUtils.show(errMsg);
        if (page == 0) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void success(int type,String plat) {
        // ShareListener callback from the popup built in initView; the external share uses the
        // selectedSysNo saved by the row's expand button.
        sharePlatform = plat;
        PosterApi.shareToOtherApp(106,0,selectedSysNo,3,type,requestHelper);
    }
}
