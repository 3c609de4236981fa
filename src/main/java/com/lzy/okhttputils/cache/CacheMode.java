/*
 * Cache policy choice for OkHttpUtils, with NO_CACHE as its single constant and its default.
 */
package com.lzy.okhttputils.cache;

/**
 * 缓存模式：本项目只用 NO_CACHE，每次都走网络
 */
public enum CacheMode {
    NO_CACHE
}
