/*
 * Holds two QR payload strings, online and offline, plus the online code's create and effective
 * times as text and two int values for the offline code. Getters return what the setters stored,
 * with no parsing, checks or derived values.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes it, and objects serialized under the old shape then fail to read
 * back with InvalidClassException.
 */
public class BusCardBean implements Serializable {

    private String onlineQrData;
    private String qrCodeEffectiveTime;
    private String qrCodeCreateTime;
    private String offlineQrData;
    /**
     * offlineIndate and offlineUsableTimes read 0 when never set, and the bean cannot tell that
     * apart from an explicit 0.
     */
    private int offlineIndate;
    private int offlineUsableTimes;

    public String getOnlineQrData() {
        return onlineQrData;
    }

    public String getQrCodeEffectiveTime() {
        return qrCodeEffectiveTime;
    }

    public String getQrCodeCreateTime() {
        return qrCodeCreateTime;
    }

    public String getOfflineQrData() {
        return offlineQrData;
    }

    public int getOfflineIndate() {
        return offlineIndate;
    }

    public int getOfflineUsableTimes() {
        return offlineUsableTimes;
    }

    public void setOnlineQrData(String onlineQrData) {
        this.onlineQrData = onlineQrData;
    }

    public void setQrCodeEffectiveTime(String qrCodeEffectiveTime) {
        this.qrCodeEffectiveTime = qrCodeEffectiveTime;
    }

    public void setQrCodeCreateTime(String qrCodeCreateTime) {
        this.qrCodeCreateTime = qrCodeCreateTime;
    }

    public void setOfflineQrData(String offlineQrData) {
        this.offlineQrData = offlineQrData;
    }

    public void setOfflineIndate(int offlineIndate) {
        this.offlineIndate = offlineIndate;
    }

    public void setOfflineUsableTimes(int offlineUsableTimes) {
        this.offlineUsableTimes = offlineUsableTimes;
    }
}
