/*
 * Holds a list of partner entries. Each entry has identifying strings and its own list of
 * PayTypeVoListBean items, each pairing a signType with an accountId, all through plain getters
 * and setters. Unlike OrderShowBean and OwnerAppBean, none of these three classes implements
 * Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
package com.tordenex.bus.bean;

import java.util.List;

public class PartnerListBean {

    private int code;
    private String msg;
    private Object errorCode;
    /**
     * getData returns this list itself, not a copy, so adding or removing through the result
     * changes this bean. It is null until setData runs, so iterating it needs a null check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getErrorCode() {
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

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String partnerName;
        private String partnerId;
        private String memberId;
        private String busCode;
        /**
         * Each partner owns its own list, which can be null or empty independently of the outer
         * data list.
         */
        private List<PayTypeVoListBean> payTypeVoList;

        public String getPartnerName() {
            return partnerName;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getBusCode() {
            return busCode;
        }

        public List<PayTypeVoListBean> getPayTypeVoList() {
            return payTypeVoList;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public void setPayTypeVoList(List<PayTypeVoListBean> payTypeVoList) {
            this.payTypeVoList = payTypeVoList;
        }

        /**
         * One pay type entry: two Strings stored as given, with no check that either is present.
         */
        public static class PayTypeVoListBean {

            private String signType;
            private String accountId;

            public String getSignType() {
                return signType;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }
        }
    }
}
