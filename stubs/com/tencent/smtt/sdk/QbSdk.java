package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for QbSdk (Tencent TBS SDK): there is no X5 engine to set up; the settings are kept, and
 * a callback hears at once that the web views run without X5.
 */
public class QbSdk {
    private static Map<String, Object> tbsSettings;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
        tbsSettings = settings;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
