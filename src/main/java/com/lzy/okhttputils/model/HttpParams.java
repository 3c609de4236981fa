/*
 * Ordered store for request parameters, with text values and files in separate maps. GetRequest
 * puts the text values on the query string and ignores files; PostRequest sends them as a form, or
 * as multipart when any file is present.
 */
package com.lzy.okhttputils.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * 请求参数：普通参数和文件参数分开存放，有文件时以 multipart 提交。null 值按空串发送。
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // put("name", null) keeps the key and sends an empty value.
        urlParamsMap.put(key, value == null ? "" : value);
    }

    public void put(String key, int value) {
        // Numbers and booleans are sent as text, so true becomes "true".
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        // Putting the same key again replaces the file but keeps the key's first position.
        fileParamsMap.put(key, file);
    }

    public void put(HttpParams params) {
        if (params != null) {
            // Same-key entries are overwritten by the incoming map.
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }
}
