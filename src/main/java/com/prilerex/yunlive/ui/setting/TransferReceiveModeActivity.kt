/*
 * Lets the user pick one of two transfer receive modes, fast or stable, and keeps the choice in
 * Configs under a single key. The companion's selectTransferMode caches the value in memory: the
 * first read loads it from Configs with fast as the default, and every write stores it straight
 * back. Each of the two rows writes its mode and then calls updateView, which restyles both rows
 * so that one is shown as selected and the other as unselected.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.TransferSettingReceiveModeActivityBinding
import com.prilerex.yunlive.utils.Configs

class TransferReceiveModeActivity : BaseVBActivity<TransferSettingReceiveModeActivityBinding>() {

    companion object {
        const val MODE_FAST = 1
        const val MODE_STABLE = 0
        /**
         * -1 marks the value as not yet loaded. Because it lives in the companion, the cached
         * value is shared by every instance for the whole process lifetime.
         */
        var selectTransferMode: Int = -1
            get() {
                if (field == -1) {
                    // For example, the first read with nothing stored returns MODE_FAST (1) and
                    // caches it, so later reads skip Configs.
                    field = Configs.getInt("select_transfer_mode", MODE_FAST)
                }
                return field
            }
            set(value) {
                field = value
                // Every assignment is persisted, even when the same value is written again.
                Configs.setInt(
                    "select_transfer_mode",
                    field
                )
            }


        fun show(context: Context) {
            val intent = Intent(context, TransferReceiveModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): TransferSettingReceiveModeActivityBinding {
        return TransferSettingReceiveModeActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.clStable.setOnClickListener {
            selectTransferMode = MODE_STABLE
            updateView()
        }

        binding.clFast.setOnClickListener {
            selectTransferMode = MODE_FAST
            updateView()
        }
        // This runs once at the end so the screen shows the stored mode before any tap.
        updateView()
    }

    fun updateView() {
        // Any value other than MODE_STABLE takes the fast branch, so a stored 5 would show fast as
        // selected.
        if (selectTransferMode == MODE_STABLE) {
            // The selected row gets select_color and primary-colored text, while the other row
            // goes back to background_color with black and grey text.
            binding.clStable.delegate!!.backgroundColor = getColor(R.color.select_color)
            binding.textView4.setTextColor(getColor(R.color.primary_color))
            binding.textView5.setTextColor(getColor(R.color.primary_color))
            binding.ivCheckStable.visibility = View.VISIBLE

            binding.clFast.delegate!!.backgroundColor = getColor(R.color.background_color)
            binding.textView2.setTextColor(getColor(R.color.font_black))
            binding.textView3.setTextColor(getColor(R.color.font_999))
            // INVISIBLE rather than GONE keeps the check icon's space, so the row layout does not
            // shift between states.
            binding.ivCheckFast.visibility = View.INVISIBLE
        } else {
            binding.clStable.delegate!!.backgroundColor = getColor(R.color.background_color)
            binding.textView4.setTextColor(getColor(R.color.font_black))
            binding.textView5.setTextColor(getColor(R.color.font_999))
            binding.ivCheckStable.visibility = View.INVISIBLE

            binding.clFast.delegate!!.backgroundColor = getColor(R.color.select_color)
            binding.textView2.setTextColor(getColor(R.color.primary_color))
            binding.textView3.setTextColor(getColor(R.color.primary_color))
            binding.ivCheckFast.visibility = View.VISIBLE
        }
    }
}
