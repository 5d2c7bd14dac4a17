/*
 * Shows a centred dialog for editing the user's nickname. It pre-fills the field with the stored
 * nickname and focuses it. Confirm sends the text through UserViewModel.modifyUserInfo. The result
 * comes back on userModifyLiveData: on success the caller's alertSuccess gets the field text and
 * the dialog closes, and on error a toast shows the exception message. Callers should open it
 * through show, because only that path passes a real callback.
 */
package com.prilerex.yunlive.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseDialogFragment
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.ModifyNameDialogBinding
import com.prilerex.yunlive.repository.UserInfoManager
import com.prilerex.yunlive.ui.login.UserViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.showSoftInput

/**
 * The no-argument constructor passes a no-op lambda, so a copy that Android rebuilds after
 * recreation accepts a successful change but notifies no caller.
 */
class ModifyNameDialog private constructor(val alertSuccess: (String) -> Unit) :
    BaseDialogFragment<ModifyNameDialogBinding>() {

    constructor() : this({})

    /**
     * The model is built on first access, and initDialogAction is applied to it then. Whichever
     * use comes first, observing or confirming, creates it.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java].also {
            initDialogAction(it)
        }
    }

    override fun initViewBinding(): ModifyNameDialogBinding {
        return ModifyNameDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        super.initView()
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // This reads the field itself rather than the listener argument. Any non-empty
                // text gives the confirm button the primary colour, and empty text gives the light
                // colour.
                if (binding.etContent.text.isNotEmpty()) {
                    binding.tvConfirm.delegate.backgroundColor = requireContext().color(R.color.primary_color)
                } else {
                    binding.tvConfirm.delegate.backgroundColor = requireContext().color(R.color.primary_light_color)
                }
            }
        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // An empty name sends no request and shows no message.
            if (binding.etContent.text.isNotEmpty()) {
                viewModel.modifyUserInfo(binding.etContent.text.toString())
            }
        }
        // A null nickname leaves the field empty.
        binding.etContent.setText(UserInfoManager.getInstance().user?.nickname)
        binding.etContent.setSelection(binding.etContent.text.length)
        // Focus and the soft keyboard are requested 100 ms later on the view's UI thread, not
        // directly inside initView.
        binding.etContent.postDelayed({
            binding.etContent.isFocusableInTouchMode = true
            binding.etContent.requestFocus()
            binding.etContent.showSoftInput()
        }, 100)
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // Observing with the dialog as lifecycle owner stops updates once the dialog is destroyed.
        viewModel.userModifyLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // The value passed on is whatever the field holds when the result arrives, not
                    // a value taken from the response.
                    alertSuccess(binding.etContent.text.toString())
                    AppToast.showShort(getString(R.string.modify_success))
                    dismiss()
                }
                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
                else -> {

                }
            }
        }
    }




    companion object {
        fun show(fragmentManager: FragmentManager, alertSuccess: (String) -> Unit) {
            ModifyNameDialog(alertSuccess).show(fragmentManager, "modify_name")
        }
    }

}
