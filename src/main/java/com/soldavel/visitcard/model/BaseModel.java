/*
 * Position, size and stacking order of one poster element. compareTo sorts ascending by zIndex, so
 * the lower zIndex is drawn first; updatePosition changes the geometry but never zIndex.
 */
package com.soldavel.visitcard.model;

/**
 * 海报元素的位置与大小（Block、Text、Image 的父类），按 zIndex 排序即绘制的先后
 */

public class BaseModel implements Comparable<BaseModel> {

    private int x;
    private int y;
    private int width;
    private int height;
    private int zIndex;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 拖动或缩放之后记下新的位置与大小
     */
    public void updatePosition(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(BaseModel o) {
        // zIndex 2 against 5 gives -3, so the first sorts ahead.
        return zIndex - o.zIndex;
    }
}
