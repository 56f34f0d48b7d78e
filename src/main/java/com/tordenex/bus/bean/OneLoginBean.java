/*
 * Carries the two tokens from a one-tap login reply under code and data; the snake_case field
 * names match the reply keys, so the accessors keep the underscores.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to a one-tap login: {code, data: {access_token, refresh_token}}.
 */
public class OneLoginBean implements Serializable {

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
         * Both tokens are plain strings held as sent; each is null when absent.
         */
        private String access_token;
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
