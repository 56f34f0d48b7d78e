/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

import android.app.Activity;

/**
 * How updates are offered. The setters return the config so that calls chain.
 */
public class UpdateConfig {
    /**
     * The theme under which the update screen is the app's own (customActivityClass). This
     * stand-in has no built-in screens: whatever the theme, checkUpdate opens customActivityClass.
     */
    public static final int UI_THEME_CUSTOM = 399;

    private boolean needFileMD5Check;
    private boolean showNotification;
    private int uiThemeType;
    private Class<? extends Activity> customActivityClass;

    public boolean isNeedFileMD5Check() {
        return needFileMD5Check;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public int getUiThemeType() {
        return uiThemeType;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public Class<? extends Activity> getCustomActivityClass() {
        return customActivityClass;
    }

    /**
     * The update screen: an activity extending the library's screen base (RootUpdataActivity).
     */
    public UpdateConfig setCustomActivityClass(Class<? extends Activity> customActivityClass) {
        this.customActivityClass = customActivityClass;
        return this;
    }
}
