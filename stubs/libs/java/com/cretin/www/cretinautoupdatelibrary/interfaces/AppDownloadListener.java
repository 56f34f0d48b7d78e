/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

/**
 * Follows the download of a new version. Called on the main thread.
 */
public interface AppDownloadListener {
    void downloadStart();

    /**
     * @param progress whole percent, 0 to 100
     */
    void downloading(int progress);

    /**
     * @param path the downloaded file
     */
    void downloadComplete(String path);

    void downloadFail(String msg);

    /**
     * A download that failed before starts again.
     */
    void reDownload();

    void pause();
}
