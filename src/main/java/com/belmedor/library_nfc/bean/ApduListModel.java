/*
 * Holds one entry of an APDU list as four String fields, each read and written through a plain
 * getter and setter with no checks. CardOutputModel keeps a list of these, and implementing
 * Serializable lets instances pass through Java object serialization.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;

public class ApduListModel implements Serializable {
    private String APDUDATA;
    private String DATAFLAG;
    private String ENCFLAG;
    private String RETSW;

    public String getAPDUDATA() {
        return this.APDUDATA;
    }

    public String getDATAFLAG() {
        return this.DATAFLAG;
    }

    public String getENCFLAG() {
        return this.ENCFLAG;
    }

    public String getRETSW() {
        return this.RETSW;
    }

    public void setAPDUDATA(String value) {
        this.APDUDATA = value;
    }

    public void setDATAFLAG(String value) {
        this.DATAFLAG = value;
    }

    public void setENCFLAG(String value) {
        this.ENCFLAG = value;
    }

    public void setRETSW(String value) {
        this.RETSW = value;
    }
}
