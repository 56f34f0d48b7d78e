/*
 * Holds an int code, a DataBean and an Object msg. Static objectFromData factories build either
 * class from a JSON string using Gson. Gson fills the private fields by reflection, so the setters
 * are not needed for parsing, and fields missing from the JSON keep their defaults of 0 or null.
 * Both classes implement Serializable, so a parsed result can also be passed through Java
 * serialization.
 */
package com.tordenex.bus.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class StartPageBean implements Serializable {

    private int code;
    private DataBean data;
    private Object msg;

    /**
     * Creates a new Gson on each call. A null or empty string makes Gson return null rather than
     * throw, while malformed JSON raises JsonSyntaxException.
     */
    public static StartPageBean objectFromData(String str) {

        return new Gson().fromJson(str, StartPageBean.class);
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable{

        /**
         * The raw Object fields here receive whatever Gson maps the JSON to: a number becomes a
         * Double, text a String, an object a map and an array a list. Readers must check the type
         * before casting.
         */
        private Object endTime;
        private String imgUrl;
        /**
         * isLogin and jumpType are ints, so a JSON value with a fraction, or a non-numeric string,
         * makes parsing fail with JsonSyntaxException.
         */
        private int isLogin;
        private int jumpType;
        private String jumpUrl;
        private Object name;
        private Object panelId;
        private Object startTime;
        private Object status;
        private Object versionNo;

        /**
         * Parses a JSON string that holds only the inner object, without the outer code and msg
         * wrapper.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Object getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public Object getName() {
            return name;
        }

        public Object getPanelId() {
            return panelId;
        }

        public Object getStartTime() {
            return startTime;
        }

        public Object getStatus() {
            return status;
        }

        public Object getVersionNo() {
            return versionNo;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setPanelId(Object panelId) {
            this.panelId = panelId;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setVersionNo(Object versionNo) {
            this.versionNo = versionNo;
        }
    }
}
