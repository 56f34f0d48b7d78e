/*
 * Holds the direct login reply: the call's status, plus the two tokens on success.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Login reply: {code, msg, data: {access_token, refresh_token}}. The key names keep their
 * underscores, so the getters are getAccess_token() and getRefresh_token().
 */
public class LoginPassWordBean implements Serializable {

    /**
     * A primitive int, so a reply without code reads as 0.
     */
    private int code;
    /**
     * Null when the login failed or the reply carried no data; check it before reading either
     * token.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        /**
         * Null if the reply has no access_token key, even when code says the login worked.
         */
        private String access_token;
        /**
         * Kept alongside access_token and filled by the same reply. Null when absent.
         */
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

    }
}
