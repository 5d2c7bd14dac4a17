/*
 * Shows the menu layout used by AlbumMoreDialog as a full-screen PopupWindow on an opaque black
 * background. Construction runs initView from init, which inflates the binding and attaches it as
 * the content view. Share closes the popup before opening AlbumShareDialog.
 */
package com.prilerex.yunlive.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumMoreDialogBinding

class AlbumMorePopup1(private val context: FragmentActivity, val albumDetailData: AlbumDetailData) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

    private val binding: AlbumMoreDialogBinding by lazy {
        AlbumMoreDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        initView()
    }

    private fun initView() {

        // Dismisses first, then opens the share dialog on the activity's fragment manager, which
        // outlives this popup.
        binding.tvShare.setOnClickListener {
            dismiss()
            AlbumShareDialog.show(albumDetailData, context.supportFragmentManager)
        }

        binding.tvClearPhotoCache.setOnClickListener {

        }

        binding.tvClearUploadCache.setOnClickListener {

        }

        contentView = binding.root

        // The background fills the whole MATCH_PARENT window, and being focusable lets the popup
        // take key input.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#000000")))
        isFocusable = true
    }


}
