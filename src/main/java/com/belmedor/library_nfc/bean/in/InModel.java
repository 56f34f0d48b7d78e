/*
 * Top-level request envelope: five string header fields plus an InputModel body. InputModel may in
 * turn nest an InapduModel holding a list of ApduModel entries, so one InModel carries the whole
 * request tree.
 */
package com.belmedor.library_nfc.bean.in;

public class InModel {

    private String btype;
    private String terno;
    private String opno;
    private String tradeno;
    private String scode;
    /**
     * Null unless setInput is called; getInput returns the stored object itself, so edits made
     * through it show up in this envelope.
     */
    private InputModel input;

    public String getBtype() {
        return btype;
    }

    public String getTerno() {
        return terno;
    }

    public String getOpno() {
        return opno;
    }

    public String getTradeno() {
        return tradeno;
    }

    public String getScode() {
        return scode;
    }

    public InputModel getInput() {
        return input;
    }

    public void setBtype(String btype) {
        this.btype = btype;
    }

    public void setTerno(String terno) {
        this.terno = terno;
    }

    public void setOpno(String opno) {
        this.opno = opno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public void setInput(InputModel input) {
        this.input = input;
    }
}
