package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for RefreshHeader (library SmartRefreshLayout): the view a SmartRefreshLayout shows while
 * it refreshes, coloured by the layout's primary colours.
 */
public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);
}
