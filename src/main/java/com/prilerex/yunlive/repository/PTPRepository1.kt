/*
 * Bridges the shared PTP camera service to one page for one album: it listens for camera events,
 * turns each received object into a Photo, decides which object handles get downloaded, and
 * forwards results to a PTPCallback on the main thread. The init block registers the listener and
 * the album's download directory. The activity's onCreate then loads cached photo records from the
 * database, reports them to the page and starts scanning. Handles move through several shared
 * lists: the first listing of a connection, requests in flight, handles already turned into
 * photos, and downloads meant for upload. Downloaded and uploaded photos are mirrored into
 * localPtpPhotoList and saved through DataDao on a worker thread.
 */
package com.prilerex.yunlive.repository

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.prilerex.yunlive.App
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.dao.DataDao
import com.prilerex.yunlive.data.DownloadEvent
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.data.UploadedPhoto
import com.prilerex.yunlive.repository.PTPRepository1 as PTPRepository
import com.prilerex.yunlive.ptp.Camera
import com.prilerex.yunlive.ptp.PTPLogger
import com.prilerex.yunlive.ptp.PtpCamera
import com.prilerex.yunlive.ptp.PtpService
import com.prilerex.yunlive.ptp.camera.SonyCamera
import com.prilerex.yunlive.ptp.model.DeviceInfo
import com.prilerex.yunlive.ptp.model.ObjectInfo
import com.prilerex.yunlive.ui.dialog.CommonDialog
import com.prilerex.yunlive.utils.AppExecutor
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * activity supplies the lifecycle, the dialogs and finishing, and albumID keys the cache
 * directory, the stored photo records and the uploaded-photo lookup.
 */
class PTPRepository1(
    val activity: FragmentActivity,
    val albumID: Long,
) {
    /**
     * The service is obtained from its singleton with the application instance, and it is first
     * touched in the init block, so it is resolved during construction.
     */
    private val ptp: PtpService by lazy {
        PtpService.Singleton.getInstance(App.instance)
    }

    // What the page implements; the older PTPRepository declared it with older parameter names.
    interface PTPCallback {
        fun startConnect(deviceName: String)
        fun onConnected(deviceName: String)
        /**
         * progress is the fraction of the connection's initial handles received so far, and it is
         * 1.0 for photos outside that first listing.
         */
        fun onNewPhoto(photo: Photo, isForScan: Boolean, progress: Float)
        fun onThumbUpdate(handle: Int, fileName: String, captureTime: String?, image: Bitmap)
        fun onFileDownloaded(handle: Int, fileName: String, captureTime: String?, file: File, ifForUpload: Boolean)
        fun onFileDownloadFailed(fileHandle: Int)
        fun onDisconnected()
        fun finish()
        fun onHistoryPhotoList(photoList: List<Photo>)
        fun onShowImportDialog(callback: ImportCallback)
        /**
         * Lets the page return the Photo it already holds for a file name and capture date; when
         * it returns null, a new Photo is built from the camera's object info.
         */
        fun findPhoto(fileName: String, date: String): Photo?
    }

    /**
     * Called from the import dialog with the chosen sync mode, which the repository passes to
     * onCamImportInit to resume the paused service.
     */
    fun interface ImportCallback {
        fun shouldImport(syncMode: UploadRepository.SyncMode)
    }

    //传入页面的回调
    private var ptpCallback: PTPRepository.PTPCallback? = null
    /**
     * Every callback use goes through ?., so camera events that arrive before this call reach no
     * page.
     */
    fun init(ptpCallback: PTPRepository.PTPCallback) {
        this.ptpCallback = ptpCallback
    }

    // 用于数据持久化，缓存下载的ptp照片
    private val dao: DataDao by lazy {
        AppDatabase.getDb().dataDao()
    }

    // 下载的照片数据组，用于缓存外部传入的的照片和ptp下载的照片的数据对应
    private var localPtpPhotoList = CopyOnWriteArrayList<Photo>()

    // 上传成功后，更新并保存本地ptp照片记录
    fun onUploadSuccess(photo: Photo) {
        // The lookup and the DAO write run on a worker from AppExecutor rather than on the
        // caller's thread.
        AppExecutor.getInstance().runWorker {
            // Photos whose fileHandle is 0 get no local record.
            if (photo.fileHandle == 0) {
                return@runWorker
            }
            // Records are matched by file name and original capture date, with a null name passed
            // as an empty string.
            val index =
                localPtpPhotoList.firstOrNull { it.isMatched(photo.photo_name ?: "", photo.captureOriginDate) }
            // With no match, a new record with localId 0 copies the photo's fields and is
            // appended; with a match, only the server-side fields (id, urls, resolution, size) are
            // overwritten and the cached local path is kept.
            val localPtpPhoto1 = if (index == null) {
                val localPtpPhoto = Photo(
                    localId = 0,
                    photo_id = photo.photo_id,
                    photo_gallery_id = albumID,
                    photo_name = photo.photo_name,
                    size = photo.size,
                    md5 = photo.md5,
                    url = photo.url,
                    thumb_url = photo.thumb_url,
                    amp_url = photo.amp_url,
                    url_raw = photo.url_raw,
                    capture_time = photo.capture_time,
                    resolution = photo.resolution,
                    fileHandle = photo.fileHandle,
                ).apply {
                    captureOriginDate = photo.captureOriginDate
                    photoPath = photo.photoPath
                    compressPhotoPath = photo.compressPhotoPath
                }
                localPtpPhotoList.add(localPtpPhoto)
                localPtpPhoto
            } else {
                index.apply {
                    photo_id = photo.photo_id
                    url = photo.url
                    url_raw = photo.url_raw
                    thumb_url = photo.thumb_url
                    amp_url = photo.amp_url
                    resolution = photo.resolution
                    size = photo.size
                }
            }
            // The id returned by the DAO is written back onto the cached record.
            val newId = dao.saveNewPtpDownloadPhoto(localPtpPhoto1)
            localPtpPhoto1.localId = newId
            Timber.d("onUploadSuccess fileName:${localPtpPhoto1.photo_name} save id: $newId")
        }
    }

    //数据收集
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last storage id reported by onAllStorageFound; it stays null until then, and reFindStorage
     * is only requested once it is set.
     */
    private var foundStorageId: Int? = null
    private var isCamImportDialogEnable = false //是否有相机导入弹框
    /**
     * Keyed by the camera's deviceUniqueId and set true once the user has answered the import
     * dialog, so onImageHandlesRetrieved shows that dialog once per device for this instance.
     */
    private var isCamImportSet = HashMap<String, Boolean>()
    /**
     * finishActivity makes onCameraStopped finish the page; when the camera is neither Active nor
     * Stoping, the page is finished here instead.
     */
    fun stop() {
        finishActivity = true
        ptp.stop()
        if (ptp.getCameraState() != PtpCamera.State.Active && ptp.getCameraState() != PtpCamera.State.Stoping) {
            ptpCallback?.finish()
        }
    }

    /**
     * The mode is always recorded, but a rescan of the known storage is requested only while the
     * camera is Active, the new mode is SYNC and a storage id has been reported.
     */
    fun changeSyncMode(syncMode: UploadRepository.SyncMode) {
        this.syncMode = syncMode
        if (ptp.getCameraState() != PtpCamera.State.Active) return
        if (syncMode == UploadRepository.SyncMode.SYNC && (foundStorageId != null)) {
            ptp.reFindStorage(foundStorageId)
        }
    }

    /**
     * Does nothing without a started camera; otherwise it marks the device as answered, applies
     * the mode, rescans the storage and calls pending(false) to release the pause set by
     * pending(true) when the dialog was shown.
     */
    private fun onCamImportInit(syncMode: UploadRepository.SyncMode) {
        camera?.let {
            isCamImportSet[it.deviceUniqueId] = true
            this.syncMode = syncMode
            if (foundStorageId != null) {
                ptp.reFindStorage(foundStorageId)
            }
            ptp.pending(false)
        }
    }

    /**
     * A handle already in downloadingPhoto is ignored, so this class keeps at most one request per
     * handle; forUpload records the handle so onFileDownloaded reports ifForUpload as true.
     */
    fun downloadFile(handle: Int, fileName: String?, forUpload: Boolean,important:Boolean = false, canDelay: Boolean = false) {
        if (ptp.getCameraState() != PtpCamera.State.Active) return
        if (downloadingPhoto.contains(handle)) return
        if (forUpload) {
            downloadForUploadHandleList.add(handle)
        }
        downloadingPhoto.add(handle)
        ptp.downloadPicture(handle)
    }

    val isActive: Boolean get() {
        return ptp.getCameraState() == PtpCamera.State.Active
    }

    /**
     * Clearing the in-flight list lets every handle be requested again; onCameraStopped calls it
     * on each disconnect.
     */
    fun resetDownloadState() {
        downloadingPhoto.clear()
    }

    fun downloadThumb(handle: Int) {
        if (ptp.getCameraState() != PtpCamera.State.Active) return
        ptp.downloadThumb(handle)
    }

    //ptp回调实现, 内部处理部分逻辑，把业务逻辑通过丰富的ptp回调 发送给 ptpCallback
    private var camera: Camera? = null
    /**
     * Starts from the selection in UploadRepository, and it is changed by changeSyncMode and by
     * the import dialog's answer.
     */
    private var syncMode = UploadRepository.getInstance().selectedSyncMode
    /**
     * Handles from the first listing of a connection; its size is the denominator of scan
     * progress, and it is cleared when the camera stops.
     */
    private val initialHandleList = CopyOnWriteArrayList<Int>()
    /**
     * Number of initial handles received so far, incremented while holding the lock on
     * initialHandleList.
     */
    private var initialHandleFindSize = 0
    /**
     * Handles already turned into photos; onImageHandlesRetrieved drops them from later listings.
     */
    private val findHandleList = CopyOnWriteArrayList<Int>()
    /**
     * Every handle whose capture callback has run.
     */
    private val receivedHandleList = CopyOnWriteArrayList<Int>()
    private val downloadForUploadHandleList = CopyOnWriteArrayList<Int>() // 保存是否要上传的标志
    /**
     * Per device, true after the first listing has been handled, so later listings no longer add
     * to initialHandleList; it is reset to false on stop.
     */
    private var isReceiveCamOriginPhoto = HashMap<String, Boolean>()
    private var finishActivity = false
    /**
     * Capture callbacks are processed on this pool so that work stays off the listener's thread.
     */
    private val executorService = Executors.newCachedThreadPool()
    private val downloadingPhoto = CopyOnWriteArrayList<Int>() //正在下载的图片
    private val camListener = object : PtpService.PtpListener {
        override fun onDeviceInfo(deviceInfo: DeviceInfo?) {
            PTPLogger.onDeviceInfo(deviceInfo?.model ?: "")
        }

        override fun onAllStorageFound(storageIds: Int) {
            foundStorageId = storageIds
        }

        override fun onCameraConnecting(camera: Camera) {
            mainHandler.post {
                ptpCallback?.startConnect(camera.deviceName)
            }
        }

        // The started camera is kept so listings can key per-device maps by deviceUniqueId and
        // test for SonyCamera.
        override fun onCameraStarted(camera: PtpCamera) {
            this@PTPRepository1.camera = camera as Camera
            PTPLogger.d(
                "上传模式:${UploadRepository.getInstance().selectedUploadMode}," +
                        " 清晰度:${UploadRepository.getInstance().selectedSize}," +
                        " 同步模式:${UploadRepository.getInstance().selectedSyncMode}," +
                        " 照片格式:${UploadRepository.getInstance().selectFormat}," +
                        " 手机剩余内存:${camera.SDAvailableSize}"
            )
            mainHandler.post {
                ptpCallback?.onConnected(camera.deviceName)
            }
        }

        // Resets the per-connection state so that a reconnect is treated as a new initial scan.
        override fun onCameraStopped(camera: Camera) {
            Log.e("CameraState", "onCameraStopped")
            isReceiveCamOriginPhoto[camera.deviceUniqueId] = false
            initialHandleList.clear()
            initialHandleFindSize = 0
            resetDownloadState()
            // Keeps only the handles whose capture actually arrived in findHandleList.
            findHandleList.removeIf {  !receivedHandleList.any { d1 -> it == d1 }}
            mainHandler.post {
                ptpCallback?.onDisconnected()
            }
            // finish is called directly on the listener's thread here, not posted like
            // onDisconnected.
            if (finishActivity) {
                ptpCallback?.finish()
            }
        }

        override fun onNoCameraFound() {
            mainHandler.post {
                ptpCallback?.onDisconnected()
            }
        }

        // A dialog appears only when the message is not the one fixed text, no camera has started
        // in this instance and the activity is at least CREATED; the dialog's action finishes the
        // activity.
        override fun onError(message: String?) {
            Log.e("CameraState", "onError: $message")
            if (message != "相机未授权") {
                PTPLogger.d("【报错】$message")
            }
            if (message != "相机未授权" && camera == null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                mainHandler.post {
                    // Checked again on the main thread because the activity may be finishing by
                    // the time the post runs.
                    if (activity.isFinishing) return@post
                    try {
                        val msg = "相机连接异常，请断开重连：$message"
                        CommonDialog.show(msg, { activity.finish() }, activity.supportFragmentManager)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

        }

        override fun onObjectAdded(handle: Int) {
        }

        override fun onThumbImageReceived(
            objectHandle: Int,
            objectInfo: ObjectInfo?,
            thumbnail: Bitmap?,
        ) {
            // Each return@post abandons the update when the file name, capture date or bitmap is
            // missing, so onThumbUpdate only receives non-null values.
            mainHandler.post {
                    ptpCallback?.onThumbUpdate(
                        handle = objectHandle,
                        fileName = objectInfo?.filename ?: return@post,
                        captureTime = objectInfo.captureDate ?: return@post,
                        image = thumbnail ?: return@post,
                    )
            }
        }

        override fun onCapturedPictureReceived(
            fileHandle: Int,
            objectInfo: ObjectInfo?,
            thumb: Bitmap?,
            picPath: String?,
            costTime: Long,
        ) {
            executorService.execute {
                receivedHandleList.add(fileHandle)
                // Only photos from the connection's first listing count toward scan progress.
                val isForScan = initialHandleList.contains(fileHandle)
                var myHandle = fileHandle
                val progress = if (isForScan) {
                    // With 4 initial handles, the third one received gives 3 / 4 = 0.75; the lock
                    // keeps concurrent pool tasks from losing increments.
                    val found = synchronized(initialHandleList) { ++initialHandleFindSize }
                    found * 1.0f / initialHandleList.size
                } else 1.0f
                // The handle leaves the in-flight list whatever happens next, so it can be
                // requested again.
                downloadingPhoto.remove(fileHandle)
                // Objects that are not images produce no callback.
                if (objectInfo?.isImage() == true) {
                    /** 相机格式和选的格式不一致，不显示且不更新 **/
                    if (UploadRepository.getInstance().selectFormat == UploadRepository.Format.JPG && objectInfo.isRaw()) {
                        // The format notice is shown once per instance and only for scan photos,
                        // and the mismatched object is dropped without reaching the page.
                        if (isForScan && !showedRawLimitDialog) {
                            showedRawLimitDialog = true
                            mainHandler.post {
                                CommonDialog.show(
                                    "JPG高清模式下，列表只识别后缀名为JPG文件格式的照片",
                                    {

                                    },
                                    supportFragmentManager = activity.supportFragmentManager
                                )
                            }
                        }
                        return@execute
                    }
                    if (UploadRepository.getInstance().selectFormat == UploadRepository.Format.RAW_JPG && objectInfo.isJPG()) {
                        if (isForScan && !showedJpgLimitDialog) {
                            showedJpgLimitDialog = true
                            mainHandler.post {
                                CommonDialog.show(
                                    "RAW原图模式下，列表只识别后缀名为RAW文件格式的照片",
                                    {

                                    },
                                    supportFragmentManager = activity.supportFragmentManager
                                )
                            }
                        }
                        return@execute
                    }

                    // The two Sony fixed handles are never added to findHandleList, so later
                    // listings never filter them out.
                    if (objectInfo.handle != SonyCamera.SONY_FIXED_HANDLE && objectInfo.handle != SonyCamera.SONY_FIXED_HANDLE1) {
                        findHandleList.add(objectInfo.handle)
                    }
                    // The page's existing photo is preferred; otherwise a Sony fixed handle with a
                    // path gets the path's hashCode as its handle, so different files get
                    // different handles, and any other object becomes a thumbnail Photo.
                    val photo =
                        (ptpCallback?.findPhoto(objectInfo.filename, objectInfo.captureDate)
                            ?: if ((fileHandle == SonyCamera.SONY_FIXED_HANDLE || fileHandle == SonyCamera.SONY_FIXED_HANDLE1) && !picPath.isNullOrEmpty()) {
                                // sony 固定 handle 的照片用路径的 hashCode 作为 handle
                                myHandle = picPath.hashCode()
                                val sonyPhoto = Photo().addPTPForSonyNew(objectInfo, thumb, picPath, myHandle)
                                Timber.d("fake fileHandle  sony:${myHandle}")

                                sonyPhoto
                                } else {
                                Photo().addPTPThumbNew(objectInfo, thumb,picPath)
                            })
                    // Without a received path, the photo takes the path of the matching cached
                    // record, if one exists.
                    if (picPath.isNullOrEmpty()) {
                        // 没有路径时沿用本地缓存照片的路径
                        val index = localPtpPhotoList.firstOrNull { res ->
                            res.isMatched(objectInfo.filename, objectInfo.captureDate)
                        }

                        if (index != null)
                            photo.photoPath = index.photoPath
                    } else {
                        photo.photoPath = picPath
                    }
                    photo.initialState(
                        albumID,
                    )
                    photo.receiveCostTime = costTime

                    // 自动上传
                    if (!photo.isUploaded()) {
                        // Only UploadAnyTime triggers work here: a photo without a valid file is
                        // marked uploadState 1 and downloaded for upload, while one that already
                        // has a file only has its handle marked as upload-bound.
                        when (UploadRepository.getInstance().selectedUploadMode) {
                            UploadRepository.UploadMode.UploadAnyTime -> {
                                if (photo.validFile == null) {
                                    photo.uploadState = 1
                                    downloadFile(photo.fileHandle, photo.photo_name, true)
                                } else {
                                    downloadForUploadHandleList.add(myHandle)
                                }
                            }
                            else -> {}
                        }
                    }
                    // The page gets the photo first; then a photo with a file goes through the
                    // downloaded flow, and an already uploaded one refreshes its cached record.
                    mainHandler.post {
                        ptpCallback?.onNewPhoto(
                            photo = photo,
                            isForScan = isForScan,
                            progress = progress
                        )
                        if (photo.validFile != null) {
                            EventBus.getDefault().post(DownloadEvent(2, photo))
                            onFileDownloaded(
                                objectInfo, photo, costTime
                            )
                        } else if (photo.isUploaded()) {
                            this@PTPRepository1.onUploadSuccess(photo)
                        }
                    }

                }
            }
        }

        override fun onPropertyChanged(property: Int, value: Int) {
        }

        // Returns the handles the service should fetch: it drops those already in findHandleList,
        // may pause for the import dialog, fills initialHandleList on the first listing, drops
        // initial ones under NOT_SYNC, drops handles in flight, and marks the rest as downloading.
        // For example, with listing [1,2,3], findHandleList [2], a first listing and NOT_SYNC, the
        // handles [1,3] become initial and the result is empty. Without a camera, only the first
        // filter applies.
        override fun onImageHandlesRetrieved(handles: IntArray?): IntArray {
            var imageHandles = handles?.filter { handle ->
                findHandleList.none { it == handle }
            }?.toIntArray() ?: IntArray(0)

            camera?.let { camera ->
                if (isCamImportDialogEnable && !(isCamImportSet[camera.deviceUniqueId]
                        ?: false) && camera !is SonyCamera) {
                    if (imageHandles.isNotEmpty()) {
                        ptp.pending(true)
                        mainHandler.post {
                            ptpCallback?.onShowImportDialog(object : PTPRepository.ImportCallback {
                                override fun shouldImport(syncMode: UploadRepository.SyncMode) {
                                    onCamImportInit(syncMode)
                                }
                            })
                        }
                        // Nothing is fetched while the dialog is pending; after the answer,
                        // onCamImportInit requests a rescan.
                        return IntArray(0)
                    }
                }

                if (!(isReceiveCamOriginPhoto[camera.deviceUniqueId] ?: false)) {
                    initialHandleList.addAll(imageHandles.filter { handle ->
                        handle != SonyCamera.SONY_FIXED_HANDLE && handle != SonyCamera.SONY_FIXED_HANDLE1 // sony 的固定 handle 不计入
                    })
                }
                if (syncMode == UploadRepository.SyncMode.NOT_SYNC) {
                    imageHandles =
                        imageHandles.filter { handle ->
                            initialHandleList.none { it == handle }
                        }
                            .toIntArray()
                }
                imageHandles =
                    imageHandles.filter { handle ->
                        downloadingPhoto.none { it == handle }
                    }
                        .toIntArray()
                imageHandles.forEach {
                    downloadingPhoto.add(it)
                }
                // Set even when the list is empty, so only the first listing of a connection
                // defines the initial set.
                isReceiveCamOriginPhoto[camera.deviceUniqueId] = true
            }
            return imageHandles
        }

        // Gives the path of the matching cached record's valid file, or null when there is no
        // match or no valid file.
        override fun findCacheFile(handle: Int, fileName: String, originCaptureTime: String): String? {
            val index =
                localPtpPhotoList.firstOrNull { it.isMatched(fileName, originCaptureTime) }
            return index?.validFile?.path
        }

        // Null name or time become empty strings, and isUploaded treats an empty capture time as
        // matching any time.
        override fun isFileUploaded(handle: Int, fileName: String?, captureTime: String?): Boolean {
            return isUploaded(albumID, fileName ?: "", captureTime ?: "")
        }

    }
    /**
     * Requires photo.photoPath to be non-null, since the !! throws otherwise; it is reached from
     * the main-thread post in onCapturedPictureReceived.
     */
    fun onFileDownloaded(
        objectInfo: ObjectInfo,
        photo: Photo,
        timeDuring: Long,
    ) {
        val file = File(photo.photoPath!!)
        val handle = photo.fileHandle

        val picPath = file.path
        val index =
            localPtpPhotoList.firstOrNull {
                it.isMatched(photo.photo_name ?: "",photo.captureOriginDate)
            }
            // A new cached record copies the photo, while an existing one only takes the new file
            // path.
            val localPtpPhoto1 = if (index == null) {
                Timber.d("onFileDownloaded localPtpPhoto==null")
                val localPtpPhoto = Photo(
                    localId = 0,
                    photo_id = photo.photo_id,
                    photo_gallery_id = albumID,
                    photo_name = photo.photo_name,
                    size = photo.size,
                    md5 = photo.md5,
                    url = photo.url,
                    thumb_url = photo.thumb_url,
                    amp_url = photo.amp_url,
                    url_raw = photo.url_raw,
                    capture_time = photo.capture_time,
                    resolution = photo.resolution,
                    fileHandle = photo.fileHandle,
                ).apply {
                    captureOriginDate = photo.captureOriginDate
                    photoPath = photo.photoPath
                    compressPhotoPath = photo.compressPhotoPath
                }
                localPtpPhotoList.add(localPtpPhoto)
                localPtpPhoto
            } else {
                Timber.d("onFileDownloaded localPtpPhoto!=null")
                index.apply {
                    photoPath = picPath
                }
            }
        AppExecutor.getInstance().runWorker {
                val newId = dao.saveNewPtpDownloadPhoto(localPtpPhoto1)
                localPtpPhoto1.localId = newId
                Timber.d("onFileDownloaded fileName:${localPtpPhoto1.photo_name} save id: $newId")
        }

        // The mark is read and then removed, so the upload flag applies to one download of that
        // handle.
        val contains = downloadForUploadHandleList.contains(handle)
        downloadForUploadHandleList.remove(handle)
        mainHandler.post {
            ptpCallback?.onFileDownloaded(
                handle = handle,
                fileName = objectInfo.filename,
                captureTime = objectInfo.captureDate,
                file = file,
                ifForUpload = contains,
            )
        }
    }

    // --------------------------------------- log 管理 --------------------------------------------
    private val logHandler = Handler(Looper.getMainLooper())

    // --------------------------------------- 工具函数 --------------------------------------------
    private var showedJpgLimitDialog = false
    private var showedRawLimitDialog = false
    /**
     * Builds the current milliseconds, then a number from 0 to 9999, then ".jpg", joined with no
     * separator.
     */
    fun randomFileName(): String {

        return System.currentTimeMillis().toString() + Random.nextInt(10000) + ".jpg"

    }

    companion object {
        /**
         * A plain file occupying the path is deleted and replaced by a directory; the path is
         * returned whether or not mkdirs succeeded.
         */
        fun ptpCacheDir(albumId: Long): String {
            val path = App.instance.externalCacheDir?.absolutePath + "/ptp_cache/$albumId"
            val cacheDir = File(path)

            if (cacheDir.exists()) {
                if (!cacheDir.isDirectory) {
                    cacheDir.delete()
                    cacheDir.mkdirs()
                }
            } else {
                cacheDir.mkdirs()
            }

            return path
        }

        /**
         * Same steps as ptpCacheDir, for one thumbnail folder shared by all albums.
         */
        fun thumbCacheDir(): String {
            val path = App.instance.externalCacheDir?.absolutePath + "/thumb_cache"
            val cacheDir = File(path)

            if (cacheDir.exists()) {
                if (!cacheDir.isDirectory) {
                    cacheDir.delete()
                    cacheDir.mkdirs()
                }
            } else {
                cacheDir.mkdirs()
            }

            return path
        }

        /**
         * Lives in the companion, so it is shared by all instances; each put replaces the album's
         * whole list.
         */
        private val uploadedPhotoMap = HashMap<Long, List<UploadedPhoto>>()
        fun putAlbumUploadedPhoto(
            albumId: Long,
            photoList: List<UploadedPhoto>,
        ) {
            uploadedPhotoMap[albumId] = photoList
        }

        fun getAlbumUploadedPhoto(albumId: Long): List<UploadedPhoto> {
            // An unknown album gives a new empty list.
            return uploadedPhotoMap[albumId] ?: arrayListOf()
        }

        /**
         * A match needs an equal photo name; the capture times match when they are equal or when
         * either one is empty, so a stored ("A.JPG", "") matches a query of ("A.JPG", "T1").
         */
        fun isUploaded(
            albumId: Long,
            photoName: String,
            captureTime: String,
        ): Boolean {
            val alreadyUploadedPhotos = getAlbumUploadedPhoto(albumId)
            return alreadyUploadedPhotos.any {
                (it.captureTime == captureTime || it.captureTime.isEmpty() || captureTime.isEmpty()) && it.photoName == photoName
            }
        }
    }

    /**
     * Runs during construction: it registers camListener, points downloads at the album's cache
     * directory and enables importFullData before any lifecycle callback.
     */
    init {
        ptp.apply {
            setPtpListener(camListener)
            setDownloadDir(ptpCacheDir(albumID))
            importFullData(true)
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                PTPLogger.start(albumID)
                // 恢复下载列表
                AppExecutor.getInstance().runWorker {
                    // 导入照片的时候，额外缓存的图片列表
                    localPtpPhotoList =
                        CopyOnWriteArrayList(dao.getNewLocalPtpPhoto(albumID))
                    localPtpPhotoList.forEach {
                        it.initialState(albumID)
                    }
                    AppExecutor.getInstance().runUI {
                        try {
                            ptpCallback?.onHistoryPhotoList(localPtpPhotoList)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Scanning starts only if the activity is still at least CREATED when the
                        // records have been reported.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            // 开始扫描
                            ptp.start()
                        }
                    }
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                PTPLogger.resume()
                // Cancels the delayed log upload if the page comes back within the delay.
                logHandler.removeCallbacksAndMessages(null)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Log upload is deferred by 10000 ms after pausing.
                logHandler.postDelayed({
                    PTPLogger.upload(false, false) {
                    }
                }, 10000)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                logHandler.removeCallbacksAndMessages(null)
                // Destruction stops the service and uploads the logs at once instead of waiting
                // for the delay.
                ptp.stop()
                PTPLogger.upload(true, false) {
                }
            }
        })
    }


}
