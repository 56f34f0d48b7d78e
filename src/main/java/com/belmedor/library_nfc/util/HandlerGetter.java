/*
 * Supplies a Handler bound to the main thread's looper, created lazily by the holder class on the
 * first call. ApplicationContextGetter.init must run before that call, or the holder's initializer
 * fails.
 */
package com.belmedor.library_nfc.util;

import android.os.Handler;

/**
 * Handler存放处
 * 这个类是用Handler来处理异步的
 */
public class HandlerGetter {
    public static Handler getMainHandler() {
        return Holder.mainHandler;
    }

    public static class Holder {
        public static Handler mainHandler = new Handler(ApplicationContextGetter.getApp().getMainLooper());

        private Holder() {
        }
    }
}
