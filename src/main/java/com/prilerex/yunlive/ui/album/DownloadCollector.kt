/*
 * Collects a finished download: for each emitted value it copies the downloaded file into the
 * device album under phoneName, hides the dialog and shows a toast with the copied path.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context

import com.prilerex.yunlive.App
import com.prilerex.yunlive.utils.AppFileHelper
import com.prilerex.yunlive.utils.AppToast

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

class DownloadCollector(
    private val downloadPath: File,
    private val phoneName: String,
    private val viewModel: AlbumViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val copyPath = AppFileHelper.copyFileToAlbumAndGetPath(
            App.getInstance() as Context,
            downloadPath.path,
            phoneName
        )
        viewModel.dialogLiveData.value = false
        AppToast.showShort("下载成功，路径：${copyPath}")
    }
}
