package com.prilerex.yunlive.repository

import com.prilerex.yunlive.data.AIEditQueue
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Batch AI retouch of album photos with the album's saved setting (AIEditRepository.aiEditPhoto).
 * Each photo gets its own job; the job joins the repository's queue, whose monitor reports it to
 * the callbacks and confirms the result on the photo (directConfirm), since no preview is shown.
 * A photo whose job cannot be started is reported through onFail at once.
 */
suspend fun aiEditPhoto(photoIds: List<Long>, repository: AIEditRepository) {
    for (photoId in photoIds) {
        if (!UserInfoManager.instance.isLogin()) return
        val queue = AIEditQueue(photoID = photoId, directConfirm = true)
        val result = repository.api.aiEditBySetting(photoId)
        if (result is HttpResult.Success) {
            queue.msgId = result.data.msg_id
            repository.aiEditQueue.add(queue)
            repository.startAIMonitor()
        } else if (result is HttpResult.Error) {
            withContext(Dispatchers.Main) {
                for (callback in repository.callbackList) {
                    callback.onFail(queue, result.exception.message ?: "Failed")
                }
            }
        }
    }
}

/**
 * Watches again the jobs of photos whose AI retouch is still processing (an AI extend, type 2,
 * with msg_status 1), as aiEditPhoto does for the jobs it starts. Jobs already queued or running
 * are not added twice.
 */
fun checkPhotoState(photos: List<Photo>, repository: AIEditRepository) {
    for (photo in photos) {
        val extend = photo.photo_extend?.lastOrNull { it.photo_extend_type == 2 } ?: continue
        val msgId = extend.msg_id
        if (extend.msg_status != 1 || msgId.isNullOrEmpty()) continue
        if (repository.currentAiEditItem?.msgId == msgId || repository.aiEditQueue.any { it.msgId == msgId }) continue
        repository.aiEditQueue.add(AIEditQueue(photoID = photo.photo_id, msgId = msgId, directConfirm = true))
    }
    if (repository.aiEditQueue.isNotEmpty()) repository.startAIMonitor()
}
