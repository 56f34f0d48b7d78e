/*
 * Holds the process-wide log flag read by HttpUtils and initialises xUtils with the application;
 * the singleton is created lazily without locking.
 */
package com.belmedor.library_nfc.http;

import android.app.Application;

import org.xutils.x;

public class XutilInit {
    public boolean logEnabled = true;
    private static XutilInit xutilInit;

    public static XutilInit getInstance() {
        if (xutilInit == null)
            xutilInit = new XutilInit();
        return xutilInit;
    }

    public void init(Application app, boolean logEnabled) {
        this.logEnabled = logEnabled;
        x.Ext.init(app);
    }
}
