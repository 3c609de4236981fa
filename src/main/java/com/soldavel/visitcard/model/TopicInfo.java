package com.soldavel.visitcard.model;

/**
 * 首页条目里的资讯
 */

public class TopicInfo {

    private String Title;
    private String SubTitle;
    private String DefaultImage;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public void setDefaultImage(String defaultImage) {
        DefaultImage = defaultImage;
    }

}
