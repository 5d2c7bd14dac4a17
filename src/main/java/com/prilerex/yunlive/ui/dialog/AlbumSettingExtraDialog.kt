/*
 * Shows a centred dialog for an album and a category that either copies a web management link or
 * simply closes. show packs both values into the arguments, and the lazy fields read them back.
 * The copy button builds the link from them, puts it on the clipboard, shows a toast and
 * dismisses.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumSettingExtraDialogBinding
import com.prilerex.yunlive.net.Api
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.setClipboard

/**
 * Both values come in through the arguments, so they survive when the system recreates the dialog.
 */
class AlbumSettingExtraDialog : BaseDialogFragment<AlbumSettingExtraDialogBinding>() {

    private val albumDetailData by lazy { arguments?.getSerializable("album_detail") as AlbumDetailData? }
    private val currentCategory by lazy { arguments?.getSerializable("category") as AlbumCategory? }

    override fun initViewBinding(): AlbumSettingExtraDialogBinding {
        return AlbumSettingExtraDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        binding.run {
            // Copies the web management link for this album's settings to the clipboard
            tvCancel.setOnClickListener {
                // The link is built from the API domain plus the album's gallery id and the
                // category id. When either value is null, string interpolation writes the text
                // null into that query parameter.
                val url =
                    "${Api.DOMAIN}/manage/#/photoSettings/settings?galleryId=${albumDetailData?.photo_gallery_id}&type=${currentCategory?.category_id}"
                requireContext().setClipboard(url)
                AppToast.showShort(R.string.copied)
                dismiss()
            }
            tvConfirm.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * currentCategory may be null. Each call creates a new instance and shows it under the tag
         * album_setting_extra.
         */
        fun show(
            fragmentManager: FragmentManager,
            albumDetailData: AlbumDetailData,
            currentCategory: AlbumCategory?
        ) {
            AlbumSettingExtraDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("album_detail", albumDetailData)
                    putSerializable("category", currentCategory)
                }
            }.show(fragmentManager, "album_setting_extra")
        }
    }
}
