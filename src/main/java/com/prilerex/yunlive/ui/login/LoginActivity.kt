/*
 * Runs a phone-number login screen. The user types an 11-digit number and must accept the
 * agreement checkbox, either directly or through a dialog, before UserViewModel is asked to send a
 * verification code. The send button is enabled by length alone, and the stricter regex check runs
 * on click. In initLife, a successful code request opens LoginCodeActivity with the number
 * captured at click time, and an error becomes a toast. Separate handlers start a login through
 * WXLogin and switch to LoginActivity1.
 */
package com.prilerex.yunlive.ui.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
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
import com.prilerex.yunlive.data.event.WXLoginEvent
import com.prilerex.yunlive.databinding.LoginActivityBinding
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.wxapi.WXLogin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseVBActivity<LoginActivityBinding>() {
    /**
     * Holds the agreement checkbox state: false at start, flipped by the checkbox, and forced true
     * by the dialog's agree button. It decides whether a click sends the code directly or shows
     * the dialog first.
     */
    private var isSelected = false
    /**
     * Holds the number read on the last send click. It is null until the first click, which is why
     * the success observer falls back to the field text.
     */
    private var phone :String?=null
    /**
     * Built on first access, which runs initViewModel once for this instance; initLife reads it to
     * attach the result observer.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)
            .get(UserViewModel::class.java)
            .also { initViewModel(it) }
    }
    /**
     * Both this field and origin are fixed for this screen and passed unchanged to every sendCode
     * call.
     */
    private var areaCode: String = "86"
    private var origin = "login"
    private val wxLogin: WXLogin by lazy { WXLogin(this) }

    override fun initViewBinding(): LoginActivityBinding {
        return LoginActivityBinding.inflate(layoutInflater)
    }

    override fun getEnableEventbus(): Boolean {
        return true
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
    }

    override fun initView() {
        super.initView()
        // Clearing the text also fires the watcher below, which hides this button again and
        // re-disables the send button through updateButtonState.
        binding.deletelogin.setOnClickListener {
            binding.phoneNumberinput.setText("")
            binding.deletelogin.visibility = View.GONE
        }
        binding.gouxuanlogin.setOnClickListener {
            isSelected = !isSelected
            // The icon follows the new state: ic_check when unchecked, ic_checked when checked.
            if (!isSelected) {
                binding.gouxuanlogin.setImageResource(R.mipmap.ic_check)
            } else {
                binding.gouxuanlogin.setImageResource(R.mipmap.ic_checked)
            }
        }
        binding.phoneNumberinput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.deletelogin.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })
        // The number is read once here, and the dialog's agree handler uses this same local, so
        // edits made while the dialog is open are not sent.
        binding.loginbuttonnext.setOnClickListener {
            val phone = binding.phoneNumberinput.text.toString()
            this.phone = phone

            if (isSelected) {
                if (isPhoneNumberValid(phone)) {
                    viewModel.sendCode(this,phone, areaCode, origin)
                } else {
                    Toast.makeText(this, "电话号码无效", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Without prior agreement, the dialog's agree button ticks the checkbox and then
                // runs the same validation and send as the checked path.
                val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setView(layoutInflater.inflate(R.layout.login_dialog_agreement, null))
                    .setPositiveButton("同意") { _, _ ->

                        isSelected=true
                        binding.gouxuanlogin.setImageResource(R.mipmap.ic_checked)
                        if (isPhoneNumberValid(phone)) {
                            viewModel.sendCode(this,phone, areaCode, origin)
                        } else {
                            Toast.makeText(this, "电话号码无效", Toast.LENGTH_SHORT).show()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .show()
                // These lookups and the button tinting run after show(), because the custom view
                // and buttons exist only once the dialog is shown; the ?. calls skip any view that
                // is not found.
                val textViewAgreement = dialog.findViewById<TextView>(R.id.service)
                val textViewPrivacyPolicy = dialog.findViewById<TextView>(R.id.privacy)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_primary
                    )
                )

                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.font_medium
                    )
                )
                textViewAgreement?.setOnClickListener { AppToast.showShort("服务协议") }
                textViewPrivacyPolicy?.setOnClickListener { AppToast.showShort("隐私政策") }
            }
        }
        // Starts hidden because the watcher reacts only to later changes. The length filter caps
        // input at 11 characters, matching the exact-length check in updateButtonState.
        binding.deletelogin.visibility = View.GONE
        binding.phoneNumberinput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        binding.phoneNumberinput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.loginInput.setBackgroundResource(R.drawable.login_inputting)
            }else{
                binding.loginInput.setBackgroundResource(R.drawable.login_input)
            }
        }
        binding.ivWx.setOnClickListener {
            wxLogin.loginWx("1")
        }

        // Opens LoginActivity1 and finishes this screen so it does not stay on the back stack.
        binding.termsAndConditionsTextView.setOnClickListener {
            LoginActivity1.show(this)
            finish()
        }
    }

    // 更新按钮状态的方法
    private fun updateButtonState() {
        // For example, 10 digits leave the button disabled with the unclick background, and typing
        // the 11th digit enables it.
        val phoneNumber = binding.phoneNumberinput.text.toString()
        // 检查电话号码是否为11位，这里假设只关心长度，不关心具体格式
        val isValidPhoneNumber = phoneNumber.length == 11
        binding.loginbuttonnext.isEnabled = isValidPhoneNumber
        if (isValidPhoneNumber) {
            binding.loginbuttonnext.setBackgroundResource(R.drawable.login_buttonclick)
        } else {
            binding.loginbuttonnext.setBackgroundResource(R.drawable.login_buttonunclick)
        }
    }

    /**
     * Stricter than the button check: 11 digits, a leading 1, then a second digit, sometimes with
     * a third, taken from the listed groups. For example, 13812345678 matches through 3[0-9],
     * while 12012345678 fails because no group starts with 2.
     */
    private fun isPhoneNumberValid(phoneNumber: String): Boolean {
        val phoneRegex =
            "^1(3[0-9]|4[01456789]|5[0-35-9]|6[2567]|7[0-8]|8[0-9]|9[0-35-9])\\d{8}\$".toRegex()
        return phoneRegex.matches(phoneNumber)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // This uses the value captured when the code was requested, not the field's current text.
        viewModel.codeResult.observe(this) { result ->
            when (result) {
                is HttpResult.Success -> {
                    // Uses the current field text only when no click has stored a number yet.
                    val phone = this.phone ?: binding.phoneNumberinput.text.toString()
                    LoginCodeActivity.show(this,phone)
                }

                is HttpResult.Error -> AppToast.showShort(result.exception.message)
            }
        }
    }

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, LoginActivity1::class.java)
            // NEW_TASK lets callers start the screen from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Runs on the main thread. It only logs the event's state and does nothing else to continue
     * the login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginEvent(wxLoginEvent: WXLoginEvent) {
        Log.d("Login", "wx code received, state:" + wxLoginEvent.state)
    }
}
