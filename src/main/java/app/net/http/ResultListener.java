/*
 * Receives each request's outcome from ResponseCallback: onStart before sending, onRawData then
 * onData on success, onError on failure, and onProgress while transferring.
 */
package app.net.http;

import okhttp3.Response;

/**
 * 结果处理器
 */
public interface ResultListener {
    /**
     * 开始请求时回调
     */
    void onStart(int requestCode);

    /**
     * rawData 数据回调
     */
    void onRawData(int requestCode, String rawData);

    /**
     * 数据回调
     */
    void onData(int requestCode, String data, Response response);

    /**
     * 错误回调
     */
    void onError(int requestCode, int errCode, String errMsg);

    void onProgress(int requestCode, long currentSize, long totalSize, float progress, long networkSpeed);
}
