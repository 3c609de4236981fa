package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for RefreshLayout (library SmartRefreshLayout): the settings this app makes through the
 * interface (MyApp's default initializer and header creator).
 */
public interface RefreshLayout {
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
