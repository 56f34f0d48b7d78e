/*
 * Wraps a CardOutputModel in APDUS together with the RETCODE and RETMSG strings, so the APDU
 * entries reach callers through getAPDUS().getAPDU(). getAPDUS returns null until setAPDUS runs,
 * so that chain needs a null check first.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;

public class CardBaseModel implements Serializable {
    private CardOutputModel APDUS;
    private String RETCODE;
    private String RETMSG;

    public CardOutputModel getAPDUS() {
        return this.APDUS;
    }

    public String getRETCODE() {
        return this.RETCODE;
    }

    public String getRETMSG() {
        return this.RETMSG;
    }

    public void setAPDUS(CardOutputModel value) {
        this.APDUS = value;
    }

    public void setRETCODE(String value) {
        this.RETCODE = value;
    }

    public void setRETMSG(String value) {
        this.RETMSG = value;
    }
}
