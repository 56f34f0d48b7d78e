/*
 * Reply envelope: two long amounts, an int step, a nested OutputModel with APDU entries, and the
 * strings REQSEQ, RETCODE, RETMSG and SIGN. The accessors are plain and do no checks.
 */
package com.belmedor.library_nfc.bean.out;

public class OutModel {

    /**
     * QMONEY and HMONEY are primitive longs, so an unset amount reads as 0 rather than null and
     * cannot be told apart from a real zero.
     */
    private long QMONEY;
    private long HMONEY;
    /**
     * A primitive int that defaults to 0 when never set; InputModel carries its step as a String.
     */
    private int STEP;
    /**
     * Typed as OutputModel, not OutapduModel, although both classes have the same LASTAPDU and
     * APDU fields.
     */
    private OutputModel OUTAPDU;
    private String REQSEQ;
    private String RETCODE;
    private String RETMSG;
    private String SIGN;

    public long getQMONEY() {
        return QMONEY;
    }

    public long getHMONEY() {
        return HMONEY;
    }

    public int getSTEP() {
        return STEP;
    }

    public OutputModel getOUTAPDU() {
        return OUTAPDU;
    }

    public String getREQSEQ() {
        return REQSEQ;
    }

    public String getRETCODE() {
        return RETCODE;
    }

    public String getRETMSG() {
        return RETMSG;
    }

    public String getSIGN() {
        return SIGN;
    }

    public void setQMONEY(long QMONEY) {
        this.QMONEY = QMONEY;
    }

    public void setHMONEY(long HMONEY) {
        this.HMONEY = HMONEY;
    }

    public void setSTEP(int STEP) {
        this.STEP = STEP;
    }

    public void setOUTAPDU(OutputModel OUTAPDU) {
        this.OUTAPDU = OUTAPDU;
    }

    public void setREQSEQ(String REQSEQ) {
        this.REQSEQ = REQSEQ;
    }

    public void setRETCODE(String RETCODE) {
        this.RETCODE = RETCODE;
    }

    public void setRETMSG(String RETMSG) {
        this.RETMSG = RETMSG;
    }

    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
    }
}
