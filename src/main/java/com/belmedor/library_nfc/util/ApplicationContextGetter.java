/*
 * Keeps one process-wide Application reference and, when it is set, starts the HTTP library
 * wrapper and turns on debug logging. getApp returns null until init has run.
 */
package com.belmedor.library_nfc.util;

import android.app.Application;

import com.belmedor.library_nfc.http.XutilInit;

/**
 * 获取上下文信息
 */
public class ApplicationContextGetter {

    private static Application mApplication;

    public static Application getApp() {
        return mApplication;
    }

    /**
     * 由Application初始化mApplication
     *
     * @param application
     */
    public static void init(Application application) {
        mApplication = application;

        // The HTTP layer is set up here, so init must run before any request is made.
        XutilInit.getInstance().init(mApplication, false);

        TMLogUtil.setDebug(true);
    }
}
