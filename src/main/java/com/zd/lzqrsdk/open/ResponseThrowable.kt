/*
 * Exception carrying a string code with its message; the secondary constructor takes both from an
 * ERROR's key and value.
 */
package com.zd.lzqrsdk.open

import com.zd.lzqrsdk.network.ERROR

class ResponseThrowable(
    val code: String,
    override val message: String
) :
    Exception(message) {
    constructor(error: ERROR) : this(error.key, error.value)
}
