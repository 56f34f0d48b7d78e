/*
 * Carries the stored path of an uploaded file, nested as code and then data.filePath.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;

/**
 * Reply to a file upload: {code, data: {filePath}}.
 */
public class UploadBean implements Serializable {

    private int code;
    /**
     * Null when the reply has no data object, so check it before reading filePath.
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

        /**
         * Path string as returned; nothing here joins it to a host.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

    }
}
