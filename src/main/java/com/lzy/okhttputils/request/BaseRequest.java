/*
 * Base for GET and POST requests built fluently; the self type R lets chained setters return the
 * subclass. execute calls onBefore, asks the subclass for a Request.Builder, applies global
 * headers and then the request's own, and enqueues the call on the shared client. OkHttp answers
 * on its own thread; both outcomes are posted to the main looper, where a 2xx response goes to
 * onSuccess and everything else, I/O errors included, to onFail with OkConfig.CODE_ERROR and the
 * request code.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.HttpCallBack;
import com.lzy.okhttputils.model.HttpHeaders;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.utils.OkConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个请求：url、请求码、参数和请求头。execute 先在调用线程回调 onBefore（可再加请求头），
 * 再异步发出；结果在主线程回调，响应体已读入内存，主线程上仍可读取。
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    /**
     * Passed back in every callback so one callback can tell requests apart; 0 when never set.
     */
    protected int requestCode;
    protected boolean isLogin;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        // The unchecked cast holds as long as each subclass names itself as R, as GetRequest and
        // PostRequest do.
        return (R) this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        // Merged into this request's params; a key given twice keeps the later value.
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R setLogin(boolean isLogin) {
        this.isLogin = isLogin;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * 带公共参数的 url
     */
    protected HttpUrl.Builder urlBuilder() {
        // HttpUrl.get throws for a malformed url, which surfaces from execute on the calling
        // thread before any callback.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        // addQueryParameter appends, so common params come first and a name used by both maps
        // appears twice in a GET query.
        for (Map.Entry<String, String> e : OkHttpUtils.getInstance().getCommonParams().urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder;
    }

    protected abstract Request.Builder requestBuilder();

    public void execute(final HttpCallBack callback) {
        // onBefore runs before requestBuilder, so headers it adds through headers() are sent.
        callback.onBefore(this);
        Request.Builder builder = requestBuilder();
        for (Map.Entry<String, String> e : OkHttpUtils.getInstance().getCommonHeaders().headersMap.entrySet()) {
            // header() replaces earlier values of the same name, so for a name in both maps the
            // request's own value, applied second, wins.
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        final Request request = builder.build();
        // Captured once so both callbacks log under the same setting even if it changes mid-call.
        final boolean debug = OkHttpUtils.getInstance().isDebug();
        final String tag = OkHttpUtils.getInstance().getDebugTag();
        if (debug) {
            Log.d(tag, request.method() + " " + request.url());
        }
        // Built here because onFailure and onResponse run on OkHttp's threads and need a way back
        // to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (debug) {
                    Log.d(tag, request.url() + " failed: " + e);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // No response exists for a network failure, so null is passed.
                        callback.onFail(requestCode, OkConfig.CODE_ERROR, "网络异常，请检查网络连接", null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response raw) throws IOException {
                // 在子线程读完响应体，主线程上用内存中的副本
                byte[] bytes;
                // Closing the original body frees the connection once its bytes are copied.
                try (ResponseBody body = raw.body()) {
                    bytes = body.bytes();
                    // The rebuilt response carries the bytes in memory, so reading it on the main
                    // thread does no network I/O.
                    final Response response = raw.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                    if (debug) {
                        Log.d(tag, request.url() + " -> " + response.code());
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only 200–299 count as success; a 304 or 404 goes to onFail with a
                            // message holding that status code.
                            if (response.isSuccessful()) {
                                callback.onSuccess(requestCode, response);
                            } else {
                                callback.onFail(requestCode, OkConfig.CODE_ERROR, "请求失败(" + response.code() + ")", response);
                            }
                        }
                    });
                } catch (final IOException e) {
                    // A read error while copying the body is reported the same way as a connection
                    // failure.
                    onFailure(call, e);
                }
            }
        });
    }
}
