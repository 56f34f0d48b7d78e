/*
 * Holds the parsed list of top-up amount tiles: the outer object carries the reply status and a
 * list of tiles, and each tile carries its id, name, fixed price, show flag and price bounds.
 * Values come only through the setters or by deserialization, and the getters return them
 * unchanged without checks. A field that is never set keeps the Java default: null for data and
 * the strings, 0 for the ints.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-up amount tiles: {code, data: [{productId, productName, productPrice, productShow,
 * productMinPrice, productMaxPrice}]}. Callers read entries 0 to 6 by position; prices are whole
 * yuan as ints, and productShow is an int flag (1 shows a tile).
 */
public class MoneyAllocationBean implements Serializable {

    /**
     * Reply status as sent; stays 0 if never set.
     */
    private int code;
    /**
     * Null if never set; callers that read entries 0 to 6 need at least seven of them, or List.get
     * throws IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One amount tile; a productShow that is never set stays 0, which is not the value 1 that
     * callers use to show a tile.
     */
    public static class DataBean implements Serializable {

        private String productId;
        /**
         * productMaxPrice and productMinPrice are whole yuan like productPrice; nothing here keeps
         * the minimum at or below the maximum.
         */
        private int productMaxPrice;
        private int productMinPrice;
        private String productName;
        private int productPrice;
        private int productShow;

        public String getProductId() {
            return productId;
        }

        public int getProductMaxPrice() {
            return productMaxPrice;
        }

        public int getProductMinPrice() {
            return productMinPrice;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public int getProductShow() {
            return productShow;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductMaxPrice(int productMaxPrice) {
            this.productMaxPrice = productMaxPrice;
        }

        public void setProductMinPrice(int productMinPrice) {
            this.productMinPrice = productMinPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductShow(int productShow) {
            this.productShow = productShow;
        }

    }
}
