/*
 * Carries card data as a flat record of 26 private fields, each paired with a getter and setter
 * that store or return the value unchanged, with no parsing, validation or defaults. Most fields
 * are Strings, including DEPOSIT and the balance fields, while LOWERMONEY, UPPERMONEY and WMONEY
 * are Long. Every field is a reference type, so each reads back as null until its setter runs.
 * Implementing Serializable lets it travel through Java serialization, which also needs every
 * field type to be serializable, as String and Long are.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;

public class CardInfoModel implements Serializable {
    private String CARDNO;
    private String CARDTYPE;
    private String CITYNO;
    private String CMTYPE;
    private String CSDATE;
    private String CSTATE;
    private String CSTYPE;
    private String CVDATE;
    private String DEPOSIT;
    /**
     * LOWERMONEY is a boxed Long, so an absent value stays null; unboxing it into a long, for
     * example in arithmetic or in a comparison with <, throws NullPointerException.
     */
    private Long LOWERMONEY;
    private String MONEYALLOW;
    private String MONTHALLOW;
    private String MONTHNUM;
    private String MTEDATE;
    /**
     * MTMONTHBALANCE and MTTOTALBALANCE are kept as String, unlike the three Long money fields, so
     * any numeric use needs parsing by the caller.
     */
    private String MTMONTHBALANCE;
    private String MTSDATE;
    private String MTTOTALBALANCE;
    private String OIDNO;
    private String ONAME;
    private String REQSEQ;
    private String RETCODE;
    private String RETMSG;
    private String SHOWNUM;
    /**
     * UPPERMONEY and LOWERMONEY are stored independently; nothing here checks that one is not
     * below the other.
     */
    private Long UPPERMONEY;
    /**
     * WMONEY is a Long here but a String in CertValidateModel.OUTPUTBean, so copying between the
     * two needs a conversion. For example, Long.valueOf("100") gives 100L, while a non-numeric
     * string throws NumberFormatException.
     */
    private Long WMONEY;
    private String YCDATE;

    public String getCARDNO() {
        return this.CARDNO;
    }

    public String getCARDTYPE() {
        return this.CARDTYPE;
    }

    public String getCITYNO() {
        return this.CITYNO;
    }

    public String getCMTYPE() {
        return this.CMTYPE;
    }

    public String getCSDATE() {
        return this.CSDATE;
    }

    public String getCSTATE() {
        return this.CSTATE;
    }

    public String getCSTYPE() {
        return this.CSTYPE;
    }

    public String getCVDATE() {
        return this.CVDATE;
    }

    public String getDEPOSIT() {
        return this.DEPOSIT;
    }

    public Long getLOWERMONEY() {
        return this.LOWERMONEY;
    }

    public String getMONEYALLOW() {
        return this.MONEYALLOW;
    }

    public String getMONTHALLOW() {
        return this.MONTHALLOW;
    }

    public String getMONTHNUM() {
        return this.MONTHNUM;
    }

    public String getMTEDATE() {
        return this.MTEDATE;
    }

    public String getMTMONTHBALANCE() {
        return this.MTMONTHBALANCE;
    }

    public String getMTSDATE() {
        return this.MTSDATE;
    }

    public String getMTTOTALBALANCE() {
        return this.MTTOTALBALANCE;
    }

    public String getOIDNO() {
        return this.OIDNO;
    }

    public String getONAME() {
        return this.ONAME;
    }

    public String getREQSEQ() {
        return this.REQSEQ;
    }

    public String getRETCODE() {
        return this.RETCODE;
    }

    public String getRETMSG() {
        return this.RETMSG;
    }

    public String getSHOWNUM() {
        return this.SHOWNUM;
    }

    public Long getUPPERMONEY() {
        return this.UPPERMONEY;
    }

    public Long getWMONEY() {
        return this.WMONEY;
    }

    public String getYCDATE() {
        return this.YCDATE;
    }

    public void setCARDNO(String value) {
        this.CARDNO = value;
    }

    public void setCARDTYPE(String value) {
        this.CARDTYPE = value;
    }

    public void setCITYNO(String value) {
        this.CITYNO = value;
    }

    public void setCMTYPE(String value) {
        this.CMTYPE = value;
    }

    public void setCSDATE(String value) {
        this.CSDATE = value;
    }

    public void setCSTATE(String value) {
        this.CSTATE = value;
    }

    public void setCSTYPE(String value) {
        this.CSTYPE = value;
    }

    public void setCVDATE(String value) {
        this.CVDATE = value;
    }

    public void setDEPOSIT(String value) {
        this.DEPOSIT = value;
    }

    /**
     * Accepts null, which clears the value, and makes no range check.
     */
    public void setLOWERMONEY(Long value) {
        this.LOWERMONEY = value;
    }

    public void setMONEYALLOW(String value) {
        this.MONEYALLOW = value;
    }

    public void setMONTHALLOW(String value) {
        this.MONTHALLOW = value;
    }

    public void setMONTHNUM(String value) {
        this.MONTHNUM = value;
    }

    public void setMTEDATE(String value) {
        this.MTEDATE = value;
    }

    public void setMTMONTHBALANCE(String value) {
        this.MTMONTHBALANCE = value;
    }

    public void setMTSDATE(String value) {
        this.MTSDATE = value;
    }

    public void setMTTOTALBALANCE(String value) {
        this.MTTOTALBALANCE = value;
    }

    public void setOIDNO(String value) {
        this.OIDNO = value;
    }

    public void setONAME(String value) {
        this.ONAME = value;
    }

    public void setREQSEQ(String value) {
        this.REQSEQ = value;
    }

    public void setRETCODE(String value) {
        this.RETCODE = value;
    }

    public void setRETMSG(String value) {
        this.RETMSG = value;
    }

    public void setSHOWNUM(String value) {
        this.SHOWNUM = value;
    }

    public void setUPPERMONEY(Long value) {
        this.UPPERMONEY = value;
    }

    public void setWMONEY(Long value) {
        this.WMONEY = value;
    }

    public void setYCDATE(String value) {
        this.YCDATE = value;
    }
}
