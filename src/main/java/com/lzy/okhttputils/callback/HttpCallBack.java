/*
 * Callback contract for an HTTP request: before-request hook, progress with sizes and speed, and
 * success or failure outcomes keyed by what.
 */
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import okhttp3.Response;

public interface HttpCallBack {
    void onSuccess(int what, Response response);

    void onFail(int what, int errorCode, String msg, Response response);

    void onBefore(BaseRequest request);

    void onProgress(int what, long currentSize, long totalSize, float progress, long networkSpeed);
}
