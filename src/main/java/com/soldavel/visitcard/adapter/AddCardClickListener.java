/*
 * Forwards a tap on the add-card entry to the listener set on the owning CompanyCardAdapter,
 * passing the tapped view itself. If no listener is set, the tap is dropped.
 */
package com.soldavel.visitcard.adapter;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final CompanyCardAdapter.AddCardViewHolder holder;
    final CompanyCardAdapter adapter;

    AddCardClickListener(CompanyCardAdapter.AddCardViewHolder holder, CompanyCardAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onClick(v);
        }
    }
}
