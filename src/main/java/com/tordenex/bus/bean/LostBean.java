/*
 * Carries the outcome of a card loss report. Only whether data is present is ever checked.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to a card loss report: {code, msg, data}. Callers only test data against null, so it is
 * kept as an Object.
 */
public class LostBean implements Serializable {

    private int code;
    /**
     * As an Object it holds whatever shape the reply's data has, without reading it; only null
     * versus non-null matters.
     */
    private Object data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
