/*
 * Runs the sign-up screen: it collects a phone number, SMS code, name and a password typed twice,
 * requests the code through UserViewModel and submits the registration through it. Every edit
 * re-tints the register button by whether the form looks complete, and register() re-checks the
 * fields before calling the view model. Results come back through two LiveData observers set up in
 * initLife: a successful code request starts a 60-second countdown driven by a main-looper
 * Handler, and a successful registration opens RegisterResultActivity. Shared state is areaCode,
 * origin, the agreement flag and the countdown fields.
 */
package com.prilerex.yunlive.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.LoginRegisterActivityBinding
import com.prilerex.yunlive.utils.AppToast

class LoginRegisterActivity : BaseVBActivity<LoginRegisterActivityBinding>() {
    companion object {
        /**
         * Starts this screen with no extras, so every field begins at its default below.
         */
        fun show(context: Context) {
            val intent = Intent(context, LoginRegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): LoginRegisterActivityBinding {
        return LoginRegisterActivityBinding.inflate(layoutInflater)
    }
    /**
     * Created on first access and scoped to this activity by ViewModelProvider; initViewModel runs
     * once, on that first creation, whichever of initLife or a click handler touches it first.
     */
    val viewModel: UserViewModel by lazy {
        val provider = ViewModelProvider(this)
        provider[UserViewModel::class.java].also { initViewModel(it) }
    }
    /**
     * Sent with both sendCode and register and never reassigned here, so both requests always
     * carry this value; origin goes only to sendCode.
     */
    private var areaCode = "86"
    private var origin = "REGISTER"
    override fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }
        immersionBar.init()
    }
    /**
     * Agreement checkbox state, false at start; flipped by the check icon and forced true by the
     * dialog's agree button.
     */
    private var isSelected = false

    override fun initView() {
        super.initView()
        binding.ivClear.setOnClickListener {
            binding.etPhone.setText("")
        }
        binding.ivClearName.setOnClickListener {
            binding.etName.setText("")
        }
        // Each watcher ends in doAfterInputChange so the button tint tracks all five fields, not
        // just the one being edited.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // 当 EditText 有文本时显示清空按钮，没有文本时隐藏
                binding.ivClear.visibility = if (binding.etPhone.text.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                doAfterInputChange()
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                doAfterInputChange()
            }
        })
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // 当 EditText 有文本时显示清空按钮，没有文本时隐藏
                binding.ivClearName.visibility = if (binding.etName.text.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                doAfterInputChange()
            }
        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                doAfterInputChange()
            }
        })
        binding.etPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                doAfterInputChange()
            }
        })
        // The tag starts null, so the first tap falls into the else branch and reveals the
        // password; the tag then alternates true/false. Changing inputType can reset the cursor,
        // hence the setSelection to the end afterwards.
        binding.ivPwdVisible.setOnClickListener {
            if (binding.ivPwdVisible.tag == true) {
                //密码不可见
                binding.ivPwdVisible.tag = false
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_invisible)
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                //密码可见
                binding.ivPwdVisible.tag = true
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // 将光标移到末尾
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }
        binding.ivPwdVisibleAgain.setOnClickListener {
            if (binding.ivPwdVisibleAgain.tag == true) {
                //密码不可见
                binding.ivPwdVisibleAgain.tag = false
                binding.ivPwdVisibleAgain.setImageResource(R.mipmap.ic_pwd_invisible)
                binding.etPwdAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                //密码可见
                binding.ivPwdVisibleAgain.tag = true
                binding.ivPwdVisibleAgain.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etPwdAgain.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // 将光标移到末尾
            binding.etPwdAgain.setSelection(binding.etPwdAgain.text.length)
        }
        // The number is checked locally first; stopCountdown clears any running timer and shows
        // the get-code button again, and a new countdown only starts once codeResult reports
        // success.
        binding.tvGetCode.setOnClickListener {
            val phoneNumber = binding.etPhone.text.toString()
            if (!isPhoneNumberValid(phoneNumber)) {
                Toast.makeText(this, "电话号码无效", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //停止当前倒计时，然后请求验证码
            stopCountdown()
            viewModel.sendCode(this, phoneNumber, areaCode, origin)
        }
        // The icon shows the state after the flip: unchecked image when isSelected is now false,
        // checked image when true.
        binding.gouxuanlogin.setOnClickListener {
            isSelected = !isSelected
            if (!isSelected) {
                binding.gouxuanlogin.setImageResource(R.mipmap.ic_check)
            } else {
                binding.gouxuanlogin.setImageResource(R.mipmap.ic_checked)
            }
        }
        // With the box unchecked, a dialog asks for agreement; "同意" checks the box and registers
        // in one step, while "取消" only closes the dialog and leaves the box unchecked.
        binding.tvRegister.setOnClickListener {
            if (isSelected) {
                register()
            } else {
                val builder = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setView(layoutInflater.inflate(R.layout.login_dialog_agreement, null))
                    .setPositiveButton("同意") { dialog, which ->
                        isSelected = true
                        binding.gouxuanlogin.setImageResource(R.mipmap.ic_checked)
                        register()
                    }
                    .setNegativeButton("取消") { dialog, which ->
                        dialog.dismiss()
                    }
                val dialog = builder.show()
                // Looked up after show() because the inflated agreement layout is only attached to
                // the dialog then; the safe calls below skip a view the layout lacks.
                val textViewAgreement = dialog.findViewById<TextView>(R.id.service)
                val textViewPrivacyPolicy = dialog.findViewById<TextView>(R.id.privacy)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(this, R.color.font_primary))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this,R.color.font_medium))
                textViewAgreement?.setOnClickListener {
                    AppToast.showShort("服务协议")
                }
                textViewPrivacyPolicy?.setOnClickListener {
                    AppToast.showShort("隐私政策")
                }
            }
        }
        binding.tvLogin.setOnClickListener {
            LoginActivity1.show(this)
            finish()
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns; e.g. a valid
     * phone and name with pwd "abc" and pwdAgain "abd" shows the password message even if the code
     * field is also empty.
     */
    private fun register() {
        val phone = binding.etPhone.text.toString()
        val name = binding.etName.text.toString()
        val pwd = binding.etPwd.text.toString()
        val pwdAgain = binding.etPwdAgain.text.toString()
        val verifyCode = binding.etCode.text.toString()
        if (!isPhoneNumberValid(phone)) {
            AppToast.showShort( "电话号码无效")
            return
        }
        if (name.isEmpty()) {
            AppToast.showShort("请输入正确的名字")
            return
        }
        if (pwd.isEmpty() || pwd != pwdAgain) {
            AppToast.showShort("请输入正确的密码")
            return
        }
        if (verifyCode.isEmpty()) {
            AppToast.showShort("请输入正确的验证码")
            return
        }
        //注册
        viewModel.register(phone, areaCode, verifyCode, pwd, name)
    }

    /**
     * Only changes the button colour; the button stays clickable either way and register()
     * validates again. The phone test here is non-empty rather than the regex, so "123" can give
     * the full colour yet still be rejected on tap.
     */
    private fun doAfterInputChange() {
        val phone = binding.etPhone.text.toString()
        val verifyCode = binding.etCode.text.toString()
        val name = binding.etName.text.toString()
        val pwd = binding.etPwd.text.toString()
        val pwdAgain = binding.etPwdAgain.text.toString()
        if (phone.isNotEmpty() && name.isNotEmpty() && pwd.isNotEmpty() && verifyCode.isNotEmpty() && pwd == pwdAgain) {
            // Full primary colour when complete; otherwise an ARGB colour whose leading 80 is the
            // alpha byte, giving the half-transparent look.
            binding.tvRegister.delegate.backgroundColor = this.getColor(R.color.primary_color)
        } else {
            //半透明的颜色
            binding.tvRegister.delegate.backgroundColor = Color.parseColor("#803F98FF")
        }
    }

    //倒计时 UI 更新
    private var countdownRunnable: Runnable? = null
    /**
     * Seconds left in the resend countdown; 0 means no countdown is shown.
     */
    private var countdownTime: Long = 0
    /**
     * Bound to the main looper so every tick updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    // 启动倒计时的方法
    private fun startCountdown() {
        // Trace: set to 60, the first run posts at once and drops to 59, showing "重新发送59s"; it
        // counts down to 1s, the run reaching 0 shows the get-code button and posts once more, and
        // the run reaching -1 stays on the button and stops posting.
        countdownTime = 60
        countdownRunnable = object : Runnable {
            override fun run() {
                countdownTime--
                updateCountdownText()
                if (countdownTime >= 0) {
                    // 1秒后再次执行这个Runnable
                    handler.postDelayed(this, 1000)
                }
            }
        }
        handler.post(countdownRunnable!!)
    }

    /**
     * Removes any pending tick and resets to 0 so updateCountdownText shows "重新获取" at once.
     */
    private fun stopCountdown() {
        countdownRunnable?.let {
            handler.removeCallbacks(it)
        }
        countdownTime = 0
        updateCountdownText()
    }

    /**
     * Pending ticks are removed before teardown so none touches the binding after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        countdownRunnable?.let {
            handler.removeCallbacks(it)
        }
        super.onDestroy()
    }

    private fun updateCountdownText() {
        // Countdown label and get-code button are shown one at a time; any value of 0 or below
        // shows the button.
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
    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // A successful code request toasts and starts the countdown; an error shows the
        // exception's message as the toast.
        viewModel.codeResult.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort("获取验证码成功")
                startCountdown()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }
        // A null event or a failed result both fall to the else branch and toast the event's
        // message, which may itself be null.
        viewModel.registerResultEvent.observe(this) {
            if (it?.isSuccess == true) {
                AppToast.showShort("注册成功")
                RegisterResultActivity.show(this)
                finish()
            } else {
                AppToast.showShort(it?.message)
            }
        }
    }

    /**
     * 验证中国大陆手机号码格式
     * @param phoneNumber 需要检查的手机号码
     * @return true 如果手机号码有效，否则 false
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // 中国大陆手机号码的正则表达式
        val phoneRegex = "^1(3[0-9]|4[01456789]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}$".toRegex()
        // Requires the whole string to match: a leading 1, one of the listed second/third digit
        // pairs, then exactly 8 digits, so 11 digits in all; "13812345678" passes, while
        // "12012345678" fails because 2 is not a listed second digit.
        return phoneRegex.matches(phoneNumber)
    }
}
