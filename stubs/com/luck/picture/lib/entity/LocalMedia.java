package com.luck.picture.lib.entity;

/**
 * Stand-in for LocalMedia (library PictureSelector): a picked picture as a readable file, and its
 * compressed copy when compression was asked for (else null).
 */
public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
