/*
 * Lets the user set a new password once a phone number and a code are already known, then passes
 * both with the new password to UserViewModel.resetPwd. show packs phone and code into the Intent,
 * and the lazy fields read them back. initView wires the two password fields: each edit recolors
 * the submit button, the eye icons switch between hidden and plain text, and submit checks that
 * the entries match. The result comes back through loginResetPwdEvent, which initLife observes:
 * success opens LoginActivity1 and closes this screen, and anything else toasts the response
 * message.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.LoginResetPwdActivityBinding
import com.prilerex.yunlive.utils.AppToast

//设置新密码
class LoginResetPwdActivity : BaseVBActivity<LoginResetPwdActivityBinding>() {

    companion object {

        /**
         * Puts phone and code under the "phone" and "code" keys, the same keys the lazy fields
         * below read.
         */
        fun show(context: Context, phone: String, code: String) {
            val intent = Intent(context, LoginResetPwdActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }

    }

    /**
     * Null if the Activity was started without this extra, in which case a submit click sends
     * nothing.
     */
    private val phone by lazy {
        intent.getStringExtra("phone")
    }
    private val code by lazy {
        intent.getStringExtra("code")
    }

    /**
     * Created on first access, and initViewModel runs once with the new instance at that moment.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].also {
            initViewModel(it)
        }
    }

    override fun initViewBinding(): LoginResetPwdActivityBinding {
        return LoginResetPwdActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Only afterTextChanged does work, so every edit in either field reruns doAfterInputChange
        // and the button color always reflects the current pair.
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                doAfterInputChange()
            }
        })

        binding.etPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                doAfterInputChange()
            }
        })

        binding.ivPwdVisible.setOnClickListener {
            // The view tag holds the visibility state; it starts unset, so the first tap takes the
            // else branch and shows the text.
            if (it.tag == true) {
                it.tag = false
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_invisible)
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                it.tag = true
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // After the inputType changes, this puts the cursor back at the end of the text.
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }

        // Same toggle for the confirmation field, keeping its own state in its own tag.
        binding.ivPwdVisibleAgain.setOnClickListener {
            if (it.tag == true) {
                it.tag = false
                binding.ivPwdVisibleAgain.setImageResource(R.mipmap.ic_pwd_invisible)
                binding.etPwdAgain.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                it.tag = true
                binding.ivPwdVisibleAgain.setImageResource(R.mipmap.ic_pwd_visible)
                binding.etPwdAgain.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            binding.etPwdAgain.setSelection(binding.etPwdAgain.text.length)
        }

        binding.tvSumit.setOnClickListener {
            val pwd = binding.etPwd.text.toString()
            val pwdAgain = binding.etPwdAgain.text.toString()
            // Empty and mismatched entries get the same toast and no request; for example "abc"
            // against "abd" stops here.
            if (pwd.isEmpty() || pwdAgain.isEmpty() || pwd != pwdAgain) {
                AppToast.showShort("两次密码不一致")
                return@setOnClickListener
            }
            // A missing phone or code extra ends the click without any message to the user.
            viewModel.resetPwd(phone ?: return@setOnClickListener, areaCode, code ?: return@setOnClickListener,pwd)
        }
    }

    /**
     * Sent with every reset; nothing in this class reassigns it.
     */
    private var areaCode: String = "86"

    /**
     * Only changes the button background through its delegate and does not disable the button,
     * which is why the submit handler repeats the same check.
     */
    private fun doAfterInputChange() {
        val pwd = binding.etPwd.text.toString()
        val pwdAgain = binding.etPwdAgain.text.toString()
        if (pwd.isNotEmpty() && pwdAgain.isNotEmpty() && pwd == pwdAgain) {
            binding.tvSumit.delegate.setBackgroundColor(getColor(R.color.primary_color))
        } else {
            binding.tvSumit.delegate.setBackgroundColor(Color.parseColor("#803F98FF"))
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // A null response takes the else branch and toasts a null message.
        viewModel.loginResetPwdEvent.observe(this) { response ->
            if (response != null && response.isSuccess) {
                AppToast.showShort("密码设置成功，请重新登录")
                LoginActivity1.show(this)
                finish()
            } else {
                AppToast.showShort(response?.message)
            }
        }
    }

}
