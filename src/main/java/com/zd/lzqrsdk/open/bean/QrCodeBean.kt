/*
 * Carries the online and offline QR fields plus two key strings; only offlineUsableTimes can be
 * reassigned.
 */
package com.zd.lzqrsdk.open.bean

data class QrCodeBean(
    val onlineQrData: String,
    val qrCodeCreateTime: String,
    val qrCodeEffectiveTime: String,
    val offlineQrData: String,
    val offlineIndate: Long,
    val userPrivateKey: String,
    val userPublicKey: String,
    var offlineUsableTimes: Int
)
