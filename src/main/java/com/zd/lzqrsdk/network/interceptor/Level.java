package com.zd.lzqrsdk.network.interceptor;

/**
 * Controls the content of the request logs
 */
public enum Level {

    /**
     * 不打印日志
     */
    NONE,

    /**
     * 正常输出
     */
    BASIC,

    /**
     * 简短输出
     */
    HEADERS,

    /**
     * 完全输出
     */
    BODY
}
