/*
 * Holds offline QR data and timing values; only offlineUsableTimes can be reassigned.
 */
package com.zd.lzqrsdk.open.bean

data class OfflineQrCodeBean(
    val qrCodeCreateTime: String,
    val qrCodeEffectiveTime: String,
    val offlineQrData: String,
    val offlineIndate: Long,
    var offlineUsableTimes: Int
)
