/*
 * Holds a record-list reply: an int code, a msg of any type and a list of DataBean entries. Each
 * entry has stime, deptNo, smoney, opCardNo and tradeNo as text, plus wmoney and tradeType typed
 * as Object.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

public class BusRecordBean implements Serializable {

    private int code;
    /**
     * Object here, unlike the String msg of BusCodeshowBean, so a caller must check its type
     * before treating it as text.
     */
    private Object msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String stime;
        private String deptNo;
        private String smoney;
        /**
         * smoney is a String while wmoney is Object, so comparing them needs wmoney converted
         * first. tradeType likewise needs a type check before a cast.
         */
        private Object wmoney;
        private String opCardNo;
        private String tradeNo;
        private Object tradeType;

        public String getStime() {
            return stime;
        }

        public String getDeptNo() {
            return deptNo;
        }

        public String getSmoney() {
            return smoney;
        }

        public Object getWmoney() {
            return wmoney;
        }

        public String getOpCardNo() {
            return opCardNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public Object getTradeType() {
            return tradeType;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public void setDeptNo(String deptNo) {
            this.deptNo = deptNo;
        }

        public void setSmoney(String smoney) {
            this.smoney = smoney;
        }

        public void setWmoney(Object wmoney) {
            this.wmoney = wmoney;
        }

        public void setOpCardNo(String opCardNo) {
            this.opCardNo = opCardNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setTradeType(Object tradeType) {
            this.tradeType = tradeType;
        }
    }
}
