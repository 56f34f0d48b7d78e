/*
 * Holds a reply with four values: an int code, an errorCode of any type, a boolean data result and
 * a text msg. It does no checking and, like CodebannerBean, is not Serializable.
 */
package com.tordenex.bus.bean;

public class AddPartnerBean {

    private int code;
    private Object errorCode;
    private boolean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
