/*
 * Holds a list of card records, each a flat DataBean with ints for bindState and cstate and
 * Strings for the other fields, behind plain getters and setters. Both classes implement
 * Serializable; no method checks or converts values.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

public class RecordBeans implements Serializable {

    /**
     * Null until set and returned by reference from getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * bindState and cstate default to 0 when unset, so an unset value reads the same as an
         * explicit 0.
         */
        private int bindState;
        private String cardNo;
        private int cstate;
        /**
         * A String, not a boolean, so its accessor is getIsInterFlow and its bean property name is
         * isInterFlow. Tests on it compare text, not true or false.
         */
        private String isInterFlow;
        private String oidNo;
        private String oname;
        private String typeName;
        /**
         * A String, so arithmetic on it needs parsing, which throws NumberFormatException on
         * non-numeric text.
         */
        private String wmoney;

        public int getBindState() {
            return bindState;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getCstate() {
            return cstate;
        }

        public String getIsInterFlow() {
            return isInterFlow;
        }

        public String getOidNo() {
            return oidNo;
        }

        public String getOname() {
            return oname;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWmoney() {
            return wmoney;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCstate(int cstate) {
            this.cstate = cstate;
        }

        public void setIsInterFlow(String isInterFlow) {
            this.isInterFlow = isInterFlow;
        }

        public void setOidNo(String oidNo) {
            this.oidNo = oidNo;
        }

        public void setOname(String oname) {
            this.oname = oname;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWmoney(String wmoney) {
            this.wmoney = wmoney;
        }
    }
}
