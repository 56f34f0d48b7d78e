/*
 * Keeps an app Context and serves QR codes for one card, keyed by cardNo, codePlatForm and
 * payAccountNo. getOnlineQrCode fetches a code through QrViewModel, caches the whole returned bean
 * as JSON in the encrypted "data" preferences, and reports a reduced online bean. getOfflineQrCode
 * later reads that cached bean, checks its validity window and remaining use count, builds an
 * offline code from it, and writes back the lowered count. init must run before either method so
 * the preferences have a Context.
 */
package com.zd.lzqrsdk.open

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zd.lzqrsdk.net.common.Constant
import com.zd.lzqrsdk.open.bean.OfflineQrCodeBean
import com.zd.lzqrsdk.open.bean.OnlineQrCodeBean
import com.zd.lzqrsdk.open.bean.QrCodeBean
import com.zd.lzqrsdk.util.AES256SharedPreferences
import com.zd.lzqrsdk.util.ByteUtils
import com.zd.lzqrsdk.util.OfflineQrUtil
import com.zd.lzqrsdk.util.Utils
import com.zd.lzqrsdk.vm.QrViewModel
import java.util.Date

@SuppressLint("StaticFieldLeak")
object LzQrManager {

    var mContext: Context? = null

    /**
     * Has no backing field; reads and writes go straight to Constant.IS_DEBUG.
     */
    var debugMode: Boolean
        set(value) {
            Constant.IS_DEBUG = value
        }
        get() {
            return Constant.IS_DEBUG
        }

    fun init(context: Context) {
        mContext = context
    }

    /**
     * 获取离线码
     */
    fun getOfflineQrCode(cardNo: String, codePlatForm: String, payAccountNo: String, requestCallback: RequestCallBack.GetSelfOfflineQrCodeCallback?) {
        // Stays 0 only when no cached bean was read, and any nonzero value skips the final "no
        // data" failure, so each call gives exactly one callback.
        var offlineQrCode = 0
        val aes =
            AES256SharedPreferences(mContext?.getSharedPreferences("data", Context.MODE_PRIVATE))
        // The key is the three inputs joined with no separator, e.g. "123"+"01"+"9" gives
        // "123019". A missing or blanked entry yields "", which Gson parses to null.
        val qrCodeBean: QrCodeBean? =
            Gson().fromJson(aes.getString(cardNo.plus(codePlatForm).plus(payAccountNo), ""),
                object : TypeToken<QrCodeBean>() {
                }.type
            )
        if (qrCodeBean != null) {
            //校验过期时间，过期后清空数据
            offlineQrCode++
            if (TimeUtils.string2Millis(qrCodeBean.qrCodeCreateTime) + qrCodeBean.offlineIndate * 1000 < TimeUtils.getNowMills()) {
                // Expiry is the create time plus offlineIndate seconds, e.g. created 10:00:00 with
                // offlineIndate 300 expires after 10:05:00. Blanking the entry makes the next call
                // parse null and report no data.
                aes.edit()
                    .putString(cardNo.plus(codePlatForm).plus(payAccountNo), "").apply()
                requestCallback?.onFailed(ResponseThrowable("1010", "离线码数据已过期"))
                offlineQrCode++
            } else {
                //过期时间没到，但为使用次数为0，或使用次数超过后，前置结束，不可继续使用
                if (qrCodeBean.offlineUsableTimes < 1) {
                    requestCallback?.onFailed(ResponseThrowable("1011", "脱机码生成次数耗尽"))
                    offlineQrCode++
                } else {
                    //获取二维码，反馈给界面
                    val time = ByteUtils.long2HexString(Utils.getUTCMills(Date()), 4)
                    val qrCodeValue: String = OfflineQrUtil.createOffLineQRCode(qrCodeBean, time)
                    val offlineQrCodeBean = OfflineQrCodeBean(time,
                        qrCodeBean.qrCodeEffectiveTime,
                        qrCodeValue,
                        qrCodeBean.offlineIndate,
                        qrCodeBean.offlineUsableTimes - 1)
                    // The payload already shows the count after this use, but the cache is
                    // decremented only afterwards, so a throw inside onSuccess leaves the stored
                    // count unchanged.
                    requestCallback?.onSuccess(Gson().toJson(offlineQrCodeBean))

                    qrCodeBean.offlineUsableTimes = qrCodeBean.offlineUsableTimes - 1
                    aes.edit().putString(cardNo.plus(codePlatForm).plus(payAccountNo), Gson().toJson(qrCodeBean)).apply()
                }
            }
        }
        if (offlineQrCode == 0) {
            requestCallback?.onFailed(ResponseThrowable("1010", "无离线码数据/入参错误"))
        }
    }

    /**
     * 获取在线码
     */
    fun getOnlineQrCode(cardNo: String, codePlatForm: String, payAccountNo: String, paySystemExpirationTime: String, requestCallback: RequestCallBack.GetSelfOnlineQrCodeCallback?) {
        QrViewModel().getSelfOnlineQrCode(cardNo, codePlatForm, payAccountNo,paySystemExpirationTime, {
            it?.let {
                val aes =
                    AES256SharedPreferences(mContext?.getSharedPreferences("data", Context.MODE_PRIVATE))
                aes.edit().putString(cardNo.plus(codePlatForm).plus(payAccountNo), Gson().toJson(it)).apply()
                val data =OnlineQrCodeBean(it.onlineQrData,it.qrCodeCreateTime,it.qrCodeEffectiveTime)
                requestCallback?.onSuccess(Gson().toJson(data))
            }
            // A null result is still reported as success, with an empty string.
            if (it == null) {
                requestCallback?.onSuccess("")
            }
        }, {
            requestCallback?.onFailed(it)
        })
    }
}
