/*
 * Holds a call's outcome as either Success with its data or Error with an exception; data reads
 * null for Error.
 */
package com.prilerex.yunlive.data

sealed class HttpResult<out R> {
    data class Success<out T>(override val data: T) : HttpResult<T>()
    data class Error(val exception: Exception) : HttpResult<Nothing>()

    open val data: R? get() = null
    fun isSuccess() = this is Success
    fun isFail() = this is Error
    /**
     * Null for Success, and also for an Error whose exception has no message.
     */
    fun errorMsg() = (this as? Error)?.exception?.message
}
