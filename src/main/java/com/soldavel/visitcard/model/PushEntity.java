/*
 * Target of an opened push message; Serializable so it can be passed as an Intent extra, with
 * field names matching the JSON keys.
 */
package com.soldavel.visitcard.model;

import java.io.Serializable;

/**
 * 推送的打开目标：linkUrl 是要去的页面，url 和 title 给 H5 详情页
 */

public class PushEntity implements Serializable {

    private String linkUrl;
    private String title;
    private String url;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
