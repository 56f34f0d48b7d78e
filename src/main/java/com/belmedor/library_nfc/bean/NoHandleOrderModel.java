/*
 * Wraps a list of OrderModel entries in ORDER together with the RETCODE and RETMSG strings. The
 * list is kept and returned by reference, so it is null until setORDER runs, and later edits by
 * the caller change this object's list.
 */
package com.belmedor.library_nfc.bean;

import java.io.Serializable;
import java.util.List;

public class NoHandleOrderModel implements Serializable {
    private List<OrderModel> ORDER;
    private String RETCODE;
    private String RETMSG;

    public List<OrderModel> getORDER() {
        return this.ORDER;
    }

    public String getRETCODE() {
        return this.RETCODE;
    }

    public String getRETMSG() {
        return this.RETMSG;
    }

    public void setORDER(List<OrderModel> value) {
        this.ORDER = value;
    }

    public void setRETCODE(String value) {
        this.RETCODE = value;
    }

    public void setRETMSG(String value) {
        this.RETMSG = value;
    }
}
