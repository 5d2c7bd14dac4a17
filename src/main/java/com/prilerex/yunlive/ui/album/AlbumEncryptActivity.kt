/*
 * Lets the user switch an album's privacy on or off and set its password, starting from the
 * AlbumDetailData passed in through show. initView fills the toggle and the password field from
 * that data, then wires copy, modify and save. Save sends updateAlbum through AlbumViewModel, and
 * initLife watches updateAlbumLiveData to report the result and close the screen on success.
 */
package com.prilerex.yunlive.ui.album

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AlbumEncryptActivityBinding
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.setClipboard
import com.prilerex.yunlive.utils.showSoftInput

class AlbumEncryptActivity : BaseVBActivity<AlbumEncryptActivityBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also {
            initViewModel(it)
        }
    }
    private val albumDetail by lazy {
        // Null when the extra is missing or is not AlbumDetailData; every use below is null-safe,
        // and save then sends nothing because photo_gallery_id cannot be read.
        intent?.getSerializableExtra("album_detail") as? AlbumDetailData
    }

    override fun initViewBinding(): AlbumEncryptActivityBinding {
        return AlbumEncryptActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.toggleButton.setOnToggleChanged {
        }
        // Only is_privacy == 1 starts the toggle on; any other value, or missing data, starts it
        // off.
        if (albumDetail?.is_privacy == 1) {
            binding.toggleButton.setToggleOn()
        } else {
            binding.toggleButton.setToggleOff()
        }
        binding.tvPwd.setText(albumDetail?.privacy_password)

        binding.tvCopy.setOnClickListener {
            albumDetail?.privacy_password?.let { password ->
                setClipboard(this, password)
                AppToast.showShort(R.string.copied)
            }
        }
        binding.tvModify.setOnClickListener {
            // Makes the field focusable by touch before asking for focus, then puts the caret
            // after the last character and opens the keyboard for editing.
            binding.tvPwd.isFocusableInTouchMode = true
            binding.tvPwd.requestFocus()
            binding.tvPwd.setSelection(binding.tvPwd.text.toString().length)
            binding.tvPwd.showSoftInput()
        }
        binding.tvSave.setOnClickListener {
            val isPrivacy = binding.toggleButton.toggleState
            // Toggle off sends isPrivacy -1 with no password. Toggle on needs a non-empty password
            // and sends isPrivacy 1 together with it.
            if (!isPrivacy) {
                viewModel.updateAlbum(
                    albumId = albumDetail?.photo_gallery_id ?: return@setOnClickListener,
                    isPrivacy = -1
                )
            } else {
                val password = binding.tvPwd.text.toString()
                if (password.isEmpty()) {
                    AppToast.showShort(getString(R.string.input_pwd_tip))
                    return@setOnClickListener
                }
                viewModel.updateAlbum(
                    albumId = albumDetail?.photo_gallery_id ?: return@setOnClickListener,
                    isPrivacy = 1,
                    privacyPassword = password
                )
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Success shows a toast and closes the screen, Error shows the exception message, and any
        // other result type is ignored.
        viewModel.updateAlbumLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(R.string.modify_success)
                finish()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }
    }

    companion object {
        fun show(context: Context, albumDetail: AlbumDetailData) {
            val intent = Intent(context, AlbumEncryptActivity::class.java)
            // Stored as Serializable under the same key that albumDetail reads back with
            // getSerializableExtra.
            intent.putExtra("album_detail", albumDetail as java.io.Serializable)
            context.startActivity(intent)
        }
    }
}
