/*
 * Base for tab fragments: it inflates its layout once and hands back the same view whenever the
 * fragment's view is recreated. initData is held back until the view exists and setUserVisibleHint
 * has reported the fragment visible, so each fragment loads its data at most once. The network
 * callbacks are empty defaults.
 */
package com.soldavel.visitcard.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.net.http.ResponseCallback;
import app.net.http.ResultListener;

import okhttp3.Response;

public abstract class BaseFragment extends Fragment implements ResultListener {

    protected ResponseCallback requestHelper;

    Unbinder unbinder;
    /**
     * True until initData has run; lazyLoad sets it to false so later visibility changes do not
     * reload.
     */
    private boolean dataLoaded = true;
    private View mView;
    /**
     * 是否是可见状态
     */
    private boolean isVisible;
    /**
     * 是否初始化
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view gets a fresh binding, but initView, initListener and lazyLoad are skipped
        // because they already ran on it.
        if (mView != null) {
            unbinder = ButterKnife.bind(this, mView);
        }
        if (mView == null) {
            mView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mView);
            isPrepared = true;
            requestHelper = new ResponseCallback(getActivity(),this);
            initView();
            initListener();
            lazyLoad();
        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // All three must hold: the view exists, the hint is visible, and data is not yet loaded.
        // Example: a hint of true that arrives before onCreateView returns early here, and the
        // lazyLoad call in onCreateView then runs initData. Without any visible hint, initData
        // never runs.
        if (!isPrepared || !isVisible || !dataLoaded) {
            return;
        }
        dataLoaded = false;
        initData();
    }


    public abstract int getLayoutId();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy because the view is kept across onDestroyView.
        unbinder.unbind();
    }

    @Override
    public void onStart(int tag) {

    }

    @Override
    public void onRawData(int tag,String response) {

    }

    @Override
    public void onData(int tag,String response, Response rawResponse) {


    }

    @Override
    public void onError(int tag,int errno,String message) {

    }
    @Override
    public void onProgress(int tag,long total, long current, float percent, long netSpeed) {

    }
}
