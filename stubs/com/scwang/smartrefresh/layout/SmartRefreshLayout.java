package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout (library SmartRefreshLayout): only the members this app calls, as
 * a FrameLayout around its content (the first child, a RecyclerView in this app).
 * A pull down at the top of the content, or autoRefresh(), starts a refresh: the header shows and
 * the listener's onRefresh runs until finishRefresh. A refresh clears the "no more data" state.
 * When the content shows its end (a scroll to the end, or a pull up there), onLoadMore runs until
 * finishLoadMore; after finishLoadMoreWithNoMoreData it runs no more until the next refresh.
 * The static defaults set before a layout is made (MyApp) apply to every new layout.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshInitializer sRefreshInitializer;
    private static DefaultRefreshHeaderCreator sRefreshHeaderCreator;

    private OnRefreshLoadMoreListener mListener;
    private RefreshHeader mRefreshHeader;
    private View mContent;
    private int[] mPrimaryColors;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 64 * getResources().getDisplayMetrics().density;
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sRefreshHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mEnableAutoLoadMore && canLoadMore()) {
                        loadMore();
                    }
                }
            });
        }
        if (sRefreshHeaderCreator != null) {
            mRefreshHeader = sRefreshHeaderCreator.createRefreshHeader(getContext(), this);
            if (mPrimaryColors != null) {
                mRefreshHeader.setPrimaryColors(mPrimaryColors);
            }
            mRefreshHeader.getView().setVisibility(GONE);
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Starts a refresh at once, as a pull down would; false while a refresh or load is running.
     */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mNoMoreData = false;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(VISIBLE);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
        return true;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /**
     * Ends the refresh; the Material header looks the same after a success or a failure.
     */
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setVisibility(GONE);
        }
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * Ends the load; after a failure the next scroll to the end tries again.
     */
    public void finishLoadMore(boolean success) {
        mLoading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    private boolean canLoadMore() {
        return mListener != null && mContent != null && !mRefreshing && !mLoading && !mNoMoreData
                && !mContent.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    private void loadMore() {
        mLoading = true;
        mListener.onLoadMore(this);
    }

    /**
     * True for a drag down at the top of the content, or up at its end when a load may start.
     */
    private boolean canDrag(float dy) {
        return mContent != null && !mRefreshing && !mLoading
                && (dy > mTouchSlop && !mContent.canScrollVertically(-1) || dy < -mTouchSlop && canLoadMore());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && canDrag(event.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mContent.setTranslationY(canDrag(dy) ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = mContent.getTranslationY();
                mContent.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled > mTriggerDistance) {
                    autoRefresh();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled < -mTriggerDistance) {
                    loadMore();
                }
                break;
        }
        return mContent != null;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * This stand-in has no over-scroll drag.
     */
    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    /**
     * This stand-in has no over-scroll bounce.
     */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /**
     * The content is never moved by a refresh here, so it stays where it is when one ends.
     */
    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
        return this;
    }
}
