/*
 * Edits the current user's nickname. The field is prefilled from `UserInfoManager`, and a clear
 * icon is shown only while the field has text. The action button sends non-empty text through the
 * view model's `modifyUserInfo`. `initLife` observes `userModifyLiveData`, closing the screen with
 * a toast on `Success` and showing the exception message on `Error`. Focus is requested at once,
 * and the keyboard opens 500 ms later.
 */
package com.prilerex.yunlive.ui.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.UserAccountNicknameSettingActivityBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.showSoftInput

/**
 * Description:用户修改昵称界面
 */
class UserModifyNicknameActivity : BaseVBActivity<UserAccountNicknameSettingActivityBinding>() {

    companion object {
        fun show(context: Context) {
            val intent = Intent(context, UserModifyNicknameActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on first access, and `initViewModel` is applied once to the new instance.
     */
    val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
            .also {
                initViewModel(it)
            }
    }

    override fun initViewBinding(): UserAccountNicknameSettingActivityBinding =
        UserAccountNicknameSettingActivityBinding.inflate(layoutInflater)


    override fun initView() {
        super.initView()

        binding.ivBack.setOnClickListener { finish() }

        binding.titleLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@UserModifyNicknameActivity)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit, including the programmatic `setText` calls below, so the icon
            // always matches whether the field is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivClear.visibility =
                    if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //编辑框的清理处理
        binding.ivClear.setOnClickListener {
            // Emptying the field fires `onTextChanged`, which hides the clear icon again.
            binding.etContent.setText("")
        }

        // Only a fully empty field is rejected, so whitespace-only text is still sent.
        binding.tvAction.setOnClickListener {
            val text = binding.etContent.text.toString()
            if (text.isEmpty()) {
                AppToast.showShort(getString(R.string.nickname_cannot_empty))
                return@setOnClickListener
            }
            viewModel.modifyUserInfo(text)
        }

        // The watcher is already registered, so prefilling here also shows the clear icon when a
        // nickname exists; with no user or no nickname the field stays empty.
        binding.etContent.setText(UserInfoManager.instance.getUser()?.nickname)
        // Places the cursor after the prefilled text.
        binding.etContent.setSelection(binding.etContent.text.toString().length)
        binding.etContent.isFocusable = true
        binding.etContent.isFocusableInTouchMode = true
        binding.etContent.requestFocus()
        // The keyboard request is posted with a 500 ms delay instead of being made immediately
        // after `requestFocus`.
        binding.etContent.postDelayed({
            binding.etContent.showSoftInput()
        }, 500)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.userModifyLiveData.observe(this) {
            if (it is HttpResult.Success) {
                AppToast.showShort(getString(R.string.modify_success))
                finish()
            } else if (it is HttpResult.Error) {
                AppToast.showShort(it.exception.message)
            }
        }
    }

    override fun initData() {
        super.initData()
    }

}
