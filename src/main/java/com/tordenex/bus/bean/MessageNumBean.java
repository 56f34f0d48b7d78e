/*
 * Holds the unread message count shown to the user.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Unread message count: {code, data}. data is a boxed Integer because callers test it against
 * null before comparing it with 0.
 */
public class MessageNumBean implements Serializable {

    private int code;
    /**
     * A missing count stays null instead of 0, so null and 0 are separate cases. Unboxing a null
     * Integer with == 0 would throw a NullPointerException.
     */
    private Integer data;

    public int getCode() {
        return code;
    }

    public Integer getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
