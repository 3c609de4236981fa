/*
 * Turns a pull-to-refresh gesture into a reload of the dynamic fragment from its first page.
 */
package com.soldavel.visitcard.ui.user;

import android.support.v4.widget.SwipeRefreshLayout;

class DynamicRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

      final DynamicFragment fragment;

      DynamicRefreshListener(DynamicFragment fragment) {
        this.fragment = fragment;
      }

      @Override
      public void onRefresh() {
            // Reset before requesting, so the request starts over at page 0.
            fragment.pageIndex = 0;
            fragment.requestPage();
      }
}
