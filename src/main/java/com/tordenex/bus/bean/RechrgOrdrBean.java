/*
 * Holds a list of recharge order entries, each a flat DataBean of order, payment, card and refund
 * fields. Only the data list sits at the top level; unlike OrderShowBean there is no code or
 * message field. Both classes implement Serializable, but whether the list itself serializes
 * depends on the List implementation passed to setData. No method validates fields or links them
 * to each other.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

public class RechrgOrdrBean implements Serializable {

    /**
     * Null until set and returned by reference from getData, so edits through the returned list
     * change this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * arrivalAmount and payAmt are independent ints; nothing derives one from the other.
         */
        private int arrivalAmount;
        private String cardNo;
        /**
         * nfcOrderStatus is a String, while orderStatus and payOrderStatus are ints, so these
         * three statuses cannot be compared directly without conversion.
         */
        private String nfcOrderStatus;
        private String nfcPayOrderId;
        private String orderId;
        private int orderStatus;
        /**
         * Stored separately from orderStatus, so setting orderStatus leaves this description
         * unchanged.
         */
        private String orderStatusDesc;
        private String orderTime;
        private int payAmt;
        private String payOrderId;
        private int payOrderStatus;
        /**
         * Times are plain Strings with no parsing; refundTime stays null unless set.
         */
        private String payTime;
        private String payType;
        private String refundTime;

        public int getArrivalAmount() {
            return arrivalAmount;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getNfcOrderStatus() {
            return nfcOrderStatus;
        }

        public String getNfcPayOrderId() {
            return nfcPayOrderId;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getPayAmt() {
            return payAmt;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public int getPayOrderStatus() {
            return payOrderStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setArrivalAmount(int arrivalAmount) {
            this.arrivalAmount = arrivalAmount;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setNfcOrderStatus(String nfcOrderStatus) {
            this.nfcOrderStatus = nfcOrderStatus;
        }

        public void setNfcPayOrderId(String nfcPayOrderId) {
            this.nfcPayOrderId = nfcPayOrderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPayAmt(int payAmt) {
            this.payAmt = payAmt;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPayOrderStatus(int payOrderStatus) {
            this.payOrderStatus = payOrderStatus;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }
    }
}
