package com.soldavel.visitcard.push;

import android.os.Looper;

/**
 * Quits a toast thread's looper, so that the thread ends.
 */
final class LooperQuitTask implements Runnable {
    final Looper looper;

    LooperQuitTask(Looper looper) {
        this.looper = looper;
    }

    @Override
    public void run() {
        looper.quit();
    }
}
