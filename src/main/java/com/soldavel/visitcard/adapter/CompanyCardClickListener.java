/*
 * Forwards a tap on a company card to the CompanyCardAdapter's item listener. It passes the
 * holder's card layout, which carries the row position as its tag, rather than the tapped view.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

class CompanyCardClickListener implements View.OnClickListener {
    final CompanyCardAdapter.CompanyCardViewHolder holder;
    final CompanyCardAdapter adapter;

    CompanyCardClickListener(CompanyCardAdapter.CompanyCardViewHolder holder, CompanyCardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onClick(holder.cardLayout);
        }
    }
}
