/*
 * Lets the signed-in user prove ownership of their current phone number before changing it. It
 * shows the stored phone, asks UserViewModel to text a code to it, and submits the typed code for
 * checking. Results come back on two LiveData streams that initLife observes. A successful send
 * starts a 60-second countdown that disables the resend button. A successful check passes the old
 * phone and code to UserModifyMobileActivity and closes this screen.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.UserVerifyMobileActivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.CountDownComponent

class UserVerifyMobileActivity : BaseVBActivity<UserVerifyMobileActivityBinding>() {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, UserVerifyMobileActivity::class.java))
        }
    }

    /**
     * Created on first access and reused afterwards, so initViewModel receives the new view model
     * only once.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java).apply {
            initViewModel(this)
        }
    }

    /**
     * Built with this activity's lifecycle.
     */
    val countDownComponent: CountDownComponent by lazy { CountDownComponent(lifecycle) }

    /**
     * Filled in initView from the stored user. It stays "" when no user or phone is stored, and
     * the send request then uses "".
     */
    var oldPhone = ""
    /**
     * Keeps the last submitted code so the success observer can pass it on to the next screen.
     */
    var oldCode = ""

    override fun initViewBinding(): UserVerifyMobileActivityBinding {
        return UserVerifyMobileActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).run {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {
        super.initView()
        binding.titleLayout.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // The status bar is made transparent in initStatusBar and content draws beneath it, so
            // this margin pushes the title bar below it.
            params.topMargin = ImmersionBar.getStatusBarHeight(this@UserVerifyMobileActivity)
            layoutParams = params
        }

        binding.ivBack.setOnClickListener {
            this.finish()
        }

        // also copies the phone into oldPhone while it is shown. If the user or phone is null, the
        // text is set to null and oldPhone keeps its old value.
        binding.tvUserPhone.text = UserInfoManager.getInstance().user?.phone?.also { oldPhone = it }

        binding.tvCode.setOnClickListener {
            // The result arrives on codeResult, where the countdown is started.
            viewModel.sendCode(this, oldPhone, "86", "oldPhone")
        }

        binding.tvAction.setOnClickListener {
            val code = binding.etCode.text.toString()

            if (code.isEmpty()) {
                AppToast.showShort(getString(R.string.input_code_tip))
            } else {
                oldCode = code
                // Reads the phone again from UserInfoManager rather than from oldPhone. If it is
                // null here, no request is sent and nothing is shown.
                UserInfoManager.getInstance().user?.phone?.let { p ->
                    viewModel.verifyCode(p, "86", oldCode, "oldPhone")
                }
            }
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        viewModel.codeResult.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    AppToast.showShort(R.string.get_verify_code_success)
                    // Runs 60 seconds with one-second ticks. For example, at 42,700 ms left,
                    // onTick shows 42700 / 1000 = 42.
                    countDownComponent.start(
                        60 * 1000L,
                        1000L,
                        object : CountDownComponent.SimpleListener() {
                            override fun onStart() {
                                super.onStart()
                                // Writes 60 at once instead of waiting for the first tick, and
                                // disables the button so a second send cannot start mid-countdown.
                                binding.tvCode.text = "60" + getString(R.string.retry_after_second)
                                binding.tvCode.isEnabled = false
                            }

                            override fun onTick(millisUntilFinished: Long) {
                                super.onTick(millisUntilFinished)
                                binding.tvCode.text =
                                    (millisUntilFinished / 1000).toString() + getString(R.string.retry_after_second)
                            }

                            override fun onFinish() {
                                super.onFinish()
                                binding.tvCode.text = getString(R.string.get_verify_code)
                                // Lets the user ask for a new code once the countdown ends.
                                binding.tvCode.isEnabled = true
                            }
                        })
                }
                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
            }
        }

        viewModel.verifyCodeLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    UserModifyMobileActivity.show(this, oldPhone, oldCode)
                    // Finishing right after the launch drops this screen from the back stack, so
                    // going back from the modify screen skips it.
                    this.finish()
                }
                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
            }
        }
    }
}
