/*
 * Plain data for one entry in the dynamic message list; field names are capitalized to match the
 * JSON keys, which Gson maps by field name.
 */
package com.soldavel.visitcard.model;

/**
 * 动态消息
 */

public class DynamicMessage {

    private String PhotoUrl;
    private String Name;
    /**
     * Kept as the string received; nothing here parses it as a date.
     */
    private String LastBrowerDate;
    private String SourceStr;
    private String MessageContent;
    /**
     * 0 访问次数，1 今日浏览，2 文字消息
     */
    private int Type;
    private int Source;
    /**
     * Left at 0 when the JSON has no such key, as are Type and Source.
     */
    private int UnreadCount;

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLastBrowerDate() {
        return LastBrowerDate;
    }

    public void setLastBrowerDate(String lastBrowerDate) {
        LastBrowerDate = lastBrowerDate;
    }

    public String getSourceStr() {
        return SourceStr;
    }

    public void setSourceStr(String sourceStr) {
        SourceStr = sourceStr;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getUnreadCount() {
        return UnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        UnreadCount = unreadCount;
    }

}
