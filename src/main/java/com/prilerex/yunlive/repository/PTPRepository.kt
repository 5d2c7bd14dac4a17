/*
 * Connects a USB camera to an album over PTP/MTP and turns the camera's objects into app photos.
 * On activity create it registers for USB attach/detach broadcasts, requests permission for the
 * first listed device, and on grant opens a session on a worker thread through an initiator from
 * InitiatorFactory. Initiator listener events are posted to the main thread. There they become
 * Photo objects, update per-handle download state, save downloaded-file records through the DAO
 * and go to the PTPCallback set by init. On destroy, stop unregisters the receivers and closes the
 * initiator. Static helpers measure and empty folders under the external cache.
 */
package com.prilerex.yunlive.repository

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.prilerex.yunlive.App
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.dao.DataDao
import com.prilerex.yunlive.data.PTPPhoto
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.mtp.ptp.interfaces.FileAddedListener
import com.prilerex.yunlive.mtp.ptp.interfaces.FileDownloadedListener
import com.prilerex.yunlive.mtp.ptp.usbcamera.BaselineInitiator
import com.prilerex.yunlive.mtp.ptp.usbcamera.InitiatorFactory
import com.prilerex.yunlive.mtp.ptp.usbcamera.ObjectInfo
import com.prilerex.yunlive.mtp.ptp.usbcamera.PTPException
import com.prilerex.yunlive.mtp.ptp.usbcamera.PTPOpenSessionException
import com.prilerex.yunlive.mtp.ptp.usbcamera.sony.SonyInitiator
import com.prilerex.yunlive.repository.UploadRepository.SyncMode
import com.prilerex.yunlive.ui.dialog.CommonDialog
import com.prilerex.yunlive.utils.AppExecutor
import timber.log.Timber
import java.io.File

/**
 * One instance owns one camera connection, tied to the activity's lifecycle by the observer added
 * in the init block. albumID picks the per-album download folder and is added to the album ids of
 * every saved PTPPhoto.
 */
class PTPRepository(val activity: FragmentActivity, val albumID: Long) {

    companion object {
        const val PTP_FILE_CACHE_DIR = "ptp_cache"
        const val THUMB_FILE_CACHE_DIR = "thumb_cache"
        const val FTP_FILE_CACHE_DIR = "ftp_cache"
        const val DELETE_FILE_WHEN_UPLOADED = true

        /**
         * Key for isCamImportSet and isReceiveCamOriginPhoto, built by joining the decimal vendor
         * and product ids; for example vendor 1356 and product 1672 give "13561672".
         */
        fun UsbDevice.getUniqueId(): String {
            return "" + getVendorId() + getProductId()
        }

        /**
         * Sums the byte size of every file under externalCacheDir/dir, recursing into subfolders;
         * returns 0 when that path is absent or is not a directory.
         */
        fun checkPtpCacheSize(dir:String): Long{
            val cacheFileDir = File("${App.instance.externalCacheDir?.absolutePath}/${dir}")
            return if (cacheFileDir.exists() && cacheFileDir.isDirectory) {
                val cacheSize = getFolderSize(cacheFileDir)
                cacheSize
            } else {
                0
            }
        }

        /**
         * Clears the named cache folder only when its size is above limitSize, which defaults to 1
         * GiB (1073741824 bytes). For example, 1.2 GiB of cached files triggers a clear and 900
         * MiB does not. The result is only printed.
         */
        fun checkAndClearExternalCache(dir:String, limitSize : Long = 1024L * 1024 * 1024) {
            val cacheFileDirSize = checkPtpCacheSize(dir)
            if (cacheFileDirSize > limitSize) {
                val cacheFileDir = File("${App.instance.externalCacheDir?.absolutePath}/${dir}")
                val isCleared = clearCache(cacheFileDir)

                if (isCleared) {
                    println("缓存清理成功")
                } else {
                    println("缓存清理失败")
                }
            }
        }

        /**
         * Depth-first sum of file lengths; listFiles returns null for a folder it cannot read, so
         * such a folder adds 0.
         */
        private fun getFolderSize(folder: File): Long {
            var size: Long = 0
            val files = folder.listFiles()

            if (files != null) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        getFolderSize(file)
                    } else {
                        file.length()
                    }
                }
            }

            return size
        }

        /**
         * Deletes files recursively but leaves the directories in place; at the first file in this
         * folder that cannot be deleted it stops and returns false, so the files after it are
         * kept.
         */
        private fun clearCache(folder: File?): Boolean {
            if (folder == null || !folder.isDirectory) {
                return false
            }

            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        clearCache(file)
                    } else {
                        val isDeleted = file.delete()
                        if (!isDeleted) {
                            return false  // 如果某个文件删除失败，则返回false
                        }
                    }
                }
            }

            return true  // 清理成功
        }


    }

    /**
     * Becomes true only after openSession returns in performConnect, and is cleared on detach,
     * reconnect and stop; posted listener work checks it so events that arrive after a disconnect
     * are dropped.
     */
    private var isOpenConnected = false
    private var baselineInitiator: BaselineInitiator? = null
    private var ptpCallback: PTPCallback? = null
    /**
     * Set to true when a Sony initiator's device info lists operation 0x9801; nothing here sets it
     * back to false.
     */
    private var sonyMtpMode = false

    /**
     * Shared by the PendingIntent in requestPermission and the filter in registerUsbPermission;
     * the two must match for the grant broadcast to reach usbPermissionReceiver.
     */
    private val ACTION_USB_PERMISSION = "com.android.camtransfer.USB_PERMISSION"
    /**
     * Per-device flag, set when the user answers the import dialog. If it is true at connect time,
     * auto polling starts at once and the dialog is skipped. It is held in memory only, so it
     * lasts as long as this instance.
     */
    private var isCamImportSet : HashMap<String, Boolean> = HashMap()
    /**
     * Stays NOT_SYNC until the import dialog answers or a Sony initiator sets SYNC; any other
     * value makes onFileFound queue a new-object command even for the first batch of handles.
     */
    private var syncMode : SyncMode = SyncMode.NOT_SYNC
    private var usbDevice: UsbDevice? = null
    /**
     * Per device, becomes true after the first onFileFound batch; only that first batch goes into
     * initialHandleList.
     */
    private var isReceiveCamOriginPhoto:HashMap<String, Boolean> = HashMap()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val dao: DataDao by lazy {
        AppDatabase.db.dataDao()
    }
    /**
     * Records of files downloaded earlier, loaded from the DAO on a worker when the instance is
     * built; matched by fileHandle to give a photo that shows up again its saved path and upload
     * URL.
     */
    private var localPtpPhotoList: MutableList<PTPPhoto> = mutableListOf()
    /**
     * Handles requested with forUpload true; a handle's entry is removed when its download
     * completes, and whether it was present goes to onFileDownloaded as forUpload.
     */
    private val downloadForUploadHandleList: MutableList<Int> =  mutableListOf()

    /**
     * Every call this class makes into it runs on the main thread, either posted through
     * mainHandler or made from a broadcast receiver registered without a handler.
     */
    interface PTPCallback {
        fun startConnect(deviceName: String)
        fun onConnected(deviceName: String)
        fun onNewPhoto(photo: Photo, isInitial: Boolean, progress: Float)
        fun onThumbUpdate(fileHandle: Int, fileName: String, captureTime:String, thumb: Bitmap)
        fun onFileDownloaded(fileHandle: Int, fileName: String, captureTime:String, file: File, forUpload: Boolean)
        fun onFileDownloadFailed(fileHandle: Int)
        fun onDisconnected()
        fun finish()
        fun onHistoryPhotoList(photoList: List<Photo>)
        fun onShowImportDialog(callback: ImportCallback)
        fun findPhoto(fileName:String, date:String): Photo?
    }

    // 定义一个函数接口，包含你要处理的逻辑
    fun interface ImportCallback {
        /**
         * The UI calls this with the chosen mode; the implementation in performConnect stores the
         * choice for the device and turns on auto polling.
         */
        fun shouldImport(syncMode: UploadRepository.SyncMode)
    }


    /**
     * Handles from the first found batch for a device; onFileAdded reports these with isInitial
     * true.
     */
    private val initialHandleList: MutableList<Int> =  mutableListOf()
    /**
     * Every handle seen so far, so each handle gets at most one new-object command per instance.
     */
    private val findHandleList: MutableList<Int> =  mutableListOf()

    //下载中(1)，成功(2)，失败(3)；下载中或已下载的图不重复处理
    private val downloadStateMap: HashMap<Int, Int> = HashMap()

    //相机设备插入事件
    private val usbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Attach runs the full connect path: pick a device, ask permission, then connect on grant.
        // Detach clears isOpenConnected before closing the initiator, so pending main-thread posts
        // that check the flag do nothing.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED == action) {
                Timber.d("usb设备已接入")
                connectMTPDevice()

            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                Timber.d("usb设备已拔出")
                isOpenConnected = false

                detachDevice()

                if(ptpCallback  != null) {
                    ptpCallback?.onDisconnected()
                }
            }
        }
    }

    /**
     * Registered from start on ON_CREATE and unregistered in stop.
     */
    private fun registerUsbDeviceReceiver() {
        val usbFilter = IntentFilter()
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        usbFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        activity.registerReceiver(usbReceiver, usbFilter)
    }

    //设备访问权限广播监听
    private val usbPermissionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on the main thread. On grant, performConnect moves to a worker because it sets up
        // the session synchronously. It connects the usbDevice field chosen in connectMTPDevice,
        // not the device in the intent extras.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ( ACTION_USB_PERMISSION == action) {
                synchronized(this) {
                    Timber.d("usbPermissionReceiver "+intent.extras)
                    val usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        Timber.d("Permission hasPermission $usbDevice")
                        AppExecutor.getInstance().runWorker{
                            usbDevice?.let { performConnect(it) }
                        }
                    } else {
                        Timber.d("Permission denied for device" + usbDevice)
                    }
                }
            }
        }
    }

    // 需在两个广播接收器初始化之后注册生命周期监听
    init {
        // If the activity is already created, adding the observer replays ON_CREATE, so start runs
        // in either case; ON_DESTROY runs stop.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                start()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                stop()
            }
        })
        // Replaces the whole list once the DAO query returns; photos that arrive before then find
        // no saved record.
        AppExecutor.getInstance().runWorker{
            localPtpPhotoList = dao.getLocalPtpPhoto()
        }
    }

    private var usbPermissionRegistered = false

    private fun registerUsbPermission(usbDevice: UsbDevice) {
        Timber.d("请求USB设备访问权限 usbDevice:$usbDevice")
        // Registered once, on the first connect attempt that finds a device. The receiver listens
        // only for the app's own permission broadcast.
        if (usbPermissionRegistered) return
        usbPermissionRegistered = true
        val usbFilter = IntentFilter(ACTION_USB_PERMISSION)
        ContextCompat.registerReceiver(activity, usbPermissionReceiver, usbFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * setPackage limits the broadcast to this app so it reaches the not-exported receiver, and
     * FLAG_MUTABLE lets the system add EXTRA_PERMISSION_GRANTED. usbDevice must already be set by
     * connectMTPDevice.
     */
    private fun requestPermission() {
        val usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        val mPermissionIntent = PendingIntent.getBroadcast(activity, 0,
            Intent(ACTION_USB_PERMISSION).setPackage(activity.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        usbManager.requestPermission(usbDevice,mPermissionIntent)

    }

    /**
     * Closes the current initiator and runs performConnect again for the same device without
     * asking permission again; the flag is cleared first, otherwise performConnect would skip the
     * work.
     */
    private fun reConnect() {
        isOpenConnected = false
        detachDevice()

        AppExecutor.getInstance().runWorker{
            usbDevice?.let { performConnect(it) }
        }
    }

    /**
     * Takes the first entry of UsbManager.deviceList, so with several USB devices attached the
     * choice follows the map's iteration order. Returns early when already connected or when no
     * device is present; otherwise the connection continues in usbPermissionReceiver.
     */
    fun connectMTPDevice() {
        if(isOpenConnected) return

        var usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        Timber.v("usb manager get$usbManager")

        val deviceMap = usbManager.deviceList
        if (deviceMap.isEmpty()) {
            Timber.d("无法获取设备信息，请确保相机已经连接或者处于激活状态")
            return
        } else {
            usbDevice = deviceMap.values.first()

            usbDevice?.let {
                registerUsbPermission(it)
                requestPermission()
            }
        }
    }

    /**
     * Setup order: create the initiator, clear its status, set trigger modes, decide auto polling,
     * open the session, prepare the download folder, attach listeners, then notify the UI.
     * Listener callbacks reach the UI only through mainHandler posts.
     */
    private fun performConnect(usbDevice: UsbDevice) {
        Timber.d("performConnect device:${usbDevice.getUniqueId()}")
        val usbManager = activity.getSystemService(Context.USB_SERVICE) as UsbManager
        if (!isOpenConnected) {
            try {
                mainHandler.post {
                    ptpCallback?.let { it.startConnect(usbDevice.deviceName) }
                }
                var st = System.currentTimeMillis()
                Log.d("PTPRepository","start time:$st")
                baselineInitiator = InitiatorFactory.produceInitiator(usbDevice, usbManager)
                Log.d("PTPRepository","start time1:${System.currentTimeMillis()-st}")
                baselineInitiator?.getClearStatus()
                Log.d("PTPRepository","start time2:${System.currentTimeMillis()-st}")

                baselineInitiator?.setSyncTriggerMode(1)

                if(baselineInitiator is SonyInitiator){
                    //检查设备是否支持操作码 0x9801，支持则使用MTP模式
                    val deviceInfo =  baselineInitiator?.getDeviceInfo()
                    deviceInfo?.let{
                        if(it.supportsOperation(0x9801)){
                            sonyMtpMode = true
                        }
                    }
                }

                // Sony initiators that lack operation 0x9801 switch the trigger mode to 0; every
                // other initiator keeps the 1 set above.
                if( baselineInitiator is SonyInitiator && !sonyMtpMode) {
                    baselineInitiator?.setSyncTriggerMode(0)
                }
                // Auto polling starts at once when the user already answered the import dialog for
                // this device or when the initiator is Sony; otherwise it waits for shouldImport.
                // For example, the first connection of a non-Sony camera gives false and shows the
                // dialog.
                var isImportSet = (isCamImportSet.get(usbDevice.getUniqueId()) ?: false) || (baselineInitiator is SonyInitiator)

                baselineInitiator?.setAutoPollEvent(isImportSet)

                // Sony forces SYNC, so onFileFound queues a new-object command for every newly
                // seen handle, including the first batch.
                if( baselineInitiator is SonyInitiator) {
                    syncMode = SyncMode.SYNC
                }

                Log.d("PTPRepository","start time3:${System.currentTimeMillis()-st}")
                baselineInitiator?.openSession()
                Log.d("PTPRepository","start time4:${System.currentTimeMillis()-st}")
                // Set only after openSession returns; an exception from it jumps to the catch
                // blocks and leaves the flag false.
                isOpenConnected = true
                // The download folder is externalCacheDir/ptp_cache/<albumID>; a plain file at
                // that path is deleted and replaced by a directory.
                val fileDownloadPath : String = "${activity.externalCacheDir?.absolutePath}/$PTP_FILE_CACHE_DIR/${albumID}"
                val ptpDownFile = File(fileDownloadPath)
                if ( ptpDownFile.exists()) {
                    if (!ptpDownFile.isDirectory) {
                        ptpDownFile.delete()
                        ptpDownFile.mkdirs()
                    }
                }
                else{
                    ptpDownFile.mkdirs()
                }
                baselineInitiator?.setFileDownloadPath(fileDownloadPath)
                baselineInitiator?.setFileAddedListener(object : FileAddedListener{
                    // Only batches after the first are always queued. For example, if the camera
                    // reports 50 handles and the mode is NOT_SYNC, none of the 50 is queued; a
                    // later batch with one new handle queues that handle.
                    override fun onFileFound(fileHandleList: MutableList<Int>) {
                        mainHandler.post {

                            if(!isOpenConnected) return@post

                            var bImportSet = isReceiveCamOriginPhoto.get(usbDevice.getUniqueId()) ?: false
                            if (bImportSet==false) {
                                initialHandleList.addAll(fileHandleList)
                            }
                            for (fileHandle in fileHandleList) {
                                if(!isOpenConnected) return@post

                                if(!findHandleList.contains(fileHandle)) {
                                    findHandleList.add(fileHandle)
                                    if (bImportSet || syncMode != SyncMode.NOT_SYNC)
                                        baselineInitiator?.addNewObjectCommand(fileHandle)
                                }
                            }
                            isReceiveCamOriginPhoto[usbDevice.getUniqueId()] = true
                        }
                    }

                    // Not posted, so it runs on the initiator's thread. It reconnects once the
                    // current initiator's exceptionTime is above 3; a null initiator counts as 0.
                    override fun onException(throwable: Throwable) {
                        throwable.printStackTrace()
                        if ((baselineInitiator?.exceptionTime?:0)>3) {
                            reConnect()
                        }
                    }

                    // Only image objects become Photos. If a saved PTPPhoto has the same handle,
                    // the photo takes its local path and upload state before it is reported with
                    // the handle's isInitial flag.
                    override fun onFileAdded(
                        baselineInitiator: BaselineInitiator?,
                        fileHandle: Int,
                        data: Any?,
                        objectInfo: ObjectInfo?,
                        thumb: Bitmap?
                    ) {
                        mainHandler.post {
                            Timber.d("onFileAdded ($fileHandle) $data objectInfo:${objectInfo?.showInTextView()} thumb:$thumb")
                            var isInitialHandle = initialHandleList.contains(fileHandle)
                            if(objectInfo ?.isImage() == true) {
                                val newPhoto = Photo().addPTPThumb(objectInfo,thumb)
                                Timber.d("fileHandle:" + fileHandle)
                                localPtpPhotoList.find { it.fileHandle == fileHandle }?.let {
                                    newPhoto.photoPath = it.filePath
                                    newPhoto.uploaded(it.getUploadUrl( albumID) )
                                }

                                this@PTPRepository.ptpCallback.let {
                                    it?.onNewPhoto(newPhoto, isInitialHandle, 1.0f)
                                }
                            }
                        }
                    }
                })


                // Transfer progress reports are accepted and dropped.
                baselineInitiator?.setFileTransferListener { bi, fileHandle, totalByteLength, transferByteLength -> }
                baselineInitiator?.setFileDownloadedListener(object : FileDownloadedListener {
                    // Marks the handle downloaded (state 2), updates or creates its PTPPhoto,
                    // saves it on a worker and forwards the event. If localFile is null, the
                    // record is still saved with an empty path, but return@post skips the
                    // callback.
                    override fun onFileDownloaded(baselineInitiator: BaselineInitiator?, fileHandle: Int, localFile: File?, timeduring: Long) {
                        mainHandler.post {
                            Timber.d("onFileDownloaded file ($fileHandle) downloaded at ${localFile?.absolutePath},time: ${timeduring}ms")

                            var getFileHandle = fileHandle
                            // For these files the photo is built from the downloaded file and
                            // reported with isInitial false, and the path hash replaces the handle
                            // in all later state and records.
                            if(getFileHandle == -16383 && localFile != null)
                            {
                                // sony 相机没有真实句柄，用文件路径的哈希值代替
                                getFileHandle = localFile.path.hashCode()
                                val newPhoto = Photo().addPTPForSony(localFile, getFileHandle)
                                Timber.d("fake fileHandle "+" sony:$getFileHandle")
                                localPtpPhotoList.find { it.fileHandle == getFileHandle }?.let {
                                    newPhoto.photoPath = it.filePath
                                    newPhoto.uploaded(it.getUploadUrl( albumID) )
                                }

                                this@PTPRepository.ptpCallback.let {
                                    it?.onNewPhoto(newPhoto, false, 1.0f)
                                }
                            }

                            downloadStateMap.put(getFileHandle, 2)

                            // Find-or-create. apply also runs on a null result, hence the this?.
                            // calls. A new record is appended to the list, so a later download of
                            // the same handle updates the same object.
                            val localPtpPhoto =  localPtpPhotoList.find { it.fileHandle == getFileHandle }.apply {
                                    this?.filePath = localFile?.path ?: ""
                                    this?.plusAlbumId( albumID)
                                }?: PTPPhoto(
                                    fileHandle = getFileHandle,
                                    filePath = localFile?.path ?: "",
                                    albumIds =  albumID.toString()
                                ).also{
                                    localPtpPhotoList.add(it)
                                }
                            // The generated id is written back from the worker thread after the
                            // save.
                            AppExecutor.getInstance().runWorker {
                                val id= dao.savePtpDownloadPhoto(localPtpPhoto)
                                localPtpPhoto.id = id
                            }
                            var ifForUpload = downloadForUploadHandleList.contains(getFileHandle)
                            downloadForUploadHandleList.remove(getFileHandle)

                            this@PTPRepository.ptpCallback.let {
                                it?.onFileDownloaded(getFileHandle, localFile?.name ?: "", "", localFile?:return@post , ifForUpload)
                            }
                        }
                    }

                    // State 3 lets downloadFile try the handle again, since only states 1 and 2
                    // block a new request.
                    override fun onFileDownloadFail(baselineInitiator: BaselineInitiator?, fileHandle: Int, e: Exception?) {
                        Timber.d("onFileDownloadFail file (${fileHandle}"+" exception:${e?.message}")
                        mainHandler.post {
                            downloadStateMap.put(fileHandle, 3)
                        }
                    }

                    // Null thumbnails are dropped; file name and capture time go out empty.
                    override fun onThumbGet(baselineInitiator: BaselineInitiator?, fileHandle: Int, thumbGet: Bitmap?) {
                        mainHandler.post {
                            this@PTPRepository.ptpCallback.let {
                                it?.onThumbUpdate(fileHandle, "", "",thumbGet?:return@post)
                            }
                        }
                    }
                })

                var importIsSet = isImportSet
                var device = usbDevice
                // The dialog shows only when import is not yet set. The answer stores the flag
                // under the current device's id, sets syncMode and turns on auto polling, so the
                // next connect of that device in this instance skips the dialog.
                mainHandler.post {
                    ptpCallback?.let { it.onConnected(device.deviceName) }
                    if(!importIsSet) {
                        ptpCallback?.let {
                            it.onShowImportDialog(object: ImportCallback {
                                override fun shouldImport(syncMode: SyncMode) {
                                    this@PTPRepository.usbDevice?.let {
                                        isCamImportSet.put(it.getUniqueId(), true)
                                        this@PTPRepository.syncMode =  syncMode

                                        baselineInitiator?.setAutoPollEvent(true)
                                    }
                                }
                            })
                        }
                    }
                }
            } catch (e: PTPOpenSessionException) {
                // The initiator is closed first. For the already-open code the dialog's confirm
                // action finishes the activity; any other code reports a disconnect.
                detachDevice()
                // 0x201E：会话已打开
                if(e.errorCode ==  8222 ){

                    mainHandler.post {
                        CommonDialog.show("相机连接异常，请断开重连", {
                            activity.finish()
                        }, activity.supportFragmentManager)
                    }
                } else {
                    mainHandler.post { ptpCallback?.onDisconnected() }
                }
            } catch (e: PTPException) {
                // Any other PTP error closes the initiator and reports a disconnect;
                // isOpenConnected stays false, so a later attach can try again.
                e.printStackTrace()
                Timber.d(e.toString())
                detachDevice()
                mainHandler.post { ptpCallback?.onDisconnected() }
            }
        }else{

            Timber.d("设备已经连接，无需重联")
        }
    }

    /**
     * Clears the handle's download state on the caller's thread, so the file may be downloaded
     * again. The record update is posted, and handle 0 is skipped. An existing entry gets the
     * photo id, url and album; otherwise a new record is saved with url falling back to url_raw.
     */
    fun onUploadSuccess(photo : Photo) {
        downloadStateMap.remove(photo.fileHandle)
        mainHandler.post {
            if (photo.fileHandle == 0) {
                return@post
            }
            var localPtpPhoto = localPtpPhotoList.find { it.fileHandle == photo.fileHandle }.apply {
                this?.photoId = photo.photo_id
                this?.url = photo.url ?: ""
                this?.plusAlbumId( albumID)
            }?: PTPPhoto(
                fileHandle = photo.fileHandle,
                filePath = photo.photoPath ?: "",
                photoId = photo.photo_id,
                url = photo.url ?: photo.url_raw ?:"",
                albumIds =  albumID.toString()
            )
            AppExecutor.getInstance().runWorker{
                dao.savePtpDownloadPhoto(localPtpPhoto)
            }
        }
    }


    /**
     * Every event uses ptpCallback?., so events that fire before this call are lost.
     */
    fun init(ptpCallback: PTPCallback) {
        this.ptpCallback = ptpCallback
    }


    /**
     * Queues a thumbnail request whose result comes back through onThumbGet as onThumbUpdate; does
     * nothing while no initiator exists.
     */
    fun downloadThumb(handle: Int) {
        baselineInitiator?.addThumbAction(handle)
    }

    /**
     * An unknown handle reads as -1 and a failed one as 3, so both go ahead. The handle is marked
     * in progress (1) before the request is queued. An empty name is replaced by the initiator's
     * randomFileName, and important is passed on as given.
     */
    fun downloadFile(handle: Int, fileName: String?, forUpload: Boolean, important: Boolean = false) {

        if ((downloadStateMap.get(handle) ?: -1) in 1..2) {
            //下载中或已下载，不重复下载
            return
        }
        if ( forUpload ) {
            downloadForUploadHandleList.add(handle)
        }
        var nameFileName = fileName
        downloadStateMap.put(handle, 1)

        if (nameFileName.isNullOrEmpty()) {
            nameFileName = baselineInitiator?.randomFileName
        }
        nameFileName?.let {
            baselineInitiator?.addDownloadAction(
                handle,
                it, important)
        }
    }

    /**
     * Registers for attach/detach first, then tries a device that is already plugged in.
     */
    private fun start() {
        registerUsbDeviceReceiver()
        connectMTPDevice()
    }

    /**
     * usbPermissionReceiver is registered only after a device has been found, and
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * hence the try.
     */
    private fun stop() {
        isOpenConnected = false
        activity.unregisterReceiver(this.usbReceiver)
        try {
            activity.unregisterReceiver(this.usbPermissionReceiver)
        } catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        detachDevice()
    }

    /**
     * baselineInitiator is set to null only when close returns without a PTPException; a failed
     * close is only printed.
     */
    private fun detachDevice() {
        if (this.baselineInitiator != null) {
            try {
                this.baselineInitiator?.close()
                this.baselineInitiator = null
            } catch (e: PTPException) {
                e.printStackTrace()
            }
        }
    }

}
