/*
 * Third guide page: it only inflates its layout and wires the action button to
 * FtpGuideActivity.nextStep.
 */
package com.prilerex.yunlive.ui.album.ftp

import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.databinding.PhotoTransferGuide3ViewBinding

class FtpGuide3Fragment : BaseVBFragment<PhotoTransferGuide3ViewBinding>() {
    companion object {
        fun instance() = FtpGuide3Fragment()
    }

    override fun initViewBinding(): PhotoTransferGuide3ViewBinding
        = PhotoTransferGuide3ViewBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        binding.tvAction.setOnClickListener {
            // The type check skips the cast when the fragment is hosted by another activity.
            if (requireActivity() is FtpGuideActivity)
                (requireActivity() as FtpGuideActivity).nextStep()
        }
    }

}
