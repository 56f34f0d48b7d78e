/*
 * Holds the hot search keywords as a plain list of strings.
 */
package com.tordenex.bus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search keywords: {code, data: ["...", ...]}, a list of plain strings.
 */
public class HotKeywordBean implements Serializable {

    private int code;
    /**
     * Each entry is itself the keyword, not an object. The list is null if the reply lacks data.
     */
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
