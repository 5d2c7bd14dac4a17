/*
 * Shows a bottom sheet of settings for one album, taken from the fragment arguments that
 * newInstance fills. Each row opens a settings screen for that album and then closes the sheet.
 * The delete row first asks for confirmation, then asks the view model to delete the album.
 * initLife watches for the result, shows a toast, and on success closes the sheet and runs
 * deleteCall.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.AlbumSettingDialogBinding
import com.prilerex.yunlive.ui.ai.AIEditSettingActivity
import com.prilerex.yunlive.ui.album.AlbumCategoryActivity
import com.prilerex.yunlive.ui.album.AlbumCreateUpdateActivity
import com.prilerex.yunlive.ui.album.AlbumEncryptActivity
import com.prilerex.yunlive.ui.album.AlbumOpenStatusActivity
import com.prilerex.yunlive.ui.album.AlbumShareSettingActivity
import com.prilerex.yunlive.ui.album.AlbumThemeActivity
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.invite.AlbumInviteEditorActivity
import com.prilerex.yunlive.ui.invite.AlbumInvitePhotoerActivity
import com.prilerex.yunlive.ui.setting.WaterMarkSettingActivity
import com.prilerex.yunlive.utils.AppToast

/**
 * deleteCall is kept only on this instance, not in the arguments, so it runs only on a dialog
 * built through newInstance.
 */
class AlbumSettingDialog private constructor(val deleteCall: () -> Unit) :
    BaseBottomDialogFragment<AlbumSettingDialogBinding>() {

    /** Used by the framework when it recreates the dialog; deleteCall then does nothing. */
    constructor() : this({})

    /**
     * Read once, on first access, from the bundle that newInstance fills. If the arguments are
     * missing it is null, and then every row below does nothing when tapped.
     */
    private val albumDetail by lazy {
        arguments?.getSerializable("album_detail") as AlbumDetailData?
    }

    /**
     * Scoped to this dialog fragment. Whichever code reads it first, initLife or the delete
     * confirmation, also hands it to initViewModel, and that happens only once.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AlbumViewModel::class.java).also {
            initViewModel(it)
        }
    }

    override fun initViewBinding(): AlbumSettingDialogBinding {
        return AlbumSettingDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            // Every navigation row follows this pattern: open the target screen for the album,
            // then close this sheet. Because dismiss sits inside apply, the sheet stays open when
            // there is no album data.
            tvAlbumBase.setOnClickListener {
                albumDetail?.apply {
                    AlbumCreateUpdateActivity.showUpdate(requireContext(), this)
                    dismiss()
                }
            }

            tvDecoration.setOnClickListener {
                albumDetail?.apply {
                    AlbumThemeActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            tvAlbumCategory.setOnClickListener {
                albumDetail?.apply {
                    AlbumCategoryActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            tvPhotoVerify.setOnClickListener {
                albumDetail?.apply {
                    // Unlike the other rows, this screen gets only the gallery id and the preset
                    // photo status, not the whole album object.
                    AlbumOpenStatusActivity.show(requireContext(), photo_gallery_id, albumDetail?.preset_photo_status)
                    dismiss()
                }
            }
            tvAlbumShare.setOnClickListener {
                albumDetail?.apply {
                    AlbumShareSettingActivity.show(requireContext(), this)
                    dismiss()
                }
            }

            tvAlbumEncrypt.setOnClickListener {
                albumDetail?.apply {
                    AlbumEncryptActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            tvWatermark.setOnClickListener {
                albumDetail?.apply {
                    WaterMarkSettingActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            tvInvitePhotographer.setOnClickListener {
                albumDetail?.apply {
                    AlbumInvitePhotoerActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            tvInvitePhotoEditor.setOnClickListener {
                albumDetail?.apply {
                    AlbumInviteEditorActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            tvPhotoEdit.setOnClickListener {
                albumDetail?.apply {
                    AIEditSettingActivity.show(requireContext(), this)
                    dismiss()
                }
            }
            // The delete request is sent only from the confirm callback. This sheet stays open
            // until the result reaches the observer in initLife.
            tvDelete.setOnClickListener {
                CommonDialog.show(getString(R.string.confirm_delete_album), {
                    albumDetail?.apply {
                        viewModel.deleteAlbum(photo_gallery_id)
                    }
                }, childFragmentManager)
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Shows the outcome of the delete request. States other than Success and Error are ignored
        // and leave the sheet as it is.
        viewModel.deleteAlbumLiveData.observe(this@AlbumSettingDialog) {
            when (it) {
                is HttpResult.Success -> {
                    AppToast.showShort(getString(R.string.delete_success))
                    dismiss()
                    // The caller's callback runs after dismiss has been requested, and only on
                    // success, never on error.
                    deleteCall()
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }

                else -> Unit

            }
        }
    }

    companion object {
        /**
         * This is the only path that both fills the arguments and keeps deleteCall. The album goes
         * into the bundle under the key that albumDetail reads back.
         */
        fun newInstance(
            albumDetail: AlbumDetailData,
            deleteCall: () -> Unit
        ): AlbumSettingDialog {
            return AlbumSettingDialog(deleteCall).apply {
                arguments = Bundle().apply {
                    putSerializable("album_detail", albumDetail)
                }
            }
        }
    }
}
