/*
 * Describes one order as nine String fields and a primitive long POUNDAGE, each with a getter and
 * setter that pass the value through unchanged. NoHandleOrderModel keeps a list of these. The
 * class implements Serializable, and all its field types are serializable.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;

public class OrderModel implements Serializable {
    private String CARDNO;
    private String CITYNO;
    private String FINISHTIME;
    private String ORDERNO;
    private String ORDERSTATE;
    /**
     * ORDERTIME, PAYTIME and FINISHTIME are plain Strings; nothing here parses them or checks
     * their order.
     */
    private String ORDERTIME;
    private String ORDERTYPE;
    private String PAYTIME;
    private String PAYTYPE;
    /**
     * POUNDAGE is a primitive long, so unlike the String fields it cannot be null and is 0 when
     * never set.
     */
    private long POUNDAGE;

    public String getCARDNO() {
        return this.CARDNO;
    }

    public String getCITYNO() {
        return this.CITYNO;
    }

    public String getFINISHTIME() {
        return this.FINISHTIME;
    }

    public String getORDERNO() {
        return this.ORDERNO;
    }

    public String getORDERSTATE() {
        return this.ORDERSTATE;
    }

    public String getORDERTIME() {
        return this.ORDERTIME;
    }

    public String getORDERTYPE() {
        return this.ORDERTYPE;
    }

    public String getPAYTIME() {
        return this.PAYTIME;
    }

    public String getPAYTYPE() {
        return this.PAYTYPE;
    }

    public long getPOUNDAGE() {
        return this.POUNDAGE;
    }

    public void setCARDNO(String value) {
        this.CARDNO = value;
    }

    public void setCITYNO(String value) {
        this.CITYNO = value;
    }

    public void setFINISHTIME(String value) {
        this.FINISHTIME = value;
    }

    public void setORDERNO(String value) {
        this.ORDERNO = value;
    }

    public void setORDERSTATE(String value) {
        this.ORDERSTATE = value;
    }

    public void setORDERTIME(String value) {
        this.ORDERTIME = value;
    }

    public void setORDERTYPE(String value) {
        this.ORDERTYPE = value;
    }

    public void setPAYTIME(String value) {
        this.PAYTIME = value;
    }

    public void setPAYTYPE(String value) {
        this.PAYTYPE = value;
    }

    /**
     * Any long is accepted, including negative values, with no range check.
     */
    public void setPOUNDAGE(long value) {
        this.POUNDAGE = value;
    }
}
