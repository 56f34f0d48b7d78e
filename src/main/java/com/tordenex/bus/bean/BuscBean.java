/*
 * Carries only the outcome of a card-binding call: code defaults to 0 and msg to null when the
 * reply lacks them.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to binding a bus card: only {code, msg} is read.
 */
public class BuscBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
