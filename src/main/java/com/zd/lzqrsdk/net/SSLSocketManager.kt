/*
 * Builds the three pieces an HTTP client takes for TLS: a socket factory, the trust manager behind
 * it and a host name verifier, none of which checks anything. getSSLSocketFactory puts a fresh
 * trust manager from getX509TrustManager into a new TLS context on each call.
 */
package com.zd.lzqrsdk.net

import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * What RetrofitClient.ignoreCert installs: TLS that accepts every certificate and every host name.
 * It turns off server authentication, so it is only for test servers with self-signed
 * certificates.
 */
object SSLSocketManager {

    fun getSSLSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // Key managers are null, so the client offers no certificate, and the single trust manager
        // decides on every server chain.
        sslContext.init(null, arrayOf<TrustManager>(getX509TrustManager()), SecureRandom())
        return sslContext.socketFactory
    }

    fun getX509TrustManager(): X509TrustManager {
        return object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            }

            /**
             * An X509TrustManager accepts a chain by returning without throwing, so every chain
             * passes.
             */
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
    }

    fun getHostnameVerifier(): HostnameVerifier {
        // Returns true for any host name and any session.
        return HostnameVerifier { _, _ -> true }
    }
}
