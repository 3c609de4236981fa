/*
 * Builds a POST body chosen in a fixed order: JSON text from upJson first, then multipart when any
 * file param exists, otherwise a URL-encoded form. Common params always go on the URL query, not
 * into the body.
 */
package com.lzy.okhttputils.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST：upJson 时发 JSON，参数中有文件时发 multipart，否则发表单
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        // Once set, the text and file params are no longer sent in the body.
        this.json = json;
        return this;
    }

    @Override
    protected Request.Builder requestBuilder() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                // Text params are added as plain form-data parts before the files.
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
                File file = e.getValue();
                // Each file is sent as octet-stream under its own name; its contents are read when
                // the request is written, so the file must still exist then.
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            // With no params this is an empty form body, still sent as a POST.
            body = form.build();
        }
        return new Request.Builder().url(urlBuilder().build()).post(body);
    }
}
