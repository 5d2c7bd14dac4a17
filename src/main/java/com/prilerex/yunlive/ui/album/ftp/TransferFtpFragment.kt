/*
 * Fragment that inflates the shared refresh-list layout. Its initView, initLife and initData
 * overrides only call the base versions, so it adds nothing beyond BaseVBFragment.
 */
package com.prilerex.yunlive.ui.album.ftp

import androidx.lifecycle.Lifecycle
import com.prilerex.yunlive.base.BaseVBFragment
import com.prilerex.yunlive.databinding.RefreshListFragmentBinding

class TransferFtpFragment : BaseVBFragment<RefreshListFragmentBinding>() {
    companion object {
        fun instance() = TransferFtpFragment()
    }

    override fun initViewBinding(): RefreshListFragmentBinding
            = RefreshListFragmentBinding.inflate(layoutInflater)


    override fun initView() {
        super.initView()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
    }

    override fun initData() {
        super.initData()
    }
}
