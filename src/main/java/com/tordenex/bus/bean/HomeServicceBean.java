/*
 * Holds the list of travel news items shown on the home page, each with a title, a read count, a
 * type flag and a link to open.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Travel news floor of the home page: {code, data: [{title, type, readNum, jumpUrl}]}. type and
 * readNum are ints (type 0 marks a key item).
 */
public class HomeServicceBean implements Serializable {

    private int code;
    /**
     * Null if the reply has no list. An empty list means a floor with no news items.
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

        private String jumpUrl;
        /**
         * A primitive int, so a missing count shows as 0 reads rather than failing.
         */
        private int readNum;
        private String title;
        /**
         * A primitive int, so a missing type becomes 0 and the item is then treated as a key item.
         */
        private int type;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
