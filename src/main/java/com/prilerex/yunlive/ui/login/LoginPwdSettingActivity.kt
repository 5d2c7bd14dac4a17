/*
 * Second step of phone login, where the user sets a password and the app logs in. Both password
 * fields reformat the UI on every keystroke, and the next button is enabled only when the two
 * fields match. Pressing next sends the phone and code that came in through the intent extras,
 * plus the password, to UserViewModel.login. The result comes back through loginResultEvent, which
 * initLife observes and which either opens MainActivity or reports the failure.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.LoginPwdsettingactivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.dialog.LoginPendingVerifyDialog
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.dp

/**
 * 手机号登录-第二步 设置密码
 */
class LoginPwdSettingActivity : BaseVBActivity<LoginPwdsettingactivityBinding>() {
    /**
     * Created on first access, and initViewModel runs exactly once on that instance. The observer
     * in initLife is usually the first thing to touch it.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].also {
            initViewModel(it)
        }
    }
    /**
     * Read from the extras that show() puts in. It is null if the activity was started without
     * them, and the next button then does nothing.
     */
    val phone by lazy { intent.getStringExtra(KEY_STRING_PHONE) }

    val code by lazy { intent.getStringExtra(KEY_STRING_CODE) }
    override fun initViewBinding(): LoginPwdsettingactivityBinding {
        return LoginPwdsettingactivityBinding.inflate(layoutInflater)
    }

    /**
     * The status bar is made transparent here, which is why initView pushes the back button down
     * by the status bar height.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true) //深色状态栏文本色值为黑色
        }.init()
    }

    /**
     * Called after every keystroke in either field. The button is enabled, with the clickable
     * background, only when both strings are non-empty and exactly equal. For example, "abc123"
     * and "abc12" leave it disabled.
     */
    private fun onTextChange() {
        val strPwd = binding.etPwd.text.toString()
        val strRePwd = binding.etRePwd.text.toString()
        if (strPwd.isNotEmpty() && strRePwd.isNotEmpty() && strPwd == strRePwd) {
            binding.btnNext.isEnabled = true
            binding.btnNext.setBackgroundResource(R.drawable.login_buttonclick)
        } else {
            binding.btnNext.isEnabled = false
            binding.btnNext.setBackgroundResource(R.drawable.login_buttonunclick)
        }
    }

    override fun initView() {
        super.initView()
        val layoutParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        // Status bar height plus 6dp, so the back icon sits just below the transparent status bar
        // instead of under it.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + 6.dp
        binding.ivBack.layoutParams = layoutParams

        binding.ivPwdVisible.setOnClickListener {
            // The tag starts out null, so the first tap takes the else branch and reveals the
            // password. After that, the tag alternates between true and false.
            if (binding.ivPwdVisible.tag == true) {
                binding.ivPwdVisible.tag = false
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_invisible)
                // Switching inputType moves the cursor to the start, so each branch ends by
                // putting it back at the end.
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.ivPwdVisible.tag = true
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }

        // Same toggle for the confirmation field, with its own tag, so the two fields switch
        // visibility independently.
        binding.ivPwdVisible2.setOnClickListener {
            if (binding.ivPwdVisible2.tag == true) {
                binding.ivPwdVisible2.tag = false
                binding.ivPwdVisible2.setImageResource(R.mipmap.ic_pwd_invisible)
                binding.etRePwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etRePwd.setSelection(binding.etRePwd.text.length)
            } else {
                binding.ivPwdVisible2.tag = true
                binding.ivPwdVisible2.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etRePwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etRePwd.setSelection(binding.etRePwd.text.length)
            }
            binding.etRePwd.setSelection(binding.etRePwd.text.length)
        }
        // Both watchers use onTextChanged so the button state follows each edit in either field.
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChange()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etRePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChange()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Empty fields show a toast, a mismatch shows the inline warning, and only matching
        // non-empty passwords reach the login call.
        binding.btnNext.setOnClickListener {

            val password = binding.etPwd.text.toString()
            val rePassword = binding.etRePwd.text.toString()
            if (password.isNotEmpty() && rePassword.isNotEmpty()) {
                // 校验两次密码是否一致
                if (password != rePassword) {
                    binding.etRePwdWarn.visibility = View.VISIBLE
                    binding.etRePwdWarn.text = "两次密码不一致"
                    return@setOnClickListener
                } else {
                    // A missing extra ends the click silently, with no message to the user.
                    val phone = phone ?: return@setOnClickListener
                    val code = code ?: return@setOnClickListener
                    // The second argument is a fixed "86". The verification code from the previous
                    // step is sent together with the new password.
                    viewModel.login(phone, "86", code, password)


                }
            } else {
                AppToast.showShort("密码不能为空")
            }
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Only swaps the background drawable to show which input has focus.
        binding.etPwd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.etPwdBackground.setBackgroundResource(R.drawable.login_inputting)
            } else {
                binding.etPwdBackground.setBackgroundResource(R.drawable.login_input)
            }
        }
        // When focus moves into the confirmation field, the first password is checked for length
        // and character mix. The warning appears in pwdWarn but does not block the next button.
        binding.etRePwd.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val password = binding.etPwd.text.toString()
                checkPassword(password, binding.pwdWarn)
                binding.etRePwdBackground.setBackgroundResource(R.drawable.login_inputting)
            } else {
                binding.etRePwdBackground.setBackgroundResource(R.drawable.login_input)
            }
        }

    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // A success stores the returned data through UserInfoManager, then opens MainActivity and
        // finishes this screen. A failure with code 403 also shows LoginPendingVerifyDialog. Every
        // failure toasts the message, which may be null if the event itself is null.
        viewModel.loginResultEvent.observe(this, Observer {
            if (it?.isSuccess == true) {
                val data = it.data
                UserInfoManager.getInstance().logined(data)
                MainActivity.show(this)
                finish()
            } else {
                if (it?.code == 403) {
                    LoginPendingVerifyDialog.show(supportFragmentManager)
                }
                AppToast.showShort(it?.message)
            }
        })
    }

    /**
     * The warning is hidden first, so a passing password clears any earlier warning. The length
     * check is inclusive: 6 and 12 pass, while 5 or 13 go to the else branch.
     */
    private fun checkPassword(password: String, pwdWarn: TextView) {
        pwdWarn.visibility = View.GONE
        // 校验：密码需包含数字、英文字母或英文符号至少两种，长度需6-12位
        if (password.isNotEmpty() && password.length >= 6 && password.length <= 12) {
            var hasDigit = false
            var hasLetter = false
            var hasSpecialChar = false

            // Characters that are in none of the three classes, such as a space, are skipped
            // without setting any flag.
            val specialChars = setOf(
                '@',
                '#',
                '$',
                '%',
                '^',
                '&',
                '*',
                '(',
                ')',
                '-',
                '_',
                '+',
                '=',
                '{',
                '}',
                '[',
                ']',
                '\\',
                '|',
                ';',
                ':',
                '\'',
                '"',
                '<',
                '>',
                ',',
                '.',
                '?',
                '/',
                '~',
                '`',
                '!'
            )

            // The loop stops as soon as two classes have been seen. For "abc123", the loop returns
            // at '1' with letter and digit set, while "abcdef" runs to the end and gets the
            // warning.
            for (char in password) {
                when {
                    char.isDigit() -> hasDigit = true
                    // Char.isLetter also accepts letters from any script, such as Chinese
                    // characters, so they count as letters.
                    char.isLetter() -> hasLetter = true
                    specialChars.contains(char) -> hasSpecialChar = true
                }

                // 如果满足两种及以上的字符类型，直接返回
                if ((hasDigit && (hasLetter || hasSpecialChar)) || (hasLetter && hasSpecialChar)) {
                    return
                }
            }
            pwdWarn.visibility = View.VISIBLE
            pwdWarn.text = "密码需包含数字、英文字母或英文符号至少两种"
        } else {
            pwdWarn.visibility = View.VISIBLE
            pwdWarn.text = "密码长度太短，至少需6个字符"
        }
    }

    companion object {
        const val KEY_STRING_PHONE = "phone"
        const val KEY_STRING_CODE = "code"
        /**
         * Puts phone and code under the same keys that the lazy properties read back.
         */
        fun show(context: Context, phone: String, code: String) {
            context.startActivity(Intent(context, LoginPwdSettingActivity::class.java).apply {
                putExtra(KEY_STRING_PHONE, phone)
                putExtra(KEY_STRING_CODE, code)
            })
        }

    }
}
