/*
 * Carries the payment link returned for a recharge order, nested as code and then data.payUrl.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to a recharge order: {code, data: {payUrl}}.
 */
public class RechargeBean implements Serializable {

    private int code;
    /**
     * Null when the reply has no data object; check it before calling getPayUrl.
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
         * Kept as sent; nothing here checks that it is a valid URL.
         */
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

    }
}
