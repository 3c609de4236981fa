package com.luck.picture.lib.config;

/**
 * Stand-in for PictureMimeType (library PictureSelector): the media kind this app picks.
 */
public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
