/*
 * Holds an int code, two loosely typed Object fields and a list of DataBean entries, each a flat
 * set of strings and ints. The getters and setters store and return values unchanged. Unlike
 * RideCodeBean and TabbarBean, neither class implements Serializable, so instances cannot go
 * through Java serialization.
 */
package com.tordenex.bus.bean;

import java.util.List;

public class ShareTypeBean {

    private int code;
    /**
     * errorCode and msg are typed Object, so whatever value is set keeps its runtime type. Callers
     * must check or cast it before treating it as text or a number.
     */
    private Object errorCode;
    private Object msg;
    /**
     * Null until set, and getData returns this same reference rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public Object getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries exist independently of any ShareTypeBean. It has no behaviour
     * beyond storing its fields.
     */
    public static class DataBean {

        private String id;
        private String jumpAddress;
        private String mainTitle;
        private String shareId;
        private String shareImageUrl;
        /**
         * sharePlatform, shareType and status are primitives, so an unset value reads as 0 and no
         * range is checked.
         */
        private int sharePlatform;
        private int shareType;
        private int status;
        private String subTitle;

        public String getId() {
            return id;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getShareId() {
            return shareId;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public int getSharePlatform() {
            return sharePlatform;
        }

        public int getShareType() {
            return shareType;
        }

        public int getStatus() {
            return status;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public void setSharePlatform(int sharePlatform) {
            this.sharePlatform = sharePlatform;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
