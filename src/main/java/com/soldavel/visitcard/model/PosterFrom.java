/*
 * A page of posters on top of the PageEntity paging fields; data is null when the JSON has no data
 * key.
 */
package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.PageEntity;

import java.util.List;

/**
 * 海报分页数据
 */

public class PosterFrom extends PageEntity {

    private List<Poster> data;

    public List<Poster> getData() {
        return data;
    }

    public void setData(List<Poster> data) {
        this.data = data;
    }

}
