/*
 * Has the same two fields as OutapduModel but no toString, so logging an instance shows only the
 * default class-and-hash text. It is the type OutModel nests as OUTAPDU.
 */
package com.belmedor.library_nfc.bean.out;

import java.util.List;

public class OutputModel {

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
}
