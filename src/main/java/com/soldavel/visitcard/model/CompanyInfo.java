/*
 * Plain holder for a company record: ids of the company, merchant and user, status codes, contact
 * and login details, an address split into province, city and district, creation and edit data,
 * position, avatar URL and two flags. Each field is read and written through a getter and setter
 * pair that assigns as given, and nothing is computed or validated.
 */
package com.soldavel.visitcard.model;

/**
 * 公司信息
 */

public class CompanyInfo {

    /**
     * Field names start with a capital letter while the accessors use ordinary bean names, for
     * example getSysNo for SysNo; until set, strings read as null, ints as 0 and flags as false.
     */
    private int SysNo;
    private int CompanySysNo;
    private String CompanyType;
    private int MerchantSysNo;
    /**
     * Two phone fields are kept, CellPhone and Phone, both plain strings with no format checks.
     */
    private String CellPhone;
    private int UserSysNo;
    /**
     * The flags IsChild and IsExperience are read with isChild and isExperience and written with
     * setChild and setExperience, so the Is prefix is dropped in the accessor names.
     */
    private boolean IsChild;
    /**
     * Status and type codes are bare ints; no values are defined or checked in this class.
     */
    private int CommonStatus;
    private int CompanyStatus;
    private String ActivityApp;
    private int DistributorStatus;
    private int IndustryType;
    private String CompanyName;
    private String Phone;
    private String LoginName;
    private String UserFullName;
    /**
     * AreaSysNo is a String, unlike the int SysNo fields, so an area id is kept in whatever text
     * form it is set with.
     */
    private String AreaSysNo;
    /**
     * The place names are separate strings; no combined address is built from them here.
     */
    private String ProvinceName;
    private String CityName;
    private String DistrictName;
    private String Address;
    /**
     * Creation fields come as an int id and a name, mirrored by the Edit fields below.
     */
    private int InUserSysNo;
    private String InUserName;
    /**
     * Each date is held twice, as InDate and InDateStr, both strings; this class never derives one
     * from the other.
     */
    private String InDate;
    private String InDateStr;
    private int EditUserSysNo;
    private String EditUserName;
    /**
     * Same pairing as InDate and InDateStr: two independent strings.
     */
    private String EditDate;
    private String EditDateStr;
    private String Position;
    private boolean IsExperience;
    /**
     * Stored as given; no host is prefixed here, unlike in Font.getUrl.
     */
    private String AvatarFullUrl;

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

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }

    public int getMerchantSysNo() {
        return MerchantSysNo;
    }

    public void setMerchantSysNo(int merchantSysNo) {
        MerchantSysNo = merchantSysNo;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public void setCellPhone(String cellPhone) {
        CellPhone = cellPhone;
    }

    public int getUserSysNo() {
        return UserSysNo;
    }

    public void setUserSysNo(int userSysNo) {
        UserSysNo = userSysNo;
    }

    public boolean isChild() {
        return IsChild;
    }

    public void setChild(boolean child) {
        IsChild = child;
    }

    public int getCommonStatus() {
        return CommonStatus;
    }

    public void setCommonStatus(int commonStatus) {
        CommonStatus = commonStatus;
    }

    public int getCompanyStatus() {
        return CompanyStatus;
    }

    public void setCompanyStatus(int companyStatus) {
        CompanyStatus = companyStatus;
    }

    public String getActivityApp() {
        return ActivityApp;
    }

    public void setActivityApp(String activityApp) {
        ActivityApp = activityApp;
    }

    public int getDistributorStatus() {
        return DistributorStatus;
    }

    public void setDistributorStatus(int distributorStatus) {
        DistributorStatus = distributorStatus;
    }

    public int getIndustryType() {
        return IndustryType;
    }

    public void setIndustryType(int industryType) {
        IndustryType = industryType;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getUserFullName() {
        return UserFullName;
    }

    public void setUserFullName(String userFullName) {
        UserFullName = userFullName;
    }

    public String getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(String areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getInUserSysNo() {
        return InUserSysNo;
    }

    public void setInUserSysNo(int inUserSysNo) {
        InUserSysNo = inUserSysNo;
    }

    public String getInUserName() {
        return InUserName;
    }

    public void setInUserName(String inUserName) {
        InUserName = inUserName;
    }

    public String getInDate() {
        return InDate;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public String getInDateStr() {
        return InDateStr;
    }

    public void setInDateStr(String inDateStr) {
        InDateStr = inDateStr;
    }

    public int getEditUserSysNo() {
        return EditUserSysNo;
    }

    public void setEditUserSysNo(int editUserSysNo) {
        EditUserSysNo = editUserSysNo;
    }

    public String getEditUserName() {
        return EditUserName;
    }

    public void setEditUserName(String editUserName) {
        EditUserName = editUserName;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public String getEditDateStr() {
        return EditDateStr;
    }

    public void setEditDateStr(String editDateStr) {
        EditDateStr = editDateStr;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public boolean isExperience() {
        return IsExperience;
    }

    public void setExperience(boolean experience) {
        IsExperience = experience;
    }

    public String getAvatarFullUrl() {
        return AvatarFullUrl;
    }

    public void setAvatarFullUrl(String avatarFullUrl) {
        AvatarFullUrl = avatarFullUrl;
    }
}
