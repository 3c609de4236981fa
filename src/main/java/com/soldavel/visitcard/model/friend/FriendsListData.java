/*
 * Holds one page of post material: the paging numbers come from PageEntity, and the entries are in
 * data.
 */
package com.soldavel.visitcard.model.friend;

import java.util.List;

/**
 * 朋友圈素材分页数据
 */

public class FriendsListData extends PageEntity {

    private List<FriendEntity> data;

    public List<FriendEntity> getData() {
        return data;
    }

    public void setData(List<FriendEntity> data) {
        this.data = data;
    }

}
