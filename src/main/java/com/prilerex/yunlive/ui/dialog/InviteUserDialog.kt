/*
 * Bottom-sheet dialog that shows a found user and, on confirm, asks InviteViewModel to invite that
 * user, passing type and albumId. show() writes the user, album id and type into the arguments
 * bundle, and lazy properties read them back on first use. The view model is created on first
 * access, and initViewModel runs on it then. initLife observes the invite result: an error is
 * shown as a toast, while success shows a toast, runs the callback and dismisses.
 */
package com.prilerex.yunlive.ui.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.FindUser
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.databinding.InviteSearchFindDialogBinding
import com.prilerex.yunlive.ui.invite.InviteViewModel
import com.prilerex.yunlive.utils.AppToast
import com.prilerex.yunlive.utils.load

/**
 * The primary constructor is private, so dialogs are made through show(), which fills the arguments
 * read below. The no-arg constructor lets the system re-create the dialog; it has no invite callback.
 */
class InviteUserDialog private constructor(
    val inviteCall: () -> Unit
) : BaseBottomDialogFragment<InviteSearchFindDialogBinding>() {

    constructor() : this({})

    private val viewModel: InviteViewModel by lazy {
        ViewModelProvider(this)[InviteViewModel::class.java]
            .also {
                initViewModel(it)
            }
    }

    private val type: Int by lazy {
        // The fallback 1 applies only when arguments is null; a bundle without the key gives 0.
        // Any value other than 2 shows the photographer title.
        arguments?.getInt("type") ?: 1
    }

    private val albumId: Long by lazy {
        arguments?.getLong("album_id") ?: 0L
    }

    private val findUser: FindUser? by lazy {
        arguments?.getSerializable("find_user") as FindUser?
    }

    override fun initViewBinding(): InviteSearchFindDialogBinding {
        return InviteSearchFindDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.textView.text = getString(
            if (type == 2) R.string.invite_photo_editor
            else R.string.invite_photographer
        )

        // Without a found user the header stays empty and confirm gets no listener, so only cancel
        // does anything.
        findUser?.let {
            binding.ivHead.load(it.avatar)
            binding.tvName.text = it.nickname
            binding.tvId.text = "ID:${it.userid}"
            // The click parameter is named _ so that it still refers to the FindUser from let,
            // whose userid is sent.
            binding.tvConfirm.setOnClickListener { _ ->
                viewModel.inviteUser(type, albumId, it.userid)
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        // A failed invite leaves the dialog open, so confirm can be pressed again.
        viewModel.inviteUserLiveData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    AppToast.showShort(getString(R.string.invite_sent))
                    // A dialog built with the no-arg constructor runs the empty lambda here.
                    inviteCall()
                    dismiss()
                }
                is HttpResult.Error -> AppToast.showShort(it.exception.message)
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            albumId: Long,
            findUser: FindUser,
            inviteCall: () -> Unit,
        ) {
            // Arguments are set before show() so the lazy properties find them when the view is
            // built.
            InviteUserDialog(inviteCall).apply {
                arguments = Bundle().apply {
                    putSerializable("find_user", findUser)
                    putLong("album_id", albumId)
                    putInt("type", type)
                }
            }.show(fragmentManager, "invite_user")
        }
    }
}
