/*
 * Groups the list of ApduListModel entries in APDU with one LASTAPDU string. The list is stored
 * and returned by reference, so changes made through getAPDU show up in this object.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;
import java.util.List;

public class CardOutputModel implements Serializable {
    private List<ApduListModel> APDU;
    private String LASTAPDU;

    public List<ApduListModel> getAPDU() {
        return this.APDU;
    }

    public String getLASTAPDU() {
        return this.LASTAPDU;
    }

    public void setAPDU(List<ApduListModel> value) {
        this.APDU = value;
    }

    public void setLASTAPDU(String value) {
        this.LASTAPDU = value;
    }
}
