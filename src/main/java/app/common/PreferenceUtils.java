/*
 * Thin wrapper over SharedPreferences opened in private mode. Reads resolve a file through
 * getPreferences and return fixed defaults when a key is missing. Every write gets an editor on
 * the default file and commits with apply(), which updates memory at once and writes to disk in
 * the background. saveLoginInfo and clearUserInfo group related keys, so login state is stored and
 * cleared together.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * All writes go to the default "SoldaVelCache" file. Reads may name another file, where null or
 * empty means the default.
 */
public class PreferenceUtils {

    private static final String SHAREDPREFERENCE_NAME = "SoldaVelCache";
    // ====================================KEYS
    private final static String KEY_LOGIN_NAME       = "loginName";
    private final static String KEY_USER_INFO        = "userInfo";
    private final static String KEY_POSTER_TAGS_ALL  = "poster_tags_all";
    private final static String KEY_POSTER_TAGS_NO   = "poster_tags_no";
    private final static String KEY_TOPIC_TAGS_ALL   = "topic_tags_all";
    private final static String KEY_TOPIC_TAGS_NO    = "topic_tags_no";
    private final static String KEY_DISPLAY_TYPE     = "display_poster_type";

    /**
     * Both keys go through putAll, so they share one editor and land in a single apply.
     */
    public static void saveLoginInfo(Context context, String username, String data) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_LOGIN_NAME, username);
        map.put(KEY_USER_INFO, data);
        PreferenceUtils.putAll(context, map);
    }

    /**
     * A null or empty spName selects the default file; any other name opens or creates that file.
     */
    private static SharedPreferences getPreferences(Context context, String spName) {
        SharedPreferences spd;
        if (TextUtils.isEmpty(spName)) {
            spd = context.getSharedPreferences(SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE);
        } else {
            spd = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return spd;
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences preferences = getPreferences(context, null);
        return preferences.edit();
    }

    private static String getString(Context context, String spName, String key) {
        // A missing key reads as the empty string.
        return getPreferences(context, spName).getString(key, "");
    }

    public static String getDefaultString(Context context, String key) {
        return getString(context, null, key);
    }

    public static boolean getBoolean(Context context, String spName, String key) {
        // A missing key reads as false.
        return getPreferences(context, spName).getBoolean(key, false);
    }

    public static boolean getDefaultBoolean(Context context, String key) {
        return getBoolean(context, null, key);
    }

    /**
     * _default is returned when the key is absent; a key stored as another type makes getInt throw
     * ClassCastException.
     */
    public static int getIntValue(Context context, String spName, String key, int _default) {
        SharedPreferences sp = getPreferences(context, spName);
        return sp.getInt(key, _default);
    }

    public static int getInt(Context context, String key, int _default) {
        return getIntValue(context, null, key, _default);
    }

    public static void putString(Context context, String key, String data) {
        // A null context or a null or empty key makes the write do nothing.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, data);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean state) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, state);
        editor.apply();
    }

    public static void putInt(Context context, String key, int value) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putAll(Context context, Map<String, Object> maps) {
        // A null or empty map writes nothing; otherwise all entries share one editor and one
        // apply.
        if (context == null || maps == null || maps.size() == 0) {
            return;
        }
        SharedPreferences.Editor editor = getEditor(context);
        for (final String key : maps.keySet()) {
            final Object value = maps.get(key);
            // Each value is stored with its matching typed setter. Any other type, such as Double,
            // is stored as its String.valueOf text, and a null value becomes the text "null".
            if (value instanceof String) {
                editor.putString(key, String.valueOf(value));
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    /**
     * Removes the user info, display-type and tag keys in one apply, but keeps the login name
     * saved by saveLoginInfo.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.remove(KEY_USER_INFO);
        // 清除 tag 标签
        editor.remove(KEY_DISPLAY_TYPE);
        editor.remove(KEY_POSTER_TAGS_ALL);
        editor.remove(KEY_POSTER_TAGS_NO);
        editor.remove(KEY_TOPIC_TAGS_ALL);
        editor.remove(KEY_TOPIC_TAGS_NO);
        editor.apply();
    }
}
