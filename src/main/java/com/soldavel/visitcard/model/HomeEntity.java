/*
 * Holds one home-list entry: ids, photo URL, creation time text, nested TopicInfo and BlogInfo
 * objects, card name, code, sender photo URLs and send time text, all through plain getters and
 * setters.
 */
package com.soldavel.visitcard.model;

import java.util.List;

/**
 * 数据集合实体类
 */

public class HomeEntity {

    private int SysNo;
    private int MasterSysNo;
    private String FullPhotoUrl;
    /**
     * Times are kept as strings, here and in SendTimeStr, with no parsing in this class.
     */
    private String InDateStr;
    /**
     * These two fields are named after their types and hold nested objects; either may be null,
     * and nothing here checks which one is set.
     */
    private TopicInfo TopicInfo;
    private BlogInfo BlogInfo;
    private String CardName;
    private String Code;
    /**
     * A list of URL strings, null until set; the getter returns the stored list itself.
     */
    private List<String> SenderPhotoUrl;
    private String SendTimeStr;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getMasterSysNo() {
        return MasterSysNo;
    }

    public void setMasterSysNo(int masterSysNo) {
        MasterSysNo = masterSysNo;
    }

    public String getFullPhotoUrl() {
        return FullPhotoUrl;
    }

    public void setFullPhotoUrl(String fullPhotoUrl) {
        FullPhotoUrl = fullPhotoUrl;
    }

    public String getInDateStr() {
        return InDateStr;
    }

    public void setInDateStr(String inDateStr) {
        InDateStr = inDateStr;
    }

    public TopicInfo getTopicInfo() {
        return TopicInfo;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        TopicInfo = topicInfo;
    }

    public BlogInfo getBlogInfo() {
        return BlogInfo;
    }

    public void setBlogInfo(BlogInfo blogInfo) {
        BlogInfo = blogInfo;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public List<String> getSenderPhotoUrl() {
        return SenderPhotoUrl;
    }

    public void setSenderPhotoUrl(List<String> senderPhotoUrl) {
        SenderPhotoUrl = senderPhotoUrl;
    }

    public String getSendTimeStr() {
        return SendTimeStr;
    }

    public void setSendTimeStr(String sendTimeStr) {
        SendTimeStr = sendTimeStr;
    }

}
