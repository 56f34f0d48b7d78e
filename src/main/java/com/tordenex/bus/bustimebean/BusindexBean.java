/*
 * Holds a nested, serializable tree of plain values: a top-level record with code, msg and
 * errorCode plus a list of DataBean, each pairing one StationInfoVoBean with a list of
 * LineInfoVosBean, each of which carries its own list of BusInfoVoListBean. No method computes
 * anything; each getter returns the field as last set and each setter overwrites it. A caller
 * therefore fills the tree with setters and reads it back by walking the lists. Lists are stored
 * and returned by reference, so the tree shares them with whoever passed them in.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

/**
 * Until its setters run, code and errorCode read 0 and msg and data read null, so a reader must
 * check data before iterating it. No serialVersionUID is declared, so the runtime derives one from
 * the class shape; adding, removing or retyping a field here makes earlier serialized copies fail
 * to deserialize with InvalidClassException, and the same holds for each nested class.
 */
public class BusindexBean implements Serializable {

    private int code;
    private String msg;
    private int errorCode;
    /**
     * Holds the caller's list itself, not a copy, so a later add or remove on that list shows
     * through getData, and the whole list with every element is written out when this object is
     * serialized.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrorCode() {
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

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * No check or copy happens here, and passing null puts the field back in its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Groups one station with the lines listed for it; the two members start null independently,
     * so an instance can hold a station with no lines or lines with no station. Being a static
     * nested class, it needs no enclosing BusindexBean and can be created and serialized on its
     * own.
     */
    public static class DataBean implements Serializable{

        private StationInfoVoBean stationInfoVo;
        private List<LineInfoVosBean> lineInfoVos;

        public StationInfoVoBean getStationInfoVo() {
            return stationInfoVo;
        }

        public List<LineInfoVosBean> getLineInfoVos() {
            return lineInfoVos;
        }

        public void setStationInfoVo(StationInfoVoBean stationInfoVo) {
            this.stationInfoVo = stationInfoVo;
        }

        public void setLineInfoVos(List<LineInfoVosBean> lineInfoVos) {
            this.lineInfoVos = lineInfoVos;
        }

        /**
         * The three doubles default to 0.0, so an unset position reads as lat 0.0 and lng 0.0 and
         * cannot be told apart from a stored zero.
         */
        public static class StationInfoVoBean implements Serializable{

            /**
             * Held as a double here but as an int in BusInfoVoListBean, so copying this value into
             * that field needs a cast that drops the fraction: 152.8 becomes 152.
             */
            private double distance;
            private double lat;
            private double lng;
            private String stationId;
            private String stationName;
            /**
             * A String here, while StationBean in BuskeyWordBean types its subway field as Object,
             * so values moving between the two need a type check or conversion.
             */
            private String subway;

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

            public String getSubway() {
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

            public void setSubway(String subway) {
                this.subway = subway;
            }
        }

        /**
         * Describes one line at the station; firstTime and lastTime are plain Strings, so no
         * parsing or check that one comes before the other happens here, and busInfoVoList stays
         * null until set.
         */
        public static class LineInfoVosBean implements Serializable{

            private String fares;
            /**
             * Typed Object, so any value can be stored, but when the tree is serialized this
             * field, like totalDistance, must hold null or a Serializable value, or writeObject
             * throws NotSerializableException and the whole tree fails to write.
             */
            private Object filaNo;
            private String firstTime;
            /**
             * An int here, while LineInfoListBean in BuskeyWordBean holds its isUpDown as a
             * String, so comparing the two needs a conversion such as Integer.parseInt, which
             * throws NumberFormatException on non-numeric text.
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
             * Defaults to 0, so an unset count looks the same as a stored count of zero;
             * LineInfosBean in BuskeyWordBean types this same name as Object.
             */
            private int stationSum;
            private Object totalDistance;
            private List<BusInfoVoListBean> busInfoVoList;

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
             * One entry in a line's bus list. Every numeric field defaults to 0 and needCalculate
             * to false, so a freshly built instance looks like a bus with all-zero readings rather
             * than an empty one.
             */
            public static class BusInfoVoListBean implements Serializable {

                /**
                 * An int here but a String in BusroutBean.DataBean, so moving a value across needs
                 * String.valueOf one way and Integer.parseInt the other.
                 */
                private int busNo;
                private int distance;
                /**
                 * Like tmcs, typed Object and so subject to the same rule: it must be null or
                 * Serializable when the tree is written.
                 */
                private Object fullRate;
                private int isStation;
                private double lat;
                private double lng;
                private int nearDistance;
                private int nearIndex;
                /**
                 * isNeedCalculate and setNeedCalculate follow the JavaBeans boolean pattern, so
                 * introspection names this property needCalculate, whereas getIsUpDown in
                 * LineInfoVosBean yields a property named isUpDown.
                 */
                private boolean needCalculate;
                private int num;
                private int orientation;
                private int runState;
                /**
                 * Kept as a String, so any ordering by this value compares text: under
                 * String.compareTo, "10" comes before "9".
                 */
                private String sort;
                private Object tmcs;
                private int toTime;
                private int type;
                private int velocity;
                /**
                 * Text rather than a number or date type, so no format is checked when it is set.
                 */
                private String siteTime;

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

                public int getNum() {
                    return num;
                }

                public int getOrientation() {
                    return orientation;
                }

                public int getRunState() {
                    return runState;
                }

                public String getSort() {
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

                public String getSiteTime() {
                    return siteTime;
                }

                public void setSiteTime(String siteTime) {
                    this.siteTime = siteTime;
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

                public void setNum(int num) {
                    this.num = num;
                }

                public void setOrientation(int orientation) {
                    this.orientation = orientation;
                }

                public void setRunState(int runState) {
                    this.runState = runState;
                }

                public void setSort(String sort) {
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
