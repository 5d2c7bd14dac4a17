/*
 * Settings screen for the AI edit option of one album, passed in as a Parcelable extra. It shows
 * the user's AI edit counts and a toggle that sends the new state to UserViewModel. A successful
 * update writes the returned flag back into the album and sets it as the activity result. A failed
 * update shows the error and resets the toggle. Finishing happens when the user is not logged in,
 * on back, or after opening the AI editor.
 */
package com.prilerex.yunlive.ui.ai

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AiEditSettingActivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.dialog.AIEditOpenDialog
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.utils.AppToast

class AIEditSettingActivity : BaseVBActivity<AiEditSettingActivityBinding>() {

    /**
     * Created on first use, and initViewModel runs once on it at that point.
     */
    private val userViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].also {
            initViewModel(it)
        }
    }

    /**
     * Null when the extra is missing or is not an AlbumDetailData; the toggle, action button and
     * user info update then do nothing.
     */
    val albumDetail: AlbumDetailData? by lazy {
        intent.getParcelableExtra<Parcelable>(KEY_CLASS_ALBUM_DETAIL) as? AlbumDetailData
    }

    override fun initViewBinding() = AiEditSettingActivityBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.toggleButton.setOnToggleChanged { isOn ->
            albumDetail?.let {
                userViewModel.updateAIEditOpen(it.photo_gallery_id, isOn)
            }
        }
        binding.tvAction.setOnClickListener {
            albumDetail?.run {
                // Opens the editor for the same album and then closes this screen, so returning
                // does not land here.
                AIEditActivity.show(this@AIEditSettingActivity, this)
                finish()
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        userViewModel.userInfoEvent.observe(this) { updateUserInfo() }
        userViewModel.aiStatusLiveData.observe(this) {
            if (it is HttpResult.Success) {
                // The returned flag is copied into the in-memory album, so the result Intent below
                // carries the updated object back to the caller.
                albumDetail?.is_need_ai_editor = it.data?.is_need_ai_editor
                albumDetail?.let { detail ->
                    Intent().let { intent ->
                        intent.putExtra(KEY_CLASS_ALBUM_DETAIL, detail as Parcelable)
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
                // The dialog appears only when the server reports exactly 1, not on turning the
                // option off.
                if (it.data?.is_need_ai_editor == 1) {
                    AIEditOpenDialog.show(supportFragmentManager)
                }
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
                // The toggle was already flipped by the user, so on failure it is set back to the
                // album's current isAIEditOpen state.
                if (albumDetail?.isAIEditOpen == true) binding.toggleButton.setToggleOn() else binding.toggleButton.setToggleOff()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Fills the screen from cached user data first; getUserInfo then triggers userInfoEvent,
        // which runs updateUserInfo again with fresh data.
        updateUserInfo()
        userViewModel.getUserInfo()
    }

    private fun updateUserInfo() {
        if (UserInfoManager.instance.isLogin()) {
            // A missing user or album leaves the screen unchanged rather than finishing it.
            val user = UserInfoManager.instance.getUser() ?: return
            val detail = albumDetail ?: return
            if (detail.isAIEditOpen) {
                binding.toggleButton.setToggleOn()
            } else {
                binding.toggleButton.setToggleOff()
            }
            val aiEditCount = user.ai_photo_edit_count
            val aiEditTotalCount = user.ai_photo_edit_total_count
            // With 3 used and 10 total this shows "3张/10张".
            binding.tvAIEditCount.text = "${aiEditCount}张/${aiEditTotalCount}张"
        } else {
            finish()
        }
    }


    companion object {

        const val KEY_CLASS_ALBUM_DETAIL = "album_detail"

        fun show(context: Context, albumDetail: AlbumDetailData) {
            val intent = Intent(context, AIEditSettingActivity::class.java)
            intent.putExtra(KEY_CLASS_ALBUM_DETAIL, albumDetail as Parcelable)
            context.startActivity(intent)
        }

        /**
         * Builds the same Intent as show without starting it, for callers that launch it
         * themselves and read the result set in initLife.
         */
        fun intent(context: Context, albumDetail: AlbumDetailData): Intent {
            val intent = Intent(context, AIEditSettingActivity::class.java)
            intent.putExtra(KEY_CLASS_ALBUM_DETAIL, albumDetail as Parcelable)
            return intent
        }

    }

}
