package com.zd.lzqrsdk.net.common

object Constant {
    var IS_DEBUG: Boolean = true

    val BASE_URL_TEST: String = "http://203.0.113.10:20001/tick/"

    val BASE_URL_OFFICIAL = "https://api.example:9443/tick/"

    /**
     * Read on every access, so flipping IS_DEBUG redirects later requests. The system property
     * lzqrsdk.baseUrl, when set, replaces both addresses (it must end with "/").
     */
    val BASEURL
        get() = System.getProperty("lzqrsdk.baseUrl") ?: if (IS_DEBUG) BASE_URL_TEST else BASE_URL_OFFICIAL
}
