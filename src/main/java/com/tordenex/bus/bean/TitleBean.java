/*
 * Holds the tab titles for search, one moduleName per tab, in the order the reply gives them.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search title tabs: {code, data: [{moduleName}]}. data is a list.
 */
public class TitleBean implements Serializable {

    private int code;
    /**
     * Null if never set; each entry carries only a name.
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
         * Shown as given; null when absent.
         */
        private String moduleName;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

    }
}
