/*
 * Writes info and error logs under one fixed tag, but only when the build config's debug flag was
 * set at class load.
 */
package app.common;

import app.config.build.AppBuildConfig;

import android.util.Log;

public class LogUtils {

    /**
     * 开启/关闭日志
     */
    private static boolean isDebug = AppBuildConfig.DEBUG;

    public static void i(String msg) {
        if (isDebug) {
            Log.i("acme_log", msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e("acme_log", msg);
        }
    }
}
