/*
 * Keeps one process-wide switch for library logging: setDebug stores it in a static flag, and e
 * sends a message to Logcat's error level only while that flag is true.
 */
package com.belmedor.library_nfc.util;

import android.content.Context;
import android.util.Log;

/**
 * Library log: writes to Logcat at error level, only while debug is on (off by default;
 * ApplicationContextGetter.init turns it on).
 */
public class TMLogUtil {
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * The context is accepted for the callers' sake and may be null; it is not needed to log.
     */
    public static void e(Context context, String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null msg into the text "null", so a null message is still
            // logged.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
