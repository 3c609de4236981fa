package com.luck.picture.lib.config;

/**
 * Stand-in for PictureConfig (library PictureSelector): the selection mode this app uses.
 */
public final class PictureConfig {
    public static final int SINGLE = 1;
}
