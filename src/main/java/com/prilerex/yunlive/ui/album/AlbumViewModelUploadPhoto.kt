/*
 * Uploads one album photo and reports each stage to the model. The photo is emitted as waiting
 * (state 2), then the call waits for a permit on the model's semaphore. A non-RAW image is
 * compressed with Luban unless a compressed copy already exists (state 3). The file is then sent
 * to object storage and registered with the server (state 4). Success is state 5, and failures go
 * through model.onUploadPhotoFailure. The permit is released in finally on every exit path.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.App
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.UploadEvent
import com.prilerex.yunlive.repository.ObsRepository
import com.prilerex.yunlive.repository.PTPRepository1
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.photo.PhotoMimeType
import com.prilerex.yunlive.utils.photo.PhotoUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban

/**
 * @Description 上传照片
 */
internal suspend fun CoroutineScope.uploadPhotoBody(
    model: AlbumViewModel,
    photo: Photo,
    albumId: Long,
    albumCategoryId: Long?,
    from: Int
) {
    // At most one of these is set, RAW or not, and it decides which URL field carries the storage
    // URL.
    var uploadFile: File? = null
    var uploadFileRaw: File? = null
    var path: String? = null
    photo.uploadState = 2
    model._uploadPhotoLiveData.emit(photo)
    // Acquired before try, so a cancelled acquire never reaches the release in finally.
    model.semaphore.acquire()
    try {
        val selectPhotoSize: UploadRepository.Size =
            UploadRepository.getInstance().selectedSize
        path = photo.photoPath
        // With no valid file, failure is reported and the early return still passes through
        // finally, releasing the permit.
        val validFile = photo.validFile ?: run {
            model.onUploadPhotoFailure(photo)
            return
        }
        val isRawImage = PhotoUtils.isRawImage(validFile)
        if (!isRawImage) {
            //压缩路径不存在才压缩
            if (photo.compressPhotoPath.isNullOrEmpty()) {
                photo.uploadState = 3
                model._uploadPhotoLiveData.emit(photo)
                // The rename listener gives "compress_" plus the photo name, and maxSide comes
                // from the selected upload size's height.
                val cache =
                    Luban.with(App.getInstance()).setTargetDir(PTPRepository1.ptpCacheDir(albumId))
                        .load(photo.photoPath).ignoreBy(20 * 1024 * 1024)
                        .maxSide(selectPhotoSize.height)
                        .quality(96)
                        .setRenameListener { //以照片名重命名压缩文件
                            photo.photo_name?.let { "compress_$it" }
                        }.get()
                // If Luban yields no existing file, path stays photo.photoPath, so the
                // uncompressed original is uploaded with its old size and resolution.
                val cacheFile = cache.firstOrNull()
                if (cacheFile != null && cacheFile.exists()) {
                    photo.compressPhotoPath = cacheFile.path
                    path = cacheFile.path
                    photo.size = cacheFile.length()
                    val wh = PhotoUtils.getImageDimensionsViaBF(cacheFile.path)
                    // Resolution is overwritten only when both measured dimensions are positive;
                    // zeros keep the previous value.
                    if (wh[0] > 0 && wh[1] > 0) {
                        photo.resolution = "${wh[0]}x${wh[1]}"
                    }
                }
            } else {
                path = photo.compressPhotoPath
            }
        }
        photo.uploadState = 4
        model._uploadPhotoLiveData.emit(photo)
        if (path != null) {
            if (isRawImage) {
                uploadFileRaw = File(path)
            } else {
                uploadFile = File(path)
            }
            //上传到对象存储
            val uploadResult = ObsRepository.uploadByObs(
                albumId, uploadFile, uploadFileRaw, photo.fileMd5 ?: ""
            ) { progressStatus ->
                photo.uploadProgress = progressStatus.transferPercentage.toFloat()
                // Progress goes to a separate live data so upload-state observers are not hit on
                // every transfer tick.
                model._progressPhotoLiveData.postValue(photo)
            }
            val onFailCall: suspend () -> Unit = {
                model.onUploadPhotoFailure(photo)
            }

            //上传结果没有 url 视为失败
            if (uploadResult?.url.isNullOrEmpty()) {
                // A null result or an empty URL both count as failure, and the server is never
                // called.
                onFailCall()
            } else {
                //上传照片信息到服务器
                val retResult = model.api.uploadPhoto2(
                    albumId,
                    albumCategoryId,
                    photo.photo_name ?: "",
                    photo.receiveCaptureTime, //设置一个接收到的时间
                    photo.captureOriginDate ?: "",
                    photo.fileMd5 ?: "",
                    photo.size ?: 0L,
                    photo.resolution ?: "",
                    if (uploadFile != null) uploadResult?.url else null,
                    if (uploadFileRaw != null) uploadResult?.url else null,
                    when {
                        // Only one of the two files is non-null, so the order of these branches
                        // does not change the result.
                        uploadFileRaw != null -> PhotoMimeType.getMimeType(uploadFileRaw)
                        uploadFile != null -> PhotoMimeType.getMimeType(uploadFile)
                        else -> null
                    },
                    when {
                        uploadFile != null -> PhotoUtils.getAllExifData(uploadFile)
                        uploadFileRaw != null -> PhotoUtils.getAllExifData(uploadFileRaw)
                        else -> null
                    }
                )

                // If the scope was cancelled during the server call, nothing more is reported and
                // the photo is left at state 4.
                if (isActive) {
                    when (retResult) {
                        is HttpResult.Success -> {
                            photo.uploadState = 5
                            retResult.data?.let { p ->
                                photo.photo_id = p.photo_id

                                //有服务器返回的url，不是根据oss的url
                                photo.uploaded(p.url ?: p.url_raw ?: "")
                                photo.url_thumb = p.url_thumb
                                photo.resolution = p.resolution
                                photo.capture_time = p.capture_time
                            }
                            EventBus.getDefault().post(UploadEvent(2, photo))
                            model._uploadPhotoLiveData.emit(photo)
                            // Local files are cleaned up only after the server confirms, and the
                            // from value is passed through unchanged.
                            model.deleteFileWhenUploadSuccess(photo, from)
                        }

                        is HttpResult.Error -> {
                            onFailCall()
                            // The toast runs on the UI thread through AppExecutor because this
                            // coroutine may not be on it.
                            AppExecutor.getInstance().runUI {
                                AppToast.showShort(retResult.exception.message)
                            }
                        }
                    }
                }
            }
        }
    } finally {
        model.semaphore.release()
    }
}
