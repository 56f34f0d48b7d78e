/*
 * Holds a nested, serializable object graph for a response that carries a status code, a message
 * and an error code. That response wraps a list of station entries, each pairing one station
 * record with a list of line records, and each line carries its own list of bus records. Every
 * class here only stores values: setters assign and getters return the field as is, with no
 * checks, copying or derived values. Callers fill the graph field by field and read it back the
 * same way, so all rules about missing or odd values are theirs to enforce.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape; adding, removing or retyping a field changes it and makes earlier serialized
 * instances of this class fail to deserialize.
 */
public class NocollectBean implements Serializable {
    /**
     * Primitive int, so it reads 0 when never set; a real 0 and a missing value look the same to a
     * caller.
     */
    private int code;
    /**
     * Typed as Object, so any value or null can be stored; readers must check the runtime type
     * before casting, and serializing the bean fails if the stored object is not Serializable.
     */
    private Object msg;
    private Object errorCode;
    /**
     * Stays null until setData is called, so callers iterating it must handle null as well as an
     * empty list.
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
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents directly.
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
     * Keeps the caller's list reference rather than a copy; later changes the caller makes to that
     * list show up in this bean.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing NocollectBean; it can be
     * created and serialized on its own without pulling an outer instance into the stream.
     */
    public static class DataBean implements Serializable{
        private StationInfoVoBean stationInfoVo;
        /**
         * One station can be paired with several line entries here; the list is null until set,
         * and the getter hands back the live reference.
         */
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
         * Plain value holder for one station: two string fields, two coordinates and two
         * Object-typed fields.
         */
        public static class StationInfoVoBean implements Serializable{
            private String stationId;
            private String stationName;
            /**
             * Coordinates are primitive doubles that default to 0.0, so an unset position cannot
             * be told apart from a stored 0.0, 0.0.
             */
            private double lat;
            private double lng;
            /**
             * Object-typed like distance below; whatever type was stored comes back unchanged, so
             * callers need instanceof checks before use.
             */
            private Object subway;
            private Object distance;

            public String getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public Object getSubway() {
                return subway;
            }

            public Object getDistance() {
                return distance;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public void setSubway(Object subway) {
                this.subway = subway;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
            }
        }

        /**
         * Value holder for one line entry, nested under a station entry and in turn owning the
         * list of bus records for that line.
         */
        public static class LineInfoVosBean implements Serializable{
            private String lineId;
            private String lineNo;
            private String lineName;
            private String stationFirst;
            private String stationLast;
            /**
             * Times are kept as raw strings; no parsing or format check happens here, so any text,
             * including empty or null, is accepted.
             */
            private String firstTime;
            private String lastTime;
            /**
             * stationSum, isUpDown and lineType are primitive ints that read 0 when unset; code
             * comparing them against specific numbers cannot tell an unset field from a stored 0.
             */
            private int stationSum;
            private int isUpDown;
            private int lineType;
            /**
             * collectId, filaNo and totalDistance are declared as Object, so their concrete type
             * depends entirely on what the filling code stores.
             */
            private Object collectId;
            private String fares;
            private Object filaNo;
            private Object totalDistance;
            /**
             * Third level of nesting; null until setBusInfoVoList is called.
             */
            private List<BusInfoVoListBean> busInfoVoList;

            public String getLineId() {
                return lineId;
            }

            public String getLineNo() {
                return lineNo;
            }

            public String getLineName() {
                return lineName;
            }

            public String getStationFirst() {
                return stationFirst;
            }

            public String getStationLast() {
                return stationLast;
            }

            public String getFirstTime() {
                return firstTime;
            }

            public String getLastTime() {
                return lastTime;
            }

            public int getStationSum() {
                return stationSum;
            }

            public int getIsUpDown() {
                return isUpDown;
            }

            public int getLineType() {
                return lineType;
            }

            public Object getCollectId() {
                return collectId;
            }

            public String getFares() {
                return fares;
            }

            public Object getFilaNo() {
                return filaNo;
            }

            public Object getTotalDistance() {
                return totalDistance;
            }

            /**
             * Hands back the live list; changing it changes this line entry's bus records.
             */
            public List<BusInfoVoListBean> getBusInfoVoList() {
                return busInfoVoList;
            }

            public void setLineId(String lineId) {
                this.lineId = lineId;
            }

            public void setLineNo(String lineNo) {
                this.lineNo = lineNo;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public void setStationFirst(String stationFirst) {
                this.stationFirst = stationFirst;
            }

            public void setStationLast(String stationLast) {
                this.stationLast = stationLast;
            }

            public void setFirstTime(String firstTime) {
                this.firstTime = firstTime;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public void setStationSum(int stationSum) {
                this.stationSum = stationSum;
            }

            public void setIsUpDown(int isUpDown) {
                this.isUpDown = isUpDown;
            }

            public void setLineType(int lineType) {
                this.lineType = lineType;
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

            public void setTotalDistance(Object totalDistance) {
                this.totalDistance = totalDistance;
            }

            public void setBusInfoVoList(List<BusInfoVoListBean> busInfoVoList) {
                this.busInfoVoList = busInfoVoList;
            }

            /**
             * Innermost value holder, one per bus record in a line's list; like the outer classes
             * it is a static nested Serializable type with no logic of its own.
             */
            public static class BusInfoVoListBean implements Serializable{
                private int busNo;
                private int num;
                /**
                 * Defaults to 0.0 like lng, so a record whose position was never set reads as 0.0,
                 * 0.0.
                 */
                private double lat;
                private double lng;
                /**
                 * siteTime and sort are strings stored verbatim, while the numeric fields that
                 * follow are ints that read 0 when unset.
                 */
                private String siteTime;
                private String sort;
                private int nearIndex;
                private int distance;
                private int velocity;
                private int runState;
                private int nearDistance;
                /**
                 * Primitive boolean defaulting to false; its getter uses the JavaBeans "is"
                 * prefix, so bean-based tools see the property as needCalculate.
                 */
                private boolean needCalculate;
                private int orientation;
                /**
                 * fullRate and tmcs are Object-typed; their type is whatever the filling code
                 * sets, and they must hold Serializable values for the record to serialize.
                 */
                private Object fullRate;
                private int toTime;
                private int type;

                private Object tmcs;
                private int isStation;

                public int getBusNo() {
                    return busNo;
                }

                public int getNum() {
                    return num;
                }

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }

                public String getSiteTime() {
                    return siteTime;
                }

                public String getSort() {
                    return sort;
                }

                public int getNearIndex() {
                    return nearIndex;
                }

                public int getDistance() {
                    return distance;
                }

                public int getVelocity() {
                    return velocity;
                }

                public int getRunState() {
                    return runState;
                }

                public int getNearDistance() {
                    return nearDistance;
                }

                /**
                 * Uses the boolean "is" form instead of "get"; renaming it changes the property
                 * name that reflection-based mappers derive from the accessor.
                 */
                public boolean isNeedCalculate() {
                    return needCalculate;
                }

                public int getOrientation() {
                    return orientation;
                }

                public Object getFullRate() {
                    return fullRate;
                }

                public int getToTime() {
                    return toTime;
                }

                public int getType() {
                    return type;
                }

                public Object getTmcs() {
                    return tmcs;
                }

                /**
                 * The int property is named isStation because of the "get" prefix; it is not
                 * treated as a boolean property.
                 */
                public int getIsStation() {
                    return isStation;
                }

                public void setBusNo(int busNo) {
                    this.busNo = busNo;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setLat(double lat) {
                    this.lat = lat;
                }

                public void setLng(double lng) {
                    this.lng = lng;
                }

                public void setSiteTime(String siteTime) {
                    this.siteTime = siteTime;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public void setNearIndex(int nearIndex) {
                    this.nearIndex = nearIndex;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public void setVelocity(int velocity) {
                    this.velocity = velocity;
                }

                public void setRunState(int runState) {
                    this.runState = runState;
                }

                public void setNearDistance(int nearDistance) {
                    this.nearDistance = nearDistance;
                }

                public void setNeedCalculate(boolean needCalculate) {
                    this.needCalculate = needCalculate;
                }

                public void setOrientation(int orientation) {
                    this.orientation = orientation;
                }

                public void setFullRate(Object fullRate) {
                    this.fullRate = fullRate;
                }

                public void setToTime(int toTime) {
                    this.toTime = toTime;
                }

                public void setType(int type) {
                    this.type = type;
                }


                public void setTmcs(Object tmcs) {
                    this.tmcs = tmcs;
                }

                /**
                 * The last setter of the innermost class; like every setter in this graph it
                 * assigns without validation, so any int, including negatives, is stored
                 * unchanged.
                 */
                public void setIsStation(int isStation) {
                    this.isStation = isStation;
                }
            }
        }
    }
}
