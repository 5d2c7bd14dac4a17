/*
 * Lets a user who arrived with a third-party user_id bind a phone number to it by SMS code.
 * Tapping get-code validates the number and asks the view model to send a code, and a successful
 * codeResult starts a 60-second resend countdown driven by a main-thread Handler. Tapping submit
 * validates again and calls bindThirdPhone. The loginResultEvent observer then either stores the
 * user and opens MainActivity, or shows the message and, for code 20000, opens
 * RegisterResultActivity. Both routes finish this screen.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.databinding.LoginBindPhoneActivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppToast

class LoginBindPhoneActivity : BaseVBActivity<LoginBindPhoneActivityBinding>() {

    /**
     * Created on first access, from the click listeners or from initLife, so the observers and
     * calls all share one instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].apply {
            initViewModel(this)
        }
    }

    /**
     * Seconds left before resend is allowed. Zero or below means the get-code button is shown.
     */
    private var countdownTime: Long = 0
    private var countdownRunnable: Runnable? = null

    private var origin = "wechat_app"
    /**
     * Read from the launching intent. If it is missing, submit does nothing.
     */
    private val userId by lazy {
        intent.getStringExtra("user_id")
    }
    private var areaCode: String = "86"
    /**
     * Main-looper handler, so countdown ticks can touch views directly. onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initViewBinding(): LoginBindPhoneActivityBinding {
        return LoginBindPhoneActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {
        super.initView()

        binding.ivClear.setOnClickListener {
            binding.etPhone.setText("")
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon appears only while the phone field has text.
                binding.ivClear.isVisible = binding.etPhone.text.toString().isNotEmpty()
                doAfterInputChange()
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                doAfterInputChange()
            }
        })

        binding.tvGetCode.setOnClickListener {
            val phone = binding.etPhone.text?.toString() ?: ""
            if (isPhoneNumberValid(phone).not()) {
                Toast.makeText(this, "电话号码无效", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Cancels any running countdown before a new send. The next countdown starts only when
            // codeResult reports Success.
            stopCountdown()
            viewModel.sendCode(this, phone, areaCode,origin)
        }

        binding.tvSumit.setOnClickListener {
            val phone = binding.etPhone.text?.toString() ?: ""
            val code = binding.etCode.text?.toString() ?: ""
            if (isPhoneNumberValid(phone).not()) {
                AppToast.showShort("电话号码无效")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                AppToast.showShort("请输入正确的验证码")
                return@setOnClickListener
            }
            // A null userId returns from the listener silently, with no toast.
            viewModel.bindThirdPhone(phone,areaCode,code, userId?:return@setOnClickListener)
        }
    }

    /**
     * Changes only the submit button's background as a hint. The click handler does its own
     * checks, so a tap with empty fields still reaches validation.
     */
    private fun doAfterInputChange() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        if (phone.isNotEmpty() && code.isNotEmpty()) {
            binding.tvSumit.delegate.backgroundColor = getColor(R.color.primary_color)
        } else {
            binding.tvSumit.delegate.backgroundColor = Color.parseColor("#803F98FF")
        }
    }

    // Mainland China mobile number: 11 digits starting with 1
    private val phoneRegex =
        "^1(3[0-9]|4[01456789]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$".toRegex()

    /**
     * matches requires the whole string to fit. For example, 13812345678 passes as 1, then 38,
     * then eight digits; any 10- or 12-digit string fails.
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        return phoneNumber.matches(phoneRegex)
    }

    /**
     * The first tick runs at once and decrements before drawing, so the label starts at 59s. The
     * tick that reaches 0 shows the get-code button, and the runnable is posted once more to reach
     * -1, where it stops rescheduling.
     */
    private fun startCountdown() {
        countdownTime = 60
        countdownRunnable = Runnable {
            countdownTime--
            updateCountdownText()
            if (countdownTime >= 0) {
                handler.postDelayed(countdownRunnable!!, 1000)
            }
        }
        handler.post(countdownRunnable!!)
    }

    /**
     * Removes only the pending tick of the current runnable. The reset to 0 switches the UI back
     * to the get-code button.
     */
    private fun stopCountdown() {
        countdownRunnable?.let {
            handler.removeCallbacks(it)
        }
        countdownTime = 0
        updateCountdownText()
    }

    private fun updateCountdownText() {
        // The countdown label and the get-code button are never visible together. When the
        // countdown ends, the button text changes to a resend wording.
        if (countdownTime > 0) {
            binding.tvCountdown.text = "重新发送${countdownTime}s"
            binding.tvCountdown.isVisible = true
            binding.tvGetCode.isVisible = false
        } else {
            binding.tvCountdown.isVisible = false
            binding.tvGetCode.text = "重新获取"
            binding.tvGetCode.isVisible = true
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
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
        viewModel.loginResultEvent.observe(this) {
            // A null event takes the else branch, since it?.isSuccess is not true.
            if (it?.isSuccess == true) {
                val user: User? = it.data
                UserInfoManager.getInstance().logined(user)
                MainActivity.show(this)
                finish()
            } else {
                AppToast.showShort(it?.message)
                // The message toast is shown first. Only this code also leaves the screen, by
                // opening RegisterResultActivity.
                if (it?.code == 20000) {
                    RegisterResultActivity.show(this)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending countdown tick, so no callback touches the binding after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * The extra key must match the one read by userId.
         */
        fun show(context: Context, userID: String) {
            val intent = Intent(context, LoginBindPhoneActivity::class.java)
            intent.putExtra("user_id", userID)
            context.startActivity(intent)
        }
    }
}
