/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

/**
 * Told by AppUpdateUtils.checkUpdate whether the installed version is the latest.
 */
public interface AppUpdateInfoListener {
    void isLatestVersion(boolean isLatest);
}
