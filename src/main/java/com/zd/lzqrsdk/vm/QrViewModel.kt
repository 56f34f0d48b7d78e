/*
 * Requests an online QR code via the base view model's launcher: arguments fill a key-sorted map,
 * the request envelope is signed, and the network result goes to onSuccess or onFailed.
 */
package com.zd.lzqrsdk.vm

import com.zd.lzqrsdk.base.BaseViewModel
import com.zd.lzqrsdk.function.Sign
import com.zd.lzqrsdk.net.NetWorkManager
import com.zd.lzqrsdk.open.RequestBaseBean
import com.zd.lzqrsdk.open.ResponseThrowable
import com.zd.lzqrsdk.open.bean.QrCodeBean
import java.util.SortedMap

class QrViewModel:BaseViewModel(){

    fun getSelfOnlineQrCode(
                            cardNo: String,
                            codePlatForm: String,
                            payAccountNo: String,
                            paySystemExpirationTime: String,
                            onSuccess:(data: QrCodeBean) -> Unit,
                            onFailed: (Throwable: ResponseThrowable) -> Unit){

        launchOnlyresult({
            val  params= RequestBaseBean()

            // A SortedMap iterates its keys in alphabetical order, whatever order they are
            // inserted in.
            val data:SortedMap<String,Any> = sortedMapOf()

            data["cardNo"] = cardNo
            data["codePlatForm"] = codePlatForm
            data["payAccountNo"] = payAccountNo
            data["paySystemExpirationTime"] = paySystemExpirationTime

            params.data=data

            // The sign is computed only after data is attached, because params is its input.
            params.sign= Sign().createSign(params)

            NetWorkManager.Single.getSelfOnlineQrCode(params)
        },
            onSuccess,onFailed,{})

    }
}
