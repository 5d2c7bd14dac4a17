/*
 * Saves edits to an album by first uploading any local cover and share images to get their URLs,
 * then building optional activity time and city attributes, and finally calling updateAlbum with
 * everything. A failed cover upload stops the whole update: it shows a toast and returns without
 * saving. A failed share image upload is ignored, so the save goes ahead with a null share
 * thumbnail URL. The dialog flag is cleared on both the abort path and the normal path.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.App
import com.prilerex.yunlive.data.AlbumAttribute
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast

import java.io.File

import top.zibin.luban.Luban

/**
 * 更新相册：
 * - 先将本地图片（文件路径）通过 api.upload 转为可用 URL，
 *   然后再调用 api.updateAlbum 完成更新。
 */
internal suspend fun AlbumViewModel.runUpdateAlbum(
    albumCoverPath: String?,
    showDialog: Boolean,
    shareThumbPath: String?,
    startTime: Long?,
    endTime: Long?,
    eventCity: String?,
    albumId: Long,
    photoGalleryTypeId: Int?,
    name: String?,
    tags: String?,
    shareTitle: String?,
    shareDesc: String?,
    openStatue: Int?,
    isPrivacy: Int?,
    privacyPassword: String?,
    isNeedEditor: Int?,
    defaultPreset: String?,
    isAddPhotographer: Boolean,
) {
    // 1) 处理封面图上传（直接传文件）
    var albumUrl: String? = null
    // A null or empty path skips the upload, so albumUrl stays null when it is passed to
    // updateAlbum.
    if (!albumCoverPath.isNullOrEmpty()) {
        when (val uploadResult = api.upload(File(albumCoverPath))) {
            is HttpResult.Success -> {
                albumUrl = uploadResult.data?.url
            }

            is HttpResult.Error -> {
                // This return skips the save and the dialog reset at the end, so the dialog has to
                // be hidden here.
                if (showDialog) dialogLiveData.postValue(false)
                AppExecutor.getInstance().runUI {
                    AppToast.showShort(uploadResult.exception.message)
                }
                return
            }
        }
    }

    // 2) 处理分享图上传（压缩后传文件，压缩失败则用原图）
    var shareThumbUrl: String? = null
    if (!shareThumbPath.isNullOrEmpty()) {
        // The image is compressed so that its longest side is at most 256; if Luban produces no
        // file, or the file does not exist, the original path is uploaded instead.
        val compressedThumb = Luban.with(App.instance)
            .load(shareThumbPath)
            .maxSide(256)
            .get()
            .firstOrNull()
            ?.takeIf { it.exists() }
            ?.path ?: shareThumbPath
        when (val uploadResult = api.upload(File(compressedThumb))) {
            is HttpResult.Success -> {
                shareThumbUrl = uploadResult.data?.url
            }

            is HttpResult.Error -> {
                // 分享图上传失败不影响后续流程
            }
        }
    }

    // 3) 组装属性参数（活动时间、地点等）
    val attrs = mutableListOf<AlbumAttribute>()
    // A null time counts as 0, so both times must be positive; for example, start 1000 with a null
    // end adds no attribute, while start 1000 and end 2000 stores "1000,2000".
    if ((startTime ?: 0L) > 0 && (endTime ?: 0L) > 0) {
        attrs.add(AlbumAttribute("", "ACTIVITY_DATETIME", "${startTime},${endTime}"))
    }
    if (!eventCity.isNullOrEmpty()) {
        attrs.add(AlbumAttribute("", "ACTIVITY_CITY", eventCity))
    }

    // 4) 调用接口保存相册
    val result = api.updateAlbum(
        albumId,
        photoGalleryTypeId,
        name,
        tags,
        albumUrl,
        shareTitle,
        shareDesc,
        shareThumbUrl,
        openStatue,
        isPrivacy,
        privacyPassword,
        isNeedEditor,
        defaultPreset,
        isAddPhotographer,
        attrs
    )
    // The result is posted whether it is a success or an error, so observers must handle both.
    _updateAlbumLiveData.postValue(result)
    if (showDialog) dialogLiveData.value = false
}
