/*
 * Holds a status code, a String message, an error code and one DataBean. DataBean gathers a
 * station, a line, two lists of bus records, transfer lines and several flags and strings. Every
 * class is a mutable holder with plain getters and setters and no logic, and each one, the nested
 * ones included, implements Serializable. The two bus record classes share many field names with
 * different types: num is a String in BusInfoListBean and an int in NearBusInfoListBean, and sort
 * is a double in one and a String in the other. Values cannot be copied between them without
 * conversion.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so retyping, adding or removing any field in this class tree
 * makes earlier serialized instances unreadable.
 */
public class InfoDetailBean implements Serializable {

    /**
     * A String here, while msg is typed Object in CollectBean and DrawLineBean.
     */
    private String msg;
    /**
     * Primitive, so it reads 0 when never assigned.
     */
    private int code;
    /**
     * Null until setData is called, so every read of the nested station, line or bus data must
     * guard against that.
     */
    private DataBean data;
    /**
     * Typed Object and may hold any value, so callers must check its type before casting.
     */
    private Object errorCode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public static class DataBean implements Serializable {

        /**
         * stationInfo and lineInfo start null, so reading their fields needs a null check.
         */
        private StationInfoBean stationInfo;
        private LineInfoBean lineInfo;
        /**
         * busInfoList and nearBusInfoList are independent fields: setting one neither fills nor
         * clears the other.
         */
        private List<BusInfoListBean> busInfoList;
        private List<NearBusInfoListBean> nearBusInfoList;
        /**
         * Boxed Boolean, so it reads null when the key is absent; callers test it with
         * Boolean.TRUE.equals.
         */
        private Boolean isCollect;
        private String collectId;
        /**
         * updateTime and workDateDescription are kept as plain strings; this holder neither parses
         * nor validates them.
         */
        private String updateTime;
        private String workDateDescription;
        private List<TransferLineInfoListBean> transferLineInfoList;
        /**
         * Only its size is read, so the entries are kept untyped.
         */
        private List<Object> zdzBusInfoList;

        public StationInfoBean getStationInfo() {
            return stationInfo;
        }

        public void setStationInfo(StationInfoBean stationInfo) {
            this.stationInfo = stationInfo;
        }

        public LineInfoBean getLineInfo() {
            return lineInfo;
        }

        public void setLineInfo(LineInfoBean lineInfo) {
            this.lineInfo = lineInfo;
        }

        public List<BusInfoListBean> getBusInfoList() {
            return busInfoList;
        }

        public void setBusInfoList(List<BusInfoListBean> busInfoList) {
            this.busInfoList = busInfoList;
        }

        public List<NearBusInfoListBean> getNearBusInfoList() {
            return nearBusInfoList;
        }

        public void setNearBusInfoList(List<NearBusInfoListBean> nearBusInfoList) {
            this.nearBusInfoList = nearBusInfoList;
        }

        /**
         * Returns the boxed value, so assigning it straight to a boolean unboxes it and throws
         * NullPointerException when the field is null.
         */
        public Boolean getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Boolean isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * DataBean and LineInfoBean each have their own collectId; setting one leaves the other
         * untouched.
         */
        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkDateDescription() {
            return workDateDescription;
        }

        public void setWorkDateDescription(String workDateDescription) {
            this.workDateDescription = workDateDescription;
        }

        public List<TransferLineInfoListBean> getTransferLineInfoList() {
            return transferLineInfoList;
        }

        public void setTransferLineInfoList(List<TransferLineInfoListBean> transferLineInfoList) {
            this.transferLineInfoList = transferLineInfoList;
        }

        /**
         * Returns the stored list or null, so reading its size needs a null check first.
         */
        public List<Object> getZdzBusInfoList() {
            return zdzBusInfoList;
        }

        public void setZdzBusInfoList(List<Object> zdzBusInfoList) {
            this.zdzBusInfoList = zdzBusInfoList;
        }

        /**
         * Has the same fields as CollectBean's NearStationBean but is a separate class, so an
         * instance of one cannot be assigned to the other. lng and lat default to 0.0.
         */
        public static class StationInfoBean implements Serializable {

            private Object subway;
            private String stationName;
            private double lng;
            private Object distance;
            private String stationId;
            private double lat;

            public Object getSubway() {
                return subway;
            }

            public void setSubway(Object subway) {
                this.subway = subway;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }
        }

        /**
         * Line record in which firstTime and lastTime are strings that are never parsed here.
         * lineType, stationSum, isUpDown and totalDistance are primitive ints that read 0 when
         * unset.
         */
        public static class LineInfoBean implements Serializable {

            /**
             * Kept as a String, the same as fares in CollectBean's entry, so no numeric form is
             * produced here.
             */
            private String fares;
            private String collectId;
            private String stationFirst;
            private String stationLast;
            private String lastTime;
            private Object filaNo;
            private String lineName;
            private int lineType;
            /**
             * Typed Object rather than a list, so its content must be type-checked before use; the
             * typed bus lists are held on DataBean instead.
             */
            private Object busInfoVoList;
            private String lineNo;
            private String lineId;
            private int stationSum;
            private String firstTime;
            private int isUpDown;
            private int totalDistance;

            public String getFares() {
                return fares;
            }

            public void setFares(String fares) {
                this.fares = fares;
            }

            public String getCollectId() {
                return collectId;
            }

            public void setCollectId(String collectId) {
                this.collectId = collectId;
            }

            public String getStationFirst() {
                return stationFirst;
            }

            public void setStationFirst(String stationFirst) {
                this.stationFirst = stationFirst;
            }

            public String getStationLast() {
                return stationLast;
            }

            public void setStationLast(String stationLast) {
                this.stationLast = stationLast;
            }

            public String getLastTime() {
                return lastTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public Object getFilaNo() {
                return filaNo;
            }

            public void setFilaNo(Object filaNo) {
                this.filaNo = filaNo;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public int getLineType() {
                return lineType;
            }

            public void setLineType(int lineType) {
                this.lineType = lineType;
            }

            public Object getBusInfoVoList() {
                return busInfoVoList;
            }

            public void setBusInfoVoList(Object busInfoVoList) {
                this.busInfoVoList = busInfoVoList;
            }

            public String getLineNo() {
                return lineNo;
            }

            public void setLineNo(String lineNo) {
                this.lineNo = lineNo;
            }

            public String getLineId() {
                return lineId;
            }

            public void setLineId(String lineId) {
                this.lineId = lineId;
            }

            public int getStationSum() {
                return stationSum;
            }

            public void setStationSum(int stationSum) {
                this.stationSum = stationSum;
            }

            public String getFirstTime() {
                return firstTime;
            }

            public void setFirstTime(String firstTime) {
                this.firstTime = firstTime;
            }

            public int getIsUpDown() {
                return isUpDown;
            }

            public void setIsUpDown(int isUpDown) {
                this.isUpDown = isUpDown;
            }

            public int getTotalDistance() {
                return totalDistance;
            }

            public void setTotalDistance(int totalDistance) {
                this.totalDistance = totalDistance;
            }

        }

        /**
         * Bus record with mostly primitive fields. busNo, isStation, type, nearIndex,
         * nearDistance, runState and velocity are ints, orientation is a float, and lng, lat and
         * sort are doubles. Only distance, fullRate and tmcs stay Object, and num, siteTime and
         * toTime are Strings.
         */
        public static class BusInfoListBean implements Serializable {

            private int busNo;
            private String num;
            private int isStation;
            /**
             * A float here, an int in NearBusInfoListBean and an Object in CollectBean's
             * BusInfoVoBean, so code that reads orientation must use the type of the class at
             * hand.
             */
            private float orientation;
            private int type;
            private boolean needCalculate;
            private double lng;
            private Object distance;
            private int nearIndex;
            private int nearDistance;
            private int runState;
            private int velocity;
            private double lat;
            private String siteTime;
            /**
             * A double here but a String in NearBusInfoListBean, so sorting code written for one
             * does not apply to the other.
             */
            private double sort;
            private Object fullRate;
            private Object tmcs;
            /**
             * Kept as a String here, while NearBusInfoListBean stores toTime as a boxed Integer.
             */
            private String toTime;

            public int getBusNo() {
                return busNo;
            }

            public void setBusNo(int busNo) {
                this.busNo = busNo;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getIsStation() {
                return isStation;
            }

            public void setIsStation(int isStation) {
                this.isStation = isStation;
            }

            public float getOrientation() {
                return orientation;
            }

            public void setOrientation(float orientation) {
                this.orientation = orientation;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Primitive boolean exposed through the isX accessor, so it reads false until
             * setNeedCalculate is called.
             */
            public boolean isNeedCalculate() {
                return needCalculate;
            }

            public void setNeedCalculate(boolean needCalculate) {
                this.needCalculate = needCalculate;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public Object getDistance() {
                return distance;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }

            public int getNearIndex() {
                return nearIndex;
            }

            public void setNearIndex(int nearIndex) {
                this.nearIndex = nearIndex;
            }

            public int getNearDistance() {
                return nearDistance;
            }

            public void setNearDistance(int nearDistance) {
                this.nearDistance = nearDistance;
            }

            public int getRunState() {
                return runState;
            }

            public void setRunState(int runState) {
                this.runState = runState;
            }

            public int getVelocity() {
                return velocity;
            }

            public void setVelocity(int velocity) {
                this.velocity = velocity;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getSiteTime() {
                return siteTime;
            }

            public void setSiteTime(String siteTime) {
                this.siteTime = siteTime;
            }

            public double getSort() {
                return sort;
            }

            public void setSort(double sort) {
                this.sort = sort;
            }

            public Object getFullRate() {
                return fullRate;
            }

            public void setFullRate(Object fullRate) {
                this.fullRate = fullRate;
            }

            public Object getTmcs() {
                return tmcs;
            }

            public void setTmcs(Object tmcs) {
                this.tmcs = tmcs;
            }

            public String getToTime() {
                return toTime;
            }

            public void setToTime(String toTime) {
                this.toTime = toTime;
            }
        }

        /**
         * Variant of BusInfoListBean with different field types and two extra fields, locate and
         * distanceToFollow. Its ints and doubles default to zero, and its Integer fields default
         * to null.
         */
        public static class NearBusInfoListBean implements Serializable {

            private int busNo;
            /**
             * An int here, against a String in BusInfoListBean.
             */
            private int num;
            private int isStation;
            private int orientation;
            private int type;
            private boolean needCalculate;
            private double lng;
            /**
             * A boxed Integer that may be null; unboxing a null into an int throws
             * NullPointerException.
             */
            private Integer distance;
            private int nearIndex;
            private int nearDistance;
            private int runState;
            private int velocity;
            private double lat;
            private String siteTime;
            /**
             * Stored as a String, unlike the double sort in BusInfoListBean.
             */
            private String sort;
            private Object fullRate;
            private Object tmcs;
            /**
             * A boxed Integer, so it is null until set, unlike the String toTime in
             * BusInfoListBean.
             */
            private Integer toTime;
            /**
             * Stop index of the bus, in the same numbering as the line's station list.
             */
            private int locate;
            /**
             * Primitive double, so it reads 0.0 until set and an unset value cannot be told apart
             * from a real zero.
             */
            private double distanceToFollow;

            public int getBusNo() {
                return busNo;
            }

            public void setBusNo(int busNo) {
                this.busNo = busNo;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getIsStation() {
                return isStation;
            }

            public void setIsStation(int isStation) {
                this.isStation = isStation;
            }

            public int getOrientation() {
                return orientation;
            }

            public void setOrientation(int orientation) {
                this.orientation = orientation;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isNeedCalculate() {
                return needCalculate;
            }

            public void setNeedCalculate(boolean needCalculate) {
                this.needCalculate = needCalculate;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            /**
             * May return null, so callers that need an int must check before unboxing.
             */
            public Integer getDistance() {
                return distance;
            }

            public void setDistance(Integer distance) {
                this.distance = distance;
            }

            public int getNearIndex() {
                return nearIndex;
            }

            public void setNearIndex(int nearIndex) {
                this.nearIndex = nearIndex;
            }

            public int getNearDistance() {
                return nearDistance;
            }

            public void setNearDistance(int nearDistance) {
                this.nearDistance = nearDistance;
            }

            public int getRunState() {
                return runState;
            }

            public void setRunState(int runState) {
                this.runState = runState;
            }

            public int getVelocity() {
                return velocity;
            }

            public void setVelocity(int velocity) {
                this.velocity = velocity;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public String getSiteTime() {
                return siteTime;
            }

            public void setSiteTime(String siteTime) {
                this.siteTime = siteTime;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public Object getFullRate() {
                return fullRate;
            }

            public void setFullRate(Object fullRate) {
                this.fullRate = fullRate;
            }

            public Object getTmcs() {
                return tmcs;
            }

            public void setTmcs(Object tmcs) {
                this.tmcs = tmcs;
            }

            /**
             * May return null when no value was set, so it needs a null check before arithmetic or
             * unboxing.
             */
            public Integer getToTime() {
                return toTime;
            }

            public void setToTime(Integer toTime) {
                this.toTime = toTime;
            }

            public int getLocate() {
                return locate;
            }

            public void setLocate(int locate) {
                this.locate = locate;
            }

            public double getDistanceToFollow() {
                return distanceToFollow;
            }

            public void setDistanceToFollow(double distanceToFollow) {
                this.distanceToFollow = distanceToFollow;
            }
        }

        /**
         * A line that can be changed to at this station; only lineNo is read.
         */
        public static class TransferLineInfoListBean implements Serializable {

            /**
             * The only field in this class; it is null until setLineNo runs.
             */
            private String lineNo;

            public String getLineNo() {
                return lineNo;
            }

            public void setLineNo(String lineNo) {
                this.lineNo = lineNo;
            }
        }
    }
}
