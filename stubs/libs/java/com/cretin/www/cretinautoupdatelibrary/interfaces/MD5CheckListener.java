/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.interfaces;

public interface MD5CheckListener {
    void fileMd5CheckSuccess();

    void fileMd5CheckFail(String filePath, String msg);
}
