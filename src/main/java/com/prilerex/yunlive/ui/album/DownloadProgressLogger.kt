/*
 * Writes each download progress update to the debug log under the AlbumViewModel tag.
 */
package com.prilerex.yunlive.ui.album

import android.util.Log

import rxhttp.wrapper.entity.Progress

class DownloadProgressLogger {
    fun log(progress: Progress) {
        Log.d("AlbumViewModel", "progress:${progress}")
    }
}
