/*
 * Holds a reply carrying one inspection id as plain text; code defaults to 0 and data to null if
 * absent.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply whose data is one string, an inspection id: {code, msg, data}.
 */
public class CardBean implements Serializable {

    private int code;
    /**
     * Null when the reply omits data, so the id must be checked before use.
     */
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
