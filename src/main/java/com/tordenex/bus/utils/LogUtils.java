/*
 * Thin static wrappers over android.util.Log with the fixed tag LogUtils.
 */
package com.tordenex.bus.utils;

import android.util.Log;

/**
 * The app's Logcat log, all under one tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Whether debug-level logging is switched on for the tag (adb shell setprop log.tag.LogUtils
     * DEBUG).
     */
    public static boolean isDebuggable() {
        // The level is read at call time, so a changed log.tag setting takes effect without a
        // restart.
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
