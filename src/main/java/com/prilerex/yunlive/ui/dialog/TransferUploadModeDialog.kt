/*
 * Bottom sheet that lists every UploadRepository.UploadMode and saves the one the user confirms
 * into the shared repository. The pending choice starts as the repository's current mode when the
 * dialog object is created and changes on each tap. It is written to UploadRepository.instance
 * only on confirm. The no-argument callback then runs, so the caller has to read the new mode from
 * the repository.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.TransferUploadModeDialogBinding
import com.prilerex.yunlive.databinding.TransferUploadModeItemViewBinding
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.dp

class TransferUploadModeDialog : BaseBottomDialogFragment<TransferUploadModeDialogBinding>() {


    private var selectUploadMode: UploadRepository.UploadMode = UploadRepository.instance.selectedUploadMode
    private var dismissCallback : () -> Unit  = { }
    override fun initViewBinding(): TransferUploadModeDialogBinding {
        return TransferUploadModeDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.rvList.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = Adapter().apply {
            // Rows follow the enum's declaration order, which is what lets a tapped position index
            // straight into values() below.
            this.setList(UploadRepository.UploadMode.values().toMutableList())
            this.setOnItemClickListener { adapter, view, position ->
                selectUploadMode = UploadRepository.UploadMode.values()[position]
                // Redraws all rows so the check mark moves from the old mode to the new one.
                this.notifyDataSetChanged()
            }
        }


        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // Saved before the callback runs, so the caller sees the new mode; cancel leaves the
            // repository untouched.
            UploadRepository.instance.selectedUploadMode = selectUploadMode
            dismissCallback()
            dismiss()
        }
    }

    inner class Adapter : BaseQuickAdapter<UploadRepository.UploadMode, BaseViewHolder>(R.layout.transfer_upload_mode_item_view) {
        override fun convert(holder: BaseViewHolder, item: UploadRepository.UploadMode) {
            val binding = TransferUploadModeItemViewBinding.bind(holder.itemView)
            binding.textView2.text = item.title
            binding.textView3.text = item.desc
            // Selection is matched by enum value rather than by row position.
            binding.ivCheck.isVisible = selectUploadMode == item
            binding.imageView.setImageResource(item.icon)
        }
    }


    companion object {
        fun instance(callback: () -> Unit) : TransferUploadModeDialog = TransferUploadModeDialog().apply {
            this.dismissCallback = callback
        }
    }
}
