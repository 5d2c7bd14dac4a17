/*
 * Generic response envelope; isSuccess is true only when code equals 200.
 */
package com.prilerex.yunlive.data

data class ResponseData<out T>(
    val code: Int,
    val data: T?,
    val message: String?
) {
    val isSuccess: Boolean
        get() = code == 200
}
