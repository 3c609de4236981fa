/*
 * Share request data read from JSON whose keys match the capitalized field names; MediaType picks
 * the share form and the other fields fill it in.
 */
package com.soldavel.visitcard.model;

/**
 * 分享内容，MediaType 见 ShareUtils.share（0 文字，1/6 网页，2 图片，5 网页带回调）
 */

public class ShareEntity {

    /**
     * Left at 0 when the JSON lacks the key, which selects a text share.
     */
    private int MediaType;
    private String Title;
    /**
     * 网页分享时是链接
     */
    private String Content;
    /**
     * ShareContentCallback uses this as the WeChat Moments title when it is not null.
     */
    private String Description;
    private String ThumbImage;
    private String PlatformName;

    public int getMediaType() {
        return MediaType;
    }

    public void setMediaType(int mediaType) {
        MediaType = mediaType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getThumbImage() {
        return ThumbImage;
    }

    public void setThumbImage(String thumbImage) {
        ThumbImage = thumbImage;
    }

    public String getPlatformName() {
        return PlatformName;
    }

    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }

}
