/*
 * Plain holder for the reply that carries what is needed to start an external identity check. The
 * outer code and msg describe the call, and data holds the three values for the check. It only
 * stores values and checks none of them.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Parameters for opening an external identity check: {code, msg, data: {verifyId, appId, state}}.
 */
public class AlipayBean implements Serializable {

    /**
     * A primitive int, so it reads 0 when the reply never set it.
     */
    private int code;
    /**
     * Null when the reply has no data object, so check getData() against null before reading
     * verifyId, appId or state.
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

    /**
     * Must be Serializable too: the outer object can only be serialized if every non-transient
     * field value is, and data is one of them.
     */
    public static class DataBean implements Serializable {

        private String appId;
        private String state;
        private String verifyId;

        public String getAppId() {
            return appId;
        }

        public String getState() {
            return state;
        }

        public String getVerifyId() {
            return verifyId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setVerifyId(String verifyId) {
            this.verifyId = verifyId;
        }

    }
}
