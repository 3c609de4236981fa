/*
 * Shows a paged list of posts under a header of share entries, and shares a chosen post to another
 * app. The refresh layout's listener drives loadPage. onRawData then fills or extends the adapter
 * and advances page, and every first page also triggers the share-info request that fills the
 * header. Tapping an item's expand view stores its ids in this fragment's fields and opens the
 * share popup. The popup calls success, and the 106 reply is then shared with the remembered
 * platform name.
 */
package com.soldavel.visitcard.ui.spread;

import app.common.ConvertUtils;
import app.common.PageUtils;
import app.common.ShareUtils;
import app.common.ToastUtils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.adapter.HomeAdapter;
import com.soldavel.visitcard.listener.ShareListener;
import com.soldavel.visitcard.model.HomeData;
import com.soldavel.visitcard.model.ShareEntity;
import com.soldavel.visitcard.ui.BaseFragment;
import com.soldavel.visitcard.view.HomeHeaderView;
import com.soldavel.visitcard.view.SharePopup;
import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.List;

import app.net.api.PosterApi;

/**
 * Paged poster list with a share popup. Request codes 105 (page), -114 (share info) and 106 (share
 * content) route each reply to its branch in onRawData and onError.
 */
public class SpreadFragment extends BaseFragment implements ShareListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spread;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Index of the next page to request. The refresh listener resets it to 0, and onRawData
     * raises it only after a parsed page reports more data.
     */
    int page = 0;
    private HomeAdapter mAdapter;
    private HomeHeaderView headerView;
    private boolean needsRefresh;
    /**
     * 当需要刷新时，调用函数设置成true
     * 在 {@link #onHiddenChanged(boolean)} 时，需要刷新
     */
    public void setNeedsRefresh(boolean refresh) {
        this.needsRefresh = refresh;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a pending refresh flag acts here. It is cleared first, so later shows do not reload
        // again unless setNeedsRefresh(true) is called.
        if (!hidden && needsRefresh) {
            needsRefresh = false;
            // The list is emptied before autoRefresh so stale rows are not shown while page 0
            // reloads; autoRefresh ends in onRefresh, which resets page.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.autoRefresh();
            if (shareList != null && shareList.size() > 0) {
                shareList.clear();
            }
        }
    }

    @Override
    protected void initView() {
        mAdapter = new HomeAdapter();
        headerView = new HomeHeaderView(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new SpreadRefreshListener(this));
        // autoRefresh fires onRefresh on the listener just set, so the first page loads as soon as
        // listeners are in place.
        mRefreshLayout.autoRefresh();

        mAdapter.setOnItemChildClickListener(new SpreadItemClickListener(this));
    }

    @Override
    protected void initData() {

    }

    private SharePopup sharePopup;

    /**
     * The popup is created once and reused. This fragment is its ShareListener, so the chosen
     * platform comes back through success.
     */
    final void showSharePopup() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity(), this);
        }
        sharePopup.showAtBottom(mRefreshLayout);
    }

    final void loadPage() {
        PosterApi.loadSentTopics(105, page, requestHelper);
    }

    @Override
    public void onRawData(int requestCode, String result) {
        super.onRawData(requestCode, result);
        try {
            if (requestCode == 105) {
                HomeData data = JSON.parseObject(result, HomeData.class);
                // The reply's own page index, not the page field, decides between replacing the
                // list and appending to it.
                if (data.getPageIndex() == 0) { // 刷新的时候，请求一次分享信息
                    PosterApi.loadUrl(-114, "https://api-app.qa.example/api/Blog/GetShareInfo", requestHelper);
                    mAdapter.setNewData(data.getData());

                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(data.getData());

                    mRefreshLayout.finishLoadMore();
                }
                // 是否还有下一页数据（有更多page）
                boolean hasMore = PageUtils.hasNextPage(data.getPageIndex(), data.getPageSize(), data.getRecordsTotal());
                if (hasMore) {
                    // Example: a refresh reply with page index 0 and more records moves page to 1,
                    // so the next load-more asks for page 1. With no more records, page stays and
                    // load-more is closed.
                    page++;
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();// 无更多数据
                }
            } else if (requestCode == -114) {
                Type type = new ShareEntityListToken(this).getType();
                shareList = ConvertUtils.fromJson(result, type);
                headerView.setShareData(shareList);
            } else if (requestCode == 106) {
                ShareEntity shareEntity = JSON.parseObject(result, ShareEntity.class);
                shareEntity.setPlatformName(platformName);
                ShareUtils.share(getActivity(), shareEntity);
            }
        } catch (Exception e) {
            // The page field picks which spinner to stop, because a reply that failed to parse
            // gives no page index.
            if (requestCode == 105) {
                if (page == 0) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
            e.printStackTrace();
            ToastUtils.show("解析数据出错");
        }
    }

    @Override
    public void onError(int requestCode, int code, String message) {
        super.onError(requestCode, code, message);
        if (requestCode == 105) {
            // A failed refresh still requests share info, so the header can be filled even when
            // page 0 fails.
            if (page == 0) {
                PosterApi.loadUrl(-114, "https://api-app.qa.example/api/Blog/GetShareInfo", requestHelper);
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
        }
    }

    private List<ShareEntity> shareList;
    /**
     * These three are set by SpreadItemClickListener before the popup opens and are read by
     * success. shareType stays 3 until an item with topic info and no blog info sets it to 1.
     */
    int SysNo;
    int masterSysNo;
    int shareType = 3;

    @Override
    public void success(int position, String name) {
        // The platform name is kept for the 106 reply, whose ShareEntity carries it into
        // ShareUtils.share.
        this.platformName = name;
        PosterApi.shareToOtherApp(106, SysNo, masterSysNo, shareType, position, requestHelper);
    }

    private String platformName;
}
