/*
 * Marks a photo upload as failed with state -1 and progress 0, then notifies listeners through
 * EventBus and _uploadPhotoLiveData.
 */
package com.prilerex.yunlive.ui.album

import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.UploadEvent

import org.greenrobot.eventbus.EventBus

/**
 * 上传失败处理：标记失败状态、重置进度，并通知 UI。
 */
internal suspend fun AlbumViewModel.onUploadPhotoFailure(photo: Photo) {
    photo.uploadState = -1
    photo.uploadProgress = 0f
    EventBus.getDefault().post(UploadEvent(3, photo))
    _uploadPhotoLiveData.emit(photo)
}
