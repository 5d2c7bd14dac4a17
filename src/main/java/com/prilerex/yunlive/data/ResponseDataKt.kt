/*
 * HttpResult helpers that test for the Success or Error subtypes.
 */
@file:JvmName("ResponseDataKt")

package com.prilerex.yunlive.data

val <T> HttpResult<T>.isSuccess: Boolean
    get() {
        return this is HttpResult.Success<T>
    }

val <T> HttpResult<T>.isError: Boolean
    get() {
        return this is HttpResult.Error
    }

/**
 * Returns fallback when the result is not a Success or its data is null.
 */
fun <T> HttpResult<T>.successOr(fallback: T): T {
    return (this as? HttpResult.Success<T>)?.data ?: fallback
}
