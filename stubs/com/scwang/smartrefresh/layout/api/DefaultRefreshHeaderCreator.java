package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Stand-in for DefaultRefreshHeaderCreator (library SmartRefreshLayout): makes the header of every
 * new SmartRefreshLayout.
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
