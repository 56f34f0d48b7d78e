/*
 * Stand-in for the update screen base of the CretinAutoUpdateLibrary app-update library, not the
 * real one. The library is not served by the Maven repository this build uses. CustomActivity
 * extends RootUpdataActivity without an import, so the base sits here in the app's package under
 * that name; this file gives only what CustomActivity uses.
 */
package com.tordenex.bus.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;

/**
 * The screen AppUpdateUtils.checkUpdate opens. It holds the offered version (downloadInfo, from the
 * extra AppUpdateUtils.EXTRA_DOWNLOAD_INFO; an empty one when the intent has none), downloads it on
 * download() and reports to the subclass's listener, and stops on cancelTask(). A forced update
 * cannot be left with the back key.
 */
public abstract class RootUpdataActivity extends AppCompatActivity {
    protected DownloadInfo downloadInfo;
    private AppDownloadListener downloadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object info = getIntent().getSerializableExtra(AppUpdateUtils.EXTRA_DOWNLOAD_INFO);
        downloadInfo = info instanceof DownloadInfo ? (DownloadInfo) info : new DownloadInfo();
    }

    /**
     * Told the download's start, progress and end.
     */
    public abstract AppDownloadListener obtainDownloadListener();

    /**
     * Kept for the MD5 check, which this stand-in does not make.
     */
    public abstract MD5CheckListener obtainMD5CheckListener();

    public void download() {
        if (downloadListener == null) {
            downloadListener = obtainDownloadListener();
        }
        AppUpdateUtils.getInstance().download(downloadInfo, downloadListener);
    }

    public void cancelTask() {
        AppUpdateUtils.getInstance().cancelTask();
    }

    @Override
    public void onBackPressed() {
        if (downloadInfo != null && downloadInfo.isForceUpdateFlag()) {
            return;
        }
        super.onBackPressed();
    }
}
