/*
 * Lazily created shared entry point. On first use it builds a TransitService proxy from
 * RetrofitClient. It forwards the QR-code request as a suspend call and returns the parsed
 * BaseBean.
 */
package com.zd.lzqrsdk.net

import com.zd.lzqrsdk.base.BaseBean
import com.zd.lzqrsdk.net.api.TransitService
import com.zd.lzqrsdk.open.RequestBaseBean
import com.zd.lzqrsdk.open.bean.QrCodeBean

class NetWorkManager {
    companion object{
        val Single: NetWorkManager by lazy {
            NetWorkManager()
        }
    }

    /**
     * Retrofit动态代理
     */
    private val mTransitService: TransitService by lazy {
        RetrofitClient.instance.create(TransitService::class.java)
    }

    suspend fun getSelfOnlineQrCode(body: RequestBaseBean): BaseBean<QrCodeBean> {
        return mTransitService.getSelfOnlineQrCode(body)
    }
}
