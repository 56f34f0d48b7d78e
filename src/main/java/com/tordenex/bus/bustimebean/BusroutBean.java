/*
 * Holds a serializable record with code, msg and errorCode plus a list of DataBean entries, each a
 * flat set of readings for one bus with no further nesting. Every method only reads or overwrites
 * one field; the data list is stored and returned by reference and reads null until set.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

public class BusroutBean implements Serializable {

    private int code;
    private String msg;
    private Object errorCode;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * busNo is a String here while BusInfoVoListBean keeps busNo as an int. toTime sits beside a
     * separate toTimeDate String, and nothing here keeps the two in step, so setting one leaves
     * the other unchanged.
     */
    public static class DataBean implements Serializable{

        private String busNo;
        private int distance;
        private int type;
        private int toTime;
        private String toTimeDate;
        private int num;
        private String nextStation;

        public String getBusNo() {
            return busNo;
        }

        public int getDistance() {
            return distance;
        }

        public int getType() {
            return type;
        }

        public int getToTime() {
            return toTime;
        }

        public String getToTimeDate() {
            return toTimeDate;
        }

        public int getNum() {
            return num;
        }

        public String getNextStation() {
            return nextStation;
        }

        public void setBusNo(String busNo) {
            this.busNo = busNo;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setToTime(int toTime) {
            this.toTime = toTime;
        }

        public void setToTimeDate(String toTimeDate) {
            this.toTimeDate = toTimeDate;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setNextStation(String nextStation) {
            this.nextStation = nextStation;
        }
    }
}
