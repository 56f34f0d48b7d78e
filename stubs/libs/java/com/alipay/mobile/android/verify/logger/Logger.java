/*
 * Stand-in for the face and OCR verification SDK (com.alipay.mobile.android.verify), not the real
 * one. The SDK is not served by the Maven repository this build uses; this file gives only what the
 * app calls.
 */
package com.alipay.mobile.android.verify.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "MPVerify";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
