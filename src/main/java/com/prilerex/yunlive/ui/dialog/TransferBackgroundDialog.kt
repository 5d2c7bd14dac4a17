/*
 * A centered prompt dialog with cancel and confirm buttons. Both buttons close it, and only
 * confirm then runs `quitCallback`, which callers assign before showing the dialog.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.TransferBackgroundPermissionDialogBinding

//提示对话框
class TransferBackgroundDialog:BaseDialogFragment<TransferBackgroundPermissionDialogBinding>() {

    /**
     * Defaults to a no-op, so confirming without assigning it only closes the dialog.
     */
    var quitCallback:()->Unit={}

    override fun initViewBinding(): TransferBackgroundPermissionDialogBinding {
        return TransferBackgroundPermissionDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            // Runs after `dismiss`, so the dialog is already closing when the caller reacts.
            quitCallback()
        }
    }
}
