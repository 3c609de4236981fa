package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Stand-in for DefaultRefreshInitializer (library SmartRefreshLayout): settings applied to every new
 * SmartRefreshLayout.
 */
public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
