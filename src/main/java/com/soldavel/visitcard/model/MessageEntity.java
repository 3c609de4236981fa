/*
 * Holds one push message: title, content, read flag, push time in two string forms and two URL
 * fields, with plain getters and setters.
 */
package com.soldavel.visitcard.model;

/**
 * 推送消息数据实体类
 */

public class MessageEntity {

    private String Content;
    private String Title;
    /**
     * Read through isRead but written through setIsRead; false until set.
     */
    private boolean IsRead;
    private String PushTime;
    /**
     * LinkUrl and Url are separate strings, neither derived from the other.
     */
    private String LinkUrl;
    private String Url;
    /**
     * Kept beside PushTime with no conversion between them.
     */
    private String PushTimeStr;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isRead() {
        return IsRead;
    }

    public void setIsRead(boolean read) {
        IsRead = read;
    }

    public String getPushTime() {
        return PushTime;
    }

    public void setPushTime(String pushTime) {
        PushTime = pushTime;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getPushTimeStr() {
        return PushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        PushTimeStr = pushTimeStr;
    }

}
