/*
 * Shows a centered notice that cannot be cancelled and closes itself after a countdown. The
 * optional callback runs either when the count reaches zero or when the user taps confirm.
 * initView writes the starting label first. Each run of the block given to handlerComponent then
 * lowers timeInMillis, rewrites the label with it plus an "s" suffix, and closes the dialog once
 * the value is zero or less.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.databinding.AiEditOpenDialogBinding
import com.prilerex.yunlive.utils.HandlerComponent

class AIEditOpenDialog(val callback: (() -> Unit)? = null) :
    BaseDialogFragment<AiEditOpenDialogBinding>() {

    companion object {

        fun show(fragmentManager: FragmentManager, callback: (() -> Unit)? = null) {
            AIEditOpenDialog(callback).show(fragmentManager, "ai_open")
        }
    }

    /**
     * Starts at 4, so the label first reads "(4s)". Successive runs of the interval block show 3,
     * 2, 1 and then 0, at which point the dialog is dismissed.
     */
    var timeInMillis = 4
    val handlerComponent by lazy { HandlerComponent(lifecycle) }

    override fun initViewBinding(): AiEditOpenDialogBinding {
        return AiEditOpenDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        // Both calls turn off back-press and outside-tap dismissal, so the countdown and the
        // confirm button are the only ways the dialog closes.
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

        // Set before the first interval run, so the full count is visible straight away instead of
        // after one tick.
        binding.tvConfirm.text = getString(R.string.i_know) + " (${timeInMillis}s)"
        binding.tvConfirm.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
