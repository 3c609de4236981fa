/*
 * One page of DynamicMessage items: the data list added to the paging fields inherited from
 * PageEntity.
 */
package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.PageEntity;

import java.util.List;

/**
 * 我的动态信息实体类
 */
public class DynamicData extends PageEntity{

    private List<DynamicMessage> data;

    public List<DynamicMessage> getData() {
        return data;
    }

    public void setData(List<DynamicMessage> data) {
        this.data = data;
    }

}
