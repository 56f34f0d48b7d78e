/*
 * Request envelope whose timestamp is taken at construction and whose data map is a SortedMap, so
 * entries iterate in key order.
 */
package com.zd.lzqrsdk.open

import com.blankj.utilcode.util.TimeUtils
import java.util.SortedMap

class RequestBaseBean(
    val timestamp: String = TimeUtils.getNowString(),
    val version: String = "1.0",
    val clientType: String = "00",
    var merchantId: String = "YOUR_MERCHANT_ID",
    var sign: String? = "",
    var data: SortedMap<String, Any> = sortedMapOf()
) {
}
