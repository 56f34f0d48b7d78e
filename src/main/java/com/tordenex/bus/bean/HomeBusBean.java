/*
 * Holds a station-and-lines response: the envelope's single DataBean pairs one StationInfoVoBean
 * with a list of LineInfoVosBean, and each line in turn lists BusInfoVoListBean vehicles. The tree
 * runs from envelope to data, then to the station and its lines, then to the buses, and readers
 * walk it the same way, checking each reference for null because no level creates its children.
 * All classes are plain mutable holders with no parsing or computation. They all implement
 * Serializable, so the whole tree can be serialized when the lists inside it are serializable too.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 甘肃公交附近车站
 */
public class HomeBusBean implements Serializable {

    private int code;
    /**
     * A single object here, unlike the list-valued data of the other response beans, so getData()
     * is read directly rather than iterated.
     */
    private DataBean data;
    private Object errorCode;
    private Object msg;

    /**
     * The primitive code defaults to 0 when never set, so a reader cannot tell an absent code from
     * an explicit 0.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Pairs one station with many lines; nothing links each LineInfoVosBean back to stationInfoVo
     * except their placement in the same DataBean.
     */
    public static class DataBean implements Serializable {

        private List<LineInfoVosBean> lineInfoVos;
        private StationInfoVoBean stationInfoVo;

        public List<LineInfoVosBean> getLineInfoVos() {
            return lineInfoVos;
        }

        public StationInfoVoBean getStationInfoVo() {
            return stationInfoVo;
        }

        public void setLineInfoVos(List<LineInfoVosBean> lineInfoVos) {
            this.lineInfoVos = lineInfoVos;
        }

        public void setStationInfoVo(StationInfoVoBean stationInfoVo) {
            this.stationInfoVo = stationInfoVo;
        }

        /**
         * Describes the single station of the response; its position comes from lat and lng, and
         * its distance value is stored as given, not computed from them.
         */
        public static class StationInfoVoBean implements Serializable {

            /**
             * Held as a double, whereas a bus's distance is an int; a mixed comparison promotes
             * the int, while casting this value to int drops the fraction, for example 349.8
             * becomes 349.
             */
            private double distance;
            /**
             * lat and lng default to 0.0 when unset, which cannot be told apart from a real zero
             * coordinate.
             */
            private double lat;
            private double lng;
            private String stationId;
            private String stationName;
            /**
             * Object-typed and null until set; whatever structure it holds must be inspected at
             * runtime before use.
             */
            private Object subway;

            public double getDistance() {
                return distance;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public Object getSubway() {
                return subway;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setSubway(Object subway) {
                this.subway = subway;
            }
        }

        /**
         * One line serving the station, with its timetable edges, endpoints and vehicles; none of
         * these fields is derived from another.
         */
        public static class LineInfoVosBean implements Serializable {

            private Object collectId;
            /**
             * Kept as text, so a fare such as "2.00" needs parsing before any arithmetic, and that
             * parsing can throw NumberFormatException.
             */
            private String fares;
            private Object filaNo;
            /**
             * firstTime and lastTime are strings with no format enforced here, so comparing them
             * as text orders them correctly only if both use the same fixed-width form, for
             * example "06:30" before "22:00".
             */
            private String firstTime;
            /**
             * An int flag whose range is not checked here; any integer can be stored.
             */
            private int isUpDown;
            private String lastTime;
            private String lineId;
            private String lineName;
            private String lineNo;
            private int lineType;
            private String stationFirst;
            private String stationLast;
            /**
             * Stored independently of any station list, so nothing keeps it consistent with other
             * data; it defaults to 0 when unset.
             */
            private int stationSum;
            private Object totalDistance;
            /**
             * Null until set, so code that walks vehicles per line must guard both this list and
             * the LineInfoVosBean that owns it.
             */
            private List<BusInfoVoListBean> busInfoVoList;

            public Object getCollectId() {
                return collectId;
            }

            public String getFares() {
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

            public String getLineName() {
                return lineName;
            }

            public String getLineNo() {
                return lineNo;
            }

            public int getLineType() {
                return lineType;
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

            public Object getTotalDistance() {
                return totalDistance;
            }

            public List<BusInfoVoListBean> getBusInfoVoList() {
                return busInfoVoList;
            }

            public void setCollectId(Object collectId) {
                this.collectId = collectId;
            }

            public void setFares(String fares) {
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

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public void setLineNo(String lineNo) {
                this.lineNo = lineNo;
            }

            public void setLineType(int lineType) {
                this.lineType = lineType;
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

            public void setTotalDistance(Object totalDistance) {
                this.totalDistance = totalDistance;
            }

            public void setBusInfoVoList(List<BusInfoVoListBean> busInfoVoList) {
                this.busInfoVoList = busInfoVoList;
            }

            /**
             * One vehicle entry; its numeric fields are primitives, so absent values read as 0,
             * 0.0 or false rather than null.
             */
            public static class BusInfoVoListBean implements Serializable {

                private int busNo;
                /**
                 * An int, so a fractional distance must be rounded or truncated before it is
                 * stored here.
                 */
                private int distance;
                private Object fullRate;
                private int isStation;
                private double lat;
                private double lng;
                private int nearDistance;
                private int nearIndex;
                /**
                 * A boolean whose getter uses the JavaBean is-prefix form, isNeedCalculate(),
                 * rather than getNeedCalculate(); tools that match bean properties by name rely on
                 * that form.
                 */
                private boolean needCalculate;
                /**
                 * num is a String while busNo is an int, so the two identifiers cannot be compared
                 * without a conversion.
                 */
                private String num;
                private int orientation;
                private int runState;
                private String siteTime;
                /**
                 * A double, unlike the int sort fields elsewhere in these beans, so ordering by it
                 * should use Double.compare rather than int subtraction.
                 */
                private double sort;
                /**
                 * Untyped like fullRate; both stay null unless set and need a runtime type check
                 * before casting.
                 */
                private Object tmcs;
                /**
                 * A plain int with no unit or range enforced; negative values are stored as given.
                 */
                private int toTime;
                private int type;
                /**
                 * An int, so any fractional speed must be rounded before it is stored; the class
                 * never computes it.
                 */
                private int velocity;

                public int getBusNo() {
                    return busNo;
                }

                public int getDistance() {
                    return distance;
                }

                public Object getFullRate() {
                    return fullRate;
                }

                public int getIsStation() {
                    return isStation;
                }

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }

                public int getNearDistance() {
                    return nearDistance;
                }

                public int getNearIndex() {
                    return nearIndex;
                }

                public boolean isNeedCalculate() {
                    return needCalculate;
                }

                public String getNum() {
                    return num;
                }

                public int getOrientation() {
                    return orientation;
                }

                public int getRunState() {
                    return runState;
                }

                public String getSiteTime() {
                    return siteTime;
                }

                public double getSort() {
                    return sort;
                }

                public Object getTmcs() {
                    return tmcs;
                }

                public int getToTime() {
                    return toTime;
                }

                public int getType() {
                    return type;
                }

                public int getVelocity() {
                    return velocity;
                }

                public void setBusNo(int busNo) {
                    this.busNo = busNo;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public void setFullRate(Object fullRate) {
                    this.fullRate = fullRate;
                }

                public void setIsStation(int isStation) {
                    this.isStation = isStation;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public void setNearDistance(int nearDistance) {
                    this.nearDistance = nearDistance;
                }

                public void setNearIndex(int nearIndex) {
                    this.nearIndex = nearIndex;
                }

                public void setNeedCalculate(boolean needCalculate) {
                    this.needCalculate = needCalculate;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setOrientation(int orientation) {
                    this.orientation = orientation;
                }

                public void setRunState(int runState) {
                    this.runState = runState;
                }

                public void setSiteTime(String siteTime) {
                    this.siteTime = siteTime;
                }

                public void setSort(double sort) {
                    this.sort = sort;
                }

                public void setTmcs(Object tmcs) {
                    this.tmcs = tmcs;
                }

                public void setToTime(int toTime) {
                    this.toTime = toTime;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setVelocity(int velocity) {
                    this.velocity = velocity;
                }
            }
        }
    }
}
