/*
 * Background image block carrying a URL, a placeholder URL, corner radius, border width and an
 * editable flag besides what it inherits from BaseModel.
 */
package com.soldavel.visitcard.model;

/**
 * 背景图片块
 */

public class Image extends BaseModel {

    private String url;
    /**
     * A second URL kept beside url; this class does not choose between them.
     */
    private String urlplaceholder;
    private int borderRadius;
    private int borderWidth;
    /**
     * Only stored here; nothing in this class acts on it.
     */
    private boolean editable;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlplaceholder(String urlplaceholder) {
        this.urlplaceholder = urlplaceholder;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlplaceholder() {
        return urlplaceholder;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public boolean isEditable() {
        return editable;
    }
}
