/*
 * Holds an int code plus three untyped values (data, error code and message), each stored and read
 * back unchanged through plain accessors, in a Serializable bean.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;

public class BusBean implements Serializable {
    
    private int code;
    /**
     * Typed as Object, so callers must cast on read, and Java serialization of the bean works only
     * if the stored value is Serializable or null.
     */
    private Object data;
    private Object errorCode;
    private Object msg;
    
    public int getCode() {
        return code;
    }
    
    public Object getData() {
        return data;
    }
    
    public Object getErrorCode() {
        return errorCode;
    }
    
    public Object getMsg() {
        return msg;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setData(Object data) {
        this.data = data;
    }
    
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }
    
    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
