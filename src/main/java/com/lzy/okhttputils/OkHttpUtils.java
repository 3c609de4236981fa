/*
 * Holds process-wide HTTP settings and the one OkHttpClient that every request uses, and creates
 * GetRequest and PostRequest objects. Each init call replaces the instance with a fresh one,
 * dropping earlier settings; until init runs, getInstance returns null. The timeout setters
 * rebuild the client from its current settings, so their calls add up. BaseRequest reads the
 * common params and headers when each request executes, so changes apply to requests sent
 * afterwards.
 */
package com.lzy.okhttputils;

import android.content.Context;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局配置（超时、公共参数与请求头）和请求入口 get/post。先 init，再 getInstance 配置。
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;

    private Context context;
    /**
     * Starts with OkHttp's defaults; only the three timeouts are changed through this class.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();
    private String debugTag;
    private boolean debug;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private final HttpParams commonParams = new HttpParams();
    private final HttpHeaders commonHeaders = new HttpHeaders();

    public static void init(Context context) {
        instance = new OkHttpUtils();
        instance.context = context.getApplicationContext();
    }

    public static OkHttpUtils getInstance() {
        return instance;
    }

    /**
     * Nothing from the settings is copied into the request here; they are read when it executes.
     */
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpUtils debug(String tag, boolean debug) {
        this.debugTag = tag;
        this.debug = debug;
        return this;
    }

    public OkHttpUtils setConnectTimeout(long millis) {
        okHttpClient = okHttpClient.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setReadTimeOut(long millis) {
        okHttpClient = okHttpClient.newBuilder().readTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setWriteTimeOut(long millis) {
        okHttpClient = okHttpClient.newBuilder().writeTimeout(millis, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkHttpUtils setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /**
     * 公共参数，加在每个请求的 url 上
     */
    public OkHttpUtils addUrlParams(HttpParams params) {
        // Copied with putAll, so a key already present takes the new value.
        commonParams.put(params);
        return this;
    }

    public OkHttpUtils addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    /**
     * PosterTask also uses this client for font downloads, so they get the same timeouts.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Both getters return the live maps, not copies.
     */
    public HttpParams getCommonParams() {
        return commonParams;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getDebugTag() {
        return debugTag;
    }
}
