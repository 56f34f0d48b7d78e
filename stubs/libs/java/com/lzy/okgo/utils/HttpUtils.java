/*
 * Stand-in for the OkGo library (com.lzy.okgo), not the real one. The library is not served by
 * the Maven repository this build uses; this file gives only what the app calls.
 */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    /**
     * Runs the runnable on the main thread: at once when called there, otherwise posted to the
     * main Looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
