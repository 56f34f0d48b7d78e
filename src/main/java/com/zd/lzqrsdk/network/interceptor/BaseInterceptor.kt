/*
 * OkHttp interceptor that appends each entry of the header map to every outgoing request before
 * proceeding.
 */
package com.zd.lzqrsdk.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class BaseInterceptor(private val headers: Map<String, String>?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (!headers.isNullOrEmpty()) {
            for (headMap in headers) {
                // addHeader appends, so a same-named header already on the request is kept as
                // well.
                builder.addHeader(headMap.key, headMap.value)
                    .build()
            }
        }

        builder.build().let { return chain.proceed(it) }
    }
}
