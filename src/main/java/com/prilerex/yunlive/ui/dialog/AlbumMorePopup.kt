/*
 * Builds a wrap-content popup menu for one album with share, pack download and help center
 * entries. Share closes the popup and opens AlbumShareDialog on the activity's fragment manager.
 * Construction runs initView from init, which inflates the binding, attaches it as the content
 * view and sets a transparent background.
 */
package com.prilerex.yunlive.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.AlbumMoreMenuDialogBinding
import android.widget.PopupWindow

class AlbumMorePopup(private val context: FragmentActivity, val albumDetailData: AlbumDetailData) :
    PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * First accessed inside initView during init; context, a constructor property, is already set
     * by then.
     */
    private val binding: AlbumMoreMenuDialogBinding by lazy {
        AlbumMoreMenuDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        initView()
    }

    private fun initView() {

        // Invited editors and invited camera users do not see the pack download entry.
        if(albumDetailData.isInviteEditor || albumDetailData.isInviteCam){
            binding.tvPackDownload.visibility = View.GONE
        }


        binding.tvShare.setOnClickListener {
            dismiss()
            AlbumShareDialog.show(albumDetailData, context.supportFragmentManager)
        }

        binding.tvPackDownload.setOnClickListener {

        }

        binding.tvHelpCenter.setOnClickListener {

        }

        contentView = binding.root

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
    }


}
