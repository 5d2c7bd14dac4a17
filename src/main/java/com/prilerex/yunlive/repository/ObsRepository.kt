/*
 * Uploads files to OBS object storage using temporary credentials fetched from the backend. One
 * shared client is built by init, which posts for a token and creates the client only when that
 * request succeeds. uploadByObs calls init when no client exists, writes an empty prefix object,
 * runs a multipart upload and builds a public URL chosen by Api.DOMAIN. An ObsException discards
 * the client so the next upload fetches fresh credentials, and every failure comes back as an
 * UploadResult message instead of being thrown.
 */
package com.prilerex.yunlive.repository

import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ObsConfig
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.net.Api
import com.prilerex.yunlive.utils.toHttpResult
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import com.obs.services.model.ObjectMetadata
import com.obs.services.model.ProgressListener
import com.obs.services.model.UploadFileRequest
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import timber.log.Timber

object ObsRepository {
    /**
     * Null until init succeeds and reset to null after an ObsException, which makes the next
     * uploadByObs call run init again.
     */
    private var obsClient: ObsClient? = null

    const val END_POINT = "obs.cn-north-4.myhuaweicloud.com"
    const val BUCKET_NAME_TEST = "prilerex-test"
    const val BUCKET_NAME = "prilerex"

    /**
     * The production bucket is used only when Api.DOMAIN exactly equals the production domain
     * string, and any other domain uses the test bucket.
     */
    private val bucketName: String
        get() = if (Api.DOMAIN == "https://www.photolive.example") BUCKET_NAME else BUCKET_NAME_TEST


    suspend fun init() {
        when (val it = getObsToken()) {
            is HttpResult.Success -> {
                // The old client is closed before it is replaced, and a failed token request
                // leaves the current client as it was.
                obsClient?.close()
                val config = ObsConfiguration().apply {
                    endPoint = END_POINT
                    socketTimeout = 60000
                    maxErrorRetry = 3
                    connectionTimeout = 60000
                }
                obsClient =
                    ObsClient(it.data?.access, it.data?.secret, it.data?.securitytoken, config)
            }
            else -> {}
        }
    }

    /**
     * runCatching catches exceptions from the request and converts them, so init sees a
     * non-Success result rather than an exception.
     */
    private suspend fun getObsToken(): HttpResult<ObsConfig> = runCatching {
        RxHttp.postForm(Api.POST_HUAWEI_TOKEN).toAwait<ResponseData<ObsConfig>>().await()
    }.toHttpResult()

    /**
     * On failure url, averageSpeed and costTime are null and failMessage carries the reason, while
     * on success failMessage stays null.
     */
    data class UploadResult(
        val url: String?,
        val averageSpeed: Double?,
        val costTime: Long?,
        val failMessage: String? = null
    )

    suspend fun uploadByObs(
        albumId: Long,
        file: File?,
        fileRaw: File?,
        md5: String?,
        progressListener: ProgressListener?
    ): UploadResult? {
        val startTime = System.currentTimeMillis()
        try {
            if (obsClient == null) {
                init()
            }
            // Prefers file over fileRaw and returns null only when both are null, after init has
            // already run.
            val uploadFile = file ?: fileRaw ?: return null
            // init can fail without throwing, so the client is checked again here.
            if (obsClient == null) return UploadResult(null, null, null, "OBS client unavailable")
            val keySuffixWithSlash = "temp/${albumId}/${UserInfoManager.instance.user?.id}/"
            // Writes a zero-byte object at the prefix key ending in a slash before the real
            // upload.
            obsClient?.putObject(bucketName, keySuffixWithSlash, ByteArrayInputStream(ByteArray(0)))
            // For example, md5 "abc" gives "abc.jpg" when file is given, or "abc.raw" when only
            // fileRaw is.
            val fileName = "${md5}${if (file != null) ".jpg" else ".raw"}"
            // 上传
            val request = UploadFileRequest(bucketName, keySuffixWithSlash + fileName)
            request.uploadFile = uploadFile.path
            request.taskNum = 2
            // Parts are 1048576 bytes and are uploaded by two tasks, and checkpointing lets a
            // repeated request resume.
            request.partSize = 1048576L
            request.isEnableCheckpoint = true
            request.isEnableCheckSum = true
            request.objectMetadata = ObjectMetadata().apply {
                // The stream is closed by use after the Base64 MD5 is computed.
                contentMd5 = FileInputStream(uploadFile).use { obsClient?.base64Md5(it) }
            }
            var averageSpeed = 0.0
            // Keeps the latest average speed for the result and forwards each event to the
            // caller's listener, once per 102400 bytes.
            request.progressListener = ProgressListener {
                averageSpeed = it.averageSpeed
                progressListener?.progressChanged(it)
            }
            request.progressInterval = 102400
            val response = obsClient?.uploadFile(request)
            Timber.i("$response")
            val url =
                if (Api.DOMAIN == "https://www.photolive.example") "https://s.photolive.example/$keySuffixWithSlash$fileName"
                else "https://obstest.photolive.example/$keySuffixWithSlash$fileName"
            // costTime counts from method entry, so it also includes token fetching and the prefix
            // write.
            return UploadResult(
                url,
                averageSpeed,
                System.currentTimeMillis() - startTime
            )
        } catch (e: ObsException) {
            val message = "ObsException : $e"
            Timber.e("Response Code: " + e.responseCode)
            Timber.e("Error Message: " + e.errorMessage)
            Timber.e("Error Code:    " + e.errorCode)
            Timber.e("Request ID:    " + e.errorRequestId)
            Timber.e("Host ID:       " + e.errorHostId)
            // close the client and apply for a new client object
            obsClient?.close()
            obsClient = null
            return UploadResult(null, null, null, message)
        } catch (e: Exception) {
            e.printStackTrace()
            // Non-OBS exceptions leave the client in place.
            return UploadResult(null, null, null, e.message)
        }
    }

    /**
     * Hex-encodes the digest as two lowercase digits per byte, so byte 0x0a becomes "0a" and the
     * result is 32 characters long.
     */
    fun String.md5(): String {
        val digest = java.security.MessageDigest.getInstance("MD5")
        val result = digest.digest(this.toByteArray())
        val sb = StringBuilder()
        for (b in result) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

}
