/*
 * Builds an offline QR payload: decrypts the SM4-wrapped key pair, SM2-signs the QR data plus
 * time, then concatenates data, time, a literal "15" and the hex signature.
 */
package com.zd.lzqrsdk.util

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.zd.lzqrsdk.open.bean.QrCodeBean

object OfflineQrUtil {


    /***
     * 离线二维码
     * */

    fun createOffLineQRCode(data: QrCodeBean, time: String): String {

        var rawData =
            SM4Utils.decrypt(Utils.hex2str("SM4_KEY_HEX_PLACEHOLDER"), data.userPublicKey)
        var rawPri =
            SM4Utils.decrypt(Utils.hex2str("SM4_KEY_HEX_PLACEHOLDER"), data.userPrivateKey)
        // Signs exactly offlineQrData followed by time, the same text that opens the returned
        // string.
        var paySign =
            SM2.getInstance().signHex((data.offlineQrData + time), rawData, rawPri)
        Log.d("pubKey", rawData)
        Log.d("sign", "paySign = $paySign")

        val dataHex = data.offlineQrData + time + "15" + paySign

        LogUtils.e(dataHex)

        return dataHex

    }

}
