/*
 * Asks whether an import should be synced and reports the answer through importCallback. Confirm
 * gives SYNC, cancel gives NOT_SYNC, and either button then closes the dialog.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.PtpImportDialogBinding
import com.prilerex.yunlive.repository.UploadRepository

class PTPImportDialog : BaseDialogFragment<PtpImportDialogBinding>() {
    override fun initViewBinding(): PtpImportDialogBinding {
        return PtpImportDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    /**
     * This defaults to a no-op. The callback must be assigned before a button is pressed, or the
     * choice is lost.
     */
    var importCallback: (UploadRepository.SyncMode) -> Unit = {}

    override fun initView() {
        super.initView()
        // Outside touches and the back key don't close the dialog, so the buttons decide the
        // outcome.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        binding.tvCancel.setOnClickListener {
            this@PTPImportDialog.importCallback(UploadRepository.SyncMode.NOT_SYNC)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            this@PTPImportDialog.importCallback(UploadRepository.SyncMode.SYNC)
            dismiss()
        }
    }
}
