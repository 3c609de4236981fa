/*
 * Background block carrying a corner radius, border width and background color string besides what
 * it inherits from BaseModel, with plain getters and setters.
 */
package com.soldavel.visitcard.model;

/**
 * 背景块
 */

public class Block extends BaseModel {

    private int borderRadius;
    private int borderWidth;
    /**
     * The color stays a string; nothing here parses or checks it.
     */
    private String backgroundColor;

    public int getBorderRadius() {
        return borderRadius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

}
