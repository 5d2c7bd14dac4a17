/*
 * Uploads a local file to Alibaba Cloud OSS using temporary STS credentials fetched from the app's
 * backend. init requests the token, builds the OSS client, and keeps the client, bucket name and
 * bucket URL in this object's shared fields. uploadByOss calls init itself when no client exists.
 * It then builds the object key, attaches a Content-MD5 header, and uploads synchronously. It
 * returns the URL, speed and elapsed time, or error text, in an ObsRepository.UploadResult.
 */
package com.prilerex.yunlive.repository

import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.callback.OSSRetryCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.prilerex.yunlive.App
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.OssConfig
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.net.Api
import com.prilerex.yunlive.utils.toHttpResult

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

import timber.log.Timber

/**
 * 对象存储
 */
object AliOssRepository {


    /**
     * Null until init succeeds; reset to null after a ServiceException so the next upload fetches
     * a fresh token.
     */
    private var ossClient: OSSClient? = null
    /**
     * Target bucket for every PutObjectRequest; bucketUrl is the prefix of the URL returned after
     * upload.
     */
    private var bucketName: String? = null
    private var bucketUrl: String? = null


    /**
     * 一定要先调此方法做初始化
     * 成功返回 null，失败返回错误信息
     */
    suspend fun init(): String? {
        // Exceptions thrown by the token request are caught by runCatching in getOssToken rather
        // than escaping here.
        when (val result = getOssToken()) {
            is HttpResult.Error -> {
                // Falls back to toString when the message is null or empty, because uploadByOss
                // treats a null or empty result as success.
                return result.exception.message.takeUnless { it.isNullOrEmpty() } ?: result.exception.toString()
            }
            is HttpResult.Success -> {
                val provider = OSSStsTokenCredentialProvider(
                    result.data?.accessKeyId,
                    result.data?.accessKeySecret,
                    result.data?.securityToken
                )

                // V4 signing, 60-second socket and connection timeouts, and at most 3 retries per
                // failed request.
                val conf = ClientConfiguration().apply {
                    signVersion = SignVersion.V4
                    socketTimeout = 60 * 1000
                    connectionTimeout = 60 * 1000
                    maxErrorRetry = 3
                }
                ossClient = OSSClient(App.instance,
                    result.data?.endpoint.toString(), provider, conf).also {
                        it.setRegion(result.data?.regionId)
                }
                bucketName = result.data?.bucket
                bucketUrl = result.data?.bucketUrl
                return null
            }
        }
        return ""
    }


    /**
     * 获取阿里oss 的Token
     */
    private suspend fun getOssToken(): HttpResult<OssConfig> = runCatching {
        // The response body is parsed as ResponseData<OssConfig> and awaited inside the coroutine.
        RxHttp.get(Api.POST_ALI_TOKEN)
            .toAwait<ResponseData<OssConfig>>()
            .await()
    }.toHttpResult()

    /**
     * Uses file if present, else fileRaw, and returns null when both are null; any failure is
     * reported through the last UploadResult argument instead of being thrown.
     */
    suspend fun uploadByOss(
        albumId: Long,
        file: File?, fileRaw: File?, md5: String?,
        progressListener: OSSProgressCallback<PutObjectRequest?>
    ): ObsRepository.UploadResult? {
        val startTime = System.currentTimeMillis()

        try {

            // Lazy initialization; a non-empty result from init is the error text and ends the
            // upload.
            if (ossClient == null) {
                val initResult = init()
                if (!initResult.isNullOrEmpty()) {
                    return ObsRepository.UploadResult(null, null, null, initResult)
                }
            }
            val uploadFile = file ?: fileRaw ?: return null
            val filePath = uploadFile.path

            val user = UserInfoManager.instance.user
            // Extension follows which argument was chosen, e.g. albumId 12, user id 5, md5 "abc"
            // with file set gives "temp/12/5/abc.jpg", and with only fileRaw gives
            // "temp/12/5/abc.raw".
            val path = "temp/$albumId/${user?.id}/" + md5 + (if (file != null) ".jpg" else ".raw")
            val objectName = path

            // 构造上传请求。
            val put = PutObjectRequest(bucketName, objectName, filePath)

            // 设置上传过程中的重试回调。
            put.retryCallback = OSSRetryCallback { }
            // Logs each progress event and forwards it unchanged to the caller's listener.
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                Log.d(
                    "Oss",
                    "progress currentSize:$currentSize totalSize:$totalSize"
                )
                progressListener.onProgress(request,currentSize,totalSize)
            }

            val meta = ObjectMetadata()
            // 设置上传的文件的Content-MD5值，用于校验上传文件正确性。
            meta.contentMD5 = BinaryUtil.calculateBase64Md5(filePath)
            meta.setHeader("x-oss-storage-class", "Standard")
            put.metadata = meta

            // 同步上传文件。
            val result = ossClient?.putObject(put)

            Timber.tag("PutObject").d("UploadSuccess")
            // 上传成功后的返回的ETag。
            Timber.tag("ETag").d(result?.eTag ?: "")
            // 读取上传成功的请求ID。
            Timber.tag("RequestId").d(result?.requestId ?: "")
            Timber.i("$result")

            val url = "$bucketUrl/$objectName"
            val take = System.currentTimeMillis() - startTime
            // Bytes per second, e.g. 2,000,000 bytes in 4000 ms gives 2,000,000 / 4.0 = 500,000.
            val speed = (uploadFile.length() / (take/1000.0) ) * 1.0

            return ObsRepository.UploadResult(url, speed, take)
        } catch (e: ClientException) {
            // 打印异常堆栈。
            e.printStackTrace()
            // The client is kept here; only a ServiceException forces re-initialization.
            return ObsRepository.UploadResult(null, null, null, e.fullMessage())

        } catch (e: ServiceException) {
            e.printStackTrace()
            Timber.tag("RequestId").e(e.requestId)
            Timber.tag("ErrorCode").e(e.errorCode)
            Timber.tag("HostId").e(e.hostId)
            Timber.tag("RawMessage").e(e.rawMessage)
            // Dropping the client makes the next uploadByOss call init again with new credentials.
            ossClient = null
            return ObsRepository.UploadResult(null, null, null, e.fullMessage())
        } catch (e: Exception) {
            e.printStackTrace()
            return ObsRepository.UploadResult(null, null, null, e.fullMessage())
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 yields 32 characters.
     */
    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = this.toByteArray()
        val digest = md.digest(bytes)
        val sb = StringBuilder()
        digest.forEach { b -> sb.append(String.format("%02x", b)) }
        return sb.toString()
    }

    /**
     * Packs the class name, message and full stack trace into one string for UploadResult's error
     * field.
     */
    fun Exception.fullMessage(): String {
        val sw = StringWriter()
        this.printStackTrace(PrintWriter(sw))
        return "【${this.javaClass.simpleName}】: ${this.message}\n$sw"
    }
}
