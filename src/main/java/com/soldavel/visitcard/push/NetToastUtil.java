/*
 * showToast passes the message to a ToastRunnable on a new thread, while isConnected checks the
 * active network.
 */
package com.soldavel.visitcard.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetToastUtil {
    public NetToastUtil() {
    }

    public static void showToast(String toast, Context context) {
        (new Thread(new ToastRunnable(context, toast))).start();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, and the check turns
        // that into false.
        return info != null && info.isConnected();
    }
}
