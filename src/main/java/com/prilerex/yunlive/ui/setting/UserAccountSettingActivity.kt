/*
 * Account settings screen where the user changes avatar and nickname. Tapping the avatar row opens
 * a single-image gallery picker; the first picked image is shown at once and its path is passed to
 * UserViewModel.modifyUserInfo. The nickname dialog's callback only updates the label, and
 * onResume reloads the nickname from UserInfoManager each time the screen comes back. The avatar
 * is loaded from the stored user only once, in initData.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.UserAccountSettingActivityBinding
import com.prilerex.yunlive.ui.dialog.ModifyNameDialog
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.ui.widget.GlideEngine
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.utils.load
import java.io.File

/**
 * 账户设置
 */
class UserAccountSettingActivity : BaseVBActivity<UserAccountSettingActivityBinding>() {
    companion object {
        fun show(context: Context) {
            val intent = Intent(context, UserAccountSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access, which in this screen is the first avatar pick, and passed to
     * initViewModel at that point.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].apply {
            initViewModel(this)
        }
    }

    override fun initViewBinding(): UserAccountSettingActivityBinding {
        return UserAccountSettingActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rlAvatar.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty result, like a cancel, leaves the screen and profile
                        // unchanged.
                        result?.firstOrNull()?.let {
                            // Logs the picked file's size in bytes; File.length() gives 0 if no
                            // file exists at that path.
                            Log.d("MainMine", "file size:" + File(it.realPath).length())
                            // The local file is shown right away, whatever the outcome of
                            // modifyUserInfo.
                            binding.ivAvatar.load(it.realPath)
                            viewModel.modifyUserInfo(avatarPath = it.realPath)
                        }
                    }

                    override fun onCancel() {

                    }
                })
        }
        binding.llNickname.setOnClickListener {
            ModifyNameDialog.show(supportFragmentManager) {
                binding.tvUserNickname.text = it
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
    }

    override fun initData() {
        super.initData()
        // Skipped when no user is stored. The avatar is not reloaded on resume, unlike the
        // nickname.
        UserInfoManager.getInstance().user?.also {
            binding.ivAvatar.load(it.avatar)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a nickname changed elsewhere shows when the user comes back.
        UserInfoManager.getInstance().user?.also {
            binding.tvUserNickname.text = it.nickname
        }
    }
}
