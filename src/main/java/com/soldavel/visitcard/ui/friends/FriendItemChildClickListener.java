/*
 * Handles the two action buttons on a friend-material row, storing the tapped entry on the
 * activity first so that later callbacks know which item they concern.
 */
package com.soldavel.visitcard.ui.friends;

import android.view.View;

import com.soldavel.visitcard.model.friend.FriendEntity;
import com.bluestone.bondai.R;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.net.api.PosterApi;

class FriendItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final FriendsActivity owner;
    FriendItemChildClickListener(FriendsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChildClick( BaseQuickAdapter adapter,  View view,  int position) {
        // When request 104 succeeds, selectedFriend is read again to mark this item as shared; a
        // null item stops here.
        owner.selectedFriend = (FriendEntity) adapter.getItem(position);
        if(owner.selectedFriend==null){
            return;
        }
        // A colleague forward sends request 104 with the item's sysNo and content while a loading
        // dialog is shown.
        if(view.getId()==R.id.friend_colleague){//同事转发
            LoadingDialog.show(owner.baseActivity);
            PosterApi.shareToWorkmate(104,3,owner.selectedFriend.getSysNo(),owner.selectedFriend.getContent(),2,owner.requestHelper);
        }else if(view.getId()==R.id.friends_expand){
            // The expand button only saves the sysNo and opens the share popup; the share request
            // itself is sent later from FriendsActivity.success.
            owner.selectedSysNo = owner.selectedFriend.getSysNo();
            owner.sharePopup.showAtBottom(owner.mRefreshLayout);
        }
    }
}
