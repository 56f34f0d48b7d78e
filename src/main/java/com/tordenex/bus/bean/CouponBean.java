/*
 * Holds a coupon list response: a top-level envelope with a numeric code, loosely typed errorCode
 * and msg, and a list of DataBean entries, each of which may carry one RuleConfigBean. The classes
 * are plain mutable holders with no logic, validation or defaults beyond Java's own, so an unset
 * int reads as 0 and an unset reference reads as null. All three levels implement Serializable, so
 * a whole CouponBean graph can go through Java serialization as long as the List placed in data is
 * itself serializable.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页当前优惠券
 */
public class CouponBean implements Serializable {

    private int code;
    /**
     * Typed as Object, so it accepts any value; callers must check its runtime type before
     * casting, and it is null until set.
     */
    private Object errorCode;
    private Object msg;
    /**
     * No initial list is created, so this can be null as well as empty; check for null before
     * iterating.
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
     * Declared static, so it can be created without an outer CouponBean instance; it must stay
     * Serializable for the outer object to serialize.
     */
    public static class DataBean implements Serializable {

        private String confirmRemark;
        private String expireAt;
        private String img;
        private String pickupNo;
        /**
         * An int rather than an Integer, so a missing value cannot be told apart from 0.
         */
        private int prodId;
        private String receiveTime;
        /**
         * Null when not set, so a chain such as getRuleConfig().getAmount() needs a null check on
         * the first call's result.
         */
        private RuleConfigBean ruleConfig;
        private String scene;
        private String subtitle;
        private String title;
        private int useDayLimit;
        private String useRemark;

        public String getConfirmRemark() {
            return confirmRemark;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public String getImg() {
            return img;
        }

        public String getPickupNo() {
            return pickupNo;
        }

        public int getProdId() {
            return prodId;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public RuleConfigBean getRuleConfig() {
            return ruleConfig;
        }

        public String getScene() {
            return scene;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public int getUseDayLimit() {
            return useDayLimit;
        }

        public String getUseRemark() {
            return useRemark;
        }

        public void setConfirmRemark(String confirmRemark) {
            this.confirmRemark = confirmRemark;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPickupNo(String pickupNo) {
            this.pickupNo = pickupNo;
        }

        public void setProdId(int prodId) {
            this.prodId = prodId;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setRuleConfig(RuleConfigBean ruleConfig) {
            this.ruleConfig = ruleConfig;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUseDayLimit(int useDayLimit) {
            this.useDayLimit = useDayLimit;
        }

        public void setUseRemark(String useRemark) {
            this.useRemark = useRemark;
        }

        /**
         * Keeps amount and full as strings, so any arithmetic or comparison between them needs
         * explicit parsing, which throws NumberFormatException on non-numeric text.
         */
        public static class RuleConfigBean implements Serializable {

            private String amount;
            private String full;

            public String getAmount() {
                return amount;
            }

            public String getFull() {
                return full;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setFull(String full) {
                this.full = full;
            }
        }
    }
}
