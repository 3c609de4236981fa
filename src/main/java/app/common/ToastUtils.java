/*
 * Shows toasts through one reused Toast instance, so a new message replaces the text and duration
 * of the current one instead of queuing another. cancel hides it and drops the instance, so the
 * next call creates a fresh toast.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtils {

    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private static Toast  toast;
    private static boolean cancelPending  = false;

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showResource(@StringRes int text) {
        showResourceWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    private static void showResourceWithDuration(@StringRes int resId, int duration) {
        showToast(ConvertUtils.getContext().getResources().getText(resId).toString(), duration);
    }

    private static void showToast(final CharSequence text, final int duration) {
        if (text == null) {
            return;
        }
        if (cancelPending) {
            cancel();
        }
        // The cached toast is updated in place; after cancel it is null and is rebuilt from
        // ConvertUtils.getContext().
        if (toast == null) {
            toast = Toast.makeText(ConvertUtils.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

}
