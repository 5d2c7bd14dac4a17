/*
 * A coroutine exception handler that only prints the stack trace of each exception it receives;
 * the caller supplies the context key.
 */
package com.prilerex.yunlive.ui.album

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理：仅打印异常堆栈。
 */
class AlbumViewModelUploadPhotoExceptionHandler(key: CoroutineExceptionHandler.Key) :AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
