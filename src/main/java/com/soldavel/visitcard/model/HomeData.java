/*
 * One page of home feed entries: the HomeEntity list added to the paging fields inherited from
 * PageEntity.
 */
package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.PageEntity;

import java.util.List;

/**
 * 首页数据
 */

public class HomeData extends PageEntity {

    private List<HomeEntity> data;

    public List<HomeEntity> getData() {
        return data;
    }

    public void setData(List<HomeEntity> data) {
        this.data = data;
    }

}
