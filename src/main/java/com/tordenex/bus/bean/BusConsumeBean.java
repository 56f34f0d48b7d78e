/*
 * Holds a list of DataBean entries, each carrying five text values: stime, smoney, wmoney, busNo
 * and lineNo. The wrapper has no status fields, only data, which stays null until set.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

public class BusConsumeBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All five fields are strings, so a caller must parse them before comparing or summing them;
     * an unset one reads null.
     */
    public static class DataBean implements Serializable {
        private String stime;
        private String smoney;
        private String wmoney;
        private String busNo;
        private String lineNo;

        public String getStime() {
            return stime;
        }

        public String getSmoney() {
            return smoney;
        }

        public String getWmoney() {
            return wmoney;
        }

        public String getBusNo() {
            return busNo;
        }

        public String getLineNo() {
            return lineNo;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public void setSmoney(String smoney) {
            this.smoney = smoney;
        }

        public void setWmoney(String wmoney) {
            this.wmoney = wmoney;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }
    }
}
