/*
 * A wrap-content popup with two album actions. Create closes the popup and opens
 * AlbumCreateUpdateActivity. Join opens AlbumJoinDialog, whose completion runs the refresh lambda.
 * All views are wired in the constructor through initView, so the popup can be shown as soon as it
 * is built.
 */
package com.prilerex.yunlive.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.prilerex.yunlive.databinding.AlbumAddDialogBinding
import com.prilerex.yunlive.ui.album.AlbumCreateUpdateActivity

class AlbumAddDialog(private val context: FragmentActivity,
                     private val refresh: () -> Unit) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Inflated on first use inside initView, using the host activity as the inflater context.
     */
    private val binding by lazy { AlbumAddDialogBinding.inflate(LayoutInflater.from(context)) }

    init {
        initView()
    }

    private fun initView() {
        binding.tvCreate.setOnClickListener {
            dismiss()
            AlbumCreateUpdateActivity.showCreate(context)
        }

        // The join dialog is shown before the popup closes. Of the two actions, only this one
        // calls refresh.
        binding.tvJoin.setOnClickListener {
            AlbumJoinDialog.show(context.supportFragmentManager) {
                refresh()
            }
            dismiss()
        }

        // The content view is assigned after the listeners are set. The transparent background
        // leaves only the inflated layout visible.
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
    }
}
