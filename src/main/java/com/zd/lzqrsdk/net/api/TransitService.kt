/*
 * Retrofit suspend call posting a RequestBaseBean for a QR code, decoded as a BaseBean of
 * QrCodeBean.
 */
package com.zd.lzqrsdk.net.api

import com.zd.lzqrsdk.base.BaseBean
import com.zd.lzqrsdk.net.common.Constant
import com.zd.lzqrsdk.open.RequestBaseBean
import com.zd.lzqrsdk.open.bean.QrCodeBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface TransitService {

    @POST()
    suspend fun getSelfOnlineQrCode(
        @Body body: RequestBaseBean,
        @Url url: String = Constant.BASEURL + "qrcode-service/qrCodeModule/getQrCode"
    ): BaseBean<QrCodeBean>

}
