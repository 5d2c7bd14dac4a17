/*
 * Shows a bottom dialog where the user picks a transfer mode and an album category, then opens the
 * matching screen. The three mode rows call onModeSelect, which stores a number in mode and moves
 * the checkmark. Category rows update currentAlbumCategory, which the Adapter reads when it
 * redraws. Confirm only starts loadUploadedPhoto. The observer in initLife then reads mode and the
 * chosen category, opens the activity and dismisses. albumData and the first category must be set
 * through instance() before the dialog is shown.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.databinding.ListCheckItemViewBinding
import com.prilerex.yunlive.databinding.PhotoTransferModeDialogBinding
import com.prilerex.yunlive.ui.album.AlbumViewModel
import com.prilerex.yunlive.ui.album.PhotoListFragment
import com.prilerex.yunlive.ui.album.ftp.TransferFtpActivity
import com.prilerex.yunlive.ui.album.local.LocalAlbumActivity
import com.prilerex.yunlive.ui.album.ptp.TransferUsbActivity
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.color

class TransferModeDialog :
    BaseBottomDialogFragment<PhotoTransferModeDialogBinding>() {

    /**
     * Holds the category list and the gallery id. If it is null, the list stays empty and confirm
     * does nothing.
     */
    var albumData: AlbumDetailData? = null

    /**
     * Starts as the category given to instance() and changes when a row is tapped. Modes 0 and 1
     * pass on only its category_id; mode 2 passes the whole object.
     */
    var currentAlbumCategory: AlbumCategory? = null

    /**
     * Scoped to this dialog and built on first access, which happens in initLife or on confirm.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[AlbumViewModel::class.java].apply { initViewModel(this) }
    }

    /**
     * Only 0, 1 or 2, set through onModeSelect. These values match the branches of the when in
     * initLife.
     */
    var mode = 0

    companion object {
        /**
         * Both values are required here, so a dialog built this way never starts with null data.
         */
        fun instance(
            albumData: AlbumDetailData,
            albumCategory: AlbumCategory
        ): TransferModeDialog {
            val dialog = TransferModeDialog()
            dialog.albumData = albumData
            dialog.currentAlbumCategory = albumCategory
            return dialog
        }
    }

    override fun initViewBinding(): PhotoTransferModeDialogBinding =
        PhotoTransferModeDialogBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        binding.rvCategory.apply {
            val dp10 = 10.getDp()
            addItemDecoration(AppRvSpaceDecorator(dp10))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = Adapter().apply {
                setList(albumData?.photo_gallery_category)

                // The whole list is redrawn because both the old and the new selected rows change
                // colour and checkmark.
                setOnItemClickListener { _, _, position ->
                    currentAlbumCategory = getItem(position)
                    notifyDataSetChanged()
                }
            }
        }

        binding.clUsb.setOnClickListener {
            onModeSelect(0)
        }

        binding.clWifi.setOnClickListener {
            onModeSelect(1)
        }

        binding.clPhoneStorage.setOnClickListener {
            onModeSelect(2)
        }

        binding.tvCancel.setOnClickListener { dismiss() }

        // This does not open a screen itself. The screen opens from the uploadedPhotoLiveData
        // observer after the load emits.
        binding.tvConfirm.setOnClickListener {
            albumData?.let {
                viewModel.loadUploadedPhoto(it.photo_gallery_id)
            }
        }

        // Every time the view is built it resets to mode 0, with the USB checkmark shown.
        onModeSelect(0)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)

        // Once the uploaded photos are loaded, open the screen for the selected transfer mode
        viewModel.uploadedPhotoLiveData.observe(this) {
            // This flag is set before the mode is checked, so it stays set even when the missing
            // albumData below makes the observer return early.
            PhotoListFragment.enteredTransfer = true
            when (mode) {
                0 -> {
                    // If albumData is null, return@observe leaves the observer, so nothing opens
                    // and the dialog stays up. The same holds in the other two branches.
                    TransferUsbActivity.show(
                        requireContext(), albumData ?: return@observe,
                        currentAlbumCategory?.category_id
                    )
                    dismiss()
                }

                1 -> {
                    TransferFtpActivity.show(
                        requireContext(), albumData ?: return@observe,
                        currentAlbumCategory?.category_id
                    )
                    dismiss()
                }

                2 -> {
                    LocalAlbumActivity.show(
                        requireContext(), albumData ?: return@observe,
                        currentAlbumCategory
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * For 0 to 2 exactly one checkmark shows. Any other value hides all three, and the observer
     * would open nothing.
     */
    private fun onModeSelect(mode: Int) {
        this.mode = mode
        binding.ivCheckUsb.isVisible = mode == 0
        binding.ivCheckWifi.isVisible = mode == 1
        binding.ivCheckStorage.isVisible = mode == 2
    }

    /**
     * Declared inner so it can read the dialog's currentAlbumCategory. A row counts as selected
     * when its category_id equals the selected one, not by object identity.
     */
    inner class Adapter :
        BaseQuickAdapter<AlbumCategory, BaseViewHolder>(R.layout.list_check_item_view) {
        override fun convert(holder: BaseViewHolder, item: AlbumCategory) {
            val binding = ListCheckItemViewBinding.bind(holder.itemView)
            // Copied into a local val so the null check can smart-cast it for the three
            // comparisons below.
            val selectedCategory = currentAlbumCategory
            binding.apply {
                tvContent.text = item.photo_gallery_category_name
                tvContent.setTextColor(
                    (context.color(
                        if (selectedCategory != null &&
                            selectedCategory.category_id == item.category_id
                        ) R.color.font_primary else R.color.font_common
                    ))
                )
                llContent.delegate.setBackgroundColor(
                    context.color(
                        if (selectedCategory != null &&
                            selectedCategory.category_id == item.category_id
                        ) R.color.select_color else R.color.background_color
                    )
                )
                ivCheck.isVisible = selectedCategory != null &&
                        selectedCategory.category_id == item.category_id
            }
        }
    }
}
