/*
 * Each constant pairs a code in key with a display message in value. The codes are strings, so
 * callers compare them as text.
 */
package com.zd.lzqrsdk.network

/**
 * Codes and messages for failures that ExceptionHandle maps to a ResponseThrowable. The codes stay
 * clear of the SDK's offline codes (1010, 1011) and of ExceptionHandle's catch-all 10101.
 */
enum class ERROR(val key: String, val value: String) {
    UNKNOWN("1000", "未知错误"),
    PARSE_ERROR("1001", "解析错误"),
    NETWORD_ERROR("1002", "网络错误"),
    SSL_ERROR("1005", "证书出错"),
    TIMEOUT_ERROR("1006", "连接超时")
}
