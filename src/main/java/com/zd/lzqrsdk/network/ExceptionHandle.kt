/*
 * Turns any Throwable from a request into a ResponseThrowable with a code and a message. HTTP
 * errors keep their status code. Parse, connection, SSL, timeout and unresolved-host failures take
 * a preset ERROR value. A ResponseThrowable is returned as is. Anything else gets code 10101 with
 * its own message, or ERROR.UNKNOWN when it has none.
 */
package com.zd.lzqrsdk.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.zd.lzqrsdk.open.ResponseThrowable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        val ex: ResponseThrowable
        // Branches are tested top to bottom, so the first matching type wins.
        return when (e) {
            //HTTP错误
            is HttpException -> {
                // Status 400 gets a fixed network-failure text, with the server's reason phrase
                // appended after a newline.
                if (e.code() == 400) {
                    ex = ResponseThrowable(e.code().toString(), "网络请求失败,请检查网络\n${e.message()}")
                    ex
                } else {
                    // Other statuses use the reason phrase, or build one when it is empty: a 503
                    // with no phrase yields code "503" and message "http异常503".
                    val msg = if (e.message().isNullOrEmpty()) { "http异常${e.code()}" } else {
                            e.message()
                        }
                    ex = ResponseThrowable(e.code().toString(), msg)
                    ex
                }
            }

            //json解析
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException
            -> {
                val error = ERROR.PARSE_ERROR
                ex = ResponseThrowable(error)
                ex
            }
            //网络
            is ConnectException -> {
                val error = ERROR.NETWORD_ERROR
                ex = ResponseThrowable(error)
                ex
            }
            //证书
            is SSLException -> {
                val error = ERROR.SSL_ERROR
                ex = ResponseThrowable(error)
                ex
            }
            //连接超时
            is ConnectTimeoutException -> {
                val error = ERROR.TIMEOUT_ERROR
                ex = ResponseThrowable(error)
                ex
            }
            //socket超时
            is SocketTimeoutException -> {
                val error = ERROR.TIMEOUT_ERROR
                ex = ResponseThrowable(error)
                ex
            }
            //服务器地址未解析
            is UnknownHostException -> {
                // An unresolved host is reported with the same timeout error as the two timeout
                // branches above.
                val error = ERROR.TIMEOUT_ERROR
                ex = ResponseThrowable(error)
                ex
            }
            //服务器返回异常
            is ResponseThrowable -> {
                // It is already converted, so it is returned unchanged rather than wrapped again.
                ex = e
                ex
            }
            else -> {
                val message = e.message
                if (!message.isNullOrEmpty()) {
                    ex = ResponseThrowable("10101","$message")

                } else {
                    val error = ERROR.UNKNOWN
                    ex = ResponseThrowable(error)
                }
                ex
            }
        }


    }
}
