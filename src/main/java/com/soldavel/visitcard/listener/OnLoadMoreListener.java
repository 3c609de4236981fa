/*
 * Scroll listener that asks for the next page when the user scrolls a linear list near its end and
 * not every item has loaded. The subclass fetches data in onLoading, then calls setLoading with
 * the total count and false once the page arrives; until then isLoading blocks further requests.
 */
package com.soldavel.visitcard.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener{

    /**
     * Stays 0 until setLoading is called, so any list with at least one real item counts as
     * complete before then.
     */
    private int count;
    private boolean isScolled = false;
    private boolean isExistFoot = true;
    private volatile boolean isLoadComple;
    private volatile boolean isLoading;
    static final private int LAST_DATA = 5;

    public OnLoadMoreListener(){}
    /**
     *
     * @param isExistFooter true 表示列表包含脚布局
     */
    public OnLoadMoreListener(boolean isExistFooter){
        isExistFoot = isExistFooter;
    }

    /**
     * 根据状态切换列表滚动事件isScolled
     * @param recyclerView
     * @param newState
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only a drag or a fling counts as scrolling; going idle clears the flag, so onScrolled
        // calls made while the list is idle, such as after a layout change, start no load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING ){
            isScolled = true;
        }else {
            isScolled = false;
        }

    }

    /**
     * 滚动事件
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // 要求layoutManager 是 LinearLayoutManager 线性布局管理器
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 滑动过之后当前 展示的最后一条的 position
            int mLastVisibleItem = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
            // 包含加载view的所有条目
            int totalItemCount = mLinearLayoutManager.getItemCount();
            // 切换完成状态
            if (isExistFoot){
                // Example: count 20 with a footer and 21 rows in the adapter gives 21 - 1 = 20 >=
                // 20, so loading is complete.
                if (totalItemCount - 1 >= count) {  // -1 是减去底部状态条目
                    isLoadComple = true;
                } else {
                    isLoadComple = false;
                }
            }else {
                if (totalItemCount >= count) {
                    isLoadComple = true;
                } else {
                    isLoadComple = false;
                }
            }
            // 未加载完成 && 不在加载中 && 列表正在滚动 && 滚动到倒数五条以内
            if ( !isLoadComple && !isLoading && isScolled
                    && mLastVisibleItem >= (totalItemCount - LAST_DATA)) {
                // Set before onLoading so scroll events during the request cannot fire it again.
                isLoading = true;
                onLoading();
            }
        }

    }

    /**
     *  加载更多回调
     */
    protected abstract void onLoading();

    /**
     * 设置数据总条数和加载状态
     *
     * @param count 数据总条数
     * @param isLoading 是否加载。
     */
    public void setLoading(int count, boolean isLoading) {
        this.count = count;
        this.isLoading = isLoading;
    }
}
