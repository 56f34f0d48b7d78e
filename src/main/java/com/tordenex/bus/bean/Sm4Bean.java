/*
 * Carries an encrypted payload as two hex strings under code and data; callers decrypt it
 * themselves, and nothing here decodes or checks the hex.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Encrypted reply: {code, data: {data, iv}}. data.data is the hex ciphertext and data.iv the hex IV
 * that callers hand to SM4 in CBC mode.
 */
public class Sm4Bean implements Serializable {

    private int code;
    /**
     * Null when the reply has no data object.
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
         * This field is also named data and sits inside data, so callers read the ciphertext as
         * getData().getData().
         */
        private String data;
        private String iv;

        public String getData() {
            return data;
        }

        public String getIv() {
            return iv;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setIv(String iv) {
            this.iv = iv;
        }

    }
}
