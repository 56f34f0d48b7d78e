package com.tordenex.bus.activity;

import com.cretin.www.cretinautoupdatelibrary.utils.RootActivity;

/**
 * Base of the app's own update screen (CustomActivity). It is the update library's RootActivity
 * under the app's name: the library fills downloadInfo from the launching intent, download()
 * starts (or resumes reporting) the APK download through AppUpdateUtils, cancelTask() stops it,
 * and the subclass supplies the progress listener (obtainDownloadListener) and, if it wants, the
 * MD5 check listener (obtainMD5CheckListener).
 */
public abstract class RootUpdataActivity extends RootActivity {
}
