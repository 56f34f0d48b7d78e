/*
 * Holds a serializable tree with code, msg and errorCode beside one DataBean, not a list. That
 * DataBean holds three independent lists: line summaries, place entries and stations, where each
 * station pairs one StationBean with its own list of LineInfoListBean. Every method is a plain
 * getter or setter, so the tree is built with setters and read by walking the lists. Nothing ties
 * a line in lineInfos to an entry in a station's lineInfoList except matching field values, which
 * the types make awkward to compare. Lists are kept by reference, not copied.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

/**
 * msg and errorCode are typed Object, so they accept any value, but for Java serialization each
 * must be null or Serializable at write time or the write fails with NotSerializableException.
 * code defaults to 0 until set.
 */
public class BuskeyWordBean implements Serializable {

    private int code;
    private Object msg;
    private Object errorCode;
    /**
     * A single object rather than a list; it stays null until setData runs, so readers must check
     * it before calling getLineInfos, getPoiInfos or getStations.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three lists are independent and any of them may be null, so a section that was never set
     * reads as null, which is not the same as an empty list.
     */
    public static class DataBean implements Serializable {
        private List<LineInfosBean> lineInfos;
        private List<PoiInfosBean> poiInfos;
        private List<StationsBean> stations;

        public List<LineInfosBean> getLineInfos() {
            return lineInfos;
        }

        public List<PoiInfosBean> getPoiInfos() {
            return poiInfos;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public void setLineInfos(List<LineInfosBean> lineInfos) {
            this.lineInfos = lineInfos;
        }

        public void setPoiInfos(List<PoiInfosBean> poiInfos) {
            this.poiInfos = poiInfos;
        }

        public void setStations(List<StationsBean> stations) {
            this.stations = stations;
        }

        /**
         * Every field is a String, including distance and location, so no numeric range or format
         * is checked here. Before any arithmetic, such a value must be parsed, and
         * Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        public static class PoiInfosBean implements Serializable {

            private String adcode;
            private String address;
            private String adname;
            private String citycode;
            private String cityname;
            /**
             * Distance has a different type in each class of this tree: a String here, an Object
             * in LineInfosBean and an int in StationBean, so no single getter result can be used
             * across them without conversion.
             */
            private String distance;
            private String id;
            private String location;
            private String name;
            private String parent;
            private String pcode;
            private String pname;
            private String type;
            private String typecode;

            public String getAdcode() {
                return adcode;
            }

            public String getAddress() {
                return address;
            }

            public String getAdname() {
                return adname;
            }

            public String getCitycode() {
                return citycode;
            }

            public String getCityname() {
                return cityname;
            }

            public String getDistance() {
                return distance;
            }

            public String getId() {
                return id;
            }

            public String getLocation() {
                return location;
            }

            public String getName() {
                return name;
            }

            public String getParent() {
                return parent;
            }

            public String getPcode() {
                return pcode;
            }

            public String getPname() {
                return pname;
            }

            public String getType() {
                return type;
            }

            public String getTypecode() {
                return typecode;
            }

            public void setAdcode(String adcode) {
                this.adcode = adcode;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }
        }
        /**
         * Carries much the same fields as LineInfoVosBean in BusindexBean, but adds collectId and
         * distance and types lineType and stationSum as Object instead of int. Values therefore
         * cannot move between the two classes without a cast or conversion, and casting an Object
         * that holds a Double to Integer throws ClassCastException.
         */
        public static class LineInfosBean implements Serializable {

            private String collectId;
            private Object distance;
            private String fares;
            private Object filaNo;
            private String firstTime;
            private int isUpDown;
            private String lastTime;
            private String lineId;
            private String lineName;
            private String lineNo;
            private Object lineType;
            private String stationFirst;
            private String stationLast;
            /**
             * getStationSum returns Object, so callers must check its runtime type before treating
             * it as a number, and it must be null or Serializable when the tree is written.
             */
            private Object stationSum;
            private Object totalDistance;

            public String getCollectId() {
                return collectId;
            }

            public Object getDistance() {
                return distance;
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

            public Object getLineType() {
                return lineType;
            }

            public String getStationFirst() {
                return stationFirst;
            }

            public String getStationLast() {
                return stationLast;
            }

            public Object getStationSum() {
                return stationSum;
            }

            public Object getTotalDistance() {
                return totalDistance;
            }

            public void setCollectId(String collectId) {
                this.collectId = collectId;
            }

            public void setDistance(Object distance) {
                this.distance = distance;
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

            public void setLineType(Object lineType) {
                this.lineType = lineType;
            }

            public void setStationFirst(String stationFirst) {
                this.stationFirst = stationFirst;
            }

            public void setStationLast(String stationLast) {
                this.stationLast = stationLast;
            }

            public void setStationSum(Object stationSum) {
                this.stationSum = stationSum;
            }

            public void setTotalDistance(Object totalDistance) {
                this.totalDistance = totalDistance;
            }
        }

        /**
         * Pairs one station with the lines listed for it; station and lineInfoList start null
         * independently.
         */
        public static class StationsBean implements Serializable {

            private StationBean station;
            private List<LineInfoListBean> lineInfoList;

            public StationBean getStation() {
                return station;
            }

            public List<LineInfoListBean> getLineInfoList() {
                return lineInfoList;
            }

            public void setStation(StationBean station) {
                this.station = station;
            }

            public void setLineInfoList(List<LineInfoListBean> lineInfoList) {
                this.lineInfoList = lineInfoList;
            }

            /**
             * Keeps distance as an int and stationId as a String, while id, subwapId and subway
             * are Object, so getId and getStationId can return different types for the same
             * station. lat and lng default to 0.0 until set.
             */
            public static class StationBean implements Serializable {

                private int distance;
                private Object id;
                private double lat;
                private double lng;
                private String stationId;
                private String stationName;
                /**
                 * The accessor pair getSubwapId and setSubwapId follows this spelling, so bean
                 * introspection exposes a property named subwapId, and the three Object fields
                 * here must each be null or Serializable when the tree is written.
                 */
                private Object subwapId;
                private Object subway;

                public int getDistance() {
                    return distance;
                }

                public Object getId() {
                    return id;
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

                public Object getSubwapId() {
                    return subwapId;
                }

                public Object getSubway() {
                    return subway;
                }

                public void setDistance(int distance) {
                    this.distance = distance;
                }

                public void setId(Object id) {
                    this.id = id;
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

                public void setSubwapId(Object subwapId) {
                    this.subwapId = subwapId;
                }

                public void setSubway(Object subway) {
                    this.subway = subway;
                }
            }

            /**
             * Stores nearly every value as a String, including isUpDown and stationSum, yet
             * stationId is an int, while StationBean keeps stationId as a String. Matching a line
             * here to its station therefore needs a conversion, and its direction matters: a
             * StationBean stationId of "012" parses to 12 and matches, but String.valueOf(12)
             * gives "12", which does not equal "012".
             */
            public static class LineInfoListBean implements Serializable {

                private String fares;
                private String firstTime;
                private String isUpDown;
                private String lastTime;
                private String lineId;
                private String lineName;
                private String lineNo;
                private String stationFirst;
                /**
                 * Defaults to 0, so an unset stationId cannot be told apart from a stored 0.
                 */
                private int stationId;
                private String stationLast;
                private String stationSum;

                public String getFares() {
                    return fares;
                }

                public String getFirstTime() {
                    return firstTime;
                }

                public String getIsUpDown() {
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

                public String getStationFirst() {
                    return stationFirst;
                }

                public int getStationId() {
                    return stationId;
                }

                public String getStationLast() {
                    return stationLast;
                }

                public String getStationSum() {
                    return stationSum;
                }

                public void setFares(String fares) {
                    this.fares = fares;
                }

                public void setFirstTime(String firstTime) {
                    this.firstTime = firstTime;
                }

                public void setIsUpDown(String isUpDown) {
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

                public void setStationFirst(String stationFirst) {
                    this.stationFirst = stationFirst;
                }

                public void setStationId(int stationId) {
                    this.stationId = stationId;
                }

                public void setStationLast(String stationLast) {
                    this.stationLast = stationLast;
                }

                public void setStationSum(String stationSum) {
                    this.stationSum = stationSum;
                }
            }
        }
    }
}
