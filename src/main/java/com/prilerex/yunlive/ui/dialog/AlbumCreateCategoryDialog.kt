/*
 * Shows a centered dialog that asks for a new category name. It opens the keyboard on the input
 * shortly after the view is built. The caller reads the entered text through confirm.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.AlbumCareteCategoryDialogBinding
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.showSoftInput

class AlbumCreateCategoryDialog : BaseDialogFragment<AlbumCareteCategoryDialogBinding>() {

    /**
     * The caller assigns this before showing the dialog. The default does nothing, and the value
     * is not kept if the system recreates the dialog.
     */
    var confirm: (String) -> Unit = { content ->

    }

    override fun initViewBinding(): AlbumCareteCategoryDialogBinding {
        return AlbumCareteCategoryDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tVConfirm.setOnClickListener {

            val text = binding.etContent.text.toString()

            // Only an empty string is rejected. Text made of spaces is passed on as it is.
            if (text.isEmpty()) {
                AppToast.showShort(getString(R.string.input_category_tip))
                return@setOnClickListener
            }

            confirm(text)

            dismiss()
        }

        // Focus and the keyboard are delayed 100 ms, posted on the view, so the input is attached
        // and the window is shown before the keyboard is requested.
        binding.etContent.postDelayed({
            binding.etContent.setFocusableInTouchMode(true)
            binding.etContent.requestFocus()
            binding.etContent.showSoftInput()
        }, 100)

    }
}
