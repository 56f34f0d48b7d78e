/*
 * Holds the result of an identity check, with the call's status outside and the check's own
 * outcome nested in data.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Result of an identity check: {code, msg, data: {code}}. The outer code tells whether the call
 * worked; data.code is the check's own outcome (callers branch on 0, 2, 3, 4 and 5).
 */
public class AuthenBean implements Serializable {

    private int code;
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
     * Serializable like its parent, so the whole reply can be serialized together.
     */
    public static class DataBean implements Serializable {

        /**
         * A primitive int. If the nested code is missing it stays 0, which is one of the values
         * callers branch on, so a missing outcome cannot be told apart from an actual 0.
         */
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

    }
}
