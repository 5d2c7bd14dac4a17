/*
 * Checks a remote version endpoint, shows an update dialog when a newer version is offered,
 * downloads the APK into app-private storage and hands it to the system installer. checkUpdate
 * runs on an IO coroutine, throttles the dialog by a per-process flag or a persisted timestamp,
 * and shows VersionUpdateDialog on the top activity. startUpdate reuses a matching file already on
 * disk or downloads one with OkHttp, then calls installApk. installApk verifies the package name
 * and signing certificates against the running app, and if unknown-source installs are not allowed
 * it parks the file in pendingApkFile and opens settings. A process lifecycle observer and
 * onPermissionResult retry the parked file so installation resumes after the user returns.
 */
package com.prilerex.yunlive.repository

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.prilerex.yunlive.App
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.VersionUpdate
import com.prilerex.yunlive.net.ApiRepository
import com.prilerex.yunlive.net.ApiRepositoryImpl
import com.prilerex.yunlive.ui.dialog.VersionUpdateDialog
import com.prilerex.yunlive.utils.AppLifeHelper
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.Configs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object VersionRepository {

    /**
     * 显示策略
     *  弹窗显示提示：1 会话周期内一次，下次进入APP显示 ---------其他值 每天一次
     */
    private const val displayStrategy = 1

    private const val REQUEST_CODE_INSTALL_PERMISSION = 10
    /**
     * The getter always reads Configs, so the backing field is never read and the value survives
     * restarts; it is consulted only when displayStrategy is not 1.
     */
    private var lastNotifyTime: Long = 0
        get() = Configs.getLong("version_update_show")
        set(value) {
            field = value
            Configs.setLong("version_update_show", value)
        }

    /**
     * Kept so a later check can dismiss the previous dialog and installApk can close it before
     * installing.
     */
    private var updateDialog: VersionUpdateDialog? = null

    // 暂存待安装的更新信息
    private var pendingApkFile: File? = null

    internal val api: ApiRepository by lazy {
        ApiRepositoryImpl()
    }

    /**
     * Long read and write timeouts allow large APK downloads over slow links; connecting may take
     * up to 60 seconds.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.MINUTES)
            .writeTimeout(5, TimeUnit.MINUTES)
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * On each process ON_START or ON_RESUME, a parked file is installed once the unknown-source
     * permission is present, covering the return from the settings page.
     */
    init {
        // 监听应用前后台状态，当从权限设置页面返回时恢复安装
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if ((event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START) &&
                    hasInstallPermission(App.instance)
                ) {
                    pendingApkFile?.let { file ->
                        installApk(file)
                    }
                }
            }
        )
    }

    /**
     * Held only in memory, so with strategy 1 the dialog appears at most once per process unless
     * the update is forced.
     */
    private var sessionDisplay = false
    fun checkUpdate() {
        CoroutineScope(
            Dispatchers.IO + CoroutineExceptionHandler { coroutineContext, throwable ->
                throwable.printStackTrace()
            },
        ).launch {
            val result = api.getVersionUpdate()
            // Any non-success result ends the coroutine silently.
            val vuInfo = (result as? HttpResult.Success)?.data ?: return@launch
            // 线上版本大于client版本
            val isShow = vuInfo.versionCode ?: 0 > App.versionCode
            if (!isShow) return@launch
            // With strategy 1 it shows only if not yet shown this session; otherwise it needs more
            // than 86,400,000 ms since the last showing, e.g. 25 hours ago gives 90,000,000 and
            // shows.
            val displayAsTime = when (displayStrategy) {
                1 -> !sessionDisplay
                else -> ((System.currentTimeMillis() - lastNotifyTime) > (24 * 3600 * 1000))
            }

            // A forced update bypasses throttling and still records the session flag and
            // timestamp.
            if (displayAsTime || vuInfo.isForceUpdate) {
                sessionDisplay = true
                lastNotifyTime = System.currentTimeMillis()
                updateDialog?.dismiss()
                updateDialog = null
                updateDialog = VersionUpdateDialog.instance(vuInfo)
                // Without a FragmentActivity on top, the coroutine ends and the dialog is never
                // shown.
                val topActivity = (AppLifeHelper.topActivity as? FragmentActivity) ?: return@launch
                updateDialog?.show(topActivity.supportFragmentManager, "version_update")
            }
        }
    }

    fun startUpdate(
        versionUpdate: VersionUpdate,
        callBack: ((progress: Float) -> Unit)? = null,
    ) {
        val dir = App.instance.filesDir
        // The name comes from versionName, e.g. "2.1" gives update_2.1.apk in filesDir, so a later
        // call for the same version finds the earlier download.
        val file = File(dir, "update_${versionUpdate.versionName}.apk")
        if (file.isFile && file.exists() && isUpdateOfThisApp(App.instance, file)) {
            installApk(file)
            return
        }
        val url = versionUpdate.downloadUrl
        // A null or empty URL returns without any message.
        if (url.isNullOrEmpty()) return
        val request = Request.Builder().url(versionUpdate.downloadUrl).build()
        client.newCall(request).enqueue(
            object : Callback {
                // Network failures are only logged; the user sees no toast.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful) {
                        // Progress is bytes copied over Content-Length, e.g. 5 MB of 20 MB reports
                        // 0.25; the callback runs on OkHttp's worker thread.
                        val contentLen = response.body!!.contentLength()
                        response.body?.byteStream()?.use { input ->
                            FileOutputStream(file).use { output ->
                                input.copyToWithProgress(output, callBack = {
                                    val progress = (it * 1f) / contentLen
                                    callBack?.invoke(progress)
                                })
                            }
                        }
                        // Runs after both streams are closed by use, so the installer sees a
                        // complete file.
                        installApk(file)
                    } else {
                        // Unsuccessful responses are closed explicitly because their body is never
                        // consumed.
                        response.close()
                        AppToast.showShort("下载失败")
                    }
                }
            },
        )
    }

    /**
     * Writes each chunk, then reads the next before reporting the cumulative total; a stream of
     * 20,000 bytes with an 8,192-byte buffer reports 8,192, 16,384, 20,000 and returns 20,000.
     */
    fun InputStream.copyToWithProgress(
        out: OutputStream,
        bufferSize: Int = DEFAULT_BUFFER_SIZE,
        callBack: ((readBytes: Long) -> Unit)? = null,
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
            callBack?.invoke(bytesCopied)
        }
        return bytesCopied
    }

    fun installApk(
        apkFile: File,
    ) {
        // 进入安装流程时，关闭下载弹窗
        updateDialog?.dismiss()
        // Deleting a mismatched file keeps startUpdate from reusing it on the next attempt.
        if (!isUpdateOfThisApp(App.instance, apkFile)) {
            apkFile.delete()
            pendingApkFile = null
            return
        }
        if (!hasInstallPermission(App.instance)) {
            // The file is parked before asking, so the lifecycle observer or onPermissionResult
            // can resume installation.
            pendingApkFile = apkFile
            val topActivity = AppLifeHelper.topActivity as? FragmentActivity ?: return
            requestInstallPermission(topActivity)
            return
        }

        // 安装APK
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority is the package name plus ".fileprovider"; the file must lie in a path that
        // provider exposes.
        val uri =
            FileProvider.getUriForFile(
                App.instance,
                "${App.instance.packageName}.fileprovider",
                apkFile,
            )
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // Read permission lets the installer open the content URI; NEW_TASK is needed because the
        // activity starts from the application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.instance.startActivity(intent)

        // 清除暂存的更新信息
        pendingApkFile = null
    }

    /**
     * True only when the archive declares this app's package name and its signer set equals the
     * installed app's; an unreadable archive or any exception yields false.
     */
    private fun isUpdateOfThisApp(context: Context, apkFile: File): Boolean {
        val pm = context.packageManager
        return try {
            // From API 28 signingInfo is used; older releases use the deprecated signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val flags = PackageManager.GET_SIGNING_CERTIFICATES
                val archive = pm.getPackageArchiveInfo(apkFile.path, flags) ?: return false
                val own = pm.getPackageInfo(context.packageName, flags)
                archive.packageName == context.packageName &&
                    sameSigners(archive.signingInfo?.apkContentsSigners, own.signingInfo?.apkContentsSigners)
            } else {
                @Suppress("DEPRECATION")
                val flags = PackageManager.GET_SIGNATURES
                val archive = pm.getPackageArchiveInfo(apkFile.path, flags) ?: return false
                val own = pm.getPackageInfo(context.packageName, flags)
                @Suppress("DEPRECATION")
                (archive.packageName == context.packageName && sameSigners(archive.signatures, own.signatures))
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun sameSigners(a: Array<Signature>?, b: Array<Signature>?): Boolean {
        // Null or empty on either side never matches; comparing sets ignores order and duplicates.
        if (a.isNullOrEmpty() || b.isNullOrEmpty()) return false
        return a.toSet() == b.toSet()
    }

    private fun hasInstallPermission(context: Context): Boolean {
        // Before Android 8.0 there is no per-app install permission, so this returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ✅ 所有 Android 8.0+ 设备都在判断
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }

    private fun requestInstallPermission(context: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                // The package URI opens the settings page for this app alone.
                data = Uri.parse("package:${context.packageName}")
            }
            context.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION)
        }
    }

    /**
     * 处理安装权限请求结果
     */
    fun onPermissionResult(requestCode: Int) {
        // 检查是否有待安装的更新，如果有就自动继续安装
        pendingApkFile?.let {
            // The request code is ignored; if permission is still missing, installApk parks the
            // file again and reopens settings.
            installApk(it)
        }
    }
}
