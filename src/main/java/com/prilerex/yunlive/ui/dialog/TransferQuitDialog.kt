/*
 * Shows a centred dialog asking the user to confirm quitting. Only the confirm button runs the
 * quit callback; cancel just closes the dialog.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.TransferPtpQuitDialogBinding

class TransferQuitDialog : BaseDialogFragment<TransferPtpQuitDialogBinding>() {

    private var quitCallback:() -> Unit = {}
    fun setQuitCallback(callback: () -> Unit) { quitCallback = callback }

    override fun initViewBinding(): TransferPtpQuitDialogBinding {
        return TransferPtpQuitDialogBinding.inflate(layoutInflater)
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
            // The dialog is dismissed before the callback runs, and the callback stays a no-op
            // unless setQuitCallback was called first.
            dismiss()
            quitCallback()
        }
    }
}
