/*
 * Read-only value holder for online QR data and its two time strings.
 */
package com.zd.lzqrsdk.open.bean

data class OnlineQrCodeBean(
    val onlineQrData: String,
    val qrCodeCreateTime: String,
    val qrCodeEffectiveTime: String
)
