/*
 * Shows the user settings screen: the app version, a debug-only switch between two API
 * environments, links to other setting screens, the cache size with a clear action, and logout.
 * fileList holds the two cache roots that showAppCache measures and clearAppCache deletes.
 * Clearing runs on the IO dispatcher, then returns to the main thread to refresh the size, close
 * loadingDialog and report the result. initData calls showAppCache once, so the size is shown when
 * the screen opens.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.prilerex.yunlive.BuildConfig
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.dao.AppDatabase
import com.prilerex.yunlive.data.LoginEVent
import com.prilerex.yunlive.databinding.UserSettingActivityBinding
import com.prilerex.yunlive.net.Api
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.dialog.CommonDialog
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppToast
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class UserSettingActivity : BaseVBActivity<UserSettingActivityBinding>() {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, UserSettingActivity::class.java))
        }
    }

    /**
     * Holds the internal and external cache dirs. externalCacheDir can be null when external
     * storage is unavailable, so every consumer skips null entries. The list is built lazily
     * because the context is not ready at construction.
     */
    private val fileList by lazy {
        mutableListOf(cacheDir).apply {
            add(externalCacheDir)
        }
    }

    override fun initViewBinding(): UserSettingActivityBinding {
        return UserSettingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        // versionName gets a v prefix, so 1.2.0 shows as v1.2.0.
        binding.tvVersion.text = packageManager.getPackageInfo(packageName,0).versionName.run {
            "v$this"
        }
        // The environment row is hidden in release builds, so switching is reachable only in
        // debug.
        binding.llSwitchEnvironment.isGone = !BuildConfig.DEBUG
        binding.tvCurrentEnvironment.text = if (Api.DOMAIN == "https://www.photo-live.example") "正式环境" else "测试环境"
        binding.llSwitchEnvironment.setOnClickListener {
            // Item positions index straight into Api.apiList, so index 0, the first label, must be
            // the domain string compared on the label lines. Picking the current domain only
            // toasts and closes.
            AlertDialog.Builder(this)
                .setItems(arrayOf("正式环境", "测试环境")) { dialog, which ->
                    val domain = Api.apiList[which]
                    if (domain == Api.DOMAIN) {
                        AppToast.showShort("环境没变化")
                        dialog.dismiss()
                        return@setItems
                    }
                    // After the switch, the label is recomputed from the chosen domain rather than
                    // re-read from Api.DOMAIN.
                    Api.switch(domain)
                    binding.tvCurrentEnvironment.text = if (domain == "https://www.photo-live.example") "正式环境" else "测试环境"
                    dialog.dismiss()
                }
                .show()
        }
        binding.tvAccountManage.setOnClickListener { UserAccountSettingActivity.show(this) }
        binding.tvSecurityCenter.setOnClickListener { UserSecurityActivity.show(this) }
        binding.tvPrivacyNotify.setOnClickListener {  }
        binding.tvSystemPermission.setOnClickListener { TransferSettingActivity.show(this) }
        binding.tvFeedback.setOnClickListener {  }
        binding.llClearCache.setOnClickListener { clearAppCache() }
        binding.tvAbout.setOnClickListener {  }
        binding.tvTerms.setOnClickListener {  }
        binding.tvLogout.setOnClickListener {
            // Confirming logs out, opens MainActivity with the "home" argument, then posts
            // LoginEVent(2) to EventBus subscribers. Cancelling does nothing.
            CommonDialog.show(getString(R.string.logout_or_not),
                onRight = {
                    UserInfoManager.getInstance().logout()

                    MainActivity.show(this, "home")
                    EventBus.getDefault().post(LoginEVent(2))

                }, supportFragmentManager)
        }


    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
    }

    override fun initData() {
        super.initData()
        showAppCache()
    }


    private fun clearAppCache() {

        loadingDialog.show()

        // cleared stays false unless every step finishes, so any exception ends in the failure
        // toast.
        lifecycleScope.launch((Dispatchers.IO)) {
            var cleared = false
            try {
                try {
                    //清除自己app的数据缓存
                    for (file in fileList) {
                        // Null entries, such as a missing external cache, are skipped.
                        file?.let { deleteFolder(it) }
                    }
                    //清除云洗采集库
                    AppDatabase.db.dataDao().deleteNewAllLocalPtpPhoto()
                    AppDatabase.db.dataDao().deleteAllLocalPtpPhoto()
                    // Waits a second before marking success, which keeps the loading dialog
                    // visible at least that long.
                    Thread.sleep(1000)
                    cleared = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // If the lifecycle scope was cancelled because the activity was destroyed, the UI
                // update is skipped. Otherwise the size is re-measured on the main thread.
                if (isActive) {
                    withContext(Dispatchers.Main) {
                        showAppCache()
                        loadingDialog.dismiss()
                        if (cleared) {
                            AppToast.showShort(getString(R.string.clear_success))
                        } else {
                            AppToast.showShort("清除失败")
                        }
                    }
                }
            }
        }
    }

    fun showAppCache() {
        var cacheSize = 0L
        fileList.forEach {
            if (it == null) {
                return@forEach
            }
            cacheSize += getFileSize(it)
        }
        // Sizes step by 1024: 1536 bytes gives 1.5KB, and 3670016 gives 3.5MB. The #.## pattern
        // keeps at most two decimals and drops trailing zeros.
        val tv = if (cacheSize <= 0) {
            "0MB"
        } else if (cacheSize < 1024 * 1024) {
            DecimalFormat("#.##").format(cacheSize / 1024f) + "KB"
        } else if (cacheSize < 1024 * 1024 * 1024) {
            DecimalFormat("#.##").format(cacheSize / 1024f / 1024f) + "MB"
        } else {
            DecimalFormat("#.##").format(cacheSize / 1024f / 1024f / 1024f) + "GB"
        }
        binding.tvCacheSize.text=tv
    }

    /**
     * Recursively sums file lengths. A directory whose listing fails, or a path that doesn't
     * exist, counts as 0.
     */
    fun getFileSize(file: File): Long {
        if (file.isFile) return file.length()
        var size: Long = 0
        file.listFiles()?.forEach {
            size += getFileSize(it)
        }
        return size
    }

    /**
     * Deletes depth-first, so each directory is empty before its own delete. The result reflects
     * only the top-level delete, and child failures are not reported. The passed folder itself is
     * removed too, not just its contents.
     */
    fun deleteFolder(folder: File): Boolean {
        if (!folder.exists()) {
            return false
        }
        // 如果它是一个文件目录，先删除其下的所有文件
        if (folder.isDirectory) {
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    deleteFolder(file)
                }
            }
        }
        // 删除空目录或文件
        return folder.delete()
    }
}
