package com.soldavel.visitcard.listener;

/**
 * 分享监听
 */

public interface ShareListener {
    /**
     *
     * @param shareFlag 分享的标识
     * @param url 分享的URL
     */
    void success(int shareFlag, String url);
}
