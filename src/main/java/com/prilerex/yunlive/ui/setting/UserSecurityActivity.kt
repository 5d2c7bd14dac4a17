/*
 * Shows the account security screen with the user's current phone number. Tapping the mobile row
 * opens `UserVerifyMobileActivity`, and the password row does nothing. The number is refreshed in
 * `onResume`, so returning from the phone-change flow shows the updated value.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.UserSecurityActivityBinding
import com.prilerex.yunlive.repository.UserInfoManager

/**
 * Description:
 * 帐号安全
 */
class UserSecurityActivity : BaseVBActivity<UserSecurityActivityBinding>() {
    companion object {
        fun show(context: Context) {
            val intent = Intent(context, UserSecurityActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): UserSecurityActivityBinding =
        UserSecurityActivityBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llMobile.setOnClickListener {
            UserVerifyMobileActivity.show(this)
        }
        binding.llPwd.setOnClickListener {
            // no action
        }
    }

    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    /**
     * Writes the phone only when logged in with a stored user; otherwise the text view keeps its
     * previous content.
     */
    private fun updateUserInfo() {
        if (UserInfoManager.instance.isLogin() && UserInfoManager.instance.getUser() != null) {
            binding.tvUserPhone.text = UserInfoManager.instance.getUser()?.phone
        }
    }
}
