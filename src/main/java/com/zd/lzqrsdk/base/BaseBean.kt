/*
 * Generic response envelope whose isSuccess treats status "0000" as success.
 */
package com.zd.lzqrsdk.base

import androidx.annotation.Keep

@Keep
data class BaseBean<T>(
    val status: String,
    val message: String?,
    val data: T
){
    fun isSuccess(): Boolean{
        return status == "0000"
    }
}
