/*
 * Pairs a content string with a list of UploadImageEntity items, and fastjson maps the list to the
 * key ResourceList.
 */
package com.soldavel.visitcard.model.friend;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UplodData {
    private String content;
    @JSONField(name = "ResourceList")
    private List<UploadImageEntity> ResourceList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UploadImageEntity> getResourceList() {
        return ResourceList;
    }

    /**
     * The caller's list reference is stored as is, so later changes to it show through
     * getResourceList.
     */
    public void setResourceList(List<UploadImageEntity> resourceList) {
        ResourceList = resourceList;
    }
}
