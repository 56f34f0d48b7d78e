/*
 * Holds a value tree: an int code, two Object-typed fields and a DataBean. DataBean carries three
 * String settings and an AppUpgradeBean with build, version and platform details. Setters store
 * and getters return exactly what was given, with no checks. A reader walks getData() then
 * getAppUpgrade(), and either may return null. Every class is Serializable so the tree can be
 * written as one object graph.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

public class UpgradeBean implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set and cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBean data;
    /**
     * errorCode and msg are typed Object, so any value can be stored. Callers must check the
     * runtime type with instanceof before casting, or a mismatch throws ClassCastException.
     */
    private Object errorCode;
    private Object msg;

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

    public static class DataBean implements Serializable {

        private AppUpgradeBean appUpgrade;
        /**
         * A String, not a boolean, and never parsed, so tests must compare string content.
         */
        private String isGrey;
        private String serviceUpdate;
        /**
         * Stored as given, with no URL parsing or validation.
         */
        private String serviceUpdateUrl;

        public AppUpgradeBean getAppUpgrade() {
            return appUpgrade;
        }

        public String getIsGrey() {
            return isGrey;
        }

        public String getServiceUpdate() {
            return serviceUpdate;
        }

        public String getServiceUpdateUrl() {
            return serviceUpdateUrl;
        }

        public void setAppUpgrade(AppUpgradeBean appUpgrade) {
            this.appUpgrade = appUpgrade;
        }

        public void setIsGrey(String isGrey) {
            this.isGrey = isGrey;
        }

        public void setServiceUpdate(String serviceUpdate) {
            this.serviceUpdate = serviceUpdate;
        }

        public void setServiceUpdateUrl(String serviceUpdateUrl) {
            this.serviceUpdateUrl = serviceUpdateUrl;
        }

        /**
         * build, states and type are ints that default to 0. version and createDate are unparsed
         * Strings, so comparing them as text can mislead: "1.10".compareTo("1.9") is negative
         * because '1' sorts before '9'.
         */
        public static class AppUpgradeBean implements Serializable {

            private String appUrl;
            private int build;
            private String createDate;
            private String desc;
            private String id;
            private String platform;
            private int states;
            private int type;
            private String version;

            public String getAppUrl() {
                return appUrl;
            }

            public int getBuild() {
                return build;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public String getPlatform() {
                return platform;
            }

            public int getStates() {
                return states;
            }

            public int getType() {
                return type;
            }

            public String getVersion() {
                return version;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

            public void setBuild(int build) {
                this.build = build;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setStates(int states) {
                this.states = states;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
