/*
 * Pairs an apdusum string with a list of ApduModel entries. Nothing here checks that apdusum
 * matches the list size, and setApdu keeps the caller's list itself.
 */
package com.belmedor.library_nfc.bean.in;

import java.util.List;

public class InapduModel {

    private String apdusum;
    private List<ApduModel> apdu;

    public String getApdusum() {
        return apdusum;
    }

    public List<ApduModel> getApdu() {
        return apdu;
    }

    public void setApdusum(String apdusum) {
        this.apdusum = apdusum;
    }

    public void setApdu(List<ApduModel> apdu) {
        this.apdu = apdu;
    }
}
