/*
 * Holds a status code, a message, an error code and a list of DataBean entries; each entry carries
 * line fields, one NearStationBean and a list of BusInfoVoBean records. Every class here is a
 * mutable holder. Its getters return the stored field and its setters overwrite it, with no
 * checks, copying or logic, so values pass through unchanged. Each class, the nested ones
 * included, implements Serializable, so the whole tree can be written with Java serialization as
 * long as every referenced list and Object value is serializable too.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field here or in a nested class makes previously serialized instances
 * fail to deserialize with InvalidClassException.
 */
public class CollectBean implements Serializable {

    /**
     * Primitive int, so it reads 0 until set, and a zero cannot be told apart from a value that
     * was never assigned.
     */
    private int code;
    /**
     * msg and errorCode are typed Object and accept any value, so a caller must check the runtime
     * type before casting or a ClassCastException follows.
     */
    private Object msg;
    private Object errorCode;
    /**
     * Starts null, not empty, so code that iterates getData() must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * bean's state too.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Stores the given reference as is; passing null clears the entries, and a later getData()
     * returns null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list. Being a static nested class, it holds no reference to an
     * enclosing CollectBean, so it can be created and serialized on its own.
     */
    public static class DataBean implements Serializable {
        private NearStationBean nearStation;
        private String lineName;
        /**
         * isUpDown and status are primitive ints that default to 0 when never set.
         */
        private int isUpDown;
        private String memberId;
        private String lineNo;
        private String stationLast;
        private String collectId;
        private String fares;
        /**
         * Typed Object, unlike the String and int fields beside it, so reading it as a number
         * needs a type check and cast.
         */
        private Object nearDistance;
        private int status;

        public NearStationBean getNearStation() {
            return nearStation;
        }

        public void setNearStation(NearStationBean nearStation) {
            this.nearStation = nearStation;
        }

        /**
         * Placed among the accessors, but where a field sits in the source has no effect on how
         * the class behaves.
         */
        private List<BusInfoVoBean> busInfoVo;

        /**
         * Returns the held list reference, which is null until setBusInfoVo is called.
         */
        public List<BusInfoVoBean> getBusInfoVo() {
            return busInfoVo;
        }

        public void setBusInfoVo(List<BusInfoVoBean> busInfoVo) {
            this.busInfoVo = busInfoVo;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }


        public int getIsUpDown() {
            return isUpDown;
        }

        public void setIsUpDown(int isUpDown) {
            this.isUpDown = isUpDown;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getLineNo() {
            return lineNo;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public String getStationLast() {
            return stationLast;
        }

        public void setStationLast(String stationLast) {
            this.stationLast = stationLast;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }


        public Object getNearDistance() {
            return nearDistance;
        }

        public void setNearDistance(Object nearDistance) {
            this.nearDistance = nearDistance;
        }

        public String getFares() {
            return fares;
        }

        public void setFares(String fares) {
            this.fares = fares;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Station record attached to each entry. lng and lat are primitive doubles defaulting to
         * 0.0, so an unset position reads as 0.0, 0.0 rather than null.
         */
        public static class NearStationBean implements Serializable {

            /**
             * distance and subway are Object-typed and may hold any value or null.
             */
            private Object distance;
            private double lng;
            private String stationName;
            private String stationId;
            private Object subway;
            private double lat;

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public Object getSubway() {
                return subway;
            }

            public void setSubway(Object subway) {
                this.subway = subway;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }

        /**
         * Bus record whose fields are almost all Object-typed: only toTime and num are String,
         * type is int and needCalculate is boolean. Numeric use of any other field therefore needs
         * a type check and a cast.
         */
        public static class BusInfoVoBean implements Serializable {

            private Object distance;
            private Object orientation;
            private String toTime;
            private Object tmcs;
            private Object busNo;
            private Object lng;
            private Object nearIndex;
            private Object nearDistance;
            private Object runState;
            private int type;
            private Object isStation;
            private Object fullRate;
            private String num;
            private Object velocity;
            private Object lat;
            private Object siteTime;
            private Object sort;
            /**
             * Primitive boolean, so it is false until set.
             */
            private boolean needCalculate;

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public Object getOrientation() {
                return orientation;
            }

            public void setOrientation(Object orientation) {
                this.orientation = orientation;
            }

            public String getToTime() {
                return toTime;
            }

            public void setToTime(String toTime) {
                this.toTime = toTime;
            }

            public Object getTmcs() {
                return tmcs;
            }

            public void setTmcs(Object tmcs) {
                this.tmcs = tmcs;
            }

            public Object getBusNo() {
                return busNo;
            }

            public void setBusNo(Object busNo) {
                this.busNo = busNo;
            }

            public Object getLng() {
                return lng;
            }

            public void setLng(Object lng) {
                this.lng = lng;
            }

            public Object getNearIndex() {
                return nearIndex;
            }

            public void setNearIndex(Object nearIndex) {
                this.nearIndex = nearIndex;
            }

            public Object getNearDistance() {
                return nearDistance;
            }

            public void setNearDistance(Object nearDistance) {
                this.nearDistance = nearDistance;
            }

            public Object getRunState() {
                return runState;
            }

            public void setRunState(Object runState) {
                this.runState = runState;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getIsStation() {
                return isStation;
            }

            public void setIsStation(Object isStation) {
                this.isStation = isStation;
            }

            public Object getFullRate() {
                return fullRate;
            }

            public void setFullRate(Object fullRate) {
                this.fullRate = fullRate;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public Object getVelocity() {
                return velocity;
            }

            public void setVelocity(Object velocity) {
                this.velocity = velocity;
            }

            public Object getLat() {
                return lat;
            }

            public void setLat(Object lat) {
                this.lat = lat;
            }

            public Object getSiteTime() {
                return siteTime;
            }

            public void setSiteTime(Object siteTime) {
                this.siteTime = siteTime;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            /**
             * Uses the isX form that JavaBeans allows for a primitive boolean, so bean tools map
             * it to the property needCalculate.
             */
            public boolean isNeedCalculate() {
                return needCalculate;
            }

            public void setNeedCalculate(boolean needCalculate) {
                this.needCalculate = needCalculate;
            }
        }
    }
}
