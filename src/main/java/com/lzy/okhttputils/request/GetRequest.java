/*
 * Builds a GET whose query string holds the common params followed by this request's own text
 * params.
 */
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET：参数放在 url 上
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder requestBuilder() {
        HttpUrl.Builder builder = urlBuilder();
        // File params are not read here, so files put into a GET request are never sent.
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
