/*
 * Drives a phone-number login screen with two modes, password or verification code, plus a WX
 * sign-in path, all sent through UserViewModel. Edit-text listeners recolor the login button, and
 * the mode buttons swap which input row is visible. Taps go through login() or the view model, and
 * results come back through the LiveData observers registered in initLife. A successful code
 * request starts a once-per-second countdown on the main-thread handler. The WX path runs
 * getWxState, then the wxStateEvent observer calls wxLogin.loginWx, then the bus event in
 * wxLoginEvent calls viewModel.loginWx, and the result arrives through loginResultEvent like any
 * other login.
 */
package com.prilerex.yunlive.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.event.WXLoginEvent
import com.prilerex.yunlive.databinding.Login1ActivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.wxapi.WXLogin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity1 : BaseVBActivity<Login1ActivityBinding>() {

    companion object {
        const val LOGIN_VIA_CODE = "code"//验证码
        const val LOGIN_VIA_PWD = "pwd"//密码


        /**
         * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes any
         * activities sitting above an existing instance.
         */
        fun show(context: Context) {
            val intent = Intent(context, LoginActivity1::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the countdown tick so stopCountdown can cancel it with handler.removeCallbacks; it is
     * null until the first successful code request.
     */
    private var countdownRunnable: Runnable? = null
    /**
     * Seconds left on the resend countdown; at 0 or below, updateCountdownText shows the get-code
     * button again.
     */
    private var countdownTime: Long = 0

    /**
     * The view model is created on first access, and the apply block calls initViewModel with it
     * only at that moment.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].apply { initViewModel(this) }
    }

    /**
     * Whether the agreement box is ticked; it starts false, so the first login tap opens the
     * agreement dialog.
     */
    private var isSelected = false

    private var areaCode = "86"

    /**
     * Sent as-is to sendCode together with the phone and area code.
     */
    private var origin = "login"

    private val wxLogin by lazy { WXLogin(this) }

    /**
     * Read by doAfterInputChange and login() to choose which fields to check and which login call
     * to make.
     */
    private var loginMethod = LOGIN_VIA_PWD //默认使用账号密码直接登录

    override fun initViewBinding(): Login1ActivityBinding {
        return Login1ActivityBinding.inflate(layoutInflater)
    }

    /**
     * Returning true opts this screen into event bus delivery, which wxLoginEvent depends on.
     */
    override fun getEnableEventbus() = true

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    /***
     * 登录按钮背景
     */
    private fun doAfterInputChange(){

        val inputPhone = binding.etPhone.text.toString()

        // Only the visible mode's second field counts. In code mode, for example, a filled phone
        // and an empty password still give the primary color once a code is typed.
        if (loginMethod == LOGIN_VIA_PWD) {
            val inputPwd = binding.etPwd.text.toString()

            if (inputPhone.isNotEmpty() && inputPwd.isNotEmpty()) {
                binding.tvLogin.delegate.setBackgroundColor(getColor(R.color.primary_color))
            } else {
                // The literal color is used whenever either required field is empty.
                binding.tvLogin.delegate.setBackgroundColor(Color.parseColor("#803F98FF"))
            }

        } else if (loginMethod == LOGIN_VIA_CODE) {//验证码
            val inputCode = binding.etCode.text.toString()
            if (inputPhone.isNotEmpty() && inputCode.isNotEmpty()) {
                binding.tvLogin.delegate.setBackgroundColor(getColor(R.color.primary_color))
            } else {
                binding.tvLogin.delegate.setBackgroundColor(Color.parseColor("#803F98FF"))
            }
        }

    }

    override fun initView() {
        super.initView()

        binding.ivClear.setOnClickListener {
            binding.etPhone.setText("")
        }

        //手机号输入框监听器
        binding.etPhone.doAfterTextChanged {

            //显示或隐藏清除按钮
            binding.ivClear.visibility =
                if (binding.etPhone.text.toString().isNotEmpty()) View.VISIBLE else View.GONE

            // Called after each text change so the button color matches the current contents of
            // the fields.
            doAfterInputChange()
        }

        //密码输入框监听器
        binding.etPwd.doAfterTextChanged {
            doAfterInputChange()
        }

        //监听可见或隐藏密码
        binding.ivPwdVisible.setOnClickListener {
            // The tag starts as null, which is not true, so the first tap takes the else branch
            // and shows the password.
            if (binding.ivPwdVisible.tag == true) {
                binding.ivPwdVisible.tag = false
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_invisible)
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.ivPwdVisible.tag = true
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // 移动光标到末尾，则需要重新setSelection()
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }

        //验证码输入框监听器
        binding.etCode.doAfterTextChanged {

            doAfterInputChange()
        }

        //获取验证码
        binding.tvGetCode.setOnClickListener {

            val phone = binding.etPhone.text.toString()

            // The number is checked before any request, so an invalid number sends nothing and
            // leaves any running countdown alone.
            if (!isPhoneNumberValid(phone)) {
                Toast.makeText(this, "电话号码无效", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Cancels a pending tick and resets the display before the new request. The countdown
            // itself restarts only when codeResult reports success.
            stopCountdown()
            viewModel.sendCode(this, phone, areaCode, origin)
        }

        //验证码登录按钮
        binding.tvLoginByCode.setOnClickListener {
            // The button color is refreshed before the rows swap, so it matches the fields of the
            // newly chosen mode.
            loginMethod = LOGIN_VIA_CODE
            doAfterInputChange()
            binding.llCode.visibility = View.VISIBLE
            binding.llPwd.visibility = View.GONE
            binding.tvLoginByCode.visibility = View.INVISIBLE
            binding.tvLoginByPwd.visibility = View.VISIBLE
            binding.tvResetPwd.visibility = View.VISIBLE
        }

        //账号密码登录按钮
        binding.tvLoginByPwd.setOnClickListener {
            loginMethod = LOGIN_VIA_PWD
            doAfterInputChange()
            binding.llCode.visibility = View.GONE
            binding.llPwd.visibility = View.VISIBLE
            binding.tvLoginByCode.visibility = View.VISIBLE
            binding.tvLoginByPwd.visibility = View.INVISIBLE
            binding.tvResetPwd.visibility = View.INVISIBLE
        }
        //重新设置密码按钮
        binding.tvResetPwd.setOnClickListener {
            LoginForgetPwdActivity.show(this)
        }
        //协议是否勾选
        binding.gouxuanlogin.setOnClickListener {
            // The flag flips first, and the icon is then chosen from its new value.
            isSelected = !isSelected
            if (!isSelected) {
                binding.gouxuanlogin.setImageResource(R.mipmap.ic_check)
            } else {
                binding.gouxuanlogin.setImageResource(R.mipmap.ic_checked)
            }
        }
        //登录按钮
        binding.tvLogin.setOnClickListener {
            // Without agreement, login is deferred to the dialog's positive button, which ticks
            // the box and then calls login().
            if (isSelected) {
                login()
            } else {
                //弹出协议框
                val builder = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setView(layoutInflater.inflate(R.layout.login_dialog_agreement, null))
                    .setPositiveButton("同意") { _, _ ->
                        isSelected = true
                        binding.gouxuanlogin.setImageResource(R.mipmap.ic_checked)
                        login()
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }

                //显示对话框
                val dialog = builder.show()
                // 获取TextView对象并设置点击事件
                val textViewAgreement = dialog.findViewById<TextView>(R.id.service)
                val textViewPrivacyPolicy = dialog.findViewById<TextView>(R.id.privacy)

                // getButton may return null, so each recolor is guarded.
                val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

                val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                if (positiveButton != null) {
                    positiveButton.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.font_primary
                        )
                    )
                }

                if (negativeButton != null) {
                    negativeButton.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.font_medium
                        )
                    )
                }
                // Both links only show a short toast naming the document.
                textViewAgreement?.setOnClickListener {
                    AppToast.showShort("服务协议")
                }

                textViewPrivacyPolicy?.setOnClickListener {
                    AppToast.showShort("隐私政策")
                }
            }

        }

        //去注册按钮
        binding.tvRegister.setOnClickListener {
            LoginRegisterActivity.show(this)
        }

        //微信登录
        binding.ivWx.setOnClickListener {
            viewModel.getWxState()
        }
    }

    /**
     * Checks run in a fixed order, phone first and then the mode's second field, so only the first
     * problem is shown.
     */
    private fun login() {
        val mobile = binding.etPhone.text.toString()

        if (loginMethod == LOGIN_VIA_PWD) {
            val password = binding.etPwd.text.toString()
            if (!isPhoneNumberValid(mobile)) {
                AppToast.showShort("电话号码无效")
            } else if (password.isEmpty()) {
                AppToast.showShort("请输入正确的密码")
            } else {
                // In password mode the code argument is null. The code branch below swaps this,
                // passing the code with a null password.
                viewModel.login(mobile, areaCode, null, password)
            }

        } else if (loginMethod == LOGIN_VIA_CODE) {
            val code = binding.etCode.text.toString()
            if (!isPhoneNumberValid(mobile)) {
                AppToast.showShort("电话号码无效")
            } else if (code.isEmpty()) {
                AppToast.showShort("请输入正确的验证码")
            } else {
                viewModel.login(mobile, areaCode, code, null)
            }
        }
    }


    /**
     * Bound to the main looper so the countdown ticks can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The first tick runs right away and decrements before it draws, so the first text shown is
     * 59s. After that it posts itself every second.
     */
    private fun startCountdown() {
        countdownTime = 60
        countdownRunnable = Runnable {
            countdownTime--
            updateCountdownText()
            // Rescheduling goes on while the value is 0 or more. From 1, the tick goes to 0 and
            // shows the get-code button, one more tick goes to -1, and then the loop stops.
            if (countdownTime >= 0) {
                handler.postDelayed(countdownRunnable!!, 1000) // 每秒更新一次
            }
        }
        handler.post(countdownRunnable!!)
    }

    /**
     * Safe to call before any countdown exists. The let skips the null runnable, and the text
     * still resets to the get-code state.
     */
    private fun stopCountdown() {
        countdownRunnable?.let {
            handler.removeCallbacks(it)
        }
        countdownTime = 0
        updateCountdownText() // 更新为初始状态
    }

    /**
     * The get-code label changes to its resend text after the first reset, so the button never
     * goes back to its layout text once a countdown or stop has run.
     */
    private fun updateCountdownText() {
        if (countdownTime > 0) {
            binding.tvCountdown.text = "重新发送${countdownTime}s"
            binding.tvCountdown.visibility = View.VISIBLE
            binding.tvGetCode.visibility = View.GONE
        } else {
            binding.tvCountdown.visibility = View.GONE
            binding.tvGetCode.text = "重新获取"
            binding.tvGetCode.visibility = View.VISIBLE
        }
    }

    /**
     * The observers are tied to this activity's lifecycle, so results that arrive while it is
     * stopped are delivered on resume.
     */
    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        // Only a Success result starts the countdown. An Error just toasts the exception message,
        // and any other result type is ignored.
        viewModel.codeResult.observe(this) { result ->
            when {
                result is HttpResult.Success -> {
                    startCountdown()
                }

                result is HttpResult.Error -> {
                    AppToast.showShort(result.exception.message)
                }
            }
        }

        // The Success payload is passed straight to wxLogin.loginWx, which starts the flow that
        // later posts the WXLoginEvent handled below.
        viewModel.wxStateEvent.observe(this) {
            when {
                it is HttpResult.Success -> wxLogin.loginWx(it.data)
                it is HttpResult.Error -> AppToast.showShort(it.exception.message)
            }
        }

        viewModel.loginResultEvent.observe(this) {
            when {
                // The result may be null. A null falls to the else branch, where the toast gets a
                // null message and neither code check matches.
                it?.isSuccess == true -> {
                    val loginInfo = it.data
                    UserInfoManager.getInstance().logined(loginInfo)
                    MainActivity.show(this)
                    finish()
                }

                // Code 20000 gets a fixed message instead of the server's message.
                it?.code == 20000 -> {
                    AppToast.showShort("初始账户需要审核通过后才可使用，请联系您的客服经理为您审核")
                }

                else -> {
                    AppToast.showShort(it?.message)
                    // For 20001 or 20002 the server message is shown, and then the bind-phone
                    // screen opens with the id from the returned user.
                    if (it?.code == 20001 || it?.code == 20002) {
                        val user = it.data
                        val userId: Long? = user?.id
                        LoginBindPhoneActivity.show(this, userId.toString())
                    }
                }
            }
        }
    }

    /**
     * The key load is started as soon as data setup runs, before the user can submit anything.
     */
    override fun initData() {
        super.initData()
        viewModel.loadRsaKey()
    }

    override fun onDestroy() {
        // Dropping every pending message on the handler stops countdown ticks from touching the
        // binding after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The number must have exactly 11 digits, with no spaces or country prefix. For example,
     * 13812345678 passes because 1 and then 38 match the second-digit group and the next 8 digits
     * fill the rest, while 12812345678 fails because 2 is not an allowed second digit.
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // 正则表达式：匹配中国的手机号码（11位数字，以1开头）
        val phoneRegex = "^1(3[0-9]|4[01456789]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$"
        // matches needs the whole string to fit the pattern, and the regex is compiled again on
        // each call.
        return phoneNumber.matches(Regex(phoneRegex))
    }

    /**
     * MAIN delivery runs this on the UI thread, so it can use the view model and binding directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEvent(wxLoginEvent: WXLoginEvent) {
        Log.d("Login", "wx code:${wxLoginEvent.code} state:${wxLoginEvent.state}")
        val code = wxLoginEvent.code
        val state = wxLoginEvent.state

        // The code and state from the event are forwarded unchanged. The login outcome comes back
        // through the loginResultEvent observer, the same path used by phone login.
        viewModel.loginWx(code, state)

    }

}
