/*
 * Plain data holder for one feed item: identifiers, text, counters, an avatar and nickname, a
 * share flag with an attached ShareEntity, a list of UploadImageEntity resources and a date
 * string. Every field is reached only through its getter and setter, which store and return values
 * as given, with no checks or copies. It also carries mCollapsedStatus, a flag not tied to any
 * other field that starts true.
 */
package com.soldavel.visitcard.model.friend;

import com.soldavel.visitcard.model.ShareEntity;

import java.util.List;

public class FriendEntity {
    private int SysNo ;
    private int CompanySysNo;
    private String Content;
    /**
     * ViewCount, SendCount and CustomerCount are held as strings rather than numbers, so callers
     * must parse them before doing arithmetic; each is null until set.
     */
    private String ViewCount;
    private String SendCount;
    private String CustomerCount;
    private String Avatar;
    private String  NickName;
    /**
     * IsShare defaults to false, and its accessors are setIsShare and isShare rather than the
     * getX/setX pattern used by the other fields.
     */
    private boolean IsShare;
    private String Code;
    private String InDateStr;
    /**
     * Starting true means every new instance reports collapsed until setmCollapsedStatus(false) is
     * called.
     */
    private  boolean mCollapsedStatus=true;

    public ShareEntity getShareObject() {
        return ShareObject;
    }

    public void setShareObject(ShareEntity shareObject) {
        ShareObject = shareObject;
    }

    /**
     * ShareObject stays null until setShareObject is called, and the getter returns it as stored.
     */
    private ShareEntity ShareObject;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public List<UploadImageEntity> getResourceList() {
        return ResourceList;
    }

    public void setResourceList(List<UploadImageEntity> resourceList) {
        ResourceList = resourceList;
    }

    /**
     * setResourceList stores the caller's list reference, so later changes to that list show
     * through getResourceList; it is null until set.
     */
    private List<UploadImageEntity> ResourceList;

    public String getInDateStr() {
        return InDateStr;
    }

    public void setInDateStr(String inDateStr) {
        InDateStr = inDateStr;
    }

    public boolean ismCollapsedStatus() {
        return mCollapsedStatus;
    }

    public void setmCollapsedStatus(boolean mCollapsedStatus) {
        this.mCollapsedStatus = mCollapsedStatus;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCompanySysNo() {
        return CompanySysNo;
    }

    public void setCompanySysNo(int companySysNo) {
        CompanySysNo = companySysNo;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }

    public String getSendCount() {
        return SendCount;
    }

    public void setSendCount(String sendCount) {
        SendCount = sendCount;
    }

    public String getCustomerCount() {
        return CustomerCount;
    }

    public void setCustomerCount(String customerCount) {
        CustomerCount = customerCount;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
    public void setIsShare(boolean isshare){
        this.IsShare=isshare;

    }
    public boolean isShare(){
        return IsShare;

    }

}
