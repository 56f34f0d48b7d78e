/*
 * Holds a status code, message, error code and one DataBean, whose four lists carry stations with
 * coordinates, a list of strings, line status groups and station status groups. Every class is a
 * mutable holder with plain getters and setters, and each one, the nested ones included,
 * implements Serializable. LineStatusBean and StationStatusListBean share the field names
 * lineStatusType and lineStatusList, but the element type of lineStatusList differs: nested string
 * lists in the first, LineStatusListBean objects in the second.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any structural change to a class here stops previously
 * serialized instances from deserializing.
 */
public class DrawLineBean implements Serializable {

    /**
     * Primitive, so it is 0 both when set to zero and when never set.
     */
    private int code;
    private Object msg;
    /**
     * A single object rather than a list as in CollectBean. It is null until setData runs, so
     * callers must guard before reading its lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after the accessors above; its placement has no effect on behaviour.
     */
    private Object errorCode;

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public static class DataBean implements Serializable {
        private List<LineStationInfosBean> lineStationInfos;
        private List<String> linePolyline;
        private List<LineStatusBean> lineStatus;
        private List<StationStatusListBean> stationStatusList;

        /**
         * Returns the stored list reference directly, so mutations by the caller change this
         * holder.
         */
        public List<LineStationInfosBean> getLineStationInfos() {
            return lineStationInfos;
        }

        public void setLineStationInfos(List<LineStationInfosBean> lineStationInfos) {
            this.lineStationInfos = lineStationInfos;
        }

        public List<String> getLinePolyline() {
            return linePolyline;
        }

        public void setLinePolyline(List<String> linePolyline) {
            this.linePolyline = linePolyline;
        }

        public List<LineStatusBean> getLineStatus() {
            return lineStatus;
        }

        public void setLineStatus(List<LineStatusBean> lineStatus) {
            this.lineStatus = lineStatus;
        }

        public List<StationStatusListBean> getStationStatusList() {
            return stationStatusList;
        }

        public void setStationStatusList(List<StationStatusListBean> stationStatusList) {
            this.stationStatusList = stationStatusList;
        }

        /**
         * Station entry: labelNo and distance are primitive ints and lng and lat primitive
         * doubles, so each reads 0 when never set.
         */
        public static class LineStationInfosBean implements Serializable {

            private Object subway;
            private String stationId;
            private int labelNo;
            private double lng;
            private String stationName;
            private double lat;
            private int distance;
            /**
             * Kept as a primitive boolean, although the setter takes a boxed Boolean.
             */
            private boolean isShortestDistance;

            public Object getSubway() {
                return subway;
            }

            public void setSubway(Object subway) {
                this.subway = subway;
            }

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public int getLabelNo() {
                return labelNo;
            }

            public void setLabelNo(int labelNo) {
                this.labelNo = labelNo;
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

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            /**
             * Named getIsShortestDistance rather than isShortestDistance, so a bean tool that
             * strips the get prefix sees the property as isShortestDistance.
             */
            public boolean getIsShortestDistance() {
                return isShortestDistance;
            }

            /**
             * Unboxes the Boolean argument into the primitive field, so passing null throws
             * NullPointerException here.
             */
            public void setIsShortestDistance(Boolean isShortestDistance) {
                this.isShortestDistance = isShortestDistance;
            }
        }

        public static class LineStatusBean implements Serializable {

            private String lineStatusType;
            /**
             * A list of string lists: the outer list holds groups and each inner list holds
             * strings. Either level may be null until set, and sizes are not checked.
             */
            private List<List<String>> lineStatusList;

            public String getLineStatusType() {
                return lineStatusType;
            }

            public void setLineStatusType(String lineStatusType) {
                this.lineStatusType = lineStatusType;
            }

            public List<List<String>> getLineStatusList() {
                return lineStatusList;
            }

            public void setLineStatusList(List<List<String>> lineStatusList) {
                this.lineStatusList = lineStatusList;
            }
        }

        /**
         * Uses the same lineStatusType name as LineStatusBean, but lineStatusList here holds
         * LineStatusListBean objects instead of string lists, so the two classes cannot be handled
         * by the same code.
         */
        public static class StationStatusListBean implements Serializable {

            private String lineStatusType;
            private List<LineStatusListBean> lineStatusList;

            public String getLineStatusType() {
                return lineStatusType;
            }

            public void setLineStatusType(String lineStatusType) {
                this.lineStatusType = lineStatusType;
            }

            public List<LineStatusListBean> getLineStatusList() {
                return lineStatusList;
            }

            public void setLineStatusList(List<LineStatusListBean> lineStatusList) {
                this.lineStatusList = lineStatusList;
            }

            /**
             * startPosition and slowReign are doubles and startNum an int, all reading zero when
             * never set.
             */
            public static class LineStatusListBean implements Serializable {

                private double startPosition;
                private int startNum;
                private double slowReign;

                public double getStartPosition() {
                    return startPosition;
                }

                public void setStartPosition(double startPosition) {
                    this.startPosition = startPosition;
                }

                public int getStartNum() {
                    return startNum;
                }

                public void setStartNum(int startNum) {
                    this.startNum = startNum;
                }

                public double getSlowReign() {
                    return slowReign;
                }

                public void setSlowReign(double slowReign) {
                    this.slowReign = slowReign;
                }
            }
        }
    }
}
