/*
 * Password login screen: it reads the phone number from the launch intent, caps the typed password
 * at 12 characters and, on the next button, passes it with a fixed area code to UserViewModel.
 * initLife observes the view model's loginResultEvent. A successful result stores the user in
 * UserInfoManager and opens MainActivity, while any other result shows a toast. Listeners set up
 * in initView keep the button background, the input background and the visibility icon in step
 * with the password field.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.User
import com.prilerex.yunlive.databinding.LoginPwdinputactivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.getDp

class LoginPwdActivity: BaseVBActivity<LoginPwdinputactivityBinding>() {
    companion object{
         /**
          * Starts the screen with the phone number under the "phone" extra, which the phone
          * property reads back.
          */
         fun show(context: Context, phone:String) {
            val intent = Intent(context, LoginPwdActivity::class.java)
            intent.putExtra("phone",phone)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access; inside apply, this refers to the view model, not the activity.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java).apply { initViewModel(this) }
    }
    /**
     * Null when the activity is started without the extra.
     */
    val phone: String? by lazy {
        intent.getStringExtra("phone")
    }
    override fun initViewBinding(): LoginPwdinputactivityBinding {
        return LoginPwdinputactivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this,false).transparentStatusBar().statusBarDarkFont(true).init()
    }
    override fun initView() {
        super.initView()

        val layoutParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.apply {
            // Pushes the back button below the transparent status bar, at the status bar height
            // plus 6 dp.
            topMargin =ImmersionBar.getStatusBarHeight(this@LoginPwdActivity) +
                    6.getDp()
        }
        // Reassigning the params is what applies the changed margin to the view.
        binding.ivBack.layoutParams = layoutParams
        binding.secinput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Only the button background changes here; the click listener still runs when the
                // field is empty.
                if(s==null|| s.isEmpty()){
                    binding.nextbutton.setBackgroundResource(R.drawable.login_buttonunclick)

                }else{
                    binding.nextbutton.setBackgroundResource(R.drawable.login_buttonclick)

                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Replaces any filters already set on the field, so input stops at 12 characters.
        binding.secinput.filters = arrayOf(InputFilter.LengthFilter(12))
        binding.nextbutton.setOnClickListener {
            var areaCode= "86"
            var passWord =binding.secinput.text.toString()
            // If the phone extra was missing, toString gives the text "null" rather than a null
            // value.
            viewModel.login(phone.toString(),areaCode,null,passWord)
        }
        binding.tvSwitchCode.setOnClickListener {
            // Does nothing without a phone number; otherwise it opens code login and finishes this
            // screen so it is not left behind.
            val phone = phone ?: return@setOnClickListener
            LoginCodeActivity.show(this,phone)
            finish()
        }
        binding.tvResetPwd.setOnClickListener {

        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.secinput .setOnFocusChangeListener { view, b ->
            if (b) {
                binding.pwdInput.setBackgroundResource(R.drawable.login_inputting)
            } else {
                binding.pwdInput.setBackgroundResource(R.drawable.login_input)
            }
        }
        binding.ivPwdVisible.setOnClickListener {
            // The tag starts unset, so the first tap takes the else branch and shows the password
            // as plain text.
            if(binding.ivPwdVisible.getTag() == true) {
                binding.ivPwdVisible.tag = false
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_invisible)
                //显示成密码形式
                binding.secinput.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT;
                // Keeps the cursor at the end of the text after the input type changes.
                binding.secinput.setSelection(binding.secinput.getText().length)
            }else{
                binding.ivPwdVisible.tag = true
                binding.ivPwdVisible.setImageResource(R.mipmap.ic_pwd_visible)
                //显示成明文形式
                binding.secinput.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT;
                binding.secinput.setSelection(binding.secinput.getText().length)
            }
            binding.secinput.setSelection(binding.secinput.getText().length)
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Tied to this activity's lifecycle; a null result falls through to the last branch and
        // shows its message as null.
        viewModel.loginResultEvent.observe(this) {
            if (it?.isSuccess == true) {
                // A successful result must carry a User, or this cast throws.
                val user = it.data as User
                // The user is saved before MainActivity opens, and finish then removes the login
                // screen.
                UserInfoManager.instance.logined(user)
                MainActivity.show(this)
                finish()
            } else if (it?.code == 20000) {
                AppToast.showShort("初始账户需要审核通过后才可使用，请联系您的客服经理为您审核")
            } else {
                AppToast.showShort(it?.message)
            }
        }
    }
}
