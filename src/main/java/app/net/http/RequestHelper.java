package app.net.http;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;

public class RequestHelper {

    public static void post(int requestCode, String url, HttpParams params, ResponseCallback httpUtil) {
        postLogin(requestCode, url, params, false, httpUtil);
    }

    public static void post(int requestCode, String url, ResponseCallback httpUtil) {
        postLogin(requestCode, url, false, httpUtil);
    }

    public static void get(int requestCode, String url, HttpParams params, ResponseCallback httpUtil) {
        OkHttpUtils.get(url)
                .setRequestCode(requestCode)
                .params(params)
                .execute(httpUtil);
    }

    public static void get(int requestCode, String url, ResponseCallback httpUtil) {
        OkHttpUtils.get(url)
                .setRequestCode(requestCode)
                .execute(httpUtil);
    }

    public static void postLogin(int requestCode, String url, HttpParams params, boolean isLogin, ResponseCallback httpUtil) {
        OkHttpUtils.post(url)
                .setRequestCode(requestCode)
                .params(params)
                .setLogin(isLogin)
                .execute(httpUtil);
    }

    public static void postLogin(int requestCode, String url, boolean isLogin, ResponseCallback httpUtil) {
        OkHttpUtils.post(url)
                .setRequestCode(requestCode)
                .setLogin(isLogin)
                .execute(httpUtil);
    }


    public static void postJson(int requestCode, String url, String json, ResponseCallback httpUtil) {
        OkHttpUtils.post(url)
                .setRequestCode(requestCode)
                .upJson(json)
                .execute(httpUtil);
    }
}
