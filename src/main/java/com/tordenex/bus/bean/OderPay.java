/*
 * Carries the result of a pay or cancel-pay call: a reply code plus a data object whose int status
 * selects the outcome, with a limit flag, a reset link and an error text beside it. The getters
 * return the stored values unchanged.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to a pay or cancel-pay call: {code, data: {status, reachCeiling, restPwdUrl, errorMsg}}.
 * data.status is an int (0 paid, 1 failed, 2 wrong password, ...); reachCeiling is a boolean, so
 * its getter is isReachCeiling().
 */
public class OderPay implements Serializable {

    private int code;
    /**
     * Null if the reply had no data object; callers must check it before reading status.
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
         * Error text from the reply; null when absent.
         */
        private String errorMsg;
        /**
         * False when never set.
         */
        private boolean reachCeiling;
        private String restPwdUrl;
        /**
         * Int default 0 when never set, which is the value callers treat as paid.
         */
        private int status;

        public String getErrorMsg() {
            return errorMsg;
        }

        public boolean isReachCeiling() {
            return reachCeiling;
        }

        public String getRestPwdUrl() {
            return restPwdUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setReachCeiling(boolean reachCeiling) {
            this.reachCeiling = reachCeiling;
        }

        public void setRestPwdUrl(String restPwdUrl) {
            this.restPwdUrl = restPwdUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }
}
