/*
 * Static helpers used across the app: Gson conversion with one shared instance, phone and password
 * checks, dp and sp to pixel rounding, and MD5 hex digests. init must run before getContext is
 * used, or getContext returns null. It keeps the application context rather than the one passed
 * in, so the static field holds no activity.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * JSON, input checks and unit conversions; also holds the application context (init from MyApp).
 */
public class ConvertUtils {

    /**
     * Set only by init.
     */
    private static Context context;
    /**
     * Gson instances are thread-safe, so one shared instance serves every call.
     */
    private static final Gson gson = new Gson();
    // 大陆手机号：1 开头的 11 位数字
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static void init(Context context) {
        ConvertUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 空串或解析失败时返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // The cast picks the Type overload below, so both share its empty check and failure
        // handling.
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON throws inside Gson and is caught here, so callers get null for bad input
        // just as for empty input.
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static boolean isValidPhone(String phone) {
        // The pattern is anchored and allows digits only: "12345678901" passes, while a ten-digit
        // string or one with a leading "+" fails.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * 密码 6-16 位
     */
    public static boolean isValidPassword(String password) {
        // Only the length is checked, counted in UTF-16 chars: "abcdef" passes, 5 or 17 chars
        // fail.
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        // Same rounding, using scaledDensity, which includes the user's font-size setting.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 32 位小写 MD5
     */
    public static String md5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0–255 so a byte of -1 prints as "ff"; the 16
                // digest bytes give 32 chars.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, returns an empty string.
            return "";
        }
    }
}
