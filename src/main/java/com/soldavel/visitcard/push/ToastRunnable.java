package com.soldavel.visitcard.push;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String s) {
        this.context = context;
        this.message = s;
    }

    // Runs on a background thread, so it needs its own Looper to show the toast.
    @Override
    public void run() {
        Looper.prepare();
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, this.message, 0).show();
        // Blocks until the looper quits, so the thread keeps running after the toast appears.
        Looper.loop();
    }
}
