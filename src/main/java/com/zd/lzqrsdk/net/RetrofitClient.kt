/*
 * Builds the single Retrofit instance and exposes create() for API proxies. SingletonHolder
 * constructs RetrofitClient on first access to instance, and its init assigns the companion's
 * lateinit retrofit, so create must be reached through instance. The OkHttp client adds fixed
 * headers to every request. For requests that carry Cache-Control, it changes cache behaviour
 * depending on NetworkUtils.isAvailable: offline requests are forced to the cache, and online
 * responses get the request's Cache-Control.
 */
package com.zd.lzqrsdk.net

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.zd.lzqrsdk.net.common.Constant
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object {
        val instance: RetrofitClient
            get() = SingletonHolder.INSTANCE
        private lateinit var retrofit: Retrofit
    }

    object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }

    /**
     * Converter factories are consulted in the order added, so NullOnEmptyConverterFactory sees
     * each response body type before Gson.
     */
    init {
        retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Constant.BASEURL)
            .build()
    }
    /**
     * Application interceptors run in the order added, noNetInterceptor then headerInterceptor;
     * netInterceptor runs only for requests that reach the network. The pool keeps up to 8 idle
     * connections for 15 seconds.
     */
    private fun getOkHttpClient(): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(
                noNetInterceptor()
            )
            .addNetworkInterceptor(netInterceptor())
            .addInterceptor(headerInterceptor())
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectionPool(
                ConnectionPool(
                    8,
                    15, TimeUnit.SECONDS
                )
            )

        return builder.build()
    }

    /**
     * Installs SSLSocketManager's socket factory, trust manager and hostname verifier. If any of
     * these throws, the error is logged and the builder keeps whatever was set before the failure.
     */
    private fun ignoreCert(builder: OkHttpClient.Builder) {
        try {
            builder.sslSocketFactory(
                SSLSocketManager.getSSLSocketFactory(),
                SSLSocketManager.getX509TrustManager()
            )
            builder.hostnameVerifier(SSLSocketManager.getHostnameVerifier())
        } catch (e: Exception) {
            Log.e("SSlUtil", "ignoreCert fail: ", e)
        }
    }

    private fun bindCert(builder: OkHttpClient.Builder) {
    }

    fun <T> create(service: Class<T>?): T {
        val client = retrofit.create(service!!) ?: throw RuntimeException("Api service is null!")
        return client
    }

    /**
     * 添加Header头部
     */
    private fun headerInterceptor(): Interceptor {
        // header() replaces any existing mode and version values, and the method and body are
        // carried over unchanged.
        return Interceptor { chain ->
            val request = chain.request()
            chain.proceed(    request.newBuilder()
                .header("mode", "android")
                .header("version", "1.0")
                .method(request.method(), request.body())
                .build())
        }
    }

    /**
     * 有网络时的拦截器，设置缓存超时时间
     */
    private fun netInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response: Response
            val request = chain.request()
            val cacheControl = request.header("Cache-Control")
            if ((NetworkUtils.isAvailable()) && cacheControl != null) {
                response = chain.proceed(request)
                return@Interceptor response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", cacheControl)
                    .build()
            } else {
                return@Interceptor chain.proceed(request)
            }
        }
    }

    /**
     * 无网络时的拦截器
     */
    private fun noNetInterceptor(): Interceptor {
        return Interceptor { chain ->
            val isConnected: Boolean
            val request = chain.request()
            val response: Response
            isConnected = NetworkUtils.isAvailable()
            val cacheControl = request.header("Cache-Control")
            // When offline with Cache-Control, FORCE_CACHE makes OkHttp answer only from the
            // cache, yielding a 504 response when nothing is cached. The response then advertises
            // a max-stale of 60*60 = 3600 seconds.
            if ((!isConnected) && cacheControl != null) {
                val builder = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                val request1 = builder.build()
                LogUtils.e("tag", "无网络设置_common")
                // CacheControl.FORCE_CACHE 从缓存中拿数据
                response = chain.proceed(request1)
                return@Interceptor response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60)
                    .removeHeader("Pragma")
                    .build()
            }
            chain.proceed(request)
        }
    }

}
