/*
 * Shows a top-anchored menu dialog for one album, whose AlbumDetailData is stored as a
 * serializable argument under album_detail. Each of the three actions opens a follow-up dialog on
 * the activity's fragment manager, passing the album, and then dismisses this menu.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumMoreDialogBinding

class AlbumMoreDialog : BaseDialogFragment<AlbumMoreDialogBinding>() {

    /**
     * Read from arguments on first use; null when the dialog was built without show().
     */
    private val albumDetailData by lazy { arguments?.getSerializable("album_detail") as AlbumDetailData? }

    override fun initViewBinding(): AlbumMoreDialogBinding {
        return AlbumMoreDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.TOP

    override fun initView() {
        super.initView()

        binding.tvShare.setOnClickListener {
            // Without album data the click returns early, so the share dialog does not open and
            // this menu stays open.
            val albumDetailData = albumDetailData ?: return@setOnClickListener
            // The activity's fragment manager hosts the follow-up dialog, so it is not a child of
            // this menu, which is dismissed next.
            AlbumShareDialog.show(albumDetailData, requireActivity().supportFragmentManager)
            dismiss()
        }

        binding.tvClearPhotoCache.setOnClickListener {
            // The elvis return runs while the call's arguments are built, so with no album the
            // clear-cache dialog is never shown and dismiss is skipped.
            AlbumClearCacheDialog.show(
                requireActivity().supportFragmentManager,
                albumDetailData ?: return@setOnClickListener
            )
            dismiss()
        }

        binding.tvClearUploadCache.setOnClickListener {
            AlbumClearLogCacheDialog.show(
                requireActivity().supportFragmentManager,
                albumDetailData ?: return@setOnClickListener
            )
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, albumDetailData: AlbumDetailData) {
            // 创建dialog
            val dialog = AlbumMoreDialog()
            dialog.arguments = Bundle().apply { putSerializable("album_detail", albumDetailData) }
            dialog.show(fragmentManager, "album_more")
        }
    }
}
