/*
 * Holds the three values the home page joins into its weather line.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Weather line of the home page: {code, data: {windDirection, minDegree, maxDegree}}, joined into
 * one text by the caller.
 */
public class HomeWeatherBean implements Serializable {

    private int code;
    /**
     * Null when the reply has no data; check getData() before building the text.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Degrees are kept as strings, not numbers. They are joined into the line exactly as
         * received, and a missing one comes through as null, which string joining turns into the
         * text "null".
         */
        private String maxDegree;
        private String minDegree;
        private String windDirection;

        public String getMaxDegree() {
            return maxDegree;
        }

        public String getMinDegree() {
            return minDegree;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public void setMaxDegree(String maxDegree) {
            this.maxDegree = maxDegree;
        }

        public void setMinDegree(String minDegree) {
            this.minDegree = minDegree;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

    }
}
