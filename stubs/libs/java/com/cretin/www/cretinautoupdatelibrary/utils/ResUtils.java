/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

/**
 * The library's texts, read with the context given to AppUpdateUtils.init.
 */
public class ResUtils {

    private ResUtils() {
    }

    public static String getString(int resId) {
        return AppUpdateUtils.getContext().getString(resId);
    }
}
