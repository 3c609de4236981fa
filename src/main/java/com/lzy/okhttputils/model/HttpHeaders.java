/*
 * Ordered header map used for one request's own headers and for the global ones in OkHttpUtils;
 * BaseRequest applies them with header(), so a later value for a name replaces an earlier one.
 */
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;

/**
 * 请求头，按加入顺序发送；值为 null 的不发送
 */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            // Keys already present take the incoming value and keep their place.
            headersMap.putAll(headers.headersMap);
        }
    }
}
