/*
 * Holds a user's account and profile data in a Serializable record. It carries an AuthToken and
 * OpenId, int ids, names and contact details, company and position text, time strings, several int
 * scores and a list of UserRankList. Accessors store and return values as given, with no checks or
 * copies. Fields are declared in several places, some after their accessors, and toString covers
 * only the group declared up to EnumList.
 */
package com.soldavel.visitcard.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes it, and instances serialized before such a change cannot be read back.
 */
public class UserInfo implements Serializable {
    /**
     * AuthToken and OpenId are plain Strings set by the caller; nothing here validates or clears
     * them, and toString prints both in full.
     */
    private String AuthToken, OpenId;
    private int CompanySysNo, UserSysNo;
    private String LoginName, UserDisplayName, Cellphone;
    private int MerchantSysNo, BusinessCardSysNo;
    /**
     * VerifyLoginTime and ExpiresTime are raw text. Nothing here compares them or decides whether
     * anything has expired, so callers that need such a check must parse them first.
     */
    private String VerifyLoginTime, ExpiresTime;
    /**
     * These ints read as 0 until set, and no range is enforced on Completeness, Surpass or the
     * others.
     */
    private int UserAuth, IndustryType, Surpass, Completeness;
    /**
     * AppletUserSysNo is a String, while UserSysNo and CompanySysNo above are ints, so matching
     * them needs a conversion.
     */
    private String Avatar, CompanyName, Position, SunCodeUrl, AppletUserSysNo;

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public int getCompanySysNo() {
        return CompanySysNo;
    }

    public void setCompanySysNo(int companySysNo) {
        CompanySysNo = companySysNo;
    }

    public int getUserSysNo() {
        return UserSysNo;
    }

    public void setUserSysNo(int userSysNo) {
        UserSysNo = userSysNo;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getUserDisplayName() {
        return UserDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        UserDisplayName = userDisplayName;
    }

    public String getCellphone() {
        return Cellphone;
    }

    public void setCellphone(String cellphone) {
        Cellphone = cellphone;
    }

    public int getMerchantSysNo() {
        return MerchantSysNo;
    }

    public void setMerchantSysNo(int merchantSysNo) {
        MerchantSysNo = merchantSysNo;
    }

    public int getBusinessCardSysNo() {
        return BusinessCardSysNo;
    }

    public void setBusinessCardSysNo(int businessCardSysNo) {
        BusinessCardSysNo = businessCardSysNo;
    }

    public String getVerifyLoginTime() {
        return VerifyLoginTime;
    }

    public void setVerifyLoginTime(String verifyLoginTime) {
        VerifyLoginTime = verifyLoginTime;
    }

    public String getExpiresTime() {
        return ExpiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        ExpiresTime = expiresTime;
    }

    public int getUserAuth() {
        return UserAuth;
    }

    public void setUserAuth(int userAuth) {
        UserAuth = userAuth;
    }

    public int getIndustryType() {
        return IndustryType;
    }

    public void setIndustryType(int industryType) {
        IndustryType = industryType;
    }

    public int getSurpass() {
        return Surpass;
    }

    public void setSurpass(int surpass) {
        Surpass = surpass;
    }

    public int getCompleteness() {
        return Completeness;
    }

    public void setCompleteness(int completeness) {
        Completeness = completeness;
    }

    public String getAppletUserSysNo() {
        return AppletUserSysNo;
    }

    public void setAppletUserSysNo(String appletUserSysNo) {
        AppletUserSysNo = appletUserSysNo;
    }

    /**
     * Returns the stored list reference rather than a copy; it is null until setEnumList runs.
     */
    public List<UserRankList> getEnumList() {
        return EnumList;
    }

    public void setEnumList(List<UserRankList> enumList) {
        EnumList = enumList;
    }

    /**
     * Declared after its accessors, which Java allows. It is the last field that toString prints.
     */
    private List<UserRankList> EnumList;

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getSunCodeUrl() {
        return SunCodeUrl;
    }

    public void setSunCodeUrl(String sunCodeUrl) {
        SunCodeUrl = sunCodeUrl;
    }

 /**
  * Because the accessors are isExperience and setExperience, bean-style tools see a property named
  * experience rather than IsExperience; it is false until set.
  */
 public boolean isExperience() {
        return IsExperience;
    }

    public void setExperience(boolean experience) {
        IsExperience = experience;
    }

    private boolean IsExperience;

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * AreaSysNo defaults to 0 and Email to null, and neither appears in toString.
     */
    private int AreaSysNo;
    private String Email;

    public String getAppletAccount() {
        return AppletAccount;
    }

    public void setAppletAccount(String appletAccount) {
        AppletAccount = appletAccount;
    }

    private String AppletAccount;

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Telephone, Phone and Address are separate Strings alongside Cellphone; nothing here links
     * them or picks one over another.
     */
    private String Telephone, Phone, Address;

    /**
     * Covers the fields from AuthToken through EnumList only. IsExperience, AreaSysNo, Email,
     * AppletAccount, Telephone, Phone and Address are left out, so any new field must be appended
     * here by hand to show up.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "AuthToken='" + AuthToken + '\'' +
                ", OpenId='" + OpenId + '\'' +
                ", CompanySysNo=" + CompanySysNo +
                ", UserSysNo=" + UserSysNo +
                ", LoginName='" + LoginName + '\'' +
                ", UserDisplayName='" + UserDisplayName + '\'' +
                ", Cellphone='" + Cellphone + '\'' +
                ", MerchantSysNo=" + MerchantSysNo +
                ", BusinessCardSysNo=" + BusinessCardSysNo +
                ", VerifyLoginTime='" + VerifyLoginTime + '\'' +
                ", ExpiresTime='" + ExpiresTime + '\'' +
                ", UserAuth=" + UserAuth +
                ", IndustryType=" + IndustryType +
                ", Surpass=" + Surpass +
                ", Completeness=" + Completeness +
                ", Avatar='" + Avatar + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", Position='" + Position + '\'' +
                ", SunCodeUrl='" + SunCodeUrl + '\'' +
                ", AppletUserSysNo='" + AppletUserSysNo + '\'' +
                ", EnumList=" + EnumList +
                '}';
    }
}
