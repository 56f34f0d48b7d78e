/*
 * Holds an order display result as plain mutable state: an int code, a String msg, an untyped
 * errorCode and a DataBean payload, which in turn nests a CashierOrderVoBean. Values go in through
 * setters and come out through getters, and no method validates, derives or copies anything, so
 * each value reads back exactly as last set. Object fields start as null and int fields as 0 until
 * a setter runs. All three classes implement Serializable, so a whole tree can go through Java
 * serialization together, provided the Object-typed fields hold serializable values.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

public class OrderShowBean implements Serializable{

    /**
     * Defaults to 0 when never set, so a zero here cannot be told apart from a value that was
     * never assigned.
     */
    private int code;
    private String msg;
    /**
     * Typed as Object, so any value fits. Callers must check its runtime type before casting, and
     * Java serialization of this bean fails if it holds a non-serializable object.
     */
    private Object errorCode;
    /**
     * Null until setData runs. getData hands back this same instance, so edits made through it
     * change this bean.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer OrderShowBean. It is Serializable in its
     * own right, which the outer bean's data field needs for the whole object to serialize.
     */
    public static class DataBean implements Serializable {

        private CashierOrderVoBean cashierOrderVo;
        private String buttonText;
        private String buttonUrl;
        private String payPwdJumpUrl;
        /**
         * A String code that is separate from the outer int code; neither is ever set from the
         * other.
         */
        private String code;
        private int status;
        /**
         * Price is an int here, while CashierOrderVoBean keeps its price as a String, so comparing
         * the two means parsing the String first.
         */
        private int price;
        /**
         * Stored as given; nothing here increments it or caps it.
         */
        private int payPwdErrorNum;
        private int memBalAmt;
        private String orderId;

        public CashierOrderVoBean getCashierOrderVo() {
            return cashierOrderVo;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public String getPayPwdJumpUrl() {
            return payPwdJumpUrl;
        }

        public String getCode() {
            return code;
        }

        public int getStatus() {
            return status;
        }

        public int getPrice() {
            return price;
        }

        public int getPayPwdErrorNum() {
            return payPwdErrorNum;
        }

        public int getMemBalAmt() {
            return memBalAmt;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setCashierOrderVo(CashierOrderVoBean cashierOrderVo) {
            this.cashierOrderVo = cashierOrderVo;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public void setPayPwdJumpUrl(String payPwdJumpUrl) {
            this.payPwdJumpUrl = payPwdJumpUrl;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPayPwdErrorNum(int payPwdErrorNum) {
            this.payPwdErrorNum = payPwdErrorNum;
        }

        public void setMemBalAmt(int memBalAmt) {
            this.memBalAmt = memBalAmt;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Nested a second level deep. getCashierOrderVo returns null until setCashierOrderVo is
         * called, so reading through it needs a null check.
         */
        public static class CashierOrderVoBean implements Serializable{

            private String orderId;
            private String thirdOrderId;
            private int status;
            private String shopName;
            private String orderTime;
            /**
             * A String rather than an int, so arithmetic on it needs parsing, and non-numeric text
             * makes Integer.parseInt throw NumberFormatException.
             */
            private String price;
            /**
             * Object-typed, unlike orderTime, which is a String, so its runtime type is whatever
             * was last set.
             */
            private Object payTime;
            /**
             * An int flag read back as stored; nothing here restricts it to particular values.
             */
            private int needPassword;

            public String getOrderId() {
                return orderId;
            }

            public String getThirdOrderId() {
                return thirdOrderId;
            }

            public int getStatus() {
                return status;
            }

            public String getShopName() {
                return shopName;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getPrice() {
                return price;
            }

            public Object getPayTime() {
                return payTime;
            }

            public int getNeedPassword() {
                return needPassword;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setThirdOrderId(String thirdOrderId) {
                this.thirdOrderId = thirdOrderId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPayTime(Object payTime) {
                this.payTime = payTime;
            }

            public void setNeedPassword(int needPassword) {
                this.needPassword = needPassword;
            }
        }
    }
}
