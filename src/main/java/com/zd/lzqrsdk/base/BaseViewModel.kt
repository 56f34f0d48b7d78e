/*
 * Base ViewModel with one helper that runs a suspending request in the ViewModel's own coroutine
 * scope and sorts the outcome into success, error and complete callbacks. ExceptionHandle turns
 * every failure into a ResponseThrowable, so callers handle a single error type.
 */
package com.zd.lzqrsdk.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zd.lzqrsdk.network.ExceptionHandle
import com.zd.lzqrsdk.open.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Runs block in viewModelScope, on the main thread. A "0000" answer hands its data to success;
     * any other status reaches error with the server's status and message, and every exception
     * (including one thrown by success) reaches error through ExceptionHandle. complete runs last
     * in every case.
     */
    fun <T> launchOnlyresult(
        block: suspend CoroutineScope.() -> BaseBean<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit,
        complete: () -> Unit
    ) {
        // viewModelScope is cancelled when the ViewModel is cleared. The cancellation exception is
        // a Throwable too, so it reaches the catch below, and error and complete still run.
        viewModelScope.launch {
            try {
                val response = block()
                if (response.isSuccess()) {
                    success(response.data)
                } else {
                    // A failed status is thrown rather than passed on, so it takes the same
                    // ExceptionHandle path as network failures; a null message becomes empty.
                    throw ResponseThrowable(response.status, response.message ?: "")
                }
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }
}
