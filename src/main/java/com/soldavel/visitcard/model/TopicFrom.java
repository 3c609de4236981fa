/*
 * A page of topics on top of the PageEntity paging fields; data is null when the JSON has no data
 * key.
 */
package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.PageEntity;

import java.util.List;

/**
 * 话题分页数据
 */

public class TopicFrom extends PageEntity {

    private List<Topic> data;

    public List<Topic> getData() {
        return data;
    }

    public void setData(List<Topic> data) {
        this.data = data;
    }

}
