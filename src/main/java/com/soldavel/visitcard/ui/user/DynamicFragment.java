/*
 * Drives a dashboard fragment. initView wires swipe-to-refresh and scroll-based paging on the
 * RecyclerView, then fires the statistics request and the first message page. Responses return
 * through onRawData, which fills three count, percent and arrow groups and either replaces the
 * adapter's list (page 0) or appends to it. The refresh and load-more listeners are built with
 * this fragment. onError steps pageIndex back after a failed later page. update reruns the whole
 * load, and a refresh requested while hidden waits in pendingUpdate.
 */
package com.soldavel.visitcard.ui.user;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.net.api.PosterApi;
import app.common.ConvertUtils;
import com.soldavel.visitcard.adapter.DynamicMessageAdapter;
import com.soldavel.visitcard.listener.OnLoadMoreListener;
import com.soldavel.visitcard.model.DynamicData;
import com.soldavel.visitcard.model.DynamicStistics;
import com.soldavel.visitcard.ui.BaseServiceFragment;
import com.bluestone.bondai.R;

/**
 * Shows visit statistics and a paged message list. Both requests share requestHelper and are
 * told apart by request code: -109 for statistics, -110 for a list page.
 */
public class DynamicFragment extends BaseServiceFragment {

    @BindView(R.id.tv_custom_count)
    TextView customCountTv;
    @BindView(R.id.tv_custom_count_percent)
    TextView customCountPTv;
    @BindView(R.id.tv_browse_count)
    TextView browseCountTv;
    @BindView(R.id.tv_browse_count_percent)
    TextView browseCountPTv;
    @BindView(R.id.tv_forward_card)
    TextView cardForwardCountTv;
    @BindView(R.id.tv_forward_card_percent)
    TextView cardForwardCountPTv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_custom)
    ImageView customIv;
    @BindView(R.id.iv_browse)
    ImageView browseIv;
    @BindView(R.id.iv_card)
    ImageView cardIv;
    /**
     * A percent of zero or more is drawn in upColor with an up arrow, and a negative one in blue
     * with a down arrow.
     */
    private int upColor = Color.parseColor("#FD4836");
    private int blue = Color.parseColor("#009FFA");
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new DynamicRefreshListener(this);
    /**
     * Attached as the RecyclerView scroll listener in initView, and given setLoading(recordsTotal,
     * false) after each page response and after a failed later page.
     */
    private OnLoadMoreListener loadMoreListener = new DynamicLoadMoreListener(this, false);
    /**
     * 0 means the first page: requestPage shows the spinner for it, and its response replaces the
     * list rather than appending to it.
     */
    volatile int pageIndex;
    private DynamicMessageAdapter adapter;
    private DynamicData dynamicData;
    private boolean pendingUpdate;

    /**
     * Ignored until initView has created the adapter, because the first load already happens
     * there.
     */
    public void setPendingUpdate(boolean pendingUpdate) {
        if (adapter != null) {
            this.pendingUpdate = pendingUpdate;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a reveal consumes the flag. While hidden it stays set, so the reload waits for the
        // next reveal.
        if (!hidden && pendingUpdate) {
            pendingUpdate = false;
            update();
        }
    }

    @Override
    public void update() {
        // Does nothing before initView, because the adapter and the swipe layout are set up
        // there.
        if (adapter != null) {
            adapter.clearMessages();
            // Resetting to 0 makes requestPage show the spinner and makes the response fill the
            // list that was just cleared.
            pageIndex = 0;
            PosterApi.loadSevenDayStatistics(-109, requestHelper);
            requestPage();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.main_dark);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager contentManager = new LinearLayoutManager(getContext());
        contentManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(contentManager);
        recyclerView.addOnScrollListener(loadMoreListener);
        adapter = new DynamicMessageAdapter();
        recyclerView.setAdapter(adapter);
        // Statistics and the first page go out together. Each response is routed by its own code,
        // so the order of arrival does not matter.
        PosterApi.loadSevenDayStatistics(-109, requestHelper);
        requestPage();
    }

    final void requestPage() {
        // Later pages are requested without showing the refresh spinner.
        if (pageIndex == 0) {
            swipeRefreshLayout.setRefreshing(true);
        }
        PosterApi.loadMessages(-110, pageIndex, requestHelper);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRawData(int requestCode, String data) {
        super.onRawData(requestCode, data);
        if (requestCode == -109) {
            // A null parse result is ignored by bindStatistics, leaving the previous numbers on
            // screen.
            DynamicStistics stistics = ConvertUtils.fromJson(data, DynamicStistics.class);
            bindStatistics(stistics);
        } else if (requestCode == -110) {
            // Kept in a field because onError reuses the last record total when a later page
            // fails.
            dynamicData = ConvertUtils.fromJson(data, DynamicData.class);
            // The server's record total goes to the load-more listener after every successful
            // page.
            loadMoreListener.setLoading(dynamicData.getRecordsTotal(), false);
            // Page 0, a first load or a refresh, replaces the list and stops the spinner, and any
            // later page appends. For example, once pageIndex is 1 the second page's items are
            // added below the first.
            if (pageIndex == 0) {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setMessages(dynamicData.getData());
            }else {
                adapter.addMessages(dynamicData.getData());
            }
        }
    }

    @Override
    public void onError(int requestCode, int errCode, String errMsg) {
        super.onError(requestCode, errCode, errMsg);
        if (requestCode == -110) {
            if (pageIndex == 0) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // The page number is rolled back, so the next request for the following page uses
                // the same index again. For example, a failure of page 2 sets pageIndex back to 1.
                pageIndex--;
                loadMoreListener.setLoading(dynamicData.getRecordsTotal(), false);
            }
        }
    }

    /**
     * Null statistics leave every view unchanged.
     */
    private void bindStatistics(DynamicStistics stistics) {
        if (stistics != null) {
            customCountTv.setText(String.valueOf(stistics.getNewCustomerCount()));
            browseCountTv.setText(String.valueOf(stistics.getBrowseAmount()));
            cardForwardCountTv.setText(String.valueOf(stistics.getForwardBusinessCard()));
            customCountPTv.setText(stistics.getNewCustomerPercent() + "%");
            browseCountPTv.setText(stistics.getBrowseAmountPercent() + "%");
            cardForwardCountPTv.setText(stistics.getForwardBusinessCardPercent() + "%");
            // A change of 0 counts as growth: it shows "0%" in upColor with the up arrow, while -5
            // shows "-5%" in blue with the down arrow.
            if (stistics.getNewCustomerPercent() >= 0) {
                customCountPTv.setTextColor(upColor);
                customIv.setImageResource(R.drawable.ic_arrow_up);
            } else {
                customCountPTv.setTextColor(blue);
                customIv.setImageResource(R.drawable.ic_arrow_down);
            }
            if (stistics.getBrowseAmountPercent() >= 0) {
                browseCountPTv.setTextColor(upColor);
                browseIv.setImageResource(R.drawable.ic_arrow_up);
            } else {
                browseCountPTv.setTextColor(blue);
                browseIv.setImageResource(R.drawable.ic_arrow_down);
            }
            if (stistics.getForwardBusinessCardPercent() >= 0) {
                cardForwardCountPTv.setTextColor(upColor);
                cardIv.setImageResource(R.drawable.ic_arrow_up);
            } else {
                cardForwardCountPTv.setTextColor(blue);
                cardIv.setImageResource(R.drawable.ic_arrow_down);
            }
        }
    }
}
