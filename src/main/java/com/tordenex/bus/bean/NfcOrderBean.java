/*
 * Carries the two order ids returned when a card top-up order is created, under code and data; the
 * getters return them as stored.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to creating a card top-up order: {code, data: {payOrderId, nfcPayOrderId}}.
 */
public class NfcOrderBean implements Serializable {

    /**
     * Reply status; 0 if never set.
     */
    private int code;
    /**
     * Null when the reply has no data object, so getData().getPayOrderId() would then throw
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both ids are strings kept as sent; nothing here links or checks them.
         */
        private String nfcPayOrderId;
        private String payOrderId;

        public String getNfcPayOrderId() {
            return nfcPayOrderId;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public void setNfcPayOrderId(String nfcPayOrderId) {
            this.nfcPayOrderId = nfcPayOrderId;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

    }
}
