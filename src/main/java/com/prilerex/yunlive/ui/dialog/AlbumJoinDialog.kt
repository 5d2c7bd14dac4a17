/*
 * Shows a centered dialog where the user types a code to join an album. Confirm sends the trimmed
 * code to InviteViewModel.joinAlbum. The observed result either posts a JoinAlbumEvent, runs the
 * callback, dismisses and toasts, or toasts the error message. The view model is created lazily on
 * first use, which is the observer set up in initLifeCycles or a confirm click.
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
import com.prilerex.yunlive.data.JoinAlbumEvent
import com.prilerex.yunlive.data.JoinAlbumResponse
import com.prilerex.yunlive.databinding.AlbumJoinDialogBinding
import com.prilerex.yunlive.ui.invite.InviteViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.showSoftInput
import org.greenrobot.eventbus.EventBus

/**
 * Instances come from show(), or from the fragment manager on restore, where joinSuccess does
 * nothing; joinSuccess runs after a successful join, before the dialog dismisses.
 */
class AlbumJoinDialog private constructor(
    val joinSuccess: () -> Unit
) : BaseDialogFragment<AlbumJoinDialogBinding>() {

    constructor() : this({})

    override fun initViewBinding(): AlbumJoinDialogBinding {
        return AlbumJoinDialogBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        super.initView()
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(txt: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(txt: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Checks the field's whole text after every edit, so the confirm button shows
            // primary_color while anything is typed and primary_light_color once the field is
            // cleared.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etInput.text.isNotEmpty()) {
                    binding.tvConfirm.delegate.setBackgroundColor(color(context, R.color.primary_color))
                } else {
                    binding.tvConfirm.delegate.setBackgroundColor(
                        color(
                            context,
                            R.color.primary_light_color
                        )
                    )
                }
            }

        })


        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // An empty field sends nothing; otherwise the code is trimmed and passed with 1 as the
            // first argument.
            if (binding.etInput.text.isNotEmpty()) {
                val code = binding.etInput.text.toString().trim()
                viewModel.joinAlbum(1, code)
            }
        }

        // Defers focusing the field and opening the keyboard by 100 ms, so they run after initView
        // has returned.
        binding.etInput.postDelayed({
            binding.etInput.isFocusableInTouchMode = true
            binding.etInput.requestFocus()
            binding.etInput.showSoftInput()
        }, 100)

    }

    /**
     * Scoped to this dialog through ViewModelProvider(this); initDialogAction receives the model
     * once, when it is first created.
     */
    private val viewModel: InviteViewModel by lazy {
        ViewModelProvider(this)[InviteViewModel::class.java].apply {
            initDialogAction(this)
        }
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // The dialog is the observer's lifecycle owner, and a Success posts the invite id, or 0
        // when the response or its id is null.
        viewModel.joinAlbumLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    val data = it.data as JoinAlbumResponse?
                    EventBus.getDefault().post(JoinAlbumEvent(data?.photo_gallery_invite_id ?: 0L))
                    // 加入相册
                    joinSuccess()
                    dismiss()
                    AppToast.showShort("加入相册成功")
                }
                is HttpResult.Error -> {
                    AppToast.showShort(it.exception.message)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

    }

    companion object {
        fun show(fragmentManager: FragmentManager, joinSuccess: () -> Unit) {
            // The private constructor reached from here is the only way to set joinSuccess; the
            // dialog is added under the tag join_album.
            val dialog = AlbumJoinDialog(joinSuccess)
            dialog.show(fragmentManager, "join_album")
        }
    }
}
