/*
 * Uploads photos for one album from an activity. Each upload call launches a coroutine that must
 * hold a single-permit semaphore, so photos pass one at a time through optional resizing, a
 * storage upload and a server registration call. State and progress reach the caller through
 * callbacks and EventBus events, while an atomic counter tracks calls that have not yet finished.
 * A lifecycle observer registered at construction starts and binds a foreground upload service
 * when notifications are enabled. On destroy it cancels the scopes, shuts the executor down and
 * stops the service.
 */
package com.prilerex.yunlive.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilerex.yunlive.App
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.dao.DataDao
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.UploadEvent
import com.prilerex.yunlive.net.ApiRepository
import com.prilerex.yunlive.net.ApiRepositoryImpl
import com.prilerex.yunlive.ptp.PTPLogger
import com.prilerex.yunlive.ptp.service.UploadService
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppNotificationHelper
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.photo.PhotoMimeType
import com.prilerex.yunlive.utils.photo.PhotoUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban

/**
 * The albumID property is not read by upload, which uses its own albumId argument. An observer
 * added to the lifecycle is brought up to the current state, so onCreate below still fires if the
 * activity is already created when this is built.
 */
class UploadManager(val activity: FragmentActivity, val albumID: Long) {
    private val TAG = "UploadManager"
    /**
     * With one permit only one upload body runs at a time, and later calls suspend in withPermit
     * until the current one leaves.
     */
    val semaphore = Semaphore(1)
    /**
     * SupervisorJob keeps one failed upload from cancelling the others, and upload overrides the
     * Main dispatcher with Dispatchers.IO, so upload bodies never run on the main thread.
     */
    private val semaScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val executor by lazy {
        Executors.newFixedThreadPool(1)
    }
    private val executorDispatcher by lazy {
        executor.asCoroutineDispatcher()
    }
    /**
     * Building this scope reads executorDispatcher, so both lazy values are created when the
     * manager is constructed rather than on first use.
     */
    private val scope = CoroutineScope(executorDispatcher + SupervisorJob())
    /**
     * Incremented in upload before the coroutine is launched and decremented in its finally block,
     * so a photo still waiting for the permit counts too; three calls with one in progress give 3.
     */
    private val activeCount = AtomicInteger(0)
    fun hasUploadTask(): Boolean = activeCount.get() > 0

    val dao: DataDao by lazy {
        AppDatabase.db.dataDao()
    }
    val api: ApiRepository by lazy {
        ApiRepositoryImpl()
    }
    fun test(data: Int, callback: (Int) -> (Unit)) {
    }
    /**
     * callback fires on every state change and once more from finally; progressCallback fires only
     * from the storage upload listener.
     */
    fun upload(
        photo: Photo,
        albumId: Long,
        albumCategoryId: Long?,
        from: Int,
        callback: (Photo) -> (Unit),
        progressCallback: (Photo) -> Unit
    ) {
        // Logs the photo and passes it to callback; invoked at each state change so the caller can
        // refresh its view.
        val innerCall = {
            PTPLogger.dLogUpload(photo)
            callback(photo)
        }
        activeCount.incrementAndGet()
        semaScope.launch(Dispatchers.IO) {
            semaphore.withPermit {
                try {
                    //压缩
                    val selectedSize = UploadRepository.instance.selectedSize
                    // Starts as the original path and is replaced by the compressed path only when
                    // resizing produces a file.
                    var uploadSourceFile: String? = photo.photoPath
                    // A photo without a valid file is marked -1 and dropped without an event;
                    // finally still balances the counter and calls callback.
                    val validFile = photo.validFile ?: run {
                        photo.uploadState = -1
                        return@withPermit
                    }
                    // Raw images skip resizing and are later sent as originFile instead of file.
                    val isRawImage = PhotoUtils.isRawImage(validFile)
                    if (isRawImage) {
                    } else {
                        fun compress() {
                            // Removes any compressed file left from an earlier attempt before
                            // writing a new one.
                            photo.validCompressFile?.delete()
                            // In Origin mode only photos over 20971520 bytes are resized, and a
                            // null size counts as 0; every other mode always resizes. For example,
                            // Origin with 25000000 bytes gives true and with 10000000 gives false.
                            val isCompress = if (UploadRepository.instance.selectedSize == UploadRepository.Size.Origin) {
                                if ((photo.size ?: 0L) > 20971520L) {
                                    true
                                } else {
                                    false
                                }
                            } else {
                                true
                            }
                            if (isCompress) {
                                photo.uploadState = 3
                                val start = System.currentTimeMillis()
                                // The caller sees state 3 before Luban starts, since compression
                                // can take a while.
                                innerCall.invoke()
                                try {
                                    // Writes the output into the album's cache directory, capped
                                    // by the selected size's height, and names it with a compress_
                                    // prefix; the rename listener returns null when photo_name is
                                    // null.
                                    val compressFiles = Luban.with(App.instance)
                                        .setTargetDir(PTPRepository1.ptpCacheDir(albumId))
                                        .load(photo.photoPath)
                                        .ignoreBy(20971520)
                                        //压缩的分辨率
                                        .maxSide(selectedSize.height)
                                        //设置质量
                                        .quality(96)
                                        // 设置重命名策略
                                        .setRenameListener {
                                            return@setRenameListener photo.photo_name?.let {
                                                "compress_${
                                                    it
                                                }"
                                            }
                                        }.get()
                                    val end = System.currentTimeMillis()
                                    val saveFile = compressFiles.firstOrNull()
                                    val costTime = end - start
                                    photo.compressCostTime = costTime
                                    // On success size and resolution now describe the compressed
                                    // file, so the server registration below sends those values.
                                    if (saveFile != null && saveFile.exists()) {
                                        photo.compressPhotoPath = saveFile.path
                                        uploadSourceFile = saveFile.path
                                        photo.size = saveFile.length()
                                        saveFile.path.let {
                                            // Resolution is overwritten only when both dimensions
                                            // are positive; otherwise the earlier value stays.
                                            val (width, height) = PhotoUtils.getImageDimensionsViaBF(it)
                                            if (width > 0 && height > 0) {
                                                photo.resolution = "${width}x${height}"
                                            }
                                        }
                                        photo.compressResult = " 修改尺寸成功,尺寸:${photo.resolution}"
                                    } else {
                                        // A missing output file or an exception here leaves
                                        // uploadSourceFile on the original path, so the unresized
                                        // original is uploaded instead of failing.
                                        photo.compressResult = " 修改尺寸失败"
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    photo.compressResult = " 修改尺寸失败:${e.message}"
                                }
                            } else {
                                photo.compressResult = " 跳过修改尺寸"
                            }
                        }
                        compress()
                    }
                    // State 4 marks the start of the storage upload.
                    photo.uploadState = 4
                    innerCall.invoke()
                    //上传oss
                    var file: File? = null
                    var originFile: File? = null
                    // Exactly one of file and originFile is set, chosen by the raw check; a null
                    // path ends the upload without a failure event.
                    if (isRawImage) {
                        if (uploadSourceFile != null) {
                            originFile = File(uploadSourceFile)
                        } else {
                            return@withPermit
                        }
                    } else {
                        if (uploadSourceFile != null) {
                            file = File(uploadSourceFile)
                        } else {
                            return@withPermit
                        }
                    }
                    // Resets state and progress, posts event 0x3 and reports through callback;
                    // shared by every failure path before the server call.
                    suspend fun callUploadFailed() {
                        photo.uploadState = -1
                        photo.uploadProgress = 0f
                        //上传状态变更回调
                        EventBus.getDefault().post(UploadEvent(0x3, photo))
                        innerCall.invoke()
                    }
                    // Only non-raw files get the bottom black region check; a hit fails the photo
                    // as a storage-side failure.
                    if (file != null) {
                        if (PhotoUtils.hasBottomBlackRegion(file.path)) {//检查图片底部黑块
                            photo.uploadFailedObs = true
                            photo.uploadFailedMessage = "图片已损坏，取消上传"
                            callUploadFailed()
                            return@withPermit
                        }
                    }

                    val md5 = photo.fileMd5 ?: ""
                    // Resets the progress baseline so the throttle below measures from zero for
                    // this attempt.
                    photo.uploadProgressSize = 0L
                    val uploadResult: ObsRepository.UploadResult? = AliOssRepository.uploadByOss(
                        albumId,
                        file,
                        originFile,
                        md5
                    ) { request, currentSize, totalSize ->
                        if (currentSize - photo.uploadProgressSize > 102400L) {
                            // Progress is reported only after more than 102400 new bytes. For
                            // example, 153600 of 1024000 bytes gives 15.0 percent, and the next
                            // report then needs more than 256000 bytes.
                            val percent = currentSize * 1f / totalSize * 100
                            photo.uploadProgress = percent
                            progressCallback(photo)
                            photo.uploadProgressSize = currentSize
                        }
                    }
                    // A null result or an empty URL is treated as a storage failure and keeps the
                    // result's failMessage.
                    val uploadUrl = uploadResult?.url
                    if (uploadUrl.isNullOrEmpty()) {
                        photo.uploadFailedObs = true
                        photo.uploadFailedMessage = uploadResult?.failMessage
                        callUploadFailed()
                        return@withPermit
                    }
                    // The returned URL goes into url or urlRaw depending on which file was
                    // uploaded, so the server gets exactly one of them.
                    var url: String? = null
                    var urlRaw: String? = null
                    if (isRawImage) {
                        urlRaw = uploadResult?.url
                    } else {
                        url = uploadResult?.url
                    }
                    val mimeType = originFile?.let {
                        PhotoMimeType.getMimeType(it)
                    } ?: file?.let {
                        PhotoMimeType.getMimeType(it)
                    }
                    // EXIF is read from the original path, not the compressed one; it is null when
                    // that path is null or empty.
                    val exif = photo.photoPath?.let {
                        if (it.isNotEmpty()) {
                            PhotoUtils.getAllExifData(File(it))
                        } else {
                            null
                        }
                    }
                    // Missing name, date, md5, size and resolution are sent as empty strings or 0.
                    val rs = api.uploadPhoto2(
                        albumId,
                        albumCategoryId,
                        photo.photo_name ?: "",
                        photo.receiveCaptureTime,
                        photo.captureOriginDate ?: "",
                        photo.fileMd5 ?: "",
                        photo.size ?: 0L,
                        photo.resolution ?: "",
                        url,
                        urlRaw,
                        mimeType,
                        exif
                    )
                    // If the scope was cancelled during the server call, the photo's state is left
                    // as is; finally still runs.
                    if (!isActive) {
                        return@withPermit
                    }
                    when (rs) {
                        is HttpResult.Success -> {
                            // averageSpeed is divided by 1024 and printed with one decimal, so
                            // 204800.0 shows as 200.0.
                            photo.uploadState = 5
                            photo.uploadSuccessMessage = " 上传obs平均速度:${String.format("%.1f", (uploadResult?.averageSpeed ?: 0.0) / 1024)}k,上传耗时:${uploadResult?.costTime}"
                            // Server fields are copied and local files deleted only when the
                            // response carries data, but event 0x2 is posted either way.
                            rs.data?.let { p ->
                                photo.photo_id = p.photo_id
                                // Uses the server URL, then the raw URL, then an empty string.
                                photo.uploaded(p.url ?: p.url_raw ?: "")
                                photo.url_thumb = p.url_thumb
                                photo.thumb_url = p.thumb_url
                                photo.amp_url = p.amp_url
                                photo.capture_time = p.capture_time
                                deleteFileWhenUploadSuccess(photo, from)
                            }
                            EventBus.getDefault().post(UploadEvent(0x2, photo))
                            innerCall.invoke()
                        }

                        is HttpResult.Error -> {
                            // false marks a server-side failure, unlike the storage and
                            // damaged-image paths, which set true.
                            photo.uploadFailedObs = false
                            photo.uploadFailedMessage = rs.exception.message
                            callUploadFailed()
                            // The toast is posted to the UI thread because this code runs on the
                            // IO dispatcher.
                            AppExecutor.getInstance().runUI {
                                AppToast.showShort(rs.exception.message)
                            }
                            return@withPermit
                        }

                        else -> {

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Cancellation, such as from onDestroy, is not reported as a failure; any
                    // other exception resets the photo and posts event 0x3.
                    if (e !is CancellationException) {
                        photo.uploadState = -1
                        photo.uploadProgress = 0f
                        photo.uploadFailedMessage = e.message
                        EventBus.getDefault().post(UploadEvent(0x3, photo))
                        innerCall.invoke()
                    }
                } finally {
                    // Runs on every exit, including the early returns, so the counter stays
                    // balanced and callback always gets a final call, even right after innerCall.
                    activeCount.decrementAndGet()
                    callback(photo)
                }
            }
        }
    }

    /**
     * Photos with from equal to 0x3 keep their original file; the compressed file is removed in
     * every case. Each path is cleared only when it pointed to an existing regular file.
     */
    fun deleteFileWhenUploadSuccess(photo: Photo, from: Int) {
        //拍照上传（from 为 3）不删除原片
        if (from != 0x3) {
            photo.photoPath?.let {
                if (it.isNotEmpty()) {
                    val file = File(it)
                    if (file.isFile && file.exists()) {
                        file.delete()
                        photo.photoPath = null
                        PTPLogger.dLogUpload(photo, ",删除原文件成功")
                    }
                }
            }
        }
        photo.compressPhotoPath?.let {
            if (it.isNotEmpty()) {
                val file = File(it)
                if (file.isFile && file.exists()) {
                    file.delete()
                    photo.compressPhotoPath = null
                    PTPLogger.dLogUpload(photo, ",删除压缩文件成功")
                }
            }
        }
    }

    /**
     * Set by the connection below and stays null while the service is not bound.
     */
    var uploadService: UploadService? = null
    var isServiceBound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // 获取 Service 实例
            val binder = service as UploadService.LocalBinder
            // The cast needs the service's local binder, so it holds only when the service runs in
            // the same process.
            uploadService = binder.getService()
            isServiceBound = true
            Log.d(TAG, "onServiceConnected")
        }

        // Only the flag is cleared; uploadService keeps its last reference.
        override fun onServiceDisconnected(name: ComponentName) {
            isServiceBound = false
            Log.d(TAG, "onServiceDisconnected")
        }
    }

    companion object {
        /**
         * Equals 102400, the same byte step as the progress throttle in upload.
         */
        const val PROGRESS_INTERVAL = 100 * 2 * 512L
        /**
         * Shared by all instances. The JvmName renames the getter to isInSession so it does not
         * clash on the JVM with getInSession below.
         */
        @get:JvmName("isInSession") var inSession = false
        fun getInSession() = inSession
    }

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                inSession = true
                Log.d(TAG, "Activity onCreate")
                // The service is started and bound only when notifications are enabled, so
                // uploadService can stay null for the whole session.
                if (AppNotificationHelper.isNotifyEnabled(activity)) {
                    val intent = Intent(activity, UploadService::class.java)
                    ContextCompat.startForegroundService(activity, intent)
                    activity.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                inSession = false
                Log.d(TAG, "Activity onDestroy")
                // Cancels running and waiting uploads; their cancellation is caught in upload and
                // not reported as a failure.
                semaScope.cancel()
                scope.cancel()
                // The dispatcher is closed before the executor is shut down, and both are final
                // for this manager.
                executorDispatcher.close()
                executor.shutdownNow()
                try {
                    activity.stopService(Intent(activity, UploadService::class.java))
                    // Unbinding is attempted only while flagged as bound, and exceptions from
                    // stopping or unbinding are printed and ignored.
                    if (isServiceBound) {
                        activity.unbindService(connection)
                        isServiceBound = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
