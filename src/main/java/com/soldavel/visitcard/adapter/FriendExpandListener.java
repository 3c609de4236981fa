/*
 * Writes the ExpandableTextView's new state back onto its FriendEntity, so FriendAdapter can
 * restore it when the row is bound again after recycling.
 */
package com.soldavel.visitcard.adapter;

import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.widget.expandable.ExpandableTextView;

class FriendExpandListener implements ExpandableTextView.OnExpandListener {
    final FriendAdapter friendAdapter;
    final FriendEntity item;

    FriendExpandListener(FriendAdapter friendAdapter, FriendEntity item) {

        this.friendAdapter = friendAdapter;
        this.item = item;
    }

    @Override
    public void onExpandStateChanged(boolean isExpand) {
        item.setmCollapsedStatus(isExpand);
    }
}
