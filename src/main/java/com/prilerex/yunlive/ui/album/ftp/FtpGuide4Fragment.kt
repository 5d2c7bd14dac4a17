/*
 * Final guide page: during initView it fills in the local address, the zero-padded port, and the
 * first user's name and password from FsService and FsSettings. Its button closes the guide
 * activity instead of advancing it. The values are read once per view creation.
 */
package com.prilerex.yunlive.ui.album.ftp

import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.databinding.PhotoTransferGuide4ViewBinding
import com.prilerex.yunlive.ftp.FsService
import com.prilerex.yunlive.ftp.FsSettings

class FtpGuide4Fragment : BaseVBFragment<PhotoTransferGuide4ViewBinding>() {
    companion object {
        fun instance() = FtpGuide4Fragment()
    }

    override fun initViewBinding(): PhotoTransferGuide4ViewBinding
        = PhotoTransferGuide4ViewBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // If no local address is found, hostAddress is null and the field is left blank.
        binding.tvFtpServer.text = FsService.getLocalInetAddress()?.hostAddress
        binding.tvFtpPort.text = getFullPortStr(FsSettings.getPortNumber())
        // firstOrNull yields null when the user list is empty, so the name and password fields
        // stay blank.
        binding.tvFtpUser.text = FsSettings.getUsers().firstOrNull()?.username
        binding.tvFtpPwd.text = FsSettings.getUsers().firstOrNull()?.password
        binding.tvAction.setOnClickListener {
            if (requireActivity() is FtpGuideActivity)
                (requireActivity() as FtpGuideActivity).finish()
        }
    }

    /**
     * Left-pads with zeros to five characters: 2121 becomes "02121". Values already five or more
     * characters long are returned unchanged.
     */
    fun getFullPortStr(port: Int): String {
        return port.toString().run {
           var portStr = this
            while (portStr.length < 5) {
                portStr = "0$portStr"
            }
            portStr
        }
    }
}
