/*
 * Groups the two callback interfaces; each gets a result string on success or a ResponseThrowable
 * with code and message on failure.
 */
package com.zd.lzqrsdk.open

object RequestCallBack {
    interface GetSelfOfflineQrCodeCallback {

        fun onSuccess(data: String?)

        fun onFailed(response: ResponseThrowable?)
    }

    interface GetSelfOnlineQrCodeCallback {

        fun onSuccess(data: String?)

        fun onFailed(response: ResponseThrowable?)
    }

}
