/*
 * Describes an activity and its list of products, wrapped with an int code, an untyped errorCode
 * and an untyped msg. Every class is a plain holder with no logic, and none implements
 * Serializable. Products carry an explicit int sort field, but nothing here orders the list by it,
 * so the list reads back in the order it was set.
 */
package com.tordenex.bus.bean;

import java.util.List;

public class ProdCardBean {

    private int code;
    private DataBean data;
    private Object errorCode;
    /**
     * Object here, while DataBean has its own String msg. They are separate fields, so setting one
     * never touches the other.
     */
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

    public static class DataBean {

        private String activityDesc;
        private String activityId;
        private String activityName;
        /**
         * cornerMarkStatus, realnameStatus and status are independent int flags defaulting to 0;
         * nothing ties their values together.
         */
        private int cornerMarkStatus;
        private String descName;
        /**
         * An int stored as given; nothing here limits it or applies it to the products list.
         */
        private int lineShowNum;
        private String msg;
        private int realnameStatus;
        private int status;
        /**
         * Null until set and returned by reference, so changes made through getProducts show in
         * this bean.
         */
        private List<ProductsBean> products;

        public String getActivityDesc() {
            return activityDesc;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getCornerMarkStatus() {
            return cornerMarkStatus;
        }

        public String getDescName() {
            return descName;
        }

        public int getLineShowNum() {
            return lineShowNum;
        }

        public String getMsg() {
            return msg;
        }

        public int getRealnameStatus() {
            return realnameStatus;
        }

        public int getStatus() {
            return status;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setCornerMarkStatus(int cornerMarkStatus) {
            this.cornerMarkStatus = cornerMarkStatus;
        }

        public void setDescName(String descName) {
            this.descName = descName;
        }

        public void setLineShowNum(int lineShowNum) {
            this.lineShowNum = lineShowNum;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRealnameStatus(int realnameStatus) {
            this.realnameStatus = realnameStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * One product entry, static so it can be built on its own.
         */
        public static class ProductsBean {

            /**
             * arrivalAmount and rechargeFee are separate ints and neither is derived from the
             * other, so a product with fee 100 and arrival 120 is stored exactly so.
             */
            private int arrivalAmount;
            /**
             * A String rather than an int, so arithmetic on it needs parsing first, and
             * non-numeric text makes Integer.parseInt throw NumberFormatException.
             */
            private String numberRemaining;
            private String productId;
            private String productName;
            private int rechargeFee;
            /**
             * A plain int sort key; ordering products by it is left to callers, for example with
             * Comparator.comparingInt(ProductsBean::getSort).
             */
            private int sort;

            public int getArrivalAmount() {
                return arrivalAmount;
            }

            public String getNumberRemaining() {
                return numberRemaining;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getRechargeFee() {
                return rechargeFee;
            }

            public int getSort() {
                return sort;
            }

            public void setArrivalAmount(int arrivalAmount) {
                this.arrivalAmount = arrivalAmount;
            }

            public void setNumberRemaining(String numberRemaining) {
                this.numberRemaining = numberRemaining;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setRechargeFee(int rechargeFee) {
                this.rechargeFee = rechargeFee;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
