/*
 * Holds a single static method that delegates to Utils.detect, giving the ride-code screens a
 * network check under a name of their own.
 */
package com.tordenex.bus.utils;

import android.content.Context;

/**
 * Network check used by the ride-code screens before they request a code. It is the same check
 * as {@link Utils#detect(Context)} and forwards to it.
 */
public class NetworkUtils {

    /**
     * True when there is an active network that reports itself available; false otherwise,
     * including when the check itself fails.
     */
    public static boolean isNetworkAvailable(Context context) {
        return Utils.detect(context);
    }
}
