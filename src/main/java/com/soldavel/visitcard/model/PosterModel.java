/*
 * Holds a poster's layout as a plain bean: width, height, a background colour, debug and editable
 * flags, and lists of Block, Text, Image and Font entries. Setters and getters store and return
 * values unchanged, with one exception. getBackgroundColor widens a four-character colour such as
 * "#abc" to seven characters by doubling each character after the first, and returns any other
 * value as is.
 */
package com.soldavel.visitcard.model;

import java.util.List;

public class PosterModel {
    /**
     * width and height default to 0 until set, and nothing here checks that they are positive.
     */
    private int width;
    private int height;
    private String backgroundColor;
    private boolean debug;
    private List<Block> blocks;
    private List<Text> texts;
    private List<Image> images;
    private List<Font> fonts;
    private boolean editable;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public void setTexts(List<Text> texts) {
        this.texts = texts;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setFonts(List<Font> fonts) {
        this.fonts = fonts;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Requires backgroundColor to be set, since length() is read first. Any four-character value
     * is expanded, not only ones starting with '#': the first character is copied once and each
     * later one twice. So "#abc" becomes "#aabbcc" and "#123" becomes "#112233", while a
     * seven-character "#aabbcc" comes back untouched.
     */
    public String getBackgroundColor() {

      if(backgroundColor.length()==4){
          // A capacity of 7 matches the expanded length: one copied character plus three doubled
          // ones.
          StringBuffer hex = new StringBuffer(7);
          for(int i = 0;i<backgroundColor.length();i++){
              char  code = backgroundColor.charAt(i);
              if(i==0){
                  hex.append(code);
              }else{
                  hex.append(code);
                  hex.append(code);
              }
          }
          return hex.toString();
      }
        return backgroundColor;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * The list getters return the stored references, so edits made through them change this model
     * directly.
     */
    public List<Block> getBlocks() {
        return blocks;
    }

    public List<Text> getTexts() {
        return texts;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Font> getFonts() {
        return fonts;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Prints the raw backgroundColor field, not the expanded form that getBackgroundColor returns.
     */
    @Override
    public String toString() {
        return "PosterModel{" +
                "width=" + width +
                ", height=" + height +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", debug=" + debug +
                ", blocks=" + blocks +
                ", texts=" + texts +
                ", images=" + images +
                ", fonts=" + fonts +
                ", editable=" + editable +
                '}';
    }
}
