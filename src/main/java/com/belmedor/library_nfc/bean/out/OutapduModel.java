/*
 * Holds a LASTAPDU string and a list of reply ApduModel entries. setAPDU stores the caller's list
 * itself and getAPDU returns it, so changes made through either reference are shared.
 */
package com.belmedor.library_nfc.bean.out;

import java.util.List;

public class OutapduModel {

    private String LASTAPDU;
    private List<ApduModel> APDU;

    public String getLASTAPDU() {
        return LASTAPDU;
    }

    public List<ApduModel> getAPDU() {
        return APDU;
    }

    public void setLASTAPDU(String LASTAPDU) {
        this.LASTAPDU = LASTAPDU;
    }

    public void setAPDU(List<ApduModel> APDU) {
        this.APDU = APDU;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each ApduModel.toString.
        return "OutapduModel{" +
                "LASTAPDU='" + LASTAPDU + '\'' +
                ", APDU=" + APDU +
                '}';
    }
}
