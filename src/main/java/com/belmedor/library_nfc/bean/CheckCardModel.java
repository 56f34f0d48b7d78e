/*
 * Holds five values, with CHECKMSG, NEXTDATE, RETCODE and RETMSG as Strings and ISOK as a
 * primitive int. Each has a plain getter and setter, and the class can pass through Java
 * serialization.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;

public class CheckCardModel implements Serializable {
    private String CHECKMSG;
    /**
     * ISOK is an int, so it reads 0 when never set, and a stored 0 looks the same as a missing
     * value.
     */
    private int ISOK;
    private String NEXTDATE;
    private String RETCODE;
    private String RETMSG;

    public String getCHECKMSG() {
        return this.CHECKMSG;
    }

    public int getISOK() {
        return this.ISOK;
    }

    public String getNEXTDATE() {
        return this.NEXTDATE;
    }

    public String getRETCODE() {
        return this.RETCODE;
    }

    public String getRETMSG() {
        return this.RETMSG;
    }

    public void setCHECKMSG(String value) {
        this.CHECKMSG = value;
    }

    public void setISOK(int value) {
        this.ISOK = value;
    }

    public void setNEXTDATE(String value) {
        this.NEXTDATE = value;
    }

    public void setRETCODE(String value) {
        this.RETCODE = value;
    }

    public void setRETMSG(String value) {
        this.RETMSG = value;
    }
}
