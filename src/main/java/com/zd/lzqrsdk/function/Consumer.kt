/*
 * Single-method callback interface that receives one value of type T.
 */
package com.zd.lzqrsdk.function

interface Consumer<T> {
    fun accept(t: T)
}
