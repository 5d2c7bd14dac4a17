package com.prilerex.yunlive.ptp

import android.os.Build
import com.prilerex.yunlive.App
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.PTPLog
import com.prilerex.yunlive.data.Photo
import com.prilerex.yunlive.net.ApiRepositoryImpl
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.utils.AppExecutor
import com.prilerex.yunlive.utils.AppToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The transfer log of a USB session: timed lines about the camera, the photos and their uploads.
 * Each session is kept per album in Room (PTPLog) and sent to the server as a text file through the
 * app's file upload: the new lines after the page pauses or closes, all of the album's logs on
 * "feedback".
 */
object PTPLogger {
    private val lock = Any()
    private var current: PTPLog? = null
    private val text = StringBuilder()
    private var uploadedLength = 0
    private val dao get() = AppDatabase.getDb().dataDao()

    @JvmStatic
    fun start(albumId: Long) {
        synchronized(lock) {
            val now = System.currentTimeMillis()
            current = PTPLog(
                albumId = albumId, log = "", startTime = now, endTime = now, appVersion = App.version,
                userID = UserInfoManager.instance.user?.id, phoneBrand = "${Build.BRAND} ${Build.MODEL}"
            )
            text.setLength(0)
            uploadedLength = 0
        }
        d("开始传输 相册:$albumId")
    }

    @JvmStatic
    fun d(msg: String) {
        Timber.tag("PTPLogger").d(msg)
        synchronized(lock) {
            if (current == null) return
            text.append(SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(Date())).append(' ').append(msg).append('\n')
        }
    }

    @JvmStatic
    @JvmOverloads
    fun dLogUpload(photo: Photo, extra: String = "") {
        d(
            "上传 ${photo.photo_name} ${photo.getUploadStateName()} 大小:${photo.getSizeFormat()} 分辨率:${photo.resolution}" +
                    " 接收:${photo.receiveCostTime}ms 压缩:${photo.compressCostTime}ms ${photo.uploadFailedMessage ?: ""}$extra"
        )
    }

    @JvmStatic
    fun onDeviceInfo(model: String) {
        d("相机:$model")
    }

    /** The transfer page is in front again. */
    @JvmStatic
    fun resume() {
        d("回到传输页")
    }

    /**
     * Saves the session's log, then uploads on a worker: on feedback all of the album's logs,
     * otherwise the lines not uploaded yet (nothing when there are none). isDestroy ends the
     * session. The callback runs on the main thread when done.
     */
    @JvmStatic
    fun upload(isDestroy: Boolean, isFeedback: Boolean, callback: () -> Unit) {
        val log: PTPLog?
        val fresh: String
        synchronized(lock) {
            log = current
            log?.log = text.toString()
            log?.endTime = System.currentTimeMillis()
            fresh = text.substring(uploadedLength)
            uploadedLength = text.length
            if (isDestroy) current = null
        }
        AppExecutor.getInstance().runWorker {
            var result: String? = null
            try {
                if (log != null) log.id = dao.savePtpLog(log)
                val content = if (isFeedback) {
                    val logs = if (log != null) dao.getLocalPtpLog(log.albumId) else dao.getLocalPtpLog()
                    logs.joinToString("\n") { "== 相册:${it.albumId} 相机:${Regex("相机:(.*)").find(it.log)?.groupValues?.get(1) ?: ""} 版本:${it.appVersion} 用户:${it.userID} 手机:${it.phoneBrand}\n${it.log}" }
                } else fresh
                if (content.isNotEmpty()) {
                    val file = File(App.instance.cacheDir, "ptp_log_${log?.albumId ?: 0}_${System.currentTimeMillis()}.txt")
                    file.writeText(content)
                    result = when (val r = runBlocking { ApiRepositoryImpl().upload(file) }) {
                        is HttpResult.Success -> null
                        is HttpResult.Error -> r.exception.message ?: "上传失败"
                    }
                    file.delete()
                }
            } catch (e: Exception) {
                result = e.message ?: "上传失败"
            }
            AppExecutor.getInstance().runUI {
                if (isFeedback) AppToast.showShort(if (result == null) "日志已上传" else "日志上传失败：$result")
                callback()
            }
        }
    }
}
