/*
 * Runs AI photo edits in two stages: a preview request returns a message id, and the item carrying
 * it is queued for a single monitor coroutine that polls the server for each item in turn. Polling
 * ends with a result, a failure, or a stop flag. Listeners added with a lifecycle owner get start,
 * success and fail events on the main thread, and are dropped when that owner is destroyed.
 * Starting a new preview cancels the pending preview request and flags the item being polled to
 * stop.
 */
package com.prilerex.yunlive.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.prilerex.yunlive.data.AIEditCheckResult
import com.prilerex.yunlive.data.AIEditQueue
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.net.ApiRepository
import com.prilerex.yunlive.net.ApiRepositoryImpl
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIEditRepository {
    companion object {
        /**
         * If retryTime starts at 0, a still-pending item is abandoned after its 11th check: 5
         * seconds of initial wait plus 10 waits of 5 seconds, about 55 seconds in all. No callback
         * fires when this happens.
         */
        const val AI_EDIT_MAX_TIME = 10
        const val AI_EDIT_PENDING_TIME: Long = 5000
        /**
         * The two lazy singletons each keep their own queue, callbacks and monitor, so work
         * started on one never reaches the other's listeners.
         */
        val instance: AIEditRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AIEditRepository()
        }
        val previewInstance: AIEditRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AIEditRepository()
        }
    }

    val api: ApiRepository by lazy {
        ApiRepositoryImpl()
    }
    /**
     * Callbacks are invoked only inside Dispatchers.Main blocks here, and removed by the lifecycle
     * observer.
     */
    val callbackList = mutableListOf<Callback>()


    //回调
    interface Callback {

        fun onStart(editQueue: AIEditQueue) {}

        fun onSuccess(editQueue: AIEditQueue, resultUrl: String)

        fun onFail(editQueue: AIEditQueue, msg: String) {}
    }

    /**
     * Registering the same callback twice adds it twice, and each ON_DESTROY removes only one
     * occurrence. Lifecycle observers must be added on the main thread.
     */
    fun addCallback(lifecycleOwner: LifecycleOwner, callback: Callback) {
        callbackList.add(callback)
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event === Lifecycle.Event.ON_DESTROY) {
                    callbackList.remove(callback)
                }
            }
        })
    }

    /**
     * The handler swallows every uncaught exception, so a throwing request ends its coroutine
     * without any onFail.
     */
    val coroutineScope = CoroutineScope(
        Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    )

    val aiEditQueue = ConcurrentLinkedQueue<AIEditQueue>()
    /**
     * Holds the item being polled, so that a new preview or cancelAll can set its toStop flag.
     */
    var currentAiEditItem: AIEditQueue? = null
    @Volatile
    private var isMonitoring = false

    //取消所有
    fun cancelAll() {
        // toStop is only checked between requests, so a check already in flight completes first.
        // Clearing the queue lets the monitor loop end after the current item.
        currentAiEditItem?.toStop = true
        previewJob?.cancel()
        aiEditQueue.clear()
    }

    fun previewByPreset(presetCode: String, photoID: Long? = null, url: String? = null) {
        previewJob?.cancel()
        currentAiEditItem?.toStop = true
        // Earlier work is stopped before the login check, so a logged-out call still cancels it.
        if (!UserInfoManager.instance.isLogin()) return
        previewJob = coroutineScope.launch {
            val result = api.previewAIByPreset(presetCode, photoID, url)
            // If another preview cancelled this job during the request, the result is dropped and
            // nothing is queued.
            if (!isActive) return@launch
            // The item is built before the result is checked, so onFail also receives a
            // description of the failed request.
            val aiEditQueue = AIEditQueue(presetCode = presetCode, photoID = photoID, url = url)
            if (result is HttpResult.Success) {
                aiEditQueue.msgId = result.data.msg_id
                this@AIEditRepository.aiEditQueue.add(aiEditQueue)
                startAIMonitor()
            } else if (result is HttpResult.Error) {
                withContext(Dispatchers.Main) {
                    for (callback in callbackList) {
                        callback.onFail(aiEditQueue, result.exception.message ?: "Failed")
                    }
                }
            }
        }
    }

    var previewJob: Job? = null
    fun previewByParams(params: HashMap<String, Any>, photoID: Long? = null, url: String? = null) {
        previewJob?.cancel()
        currentAiEditItem?.toStop = true
        if (!UserInfoManager.instance.isLogin()) return
        previewJob = coroutineScope.launch {
            // The parameters are copied into a HashMap<String, Any?> for the API call, while the
            // item keeps the caller's map.
            val result = api.previewAIByParams(HashMap<String, Any?>(params), photoID, url)
            if (!isActive) return@launch
            val aiEditQueue = AIEditQueue(params = params, photoID = photoID, url = url)
            if (result is HttpResult.Success) {
                aiEditQueue.msgId = result.data.msg_id
                this@AIEditRepository.aiEditQueue.add(aiEditQueue)
                startAIMonitor()
            } else if (result is HttpResult.Error) {
                withContext(Dispatchers.Main) {
                    for (callback in callbackList) {
                        callback.onFail(aiEditQueue, result.exception.message ?: "Failed")
                    }
                }
            }
        }
    }

    fun aiEditPhoto(photoId: List<Long>) {
        coroutineScope.launch { aiEditPhoto(photoId, this@AIEditRepository) }
    }

    fun checkPhotoState(photos: List<Photo>) {
        coroutineScope.launch { checkPhotoState(photos, this@AIEditRepository) }
    }

    //开始检查队列中任务的执行结果
    internal fun startAIMonitor() {
        // Only one monitor loop drains the queue, handling items one at a time in the order they
        // were added. The flag is tested and set in one step, so two callers cannot both start one.
        synchronized(this) {
            if (isMonitoring) return
            isMonitoring = true
        }
        coroutineScope.launch {
            while (aiEditQueue.isNotEmpty()) {
                // poll can return null if cancelAll cleared the queue after isNotEmpty, and
                // continue then re-tests the queue.
                val aiEditItem = aiEditQueue.poll() ?: continue
                currentAiEditItem = aiEditItem
                checkAIEditStatus(aiEditItem)
            }
            currentAiEditItem = null
            isMonitoring = false
            // An item queued after the loop found the queue empty, while the flag was still set,
            // gets a monitor of its own.
            if (aiEditQueue.isNotEmpty()) startAIMonitor()
        }
    }

    //发起AI编辑查询，返回结果轮询检查执行结果，
    private suspend fun checkAIEditStatus(
        aiEditQueue: AIEditQueue
    ) {
        withContext(Dispatchers.Main) {
            for (callback in callbackList) {
                callback.onStart(aiEditQueue)
            }
        }
        // onStart has already fired, so a stopped or exhausted item gets onStart with no closing
        // callback.
        if (aiEditQueue.retryTime > AI_EDIT_MAX_TIME || aiEditQueue.toStop) return
        delay(AI_EDIT_PENDING_TIME)
        var result: ResponseData<AIEditCheckResult>?
        while (true) {
            // A logout or stop ends polling silently, with no onFail.
            if (!UserInfoManager.instance.isLogin()) return
            if (aiEditQueue.toStop) return
            result = api.aiEditCheckResult(aiEditQueue.msgId!!)
            if (aiEditQueue.toStop) return
            // Any code other than 29901, including a null response, leaves the loop.
            if (result?.code == 29901) {//等待继续执行
                aiEditQueue.retryTime++

                if (aiEditQueue.retryTime > AI_EDIT_MAX_TIME || aiEditQueue.toStop) return
                delay(AI_EDIT_PENDING_TIME)
            } else break
        }

        // A null response or a code other than 200 is reported with the server message, or
        // "Failed" when none is given.
        if (result == null || result.code != 200) {
            withContext(Dispatchers.Main) {
                for (callback in callbackList) {
                    callback.onFail(aiEditQueue, result?.message ?: "Failed")
                }
            }
        } else {
            aiEditQueue.resultUrl = (result.data as AIEditCheckResult).media_data_url
            // Confirmation runs before onSuccess, so listeners are told only after the confirm
            // request returns.
            if (aiEditQueue.directConfirm) {
                confirmAIEdit(aiEditQueue)
            }
            withContext(Dispatchers.Main) {
                for (callback in callbackList) {
                    callback.onSuccess(aiEditQueue, result.data.media_data_url)
                }
            }
        }
    }

    //ai编辑确认正式提交
    private suspend fun confirmAIEdit(aiEditQueue: AIEditQueue) {
        if (!UserInfoManager.instance.isLogin()) return
        // When photoID or resultUrl is null, the confirm is skipped without notice.
        api.aiEditConfirm(aiEditQueue.photoID ?: return, aiEditQueue.resultUrl ?: return)
    }


}
