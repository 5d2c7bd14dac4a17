/*
 * Shows a centered prompt for a new app version, built from a VersionUpdate passed in the fragment
 * arguments. Create it through instance(); otherwise versionData is null. A forced update blocks
 * back-press and outside-tap dismissal. Confirm hands the data to VersionRepository.startUpdate
 * and shows the progress reports on the button.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.VersionUpdate
import com.prilerex.yunlive.databinding.VersionUdpateDialogBinding
import com.prilerex.yunlive.repository.VersionRepository

class VersionUpdateDialog : BaseDialogFragment<VersionUdpateDialogBinding>() {

    private val versionData by lazy {
        // Uses the same key string as KEY_CLASS_VERSION_UPDATE. The result is null when the dialog
        // was created without arguments.
        arguments?.getParcelable<VersionUpdate>("version_update")
    }

    companion object {
        const val KEY_CLASS_VERSION_UPDATE = "version_update"

        fun instance(versionUpdateData: VersionUpdate) =
            VersionUpdateDialog().also { updateDialog ->
                val bundle = Bundle()
                bundle.putParcelable("version_update", versionUpdateData)
                updateDialog.arguments = bundle
            }
    }

    override fun initViewBinding(): VersionUdpateDialogBinding {
        return VersionUdpateDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        super.initView()
        // Both flags are set in both branches, so the dialog's cancelability always matches the
        // current data.
        if (versionData?.isForceUpdate == true) {
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        } else {
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
        }
        binding.textView1.text = "新版本：${versionData?.versionName}\n更新内容：${versionData?.releaseContent}"
        binding.tvConfirm.setOnClickListener {
            // Shows 0% straight away, before the first progress report arrives.
            binding.tvConfirm.text = "更新中..0%"
            versionData?.let {
                VersionRepository.startUpdate(it) { progress ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        binding.tvConfirm.text = "更新中..${(progress * 100).toInt()}%"
                    }
                }
            }
        }
    }

}
