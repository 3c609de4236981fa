/*
 * Holds one text item's content and styling: the text and its placeholder, size, colour, opacity,
 * baseline, line count, alignment, font family and an editable flag. Setters store values as given
 * and getters return them unchanged, except getFontSize, which widens the stored int to a float.
 */
package com.soldavel.visitcard.model;

public    class Text extends BaseModel {
    private String text;
    private String textplaceholder;
    private  int fontSize;
    private String color;
    /**
     * opacity is an int with no range check here, so whatever scale it uses is left to the code
     * that reads it.
     */
    private int opacity;
    private String baseLine;
    private int lineNum;
    private String textAlign;
    private String family;
    private boolean editable;



    public void setText(String text) {
        this.text = text;
    }

    public void setTextplaceholder(String textplaceholder) {
        this.textplaceholder = textplaceholder;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setBaseLine(String baseLine) {
        this.baseLine = baseLine;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getText() {
        return text;
    }

    public String getTextplaceholder() {
        return textplaceholder;
    }

    /**
     * Stored as an int but returned as a float, so a fontSize of 14 comes back as 14.0f;
     * setFontSize accepts only whole values.
     */
    public float getFontSize() {
        return fontSize;
    }

    public String getColor() {
        return color;
    }

    public int getOpacity() {
        return opacity;
    }

    public String getBaseLine() {
        return baseLine;
    }

    public int getLineNum() {
        return lineNum;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public String getFamily() {
        return family;
    }

    public boolean isEditable() {
        return editable;
    }
}
