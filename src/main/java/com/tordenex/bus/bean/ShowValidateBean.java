/*
 * Holds an int code, an Object errorCode, a String msg and a single DataBean. That DataBean
 * carries status values and a list of SignInfoListBean entries. Every accessor just stores or
 * returns its field, and no class here implements Serializable.
 */
package com.tordenex.bus.bean;

import java.util.List;

public class ShowValidateBean {

    private int code;
    private Object errorCode;
    /**
     * Typed String, so only text can be stored, whereas errorCode stays a raw Object.
     */
    private String msg;
    /**
     * A single object, unlike the list-typed data fields of RideCodeBean, ShareTypeBean and
     * TabbarBean, and null until set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * busCode, eaccountAmt and orderStatusList are raw Objects. Their runtime type depends on
         * whatever set them and must be checked before use.
         */
        private Object busCode;
        private Object eaccountAmt;
        /**
         * minAmt and status are primitives that default to 0 when unset. Because minAmt is an int,
         * no fractional amount can be held in it.
         */
        private int minAmt;
        private Object orderStatusList;
        private int status;
        /**
         * Null until set and returned by reference, so an absent list and an empty list are
         * distinct states.
         */
        private List<SignInfoListBean> signInfoList;

        public Object getBusCode() {
            return busCode;
        }

        public Object getEaccountAmt() {
            return eaccountAmt;
        }

        public int getMinAmt() {
            return minAmt;
        }

        public Object getOrderStatusList() {
            return orderStatusList;
        }

        public int getStatus() {
            return status;
        }

        public List<SignInfoListBean> getSignInfoList() {
            return signInfoList;
        }

        public void setBusCode(Object busCode) {
            this.busCode = busCode;
        }

        public void setEaccountAmt(Object eaccountAmt) {
            this.eaccountAmt = eaccountAmt;
        }

        public void setMinAmt(int minAmt) {
            this.minAmt = minAmt;
        }

        public void setOrderStatusList(Object orderStatusList) {
            this.orderStatusList = orderStatusList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSignInfoList(List<SignInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        /**
         * Static nested leaf entry. signTime and signUrl are raw Objects, while the other three
         * fields are strings.
         */
        public static class SignInfoListBean {

            private String accountId;
            private String signSts;
            private Object signTime;
            private String signType;
            private Object signUrl;

            public String getAccountId() {
                return accountId;
            }

            public String getSignSts() {
                return signSts;
            }

            public Object getSignTime() {
                return signTime;
            }

            public String getSignType() {
                return signType;
            }

            public Object getSignUrl() {
                return signUrl;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setSignSts(String signSts) {
                this.signSts = signSts;
            }

            public void setSignTime(Object signTime) {
                this.signTime = signTime;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public void setSignUrl(Object signUrl) {
                this.signUrl = signUrl;
            }
        }
    }
}
