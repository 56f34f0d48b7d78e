/*
 * Carries search hits for shops or other services, nested as code, then a list of groups, then a
 * list of items in each group, each item with text fields, an image and a link. Readers take the
 * first group and iterate over its items. Every value is a string held as sent, nothing is
 * converted or checked, fields never set stay null, and code stays 0.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shop or other-service search result: {code, data: [{items: [{title, category, subCategory,
 * address, distance, coverImg, link}]}]}.
 *
 * data is a list, as ShoplistActivity, OtherlistActivity and the BusLineListSechActivity$14$1
 * and $15$1 runnables read it (getData().get(0).getItems()). BusLineListSechActivity's own
 * HomeSeave and HomeOtherSeave read getData().getItems() as if data were one object; one class
 * cannot serve both.
 */
public class ShopCodeBean implements Serializable {

    private int code;
    /**
     * Null if never set; get(0) needs at least one group, or List.get throws
     * IndexOutOfBoundsException, so an empty list must be tested before it is read.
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

    public static class DataBean implements Serializable {

        /**
         * Hits of one group in reply order; null when the group has no items key.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One search hit. distance is a string shown as the server sends it.
         */
        public static class ItemsBean implements Serializable {

            private String address;
            private String category;
            /**
             * Address of the hit's cover image as a string; nothing here loads it.
             */
            private String coverImg;
            private String distance;
            /**
             * Kept as a string; opening it is left to the caller.
             */
            private String link;
            private String subCategory;
            private String title;

            public String getAddress() {
                return address;
            }

            public String getCategory() {
                return category;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getDistance() {
                return distance;
            }

            public String getLink() {
                return link;
            }

            public String getSubCategory() {
                return subCategory;
            }

            public String getTitle() {
                return title;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setSubCategory(String subCategory) {
                this.subCategory = subCategory;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }

    }
}
