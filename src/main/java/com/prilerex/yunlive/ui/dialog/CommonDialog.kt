/*
 * Centered yes-or-no dialog that shows a message and runs a caller action on confirm. show stores
 * the message in arguments, where initView reads it lazily, and sets the action directly on the
 * confirm field.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.SettingLogoutDialogBinding

class CommonDialog: BaseDialogFragment<SettingLogoutDialogBinding>() {

    companion object {
        fun show(message: String, onRight: () -> Unit, supportFragmentManager: FragmentManager) {
            val dialog = CommonDialog()
            dialog.arguments = bundleOf("message" to message)
            dialog.confirm = onRight
            dialog.show(supportFragmentManager, "common")
        }
    }

    /**
     * This is null when the dialog was built without show, so the text view stays empty.
     */
    val message by lazy {
        arguments?.getString("message")
    }

    var confirm: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // confirm is not kept when the screen re-creates the dialog, so a restored dialog closes
        // instead of showing a confirm that does nothing.
        if (savedInstanceState != null) dismiss()
    }

    override fun initViewBinding(): SettingLogoutDialogBinding {
        return SettingLogoutDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER


    override fun initView() {
        super.initView()
        binding.textView.text = message

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The action runs first and then the dialog closes; the cancel button only closes, so
        // confirm never runs there.
        binding.tvConfirm.setOnClickListener {
            confirm()
            dismiss()
        }
    }


}
