/*
 * Shows push messages in a list with pull-to-refresh and load-more. initData starts an automatic
 * refresh, and loadPage requests the page number held in page. Results come back through
 * requestHelper into onRawData or onError. A response with page index 0 replaces the list, and any
 * other index appends to it. page moves forward only while PageUtils reports another page.
 */
package com.soldavel.visitcard.ui.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavel.visitcard.model.MessageData;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.view.TitleBar;
import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.api.PosterApi;
import app.common.PageUtils;

public class PushMessageListActivity extends BaseActivity {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter adapter;

    /**
     * Index of the next page to request. It grows by one after each parsed response that has more
     * pages after it, and stays unchanged on a parse failure or network error.
     */
    int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_list;
    }

    @Override
    public void initView() {
        TitleBar title = new TitleBar(this);
        title.setTitle("系统消息");
        adapter = new PushMessageAdapter(PushMessageListActivity.this, R.layout.item_message_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PushMessageListActivity.this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new PushRefreshListener(this));
        adapter.setOnItemClickListener(new PushMessageItemClickListener(this));
    }

    @Override
    public void initData() {
        mRefreshLayout.autoRefresh();
    }

    final void loadPage() {
        // The response arrives asynchronously in onRawData or onError through the shared
        // requestHelper.
        PosterApi.loadPushMessages(0, page, requestHelper);
    }

    @Override
    public void onRawData(int requestCode, String data) {
        super.onRawData(requestCode, data);
        // Called before parsing, so the refresh indicator stops on every response, including one
        // that fails to parse.
        mRefreshLayout.finishRefresh();
        try {
            MessageData messageData = JSON.parseObject(data, MessageData.class);
            // The server's page index decides replace or append, not the local page field.
            if (messageData.getPageIndex() == 0) {
                adapter.setNewData(messageData.getData());
                mRefreshLayout.finishRefresh();
            } else {
                adapter.addData(messageData.getData());
                mRefreshLayout.finishLoadMore();
            }
            // The response's own index, size and total decide whether more pages exist. If none
            // remain, load-more is switched to a no-more-data state instead of advancing page.
            if (PageUtils.hasNextPage(messageData.getPageIndex(), messageData.getPageSize(), messageData.getRecordsTotal())) {
                page++;
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } catch (Exception e) {
            // A response that cannot be parsed marks the refresh and the load-more as failed, and
            // page stays unchanged.
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onError(int requestCode, int errorCode, String errorMsg) {
        // A network error ends the refresh normally but marks load-more as failed. page is left as
        // it was, so the next load-more asks for the same page.
        super.onError(requestCode, errorCode, errorMsg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore(false);
    }
}
