/*
 * Drives a forgot-password screen that collects a phone number and an SMS code, then passes both
 * on to LoginResetPwdActivity. Tapping get-code checks the number locally, resets any countdown
 * and asks UserViewModel to send a code. The codeResult observer then starts a 60-second resend
 * countdown on success or toasts the error. The countdown state (countdownTime, countdownRunnable)
 * is shared by the start, stop and update methods and runs on a main-looper Handler, which
 * onDestroy clears.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.LoginForgetPwdActivityBinding
import com.prilerex.yunlive.utils.AppToast

class LoginForgetPwdActivity : BaseVBActivity<LoginForgetPwdActivityBinding>() {
    /**
     * Sent unchanged with every sendCode request, together with areaCode.
     */
    private var origin = "forgotPassword"
    private var areaCode = "86"
    val viewModel by lazy {
        // Inside apply, this is the UserViewModel, so initViewModel receives the view model rather
        // than the activity; lazy creates it on first access.
        ViewModelProvider(this)[UserViewModel::class.java].apply {
            initViewModel(this)
        }
    }
    companion object {
        fun show (context: Context){
            val intent = Intent(context, LoginForgetPwdActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding() = LoginForgetPwdActivityBinding.inflate(layoutInflater)

    override fun initStatusBar() {
        ImmersionBar.with(this, false)
            .apply {
                transparentStatusBar()
                statusBarDarkFont(true) // 设置黑色字体
            }
            .init()
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivClear.setOnClickListener { binding.etPhone.setText("") }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the phone field has text.
                binding.ivClear.visibility = if(binding.etPhone.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
                doAfterInputChange()
            }

        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                doAfterInputChange()
            }

        })
        binding.tvGetCode.setOnClickListener {
            val phoneNo = binding.etPhone.text.toString()
            if (!isPhoneNumberValid(phoneNo)) {
                Toast.makeText(this, "电话号码无效", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Removes any pending tick and brings back the get-code button before the request, so
            // a later success starts one fresh countdown.
            stopCountdown()
            viewModel.sendCode(this,phoneNo,areaCode,origin)
        }
        // Validation repeats here because doAfterInputChange only recolours the button and never
        // disables it.
        binding.tvSumit.setOnClickListener {
            val phoneNo = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            if (!isPhoneNumberValid(phoneNo)) {
                AppToast.showShort("电话号码无效")
                return@setOnClickListener
            }
            if(code.isEmpty()) {
                AppToast.showShort("请输入正确的验证码")
                return@setOnClickListener
            }
            // The code is only checked for being non-empty here; it is handed to the reset screen
            // as typed.
            LoginResetPwdActivity.show(this,phoneNo,code)
        }
    }
    /**
     * Uses the primary colour when both fields have text and a translucent blue otherwise; this is
     * purely visual.
     */
    private fun doAfterInputChange() {
        val phoneNo = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        if(phoneNo.isNotEmpty() && code.isNotEmpty()) {
            binding.tvSumit.delegate.backgroundColor = getColor(R.color.primary_color)
        } else {
            binding.tvSumit.delegate.backgroundColor = Color.parseColor("#803F98FF")
        }
    }
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // Requires exactly 11 digits: a leading 1, an allowed second and third digit, then eight
        // digits. For example, 13800000000 matches, while 12800000000 fails on the second digit.
        val regex = "^1(3[0-9]|4[01456789]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$".toRegex()
        return phoneNumber.matches(regex)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var countdownRunnable: Runnable? = null
    private var countdownTime: Long = 0

    /**
     * The first tick runs at once and takes 60 to 59, so the user sees "重新发送59s". Each later tick
     * reposts itself one second on. At 0 the get-code button reappears, and one more tick to -1
     * stops the reposting.
     */
    private fun startCountdown() {
        countdownTime = 60
        countdownRunnable = object : Runnable {
            override fun run() {
                countdownTime--
                updateCountdownText()
                if (countdownTime >= 0) {
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.post(countdownRunnable!!)
    }

    /**
     * Setting the time to 0 makes updateCountdownText show the get-code button with its resend
     * label.
     */
    private fun stopCountdown() {
        countdownRunnable?.let { handler.removeCallbacks(it) }
        countdownTime = 0
        updateCountdownText()
    }

    /**
     * A positive time shows the countdown text in place of the get-code button; zero or below
     * swaps them back.
     */
    private fun updateCountdownText() {
        if (countdownTime > 0) {
            binding.tvCountdown.text = "重新发送" + countdownTime + "s"
            binding.tvCountdown.visibility = View.VISIBLE
            binding.tvGetCode.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.GONE
            binding.tvGetCode.text = "重新获取"
            binding.tvGetCode.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Drops any pending tick so the countdown never touches the binding after the activity is
        // destroyed.
        countdownRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Only Success and Error results are acted on; any other result is ignored.
        viewModel.codeResult.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    startCountdown()
                }

                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
            }
        }
    }

}
