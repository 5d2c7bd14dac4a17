/*
 * Works the same way as the open notice: a centered, non-cancellable dialog whose confirm label
 * counts down and dismisses itself, calling the callback at zero or on tap. The count starts at 6
 * instead of 4. show() requires a non-null callback, although the constructor also accepts null.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.AiEditSettingDialogBinding
import com.prilerex.yunlive.utils.HandlerComponent

class AIEditSettingDialog(val callback: (() -> Unit)? = null) :
    BaseDialogFragment<AiEditSettingDialogBinding>() {

    companion object {

        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            AIEditSettingDialog(callback).show(fragmentManager, "ai_setting")
        }
    }

    /**
     * Starts at 6, so the label goes "(6s)", then 5 down to 0, about six interval runs before the
     * automatic dismiss.
     */
    var timeInMillis = 6
    val handlerComponent by lazy { HandlerComponent(lifecycle) }

    override fun initViewBinding(): AiEditSettingDialogBinding {
        return AiEditSettingDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        handlerComponent.postInterval(1000) {
            timeInMillis--
            binding.tvConfirm.text = getString(R.string.i_know) + " (${timeInMillis}s)"
            if (timeInMillis <= 0) {
                dismiss()
                callback?.invoke()
            }
        }

        // Writes the initial label, because the interval block only updates it after its first
        // run.
        binding.tvConfirm.text = getString(R.string.i_know) + " (${timeInMillis}s)"

        binding.tvConfirm.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
