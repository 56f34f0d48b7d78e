/*
 * Describes one reply-side APDU entry: an APDUDATA string, a RETSW string and two flag strings,
 * all held as text with plain accessors. It shares its simple name with the request-side
 * ApduModel, so code using both must refer to one by its full package name.
 */
package com.belmedor.library_nfc.bean.out;

public class ApduModel {

    private String APDUDATA;
    private String RETSW;
    private String DATAFLAG;
    private String ENCFLAG;

    public String getAPDUDATA() {
        return APDUDATA;
    }

    public String getRETSW() {
        return RETSW;
    }

    public String getDATAFLAG() {
        return DATAFLAG;
    }

    public String getENCFLAG() {
        return ENCFLAG;
    }

    public void setAPDUDATA(String APDUDATA) {
        this.APDUDATA = APDUDATA;
    }

    public void setRETSW(String RETSW) {
        this.RETSW = RETSW;
    }

    public void setDATAFLAG(String DATAFLAG) {
        this.DATAFLAG = DATAFLAG;
    }

    public void setENCFLAG(String ENCFLAG) {
        this.ENCFLAG = ENCFLAG;
    }

    @Override
    public String toString() {
        // Quotes every field, and prints an unset field as the text null.
        return "ApduModel{" +
                "APDUDATA='" + APDUDATA + '\'' +
                ", RETSW='" + RETSW + '\'' +
                ", DATAFLAG='" + DATAFLAG + '\'' +
                ", ENCFLAG='" + ENCFLAG + '\'' +
                '}';
    }
}
