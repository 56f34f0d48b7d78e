/*
 * Holds a login reply that either completes the login with tokens or asks for a follow-up identity
 * step. The caller's reading of code decides which data fields matter.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Login reply that may ask for one more identity step: {code, msg, data: {access_token,
 * refresh_token, cacheIdentityKey}}. Callers treat code 0 as logged in and code 1 as "continue with
 * cacheIdentityKey".
 */
public class BizSeqBean implements Serializable {

    /**
     * A primitive int defaulting to 0, the value callers treat as logged in, so a reply without a
     * code reads as success.
     */
    private int code;
    /**
     * Null when the reply has no data; both the token branch and the follow-up branch must check
     * it first.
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
         * Named exactly like the reply's keys, underscores included, which is why the getters are
         * getAccess_token and getRefresh_token.
         */
        private String access_token;
        /**
         * Needed only on the code 1 path. On the code 0 path the tokens are read instead, and this
         * field may be null.
         */
        private String cacheIdentityKey;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getCacheIdentityKey() {
            return cacheIdentityKey;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setCacheIdentityKey(String cacheIdentityKey) {
            this.cacheIdentityKey = cacheIdentityKey;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

    }
}
