/*
 * Stand-in for the CretinAutoUpdateLibrary app-update library (com.cretin.www.cretinautoupdatelibrary),
 * not the real one. The library is not served by the Maven repository this build uses; this file
 * gives only what the app calls.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

import java.io.Serializable;

/**
 * The new version on offer. The setters return the info so that calls chain.
 */
public class DownloadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apkUrl;
    private int prodVersionCode;
    private String prodVersionName;
    private int forceUpdateFlag;
    private String updateLog;

    public DownloadInfo() {
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public int getProdVersionCode() {
        return prodVersionCode;
    }

    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }

    public String getProdVersionName() {
        return prodVersionName;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
        return this;
    }

    /**
     * @param forceUpdateFlag 1: the update is forced, 0: it may be skipped
     */
    public DownloadInfo setForceUpdateFlag(int forceUpdateFlag) {
        this.forceUpdateFlag = forceUpdateFlag;
        return this;
    }

    public boolean isForceUpdateFlag() {
        return forceUpdateFlag == 1;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }
}
