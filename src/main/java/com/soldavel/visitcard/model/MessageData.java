/*
 * A page of push messages: paging fields come from PageEntity, and data is null when the JSON has
 * no data key.
 */
package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.PageEntity;

import java.util.List;

/**
 * 推送消息分页数据
 */

public class MessageData extends PageEntity {

    private List<MessageEntity> data;

    public List<MessageEntity> getData() {
        return data;
    }

    public void setData(List<MessageEntity> data) {
        this.data = data;
    }

}
