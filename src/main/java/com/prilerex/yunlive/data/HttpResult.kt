package com.prilerex.yunlive.data

/**
 * The covariant out R lets Error, typed HttpResult<Nothing>, be used as any HttpResult<T>.
 */
sealed class HttpResult<out R> {
    data class Success<out T>(val data: T) : HttpResult<T>()
    data class Error(val exception: Exception) : HttpResult<Nothing>()
}
