/*
 * Lets the user replace their phone number by entering a new number, requesting a verification
 * code for it, and submitting that code together with the old phone and old code handed in by the
 * launching screen. `show` puts `oldPhone` and `oldSmsCode` into the Intent, and the lazy
 * properties read them back. Clicks set up in `initView` call the view model's `sendCode` and
 * `modifyMobile`. The observers in `initLife` react to those calls: a sent code starts a 60-second
 * countdown on the code button, and a successful change closes the screen.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.UserModifyMobileActivityBinding
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.CountDownComponent

/**
 * Description:
 * 变更手机号
 */
class UserModifyMobileActivity : BaseVBActivity<UserModifyMobileActivityBinding>() {
    companion object {
        fun show(context: Context, oldPhone: String, oldSmsCode: String) {
            val intent = Intent(context, UserModifyMobileActivity::class.java)
            intent.putExtra("oldPhone", oldPhone)
            intent.putExtra("oldSmsCode", oldSmsCode)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the launching Intent lacks the extra, so `modifyMobile`
     * always receives a non-null value.
     */
    private val oldPhone by lazy {
        intent.getStringExtra("oldPhone") ?: ""
    }

    private val oldSmsCode by lazy {
        intent.getStringExtra("oldSmsCode") ?: ""
    }

    /**
     * Built on first access, whether that comes from an observer in `initLife` or from a click,
     * and `initViewModel` runs just that once with the new instance.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
            .also {
                initViewModel(it)
            }
    }

    /**
     * One instance is kept for the whole screen, so every successful code request reuses it with
     * the activity's lifecycle.
     */
    private val countDownComponent by lazy {
        CountDownComponent(this.lifecycle)
    }

    override fun initViewBinding(): UserModifyMobileActivityBinding =
        UserModifyMobileActivityBinding.inflate(layoutInflater)


    override fun initView() {
        super.initView()

        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        binding.titleLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@UserModifyMobileActivity)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Only emptiness is checked, so any non-empty text is sent as the new number.
        binding.tvCode.setOnClickListener {
            val content = binding.etContent.text.toString()
            if (content.isEmpty()) {
                AppToast.showShort(getString(R.string.input_mobile_tip))
                return@setOnClickListener
            }

            viewModel.sendCode(this, content, "86", "newPhone")
        }

        // The new phone is read from the field at submit time, not when the code was sent, so
        // editing the number after requesting a code submits the edited value.
        binding.tvAction.setOnClickListener {
            val code = binding.etCode.text.toString()
            if (code.isEmpty()) {
                AppToast.showShort(getString(R.string.input_code_tip))
                return@setOnClickListener
            }
            val newPhone = binding.etContent.text.toString()
            viewModel.modifyMobile(oldPhone, oldSmsCode, newPhone, code)
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        // Only `Success` and `Error` are handled; any other `HttpResult` value produces no visible
        // reaction.
        viewModel.codeResult.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(R.string.get_verify_code_success)
                // Runs for 60000 ms and ticks every 1000 ms; the hard-coded "60" in `onStart`
                // matches 60000 / 1000.
                countDownComponent.start(
                    60000, 1000,
                    object : CountDownComponent.SimpleListener() {
                        override fun onStart() {
                            super.onStart()
                            binding.tvCode.text = "60${getString(R.string.retry_after_second)}"
                            binding.tvCode.isEnabled = false
                        }

                        // Integer division truncates, so 59400 ms left shows as 59.
                        override fun onTick(millisUntilFinished: Long) {
                            super.onTick(millisUntilFinished)
                            binding.tvCode.text =
                                "${millisUntilFinished / 1000}${getString(R.string.retry_after_second)}"
                        }

                        // Restores the original label and re-enables the button so another code
                        // can be requested.
                        override fun onFinish() {
                            super.onFinish()
                            binding.tvCode.text = getString(R.string.get_verify_code)
                            binding.tvCode.isEnabled = true
                        }
                    }
                )
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }

        // On success the screen closes and returns to whichever screen launched it.
        viewModel.modifyPhoneLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(R.string.modify_success)
                finish()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }
    }
}
