/*
 * Handles a download failure by hiding the dialog, printing the stack trace and showing the
 * failure message. An OkHttp StreamResetException is ignored entirely.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.R
import com.prilerex.yunlive.utils.AppToast

import okhttp3.internal.http2.StreamResetException

class DownloadErrorHandler(private val viewModel: AlbumViewModel) {
    fun handle(e: Throwable) {
        if (e !is StreamResetException) {
            viewModel.dialogLiveData.value = false
            e.printStackTrace()
            AppToast.showShort(R.string.download_fail)
        }
    }
}
