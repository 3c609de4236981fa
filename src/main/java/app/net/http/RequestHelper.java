/*
 * Thin wrappers over OkHttpUtils. Each one starts a GET or POST for a URL, tags it with the
 * caller's requestCode, attaches form params or a JSON body, and hands the ResponseCallback to
 * execute. The two post overloads go through postLogin with the login flag set to false; only a
 * direct postLogin call can pass true.
 */
package app.net.http;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

public class RequestHelper {

    /**
     * Both post overloads pass isLogin false, so every PosterApi POST leaves the login flag off.
     */
    public static void post(int requestCode, String url, HttpParams params, ResponseCallback callback) {
        postLogin(requestCode, url, params, false, callback);
    }

    public static void post(int requestCode, String url, ResponseCallback callback) {
        postLogin(requestCode, url, false, callback);
    }

    public static void get(int requestCode, String url, HttpParams params, ResponseCallback callback) {
        OkHttpUtils.get(url)
                .setRequestCode(requestCode)
                .params(params)
                .execute(callback);
    }

    /**
     * A GET with no params, for endpoints that take no arguments.
     */
    public static void get(int requestCode, String url, ResponseCallback callback) {
        OkHttpUtils.get(url)
                .setRequestCode(requestCode)
                .execute(callback);
    }

    public static void postLogin(int requestCode, String url, HttpParams params, boolean isLogin, ResponseCallback callback) {
        OkHttpUtils.post(url)
                .setRequestCode(requestCode)
                .params(params)
                .setLogin(isLogin)
                .execute(callback);
    }

    public static void postLogin(int requestCode, String url, boolean isLogin, ResponseCallback callback) {
        OkHttpUtils.post(url)
                .setRequestCode(requestCode)
                .setLogin(isLogin)
                .execute(callback);
    }


    /**
     * Sends json as the raw request body through upJson instead of form fields; no HttpParams are
     * attached.
     */
    public static void postJson(int requestCode, String url, String json, ResponseCallback callback) {
        OkHttpUtils.post(url)
                .setRequestCode(requestCode)
                .upJson(json)
                .execute(callback);
    }
}
