/*
 * Holds one request-side APDU entry as three strings, apdudata, apdusw and retdata, with getters
 * and setters. The setters take uppercase-named parameters but store them into the lowercase
 * fields.
 */
package com.belmedor.library_nfc.bean.in;

public class ApduModel {

    private String apdudata;
    private String apdusw;
    private String retdata;

    public String getApdudata() {
        return apdudata;
    }

    public String getApdusw() {
        return apdusw;
    }

    public String getRetdata() {
        return retdata;
    }

    public void setApdudata(String APDUData) {
        this.apdudata = APDUData;
    }

    public void setApdusw(String APDUSW) {
        this.apdusw = APDUSW;
    }

    public void setRetdata(String RETData) {
        this.retdata = RETData;
    }
}
