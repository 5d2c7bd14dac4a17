/*
 * Shows the SMS-code login screen for a phone number passed in the intent and logs in as soon as
 * six characters are typed. Typing calls viewModel.login, and initLife observes loginResultEvent
 * to route the result: success stores the user and opens the main screen, code 20000 shows a
 * review notice, and 6404 opens password setup with the typed code. A 60-second countdown runs on
 * a main-thread Handler. countdownTime and countdownRunnable are shared by startCountdown,
 * stopCountdown and onDestroy, and resending stops, requests a new code, then restarts the
 * countdown.
 */
package com.prilerex.yunlive.ui.login

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.LoginCodeactivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.main.MainActivity
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.getDp

class LoginCodeActivity : BaseVBActivity<LoginCodeactivityBinding>() {

    /**
     * Seconds left. A value above 0 shows the countdown label, and 0 or below shows the resend
     * button.
     */
    private var countdownTime: Long = 0
    private var countdownRunnable: Runnable? = null
    /**
     * Created on first access, which also passes the view model to initViewModel.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].apply {
            initViewModel(this)
        }
    }

    val phone: String? by lazy {
        intent.getStringExtra(KEY_STRING_PHONE)
    }
    private val handler = Handler(Looper.getMainLooper()) // 用于在主线程中安排任务
    /**
     * Used only by resend. Login passes the literal "86" instead.
     */
    private var areaCode: String = "86"
    private var origin: String = "login"


    override fun initViewBinding(): LoginCodeactivityBinding {
        return LoginCodeactivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        //状态栏透明
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .statusBarDarkFont(true)     //深色字体，false 白色字体
            .init()
    }

    override fun initView() {
        super.initView()
        // The status bar is transparent, so the back button is pushed down by its height plus 6dp.
        val lp = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = ImmersionBar.getStatusBarHeight(this) + getDp(6)
        binding.ivBack.layoutParams = lp


        val phoneNumber = phone
        if (!phoneNumber.isNullOrEmpty()) {
            // Masks the middle digits, so "13812345678" becomes "138****5678".
            val firstThree = this.phone!!.substring(0, 3)
            val lastFour = this.phone!!.substring(this.phone!!.length - 4)
            val phone = "$firstThree****$lastFour"
            binding.info.text = "请输入发送至 +86${phone} 的6位验证码，有效期10分钟"
        }


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Fires each time the text reaches exactly six characters, so deleting a digit
                    // and retyping it sends another login.
                    if (it.length == 6) {
                        val code = it.toString()
                        viewModel.login(phone.toString(),"86",code,null)
                    }
                }

            }

        })

        binding.secinput.setOnClickListener {
            // Switching to password login replaces this screen instead of stacking on it.
            LoginPwdActivity.show(this@LoginCodeActivity, phone ?: "")
            finish()
        }



        // Starts on open, on the basis that a code was already sent before this screen.
        startCountdown()

        binding.regettime.setOnClickListener {
            // Removes the old tick first, because startCountdown replaces the reference and the
            // old chain would otherwise keep posting, taking two seconds off per second.
            stopCountdown()
            viewModel.sendCode(this,phone.toString(),areaCode,origin)
            startCountdown()

        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.loginResultEvent.observe(this) { response ->
            if (response?.isSuccess == true) {
                val userInfo = response.data
                UserInfoManager.getInstance().logined(userInfo)
                MainActivity.show(this)
                finish()
                AppToast.showShort("登录成功")
            } else {
                // Code 20000 shows a fixed review notice in place of the server message.
                if (response?.code == 20000) {
                    AppToast.showShort("初始账户需要审核通过后才可使用，请联系您的客服经理为您审核")
                } else {
                    AppToast.showShort(response?.message)
                }

                // For 6404, the screen moves to password setup after the toast. If phone is null
                // the observer returns early and this screen stays open.
                if (response?.code == 6404) {
                    val code = binding.code.text.toString()
                    //需要设置密码
                    LoginPwdSettingActivity.show(this, phone ?: return@observe, code)
                    finish()
                }
            }
        }
    }


    // 更新显示剩余时间的UI方法
    private fun updateCountdownText() {
        if (countdownTime > 0) {
            binding.time.visibility = View.VISIBLE
            binding.time.text = "${countdownTime}秒后重新获取"
            binding.regettime.visibility = View.GONE
        } else {
            binding.time.visibility = View.GONE
            binding.regettime.text = "重新获取"
            binding.regettime.visibility = View.VISIBLE
        }

    }

    // 开始倒计时
    private fun startCountdown() {
        // The first run is posted at once and shows 59. Later ticks show 58 down to 0, which
        // reveals the resend button. Since 0 >= 0 one more tick runs, reaching -1, and then the
        // chain stops.
        countdownTime = 60 // 设置初始时间为60秒
        countdownRunnable = object : Runnable {
            override fun run() {
                // 更新倒计时并刷新UI
                countdownTime--
                updateCountdownText()

                // 如果剩余时间不小于0，则在1秒后再次安排此任务
                if (countdownTime >= 0) {
                    handler.postDelayed(this, 1000)
                }
            }
        }

        // 启动倒计时
        handler.post(countdownRunnable!!)
    }

    // 停止倒计时
    private fun stopCountdown() {
        // Zeroing the time makes the resend button show right away.
        countdownRunnable?.let { handler.removeCallbacks(it) }
        countdownTime = 0
        updateCountdownText()
    }

    override fun onDestroy() {
        // Cancels any pending tick so it never updates the binding after the screen is destroyed.
        countdownRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    companion object {
        const val KEY_STRING_PHONE = "phone"

        /**
         * Starts this screen with the phone number under KEY_STRING_PHONE.
         */
        fun show(context: Context, phone: String) {
            val intent = Intent(context, LoginCodeActivity::class.java)
            intent.putExtra(KEY_STRING_PHONE, phone)
            context.startActivity(intent)
        }
    }
}
