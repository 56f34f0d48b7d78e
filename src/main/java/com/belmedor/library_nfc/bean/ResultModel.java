/*
 * Carries one APDU result as three strings with getters and setters. Because it implements
 * Serializable without declaring a serialVersionUID, the runtime computes one from the class
 * shape, and adding or removing fields changes it.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;

/**
 * description：get card apdu 返回实体
 *
 */
public class ResultModel implements Serializable{

    private String APDUDATA;
    private String APDUSW;
    private String RETDATA;

    public String getAPDUDATA() {

        return APDUDATA;
    }

    public void setAPDUDATA(String APDUDATA) {
        this.APDUDATA = APDUDATA;
    }

    public String getAPDUSW() {
        return APDUSW;
    }

    public void setAPDUSW(String APDUSW) {
        this.APDUSW = APDUSW;
    }

    public String getRETDATA() {
        return RETDATA;
    }

    public void setRETDATA(String RETDATA) {
        this.RETDATA = RETDATA;
    }
}
