/*
 * Holds a list response of saved entries: the envelope carries code, errorCode, msg and a list of
 * DataBean items, each of which can point to one LineInfoBean with line timetable and endpoint
 * data. Readers go from the envelope's list to each item and, when present, to its lineInfo. No
 * level fills in defaults or checks consistency with another. All classes are plain Serializable
 * holders, so a whole response can go through Java serialization when its list is serializable.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页收藏数据
 */
public class HomeCollectBean implements Serializable {

    private int code;
    private Object errorCode;
    private Object msg;
    /**
     * Null, not empty, until set, and holds items in whatever order they were supplied; the sort
     * field on each item is not applied here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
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

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * collectId is a String here but an Object in HomeBusBean's line beans, so moving the
         * value between them needs a type check.
         */
        private String collectId;
        private String collectTime;
        /**
         * isUpDown appears on both the item and its lineInfo; the two ints are stored separately,
         * and nothing keeps them equal.
         */
        private int isUpDown;
        private int jumpType;
        private String jumpUrl;
        /**
         * Null when not set, so code that reads line details must check it before calling any
         * getter on it.
         */
        private LineInfoBean lineInfo;
        /**
         * A String here but an Object in LineInfoBean, so the item's lineName and
         * lineInfo.getLineName() can differ in both type and value.
         */
        private String lineName;
        private String lineNo;
        private String memberId;
        private Object remark;
        private int sort;
        /**
         * Untyped like remark and updateTime; each is null until set and must be type-checked at
         * runtime before casting.
         */
        private Object station;
        /**
         * A plain int whose values are not checked; an unset status reads as 0.
         */
        private int status;
        private Object updateTime;

        public String getCollectId() {
            return collectId;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public int getIsUpDown() {
            return isUpDown;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public LineInfoBean getLineInfo() {
            return lineInfo;
        }

        public String getLineName() {
            return lineName;
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getMemberId() {
            return memberId;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public Object getStation() {
            return station;
        }

        public int getStatus() {
            return status;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public void setIsUpDown(int isUpDown) {
            this.isUpDown = isUpDown;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLineInfo(LineInfoBean lineInfo) {
            this.lineInfo = lineInfo;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStation(Object station) {
            this.station = station;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Line details attached to one saved item; unlike HomeBusBean's line bean it has no
         * vehicle list, and its fares, lineName and lineNo are Object-typed.
         */
        public static class LineInfoBean implements Serializable {

            private Object fares;
            private Object filaNo;
            /**
             * firstTime and lastTime are unformatted strings, so ordering them as text works only
             * when both share one fixed-width form, for example "05:50" before "23:10".
             */
            private String firstTime;
            private int isUpDown;
            private String lastTime;
            private String lineId;
            private Object lineName;
            private Object lineNo;
            private Object remark;
            private String stationFirst;
            private String stationLast;
            /**
             * An int count that defaults to 0 when unset and is not checked against any list of
             * stations.
             */
            private int stationSum;
            /**
             * An Object here while the item's own status is an int, so the two cannot be compared
             * with == without a conversion.
             */
            private Object status;

            public Object getFares() {
                return fares;
            }

            public Object getFilaNo() {
                return filaNo;
            }

            public String getFirstTime() {
                return firstTime;
            }

            public int getIsUpDown() {
                return isUpDown;
            }

            public String getLastTime() {
                return lastTime;
            }

            public String getLineId() {
                return lineId;
            }

            public Object getLineName() {
                return lineName;
            }

            public Object getLineNo() {
                return lineNo;
            }

            public Object getRemark() {
                return remark;
            }

            public String getStationFirst() {
                return stationFirst;
            }

            public String getStationLast() {
                return stationLast;
            }

            public int getStationSum() {
                return stationSum;
            }

            public Object getStatus() {
                return status;
            }

            public void setFares(Object fares) {
                this.fares = fares;
            }

            public void setFilaNo(Object filaNo) {
                this.filaNo = filaNo;
            }

            public void setFirstTime(String firstTime) {
                this.firstTime = firstTime;
            }

            public void setIsUpDown(int isUpDown) {
                this.isUpDown = isUpDown;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public void setLineId(String lineId) {
                this.lineId = lineId;
            }

            public void setLineName(Object lineName) {
                this.lineName = lineName;
            }

            public void setLineNo(Object lineNo) {
                this.lineNo = lineNo;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setStationFirst(String stationFirst) {
                this.stationFirst = stationFirst;
            }

            public void setStationLast(String stationLast) {
                this.stationLast = stationLast;
            }

            public void setStationSum(int stationSum) {
                this.stationSum = stationSum;
            }

            public void setStatus(Object status) {
                this.status = status;
            }
        }
    }
}
