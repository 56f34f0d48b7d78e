/*
 * Models a list of station entries, each with an id, a name, a subway string and one nested
 * vehicle record that holds position, distance, timing and state fields. BusInfoBean carries a
 * nullable Integer code and the list of Data entries, and each Data owns at most one BusInfoV1Dto.
 * All three classes are mutable beans with no logic beyond getters and setters, and all implement
 * Serializable so the whole tree can be written with Java serialization.
 */
package com.tordenex.bus.bustimebean;

import java.io.Serializable;
import java.util.List;

public class BusInfoBean implements Serializable {
    
    /**
     * Integer rather than int, so an unset code reads as null, and comparing it with a number
     * unboxes it and throws NullPointerException in that case.
     */
    private Integer code;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so edits
     * made through either are seen by this bean; it stays null until set.
     */
    private List<Data> data;
    
    public Integer getCode() {
        return code;
    }
    
    public List<Data> getData() {
        return data;
    }
    
    public void setCode(Integer code) {
        this.code = code;
    }
    
    public void setData(List<Data> data) {
        this.data = data;
    }
    
    /**
     * Static nested, so a Data needs no enclosing BusInfoBean instance, and serializing one does
     * not pull in an outer object.
     */
    public static class Data implements Serializable {
        
        /**
         * One record per station entry rather than a list; null until setBusInfoV1Dto is called.
         */
        private BusInfoV1Dto busInfoV1Dto;
        private String stationId;
        private String stationName;
        private String subway;
        
        public BusInfoV1Dto getBusInfoV1Dto() {
            return busInfoV1Dto;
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
        
        public void setBusInfoV1Dto(BusInfoV1Dto busInfoV1Dto) {
            this.busInfoV1Dto = busInfoV1Dto;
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
        
        /**
         * Every field except num is a wrapper type and starts as null; num is a primitive int and
         * starts at 0, so an unset num cannot be told apart from an explicit zero.
         */
        public static class BusInfoV1Dto implements Serializable {
            
            /**
             * The time values here are kept as raw Strings, and this class neither parses them nor
             * checks their format.
             */
            private String arriveTime;
            private Integer busNo;
            private String createTime;
            private Integer distance;
            private String fullRate;
            private Integer isStation;
            /**
             * lat and lng are Double wrappers, so a missing coordinate is null rather than 0.0;
             * unbox them only after a null check.
             */
            private Double lat;
            private Double lng;
            private Integer nearDistance;
            private Integer nearIndex;
            /**
             * Boolean wrapper with three states: true, false, or null when never set. Using it
             * directly in an if unboxes it and throws on null.
             */
            private Boolean needCalculate;
            private int num;
            private Integer orientation;
            private Integer runState;
            private String siteTime;
            /**
             * Double rather than an integer type, and may be null; comparing sort values with
             * primitive operators unboxes them.
             */
            private Double sort;
            private String toTime;
            private Integer type;
            private Integer velocity;
            
            public String getArriveTime() {
                return arriveTime;
            }
            
            public Integer getBusNo() {
                return busNo;
            }
            
            
            public String getCreateTime() {
                return createTime;
            }
            
            /**
             * Unboxes the Integer field, so calling this before any setDistance throws
             * NullPointerException. After setDistance(250) it returns 250.
             */
            public int getDistance() {
                return distance;
            }
            
            public String getFullRate() {
                return fullRate;
            }
            
            public Integer getIsStation() {
                return isStation;
            }
            
            public Double getLat() {
                return lat;
            }
            
            public Double getLng() {
                return lng;
            }
            
            public Integer getNearDistance() {
                return nearDistance;
            }
            
            public Integer getNearIndex() {
                return nearIndex;
            }
            
            public Boolean getNeedCalculate() {
                return needCalculate;
            }
            
            /**
             * Returns 0 for a num that was never set, since the field is a primitive.
             */
            public int getNum() {
                return num;
            }
            
            public Integer getOrientation() {
                return orientation;
            }
            
            public Integer getRunState() {
                return runState;
            }
            
            public String getSiteTime() {
                return siteTime;
            }
            
            public Double getSort() {
                return sort;
            }
            
            public String getToTime() {
                return toTime;
            }
            
            public Integer getType() {
                return type;
            }
            
            public Integer getVelocity() {
                return velocity;
            }
            
            public void setArriveTime(String arriveTime) {
                this.arriveTime = arriveTime;
            }
            
            public void setBusNo(Integer busNo) {
                this.busNo = busNo;
            }
            
            
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            
            /**
             * Takes an int, so distance cannot be set back to null through this method; the value
             * is boxed into the Integer field.
             */
            public void setDistance(int distance) {
                this.distance = distance;
            }
            
            public void setFullRate(String fullRate) {
                this.fullRate = fullRate;
            }
            
            public void setIsStation(Integer isStation) {
                this.isStation = isStation;
            }
            
            public void setLat(Double lat) {
                this.lat = lat;
            }
            
            public void setLng(Double lng) {
                this.lng = lng;
            }
            
            public void setNearDistance(Integer nearDistance) {
                this.nearDistance = nearDistance;
            }
            
            public void setNearIndex(Integer nearIndex) {
                this.nearIndex = nearIndex;
            }
            
            public void setNeedCalculate(Boolean needCalculate) {
                this.needCalculate = needCalculate;
            }
            
            public void setNum(int num) {
                this.num = num;
            }
            
            public void setOrientation(Integer orientation) {
                this.orientation = orientation;
            }
            
            public void setRunState(Integer runState) {
                this.runState = runState;
            }
            
            public void setSiteTime(String siteTime) {
                this.siteTime = siteTime;
            }
            
            public void setSort(Double sort) {
                this.sort = sort;
            }
            
            public void setToTime(String toTime) {
                this.toTime = toTime;
            }
            
            public void setType(Integer type) {
                this.type = type;
            }
            
            public void setVelocity(Integer velocity) {
                this.velocity = velocity;
            }
        }
    }
}
