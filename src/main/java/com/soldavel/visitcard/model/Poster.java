/*
 * Holds one poster record in a Serializable bean: string, int and boolean fields plus a list of
 * Tag, filled by setters and read by getters with no checks or conversion. The only logic turns
 * the Data string into a PosterModel by passing it to ConvertUtils.fromJson. getPosterModel first
 * screens out empty text and the literal "null"; getPoster passes Data on unscreened. toString
 * prints every field, including the raw Data text.
 */
package com.soldavel.visitcard.model;

import app.common.ConvertUtils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes it, and instances serialized before such a change cannot be read back.
 */
public class Poster implements Serializable {
  private String Thumbnail;
    /**
     * EndDate, like InDate and EditDate below, is kept as the raw String it was set with; nothing
     * here parses it or checks its format.
     */
    private String ThumbnailUrl, EndDate;

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Name and the fields behind the accessors that follow are declared further down, after the
     * last setter; Java allows this forward use inside a class.
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTemplateTypeStr() {
        return TemplateTypeStr;
    }

    public void setTemplateTypeStr(String templateTypeStr) {
        TemplateTypeStr = templateTypeStr;
    }

    public String getDesign() {
        return Design;
    }

    public void setDesign(String design) {
        Design = design;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getInDate() {
        return InDate;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getTagStr() {
        return TagStr;
    }

    public void setTagStr(String tagStr) {
        TagStr = tagStr;
    }

    public String getTagSysNoStr() {
        return TagSysNoStr;
    }

    public void setTagSysNoStr(String tagSysNoStr) {
        TagSysNoStr = tagSysNoStr;
    }

    /**
     * The int and boolean fields start at 0 and false, so a Poster whose setters were never called
     * reports GainNumber, SysNo and the rest as 0 rather than as missing.
     */
    public int getGainNumber() {
        return GainNumber;
    }

    public void setGainNumber(int gainNumber) {
        GainNumber = gainNumber;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getTemplateType() {
        return TemplateType;
    }

    public void setTemplateType(int templateType) {
        TemplateType = templateType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCompanySysNo() {
        return CompanySysNo;
    }

    public void setCompanySysNo(int companySysNo) {
        CompanySysNo = companySysNo;
    }

    public int getTagSysNo() {
        return TagSysNo;
    }

    public void setTagSysNo(int tagSysNo) {
        TagSysNo = tagSysNo;
    }

    public boolean isEditAble() {
        return EditAble;
    }

    public void setEditAble(boolean editAble) {
        EditAble = editAble;
    }

    public boolean isCanEdit() {
        return CanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        CanEdit = canEdit;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this Poster; it is null until setTags runs.
     */
    public List<Tag> getTags() {
        return Tags;
    }

    /**
     * Keeps the caller's list reference as given, so later edits the caller makes to that list
     * also change this Poster's Tags.
     */
    public void setTags(List<Tag> tags) {
        Tags = tags;
    }

    private String Name;
    private String TemplateTypeStr;
    private String Design;
    private String Data;
    private String InDate;
    private String EditDate;
    private String TagName;
    private String TagStr;
    private String TagSysNoStr;
    private int GainNumber;
    private int SysNo;
    private int TemplateType;
    private int Status;
    private int CompanySysNo;
    private int TagSysNo;
    private boolean EditAble;
    private boolean CanEdit;
    private List<Tag> Tags;

    /**
     * Returns null when Data is null, empty or the four-letter text "null", so callers must
     * null-check the result. Otherwise it passes Data and PosterModel.class to
     * ConvertUtils.fromJson and returns what that builds. For example, Data "null" yields null
     * without fromJson ever being called.
     */
    public PosterModel getPosterModel(){
        // TextUtils.isEmpty covers both a null and a zero-length Data, and because &&
        // short-circuits, the "null" comparison only runs on non-empty text.
        if(!TextUtils.isEmpty(Data)&&!"null".equals(Data)){
            return ConvertUtils.fromJson(Data,PosterModel.class);
        }
        return null;
    }

    /**
     * Passes Data to ConvertUtils.fromJson without the empty and "null" screening that
     * getPosterModel applies, so its result for such input depends entirely on fromJson.
     */
    public  PosterModel getPoster(){
        return ConvertUtils.fromJson(Data,PosterModel.class);
    }
    /**
     * Each field appears under its own name in a fixed order set by this string, with String
     * values wrapped in single quotes and the Tags list printed through its own toString.
     */
    @Override
    public String toString() {
        return "Poster{" +
                "Thumbnail='" + Thumbnail + '\'' +
                ", ThumbnailUrl='" + ThumbnailUrl + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", Name='" + Name + '\'' +
                ", TemplateTypeStr='" + TemplateTypeStr + '\'' +
                ", Design='" + Design + '\'' +
                ", Data='" + Data + '\'' +
                ", InDate='" + InDate + '\'' +
                ", EditDate='" + EditDate + '\'' +
                ", TagName='" + TagName + '\'' +
                ", TagStr='" + TagStr + '\'' +
                ", TagSysNoStr='" + TagSysNoStr + '\'' +
                ", GainNumber=" + GainNumber +
                ", SysNo=" + SysNo +
                ", TemplateType=" + TemplateType +
                ", Status=" + Status +
                ", CompanySysNo=" + CompanySysNo +
                ", TagSysNo=" + TagSysNo +
                ", EditAble=" + EditAble +
                ", CanEdit=" + CanEdit +
                ", Tags=" + Tags +
                '}';
    }
}
