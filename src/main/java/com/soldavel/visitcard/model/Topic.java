/*
 * Holds one topic entry as a flat record. It covers title and subtitle, summary and content,
 * images, keywords, timing and publishing details, audit user and date fields, counters, a share
 * flag and a ShareEntity. Every accessor only stores or returns its field, with no parsing,
 * validation or copying. Many values that read like numbers or flags are held as Strings. SysNo,
 * CompanySysNo, SiteType, SendCount, CustomerCount and SourceSysNo are ints, so callers mixing the
 * two kinds must convert.
 */
package com.soldavel.visitcard.model;

public class Topic {
    /**
     * IsRed, IsTop and PageViews are Strings rather than booleans or ints, and their getters
     * return the text as set, so code testing them must compare strings or parse them itself.
     */
    private String TopicCategorySysNo, CategoryName, Title, SubTitle, DefaultImage, FullDefaultImage,
            Summary, Content, Keywords, Tag, IsRed, IsTop, PageViews;
    /**
     * StartTime, EndTime and the other time fields are kept as raw text; nothing here parses them
     * or checks that StartTime comes before EndTime.
     */
    private String StartTime, EndTime, TopicStatus, PublishUserSysNo, PublishUserName;
    /**
     * PublishDate, StartTime, EndTime, InDate and EditDate each have a separate ...Str companion
     * field. The two are set independently, and nothing here keeps them in step.
     */
    private String PublishDate, StartTimeStr, EndTimeStr, PublishDateStr, TopicContentType, FileList,
            InUserSysNo, InUserName, InDate, InDateStr, EditUserSysNo, EditUserName, EditDate, EditDateStr;
    /**
     * These ints read as 0 until set, so a Topic built without them reports SysNo 0, SendCount 0
     * and so on.
     */
    private int SysNo, CompanySysNo, SiteType, SendCount, CustomerCount, SourceSysNo;
    /**
     * Exposed through isShare and setShare, so bean-style tools see a property named share rather
     * than IsShare; it is false until set.
     */
    private boolean IsShare;
    private ShareEntity ShareObject;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    /**
     * TopicCategorySysNo is a String, unlike the int SysNo and CompanySysNo, so comparing it with
     * them needs a conversion first.
     */
    public String getTopicCategorySysNo() {
        return TopicCategorySysNo;
    }

    public void setTopicCategorySysNo(String topicCategorySysNo) {
        TopicCategorySysNo = topicCategorySysNo;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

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

    public String getFullDefaultImage() {
        return FullDefaultImage;
    }

    public void setFullDefaultImage(String fullDefaultImage) {
        FullDefaultImage = fullDefaultImage;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    /**
     * This Tag is a single String field, not the Tag class that Poster lists, and nothing here
     * splits it into several tags.
     */
    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getIsRed() {
        return IsRed;
    }

    public void setIsRed(String isRed) {
        IsRed = isRed;
    }

    public String getIsTop() {
        return IsTop;
    }

    public void setIsTop(String isTop) {
        IsTop = isTop;
    }

    /**
     * Returns PageViews as text: any arithmetic on it needs parsing first, and null means it was
     * never set.
     */
    public String getPageViews() {
        return PageViews;
    }

    public void setPageViews(String pageViews) {
        PageViews = pageViews;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTopicStatus() {
        return TopicStatus;
    }

    public void setTopicStatus(String topicStatus) {
        TopicStatus = topicStatus;
    }

    /**
     * PublishUserSysNo is a String, so matching it against int values such as UserInfo's UserSysNo
     * needs a conversion.
     */
    public String getPublishUserSysNo() {
        return PublishUserSysNo;
    }

    public void setPublishUserSysNo(String publishUserSysNo) {
        PublishUserSysNo = publishUserSysNo;
    }

    public String getPublishUserName() {
        return PublishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        PublishUserName = publishUserName;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public int getCompanySysNo() {
        return CompanySysNo;
    }

    public void setCompanySysNo(int companySysNo) {
        CompanySysNo = companySysNo;
    }

    public String getStartTimeStr() {
        return StartTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        StartTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return EndTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        EndTimeStr = endTimeStr;
    }

    public String getPublishDateStr() {
        return PublishDateStr;
    }

    public void setPublishDateStr(String publishDateStr) {
        PublishDateStr = publishDateStr;
    }

    public String getTopicContentType() {
        return TopicContentType;
    }

    public void setTopicContentType(String topicContentType) {
        TopicContentType = topicContentType;
    }

    /**
     * FileList is one String, and nothing here splits it into separate entries.
     */
    public String getFileList() {
        return FileList;
    }

    public void setFileList(String fileList) {
        FileList = fileList;
    }

    public int getSiteType() {
        return SiteType;
    }

    public void setSiteType(int siteType) {
        SiteType = siteType;
    }

    public int getSendCount() {
        return SendCount;
    }

    public void setSendCount(int sendCount) {
        SendCount = sendCount;
    }

    public int getCustomerCount() {
        return CustomerCount;
    }

    public void setCustomerCount(int customerCount) {
        CustomerCount = customerCount;
    }

    public int getSourceSysNo() {
        return SourceSysNo;
    }

    public void setSourceSysNo(int sourceSysNo) {
        SourceSysNo = sourceSysNo;
    }

    public boolean isShare() {
        return IsShare;
    }

    public void setShare(boolean share) {
        IsShare = share;
    }

    public String getInUserSysNo() {
        return InUserSysNo;
    }

    public void setInUserSysNo(String inUserSysNo) {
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

    public String getEditUserSysNo() {
        return EditUserSysNo;
    }

    public void setEditUserSysNo(String editUserSysNo) {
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

    /**
     * Returns the stored ShareEntity reference itself. It is set independently of IsShare, and
     * nothing here keeps the two consistent.
     */
    public ShareEntity getShareObject() {
        return ShareObject;
    }

    public void setShareObject(ShareEntity shareObject) {
        ShareObject = shareObject;
    }
}
