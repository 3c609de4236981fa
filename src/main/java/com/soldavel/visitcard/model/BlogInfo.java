package com.soldavel.visitcard.model;

import com.soldavel.visitcard.model.friend.UploadImageEntity;

import java.util.List;

/**
 * 首页条目里的朋友圈文章
 */

public class BlogInfo {

    private String Content;
    private List<UploadImageEntity> ResourceList;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public List<UploadImageEntity> getResourceList() {
        return ResourceList;
    }

    public void setResourceList(List<UploadImageEntity> resourceList) {
        ResourceList = resourceList;
    }

}
