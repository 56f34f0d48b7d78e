/*
 * Holds the answer to whether a reminder should be played for the user, and the text to play.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reminder check: {code, data: {status, content}}. status is compared as text ("1" plays the
 * reminder with content).
 */
public class ByuserBean implements Serializable {

    private int code;
    /**
     * Null when the reply has no data, so it must be checked before reading status or content.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String content;
        /**
         * Kept as a String, so the comparison "1".equals(status) still works when the reply omits
         * status. Calling equals on status itself would throw in that case.
         */
        private String status;

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
