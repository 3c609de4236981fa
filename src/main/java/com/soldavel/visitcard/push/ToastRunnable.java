package com.soldavel.visitcard.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    // Runs on a background thread, so it needs its own Looper to show the toast.
    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
        // The looper quits once the short toast (2 s) has been shown and hidden, so the thread
        // ends then.
        new Handler().postDelayed(new LooperQuitTask(Looper.myLooper()), 3500);
        Looper.loop();
    }
}
