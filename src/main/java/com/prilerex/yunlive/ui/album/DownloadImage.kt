/*
 * Downloads a photo to a local file, then copies it into the DCIM gallery and reports the outcome
 * through dialogLiveData and toasts. The gallery copy happens only in collect, after the download
 * flow has finished writing the file. Android Q and later go through MediaStore, and older
 * versions write a PNG directly.
 */
package com.prilerex.yunlive.ui.album

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import com.prilerex.yunlive.App
import com.prilerex.yunlive.utils.AppToast
import java.io.File

import kotlinx.coroutines.flow.catch

import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

internal suspend fun AlbumViewModel.downloadImage(
    photoUrl: String,
    downloadPath: File,
    phoneName: String
) {
    // the url doubles as the request tag; download appends to an existing partial file
    RxHttp.get(photoUrl).setAssemblyEnabled(false).tag(photoUrl)
        .toDownloadFlow(downloadPath.path, true)
        .onProgress {
            Log.i("下载进度：", "$it")
        }.catch {
            // On any download error the dialog is hidden and collect never runs, so no gallery
            // copy is made.
            dialogLiveData.value = false
            AppToast.showShort("下载失败")
        }
        .collect {
            dialogLiveData.value = false
            AppToast.showShort("图片已保存到\"${phoneName}/…\"")
            val androidQCondition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            if (androidQCondition) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, downloadPath.name)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }

                // insert may return a null Uri, in which case the let is skipped and nothing is
                // copied.
                val photoUri = App.instance.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                photoUri?.let {
                    App.instance.contentResolver.openFileDescriptor(it, "rw", null)?.let { pfd ->
                        ParcelFileDescriptor.AutoCloseOutputStream(pfd).use { out ->
                            downloadPath.inputStream().use { input -> input.copyTo(out) }
                        }
                    }
                }
            } else {
                // Below Q the file is decoded and re-encoded as PNG under DCIM on external
                // storage; PNG ignores the quality value 100.
                val file = File("${Environment.getExternalStorageDirectory()}/DCIM")
                File(file, downloadPath.name).outputStream().use { out ->
                    BitmapFactory.decodeFile(downloadPath.path)?.run {
                        compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                }
            }
        }
}
