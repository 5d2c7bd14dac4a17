/*
 * Second guide page: it only inflates its layout and wires the action button to
 * FtpGuideActivity.nextStep.
 */
package com.prilerex.yunlive.ui.album.ftp

import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.databinding.PhotoTransferGuide2ViewBinding

class FtpGuide2Fragment : BaseVBFragment<PhotoTransferGuide2ViewBinding>() {
    companion object {
        fun instance() = FtpGuide2Fragment()
    }

    override fun initViewBinding(): PhotoTransferGuide2ViewBinding
        = PhotoTransferGuide2ViewBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.tvAction.setOnClickListener {
            // The button does nothing unless the host activity is FtpGuideActivity.
            if (requireActivity() is FtpGuideActivity)
                (requireActivity() as FtpGuideActivity).nextStep()
        }
    }
}
