/*
 * Request body inside InModel: seventeen string fields and one nested InapduModel, each with a
 * plain getter and setter and no validation or conversion. Amounts such as money and cardmoney and
 * dates such as sdate and edate stay Strings, so their format is whatever the caller sets. Any
 * field left unset stays null.
 */
package com.belmedor.library_nfc.bean.in;

public class InputModel {

    /**
     * Stored as text, while OutModel holds QMONEY and HMONEY as long, so an amount moving between
     * the two needs parsing or formatting. Nothing here relates money to cardmoney.
     */
    private String money;
    private String edate;
    private String sdate;
    private String retype;
    private String appsid;
    private String cardtype;
    private String paytype;
    private String cardmoney;
    private String cityno;
    private String deptno;
    private String serno;
    private String orderno;
    /**
     * A String here, while OutModel exposes STEP as an int, so a value copied between them must be
     * parsed or formatted.
     */
    private String step;
    /**
     * Held apart from inapdu; this class does nothing to keep the two consistent.
     */
    private String lastapdu;
    /**
     * Null unless setInapdu is called; getInapdu returns the stored object, so edits made through
     * it change this request.
     */
    private InapduModel inapdu;
    private String qmtsdate;
    private String qmtedate;
    private String ycdate;

    public String getMoney() {
        return money;
    }

    public String getEdate() {
        return edate;
    }

    public String getSdate() {
        return sdate;
    }

    public String getRetype() {
        return retype;
    }

    public String getAppsid() {
        return appsid;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getCardmoney() {
        return cardmoney;
    }

    public String getCityno() {
        return cityno;
    }

    public String getDeptno() {
        return deptno;
    }

    public String getSerno() {
        return serno;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getStep() {
        return step;
    }

    public String getLastapdu() {
        return lastapdu;
    }

    public InapduModel getInapdu() {
        return inapdu;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setRetype(String retype) {
        this.retype = retype;
    }

    public void setAppsid(String appsid) {
        this.appsid = appsid;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setCardmoney(String cardmoney) {
        this.cardmoney = cardmoney;
    }

    public void setCityno(String cityno) {
        this.cityno = cityno;
    }

    public void setDeptno(String deptno) {
        this.deptno = deptno;
    }

    public void setSerno(String serno) {
        this.serno = serno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setLastapdu(String lastapdu) {
        this.lastapdu = lastapdu;
    }

    public void setInapdu(InapduModel inapdu) {
        this.inapdu = inapdu;
    }

    public String getQmtsdate() {
        return qmtsdate;
    }

    public void setQmtsdate(String qmtsdate) {
        this.qmtsdate = qmtsdate;
    }

    public String getQmtedate() {
        return qmtedate;
    }

    public void setQmtedate(String qmtedate) {
        this.qmtedate = qmtedate;
    }

    public String getYcdate() {
        return ycdate;
    }

    public void setYcdate(String ycdate) {
        this.ycdate = ycdate;
    }
}
