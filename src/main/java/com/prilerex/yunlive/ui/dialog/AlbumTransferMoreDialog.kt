/*
 * Top-anchored menu for an album's transfer screen, opened with the album's detail data in its
 * arguments. Share hands that data to AlbumShareDialog, feedback uploads the PTP log behind a
 * loading dialog, and settings opens the transfer settings screen. The remaining two entries only
 * close the menu.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity

import androidx.fragment.app.FragmentManager

import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumTransferMoreDialogBinding
import com.prilerex.yunlive.ptp.PTPLogger
import com.prilerex.yunlive.ui.setting.TransferSettingActivity

class AlbumTransferMoreDialog : BaseDialogFragment<AlbumTransferMoreDialogBinding>() {

    /**
     * Null when the argument is absent; in that case the share entry does nothing and the menu
     * stays open.
     */
    private val albumDetailData by lazy { arguments?.getSerializable("album_detail") as AlbumDetailData? }

    companion object {
        fun show(fragmentManager: FragmentManager, albumDetailData: AlbumDetailData) {
            AlbumTransferMoreDialog().apply {
                arguments = Bundle().apply { putSerializable("album_detail", albumDetailData) }
            }.show(fragmentManager, "album_transfer_more")
        }
    }

    override fun initViewBinding(): AlbumTransferMoreDialogBinding {
        return AlbumTransferMoreDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun initView() {
        super.initView()

        binding.tvShare.setOnClickListener {
            albumDetailData?.let {
                AlbumShareDialog.show(it, requireActivity().supportFragmentManager)
                dismiss()
            }
        }

        binding.tvFixPhone.setOnClickListener {
            dismiss()
        }

        binding.tvGuide.setOnClickListener {
            dismiss()
        }

        binding.tvFeedback.setOnClickListener {
            // The menu closes only when the upload callback runs, and the loading dialog closes
            // with it.
            loadingDialog.show()
            PTPLogger.upload(false, true) {
                loadingDialog.dismiss()
                dismiss()
            }
        }

        binding.tvSetting.setOnClickListener {
            TransferSettingActivity.show(requireActivity(), "transfer")
            dismiss()
        }
    }
}
