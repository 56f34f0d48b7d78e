/*
 * Models a nested reply used to show a bus code: an outer envelope of code, errorCode, msg and a
 * DataBean payload. The payload holds card state, int amounts, rule texts, the pay method in use,
 * and lists of orders, signed pay methods and partners. Every class is a plain holder: getters
 * return the stored reference and setters store what they are given, with no checks, copies or
 * derived values. Every nested class implements Serializable, so the whole tree can go through
 * Java serialization as long as its list and Object fields hold serializable values at runtime.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so each class's UID is derived from
 * its shape. Adding, removing or retyping a field changes that class's UID, and objects written
 * under the old shape then fail to read back with InvalidClassException.
 */
public class BusCodeshowBean implements Serializable {

    /**
     * Reads 0 when never set; the bean does not record whether a code arrived at all.
     */
    private int code;
    /**
     * Typed Object, so it holds whatever value is assigned, whether a string, a number or null;
     * callers must check its type before casting.
     */
    private Object errorCode;
    /**
     * Null until set, so each access through getData() needs a null guard first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the show-code reply. Within it, the simple names SignInfoBean and PartnerListBean
     * resolve to the member classes declared below, not to any top-level class of the same name in
     * com.tordenex.bus.bean.
     */
    public static class DataBean implements Serializable {

        private String busCode;
        /**
         * Plain int with no range check: any value set is returned unchanged, and an unset one
         * reads 0.
         */
        private int status;
        /**
         * eaccountAmt, condition, minAmt and maccountAmt are ints with no unit conversion or
         * bounds, and no method relates one to another.
         */
        private int eaccountAmt;
        private int condition;
        private int minAmt;
        private int maccountAmt;
        /**
         * Its accessors are isIsWhite() and setIsWhite(), so accessor-based tools see a property
         * named isWhite, which matches the field name.
         */
        private boolean isWhite;
        private int partnerCondition;
        /**
         * The only field here that starts with a capital letter. Its accessors are
         * getPartnerMinAmt() and setPartnerMinAmt(), so accessor-based mapping uses the name
         * partnerMinAmt while field-based mapping uses PartnerMinAmt. Renaming either side changes
         * which key fills it.
         */
        private int PartnerMinAmt;
        private boolean partnerCouponStatus;
        private boolean partnerSmoothCardStatus;
        private boolean partnerStatus;
        private boolean partnerFloorBanner;
        private boolean showTopMBalanceStatus;
        /**
         * Null when never set and never swapped for an empty list here, so loops over it need a
         * null check; the same holds for signInfoList and partnerList.
         */
        private List<OrderStatusListBean> orderStatusList;
        private List<SignInfoListBean> signInfoList;
        private String cardNo;
        private String smoothnessCardNo;
        private String name;
        /**
         * wx_name and zfb_name keep the underscore of their JSON keys.
         */
        private String wx_name;
        private String zfb_name;
        private String dictName;
        /**
         * ylcFalg keeps the spelling of its JSON key; its getter is isYlcFalg().
         */
        private boolean ylcFalg;
        /**
         * Fare rule texts. CodeActivity reads entries 0 to 4 by index.
         */
        private List<String> rules;
        /**
         * Null until set. Reaching getPayInfo().getSignInfo().getAccountId() needs a null check at
         * each step before the text can be parsed.
         */
        private PayInfoBean payInfo;
        /**
         * The type resolves to DataBean.SignInfoBean, the Object-holding wrapper, not
         * PayInfoBean.SignInfoBean. Swapping the two changes which value shape fits this field.
         */
        private SignInfoBean signInfo;
        /**
         * The type resolves to the nested DataBean.PartnerListBean because a member class shadows
         * a top-level class of the same simple name. Importing or qualifying the top-level one
         * would change the field's type.
         */
        private List<PartnerListBean> partnerList;

        public String getBusCode() {
            return busCode;
        }

        public int getStatus() {
            return status;
        }

        public int getEaccountAmt() {
            return eaccountAmt;
        }

        public int getCondition() {
            return condition;
        }

        public int getMinAmt() {
            return minAmt;
        }

        public int getMaccountAmt() {
            return maccountAmt;
        }

        /**
         * Named isIsWhite rather than isWhite because the field itself begins with is; the
         * property name stays isWhite.
         */
        public boolean isIsWhite() {
            return isWhite;
        }

        public int getPartnerCondition() {
            return partnerCondition;
        }

        public int getPartnerMinAmt() {
            return PartnerMinAmt;
        }

        public boolean isPartnerCouponStatus() {
            return partnerCouponStatus;
        }

        public boolean isPartnerSmoothCardStatus() {
            return partnerSmoothCardStatus;
        }

        public boolean isPartnerStatus() {
            return partnerStatus;
        }

        public boolean isPartnerFloorBanner() {
            return partnerFloorBanner;
        }

        public boolean isShowTopMBalanceStatus() {
            return showTopMBalanceStatus;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean. Every list getter in this file does the same.
         */
        public List<OrderStatusListBean> getOrderStatusList() {
            return orderStatusList;
        }

        public List<SignInfoListBean> getSignInfoList() {
            return signInfoList;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getSmoothnessCardNo() {
            return smoothnessCardNo;
        }

        public String getName() {
            return name;
        }

        public String getWx_name() {
            return wx_name;
        }

        public String getZfb_name() {
            return zfb_name;
        }

        public String getDictName() {
            return dictName;
        }

        public boolean isYlcFalg() {
            return ylcFalg;
        }

        /**
         * Returns the stored list as set, with no size check. A list shorter than the reader
         * expects is passed on unchanged, and indexing past its end throws
         * IndexOutOfBoundsException.
         */
        public List<String> getRules() {
            return rules;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public SignInfoBean getSignInfo() {
            return signInfo;
        }

        public List<PartnerListBean> getPartnerList() {
            return partnerList;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setEaccountAmt(int eaccountAmt) {
            this.eaccountAmt = eaccountAmt;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public void setMinAmt(int minAmt) {
            this.minAmt = minAmt;
        }

        public void setMaccountAmt(int maccountAmt) {
            this.maccountAmt = maccountAmt;
        }

        public void setIsWhite(boolean isWhite) {
            this.isWhite = isWhite;
        }

        public void setPartnerCondition(int partnerCondition) {
            this.partnerCondition = partnerCondition;
        }

        public void setPartnerMinAmt(int PartnerMinAmt) {
            this.PartnerMinAmt = PartnerMinAmt;
        }

        public void setPartnerCouponStatus(boolean partnerCouponStatus) {
            this.partnerCouponStatus = partnerCouponStatus;
        }

        public void setPartnerSmoothCardStatus(boolean partnerSmoothCardStatus) {
            this.partnerSmoothCardStatus = partnerSmoothCardStatus;
        }

        public void setPartnerStatus(boolean partnerStatus) {
            this.partnerStatus = partnerStatus;
        }

        public void setPartnerFloorBanner(boolean partnerFloorBanner) {
            this.partnerFloorBanner = partnerFloorBanner;
        }

        public void setShowTopMBalanceStatus(boolean showTopMBalanceStatus) {
            this.showTopMBalanceStatus = showTopMBalanceStatus;
        }

        public void setOrderStatusList(List<OrderStatusListBean> orderStatusList) {
            this.orderStatusList = orderStatusList;
        }

        public void setSignInfoList(List<SignInfoListBean> signInfoList) {
            this.signInfoList = signInfoList;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setSmoothnessCardNo(String smoothnessCardNo) {
            this.smoothnessCardNo = smoothnessCardNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWx_name(String wx_name) {
            this.wx_name = wx_name;
        }

        public void setZfb_name(String zfb_name) {
            this.zfb_name = zfb_name;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public void setYlcFalg(boolean ylcFalg) {
            this.ylcFalg = ylcFalg;
        }

        public void setRules(List<String> rules) {
            this.rules = rules;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public void setSignInfo(SignInfoBean signInfo) {
            this.signInfo = signInfo;
        }

        public void setPartnerList(List<PartnerListBean> partnerList) {
            this.partnerList = partnerList;
        }

        /**
         * The pay method in use: {accountId, name, openPayFaceQRCode, operSign,
         * signInfo: {accountId, expirationTime, signType}}. signInfo.accountId is a number held as
         * text; callers parse it with Integer.valueOf.
         */
        public static class PayInfoBean implements Serializable {

            /**
             * Text, not a number; this class does no parsing.
             */
            private String accountId;
            private String name;
            private String openPayFaceQRCode;
            private String operSign;
            /**
             * Inside PayInfoBean, the simple name SignInfoBean means PayInfoBean.SignInfoBean,
             * declared just below, because that inner member class shadows DataBean.SignInfoBean.
             */
            private SignInfoBean signInfo;

            public String getAccountId() {
                return accountId;
            }

            public String getName() {
                return name;
            }

            public String getOpenPayFaceQRCode() {
                return openPayFaceQRCode;
            }

            public String getOperSign() {
                return operSign;
            }

            public SignInfoBean getSignInfo() {
                return signInfo;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOpenPayFaceQRCode(String openPayFaceQRCode) {
                this.openPayFaceQRCode = openPayFaceQRCode;
            }

            public void setOperSign(String operSign) {
                this.operSign = operSign;
            }

            public void setSignInfo(SignInfoBean signInfo) {
                this.signInfo = signInfo;
            }

            /**
             * Three text fields. expirationTime is kept as an unparsed string, so any time
             * comparison is up to the caller.
             */
            public static class SignInfoBean implements Serializable {

                private String accountId;
                private String expirationTime;
                private String signType;

                public String getAccountId() {
                    return accountId;
                }

                public String getExpirationTime() {
                    return expirationTime;
                }

                public String getSignType() {
                    return signType;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setExpirationTime(String expirationTime) {
                    this.expirationTime = expirationTime;
                }

                public void setSignType(String signType) {
                    this.signType = signType;
                }
            }
        }

        /**
         * Wrapper whose inner signInfo is only tested against null, so it is kept as an Object.
         * Not the same class as PayInfoBean.SignInfoBean.
         */
        public static class SignInfoBean implements Serializable {

            /**
             * Typed Object, so any value shape binds here without a type error; anything beyond a
             * null test would need a cast.
             */
            private Object signInfo;

            public Object getSignInfo() {
                return signInfo;
            }

            public void setSignInfo(Object signInfo) {
                this.signInfo = signInfo;
            }
        }

        /**
         * One travel partner: {partnerId, partnerName, status,
         * partnerPayTypeList: [{accountId, signType}]}. This nested class is not
         * com.tordenex.bus.bean.PartnerListBean.
         */
        public static class PartnerListBean implements Serializable {

            private String partnerId;
            private String partnerName;
            /**
             * Held as String, whereas DataBean's own status is an int, so comparing the two needs
             * a conversion.
             */
            private String status;
            /**
             * Each entry pairs an accountId with a signType, the same two names
             * PayInfoBean.SignInfoBean uses. The classes are distinct and not interchangeable.
             */
            private List<PartnerPayTypeListBean> partnerPayTypeList;

            public String getPartnerId() {
                return partnerId;
            }

            public String getPartnerName() {
                return partnerName;
            }

            public String getStatus() {
                return status;
            }

            public List<PartnerPayTypeListBean> getPartnerPayTypeList() {
                return partnerPayTypeList;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public void setPartnerName(String partnerName) {
                this.partnerName = partnerName;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setPartnerPayTypeList(List<PartnerPayTypeListBean> partnerPayTypeList) {
                this.partnerPayTypeList = partnerPayTypeList;
            }

            public static class PartnerPayTypeListBean implements Serializable {

                private String accountId;
                private String signType;

                public String getAccountId() {
                    return accountId;
                }

                public String getSignType() {
                    return signType;
                }

                public void setAccountId(String accountId) {
                    this.accountId = accountId;
                }

                public void setSignType(String signType) {
                    this.signType = signType;
                }
            }
        }

        /**
         * All three values are text; payResult and payType are neither parsed nor checked against
         * any set of values here.
         */
        public static class OrderStatusListBean implements Serializable {

            private String orderId;
            private String payResult;
            private String payType;

            public String getOrderId() {
                return orderId;
            }

            public String getPayResult() {
                return payResult;
            }

            public String getPayType() {
                return payType;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPayResult(String payResult) {
                this.payResult = payResult;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }

        /**
         * Its fields are independent of one another. Setting notAvailable does not set
         * notAvailableMsg, and signSts and signStatus are separate values that no method keeps in
         * step.
         */
        public static class SignInfoListBean implements Serializable {

            private String accountId;
            private String discountVal;
            private String expirationTime;
            private String name;
            private boolean notAvailable;
            private String notAvailableMsg;
            private String signSts;
            /**
             * Typed Object, like signUrl, so any value shape binds; a caller must check the
             * runtime type before use.
             */
            private Object signTime;
            private String signType;
            private Object signUrl;
            private String signStatus;
            private String userCardNo;

            public String getAccountId() {
                return accountId;
            }

            public String getDiscountVal() {
                return discountVal;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

            public String getName() {
                return name;
            }

            public boolean isNotAvailable() {
                return notAvailable;
            }

            public String getNotAvailableMsg() {
                return notAvailableMsg;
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

            public void setDiscountVal(String discountVal) {
                this.discountVal = discountVal;
            }

            public void setExpirationTime(String expirationTime) {
                this.expirationTime = expirationTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNotAvailable(boolean notAvailable) {
                this.notAvailable = notAvailable;
            }

            public void setNotAvailableMsg(String notAvailableMsg) {
                this.notAvailableMsg = notAvailableMsg;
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

            /**
             * These accessors sit after the setters but behave like every other getter here;
             * member order has no effect.
             */
            public String getSignStatus() {
                return signStatus;
            }

            public String getUserCardNo() {
                return userCardNo;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public void setUserCardNo(String userCardNo) {
                this.userCardNo = userCardNo;
            }
        }
    }
}
