/*
 * General holder for calls whose only result is one string value, used wherever the outcome and a
 * single token or id are all that matter.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Plain reply whose data is one string, read as a token or an id: {code, msg, data}.
 * code is a primitive int, and callers test it with == 0.
 */
public class ErrBean implements Serializable {

    private int code;
    /**
     * Null when the call returned no value; a code of 0 does not guarantee that data is set.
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
