package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for JPushInterface (JPush SDK): a push service, not rebuilt. init makes this install's
 * registration id once and keeps it in SharedPreferences; getRegistrationID returns it.
 */
public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debug) {
            Log.d("JPush", "registration id " + id);
        }
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
