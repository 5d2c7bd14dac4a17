/*
 * Bottom sheet for choosing an UploadRepository.SyncMode, shown as the modes' syncMode labels, and
 * saving the confirmed one to the shared repository. The dialog keeps the pending choice in two
 * places: selectSyncMode, the enum value written on confirm, and the adapter's selectIndex, which
 * drives row styling. Both start from the repository's current mode and both change on each tap.
 * The no-argument callback runs only after the repository has been updated.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.ListCheckItemViewBinding
import com.prilerex.yunlive.databinding.TransferUploadSyncModeDialogBinding
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.dp

class TransferUploadSyncModeDialog : BaseBottomDialogFragment<TransferUploadSyncModeDialogBinding>() {

    private var selectSyncMode:UploadRepository.SyncMode = UploadRepository.instance.selectedSyncMode
    private var dismissCallback : () -> Unit  = { }
    override fun initViewBinding(): TransferUploadSyncModeDialogBinding {
        return TransferUploadSyncModeDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.rvList.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = Adapter().apply {
            // The labels set next are mapped from values() in the same order, so this index names
            // the matching row.
            selectIndex = UploadRepository.SyncMode.values().indexOf(selectSyncMode)
            this.setList(UploadRepository.SyncMode.values().map { it.syncMode })
            this.setOnItemClickListener { adapter, view, position ->
                selectIndex = position
                // Kept beside selectIndex because the rows hold only labels, not the enum values
                // confirm needs.
                selectSyncMode = UploadRepository.SyncMode.values()[position]
                this.notifyDataSetChanged()
            }
        }


        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // Cancel skips this write, so the repository keeps its earlier mode.
            UploadRepository.instance.selectedSyncMode = selectSyncMode
            dismissCallback()
            dismiss()
        }
    }


    companion object {
        fun instance(callback: () -> Unit): TransferUploadSyncModeDialog {
            return TransferUploadSyncModeDialog().apply {
                this.dismissCallback = callback
            }
        }
    }


    inner class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_check_item_view) {
        var selectIndex = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            val binding = ListCheckItemViewBinding.bind(holder.itemView)
            binding.tvContent.text = item
            // Every row is restyled on each bind, so after notifyDataSetChanged only the row at
            // selectIndex keeps the selected colours and check mark.
            binding.tvContent.setTextColor(if (selectIndex == holder.layoutPosition) context.color(R.color.font_primary) else context.color(R.color.font_common))
            binding.llContent.delegate.backgroundColor = if (selectIndex == holder.layoutPosition) context.color(R.color.select_color) else context.color(R.color.background_color)
            binding.ivCheck.isVisible = selectIndex == holder.layoutPosition
        }
    }
}
