/*
 * Shows a bottom sheet with two independent single-choice lists, one for upload size and one for
 * upload format. Each list gets its own Adapter, so each keeps a separate selectIndex. A click
 * records the enum value at that position in a local field. Confirm copies both fields into
 * UploadRepository.instance, runs the dismiss callback and closes the sheet, while cancel discards
 * the choices.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.ListCheckItemViewBinding
import com.prilerex.yunlive.databinding.TransferUploadFormatDialogBinding
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.dp

class TransferSizeFormatDialog : BaseBottomDialogFragment<TransferUploadFormatDialogBinding>() {
    companion object{


        fun instance(callback:() -> Unit): TransferSizeFormatDialog {
            return TransferSizeFormatDialog().also {
                it.dismissCallback = callback
            }
        }
    }

    /**
     * These are copies taken when the object is constructed, and the repository is left unchanged
     * until the user confirms.
     */
    private var selectSize = UploadRepository.instance.selectedSize
    private var selectFormat = UploadRepository.instance.selectFormat
    private var dismissCallback: () -> Unit = {}

    var mode = 0

    override fun initViewBinding(): TransferUploadFormatDialogBinding {
        return TransferUploadFormatDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.rvSize.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvSize.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSize.adapter = Adapter().apply {
            // Rows follow Size.values() order, so indexOf the saved size gives the row to
            // highlight, and a click position indexes straight back into the same array.
            selectIndex = UploadRepository.Size.values().indexOf(selectSize)
            val datas = UploadRepository.Size.values().map { it.sizeName }

            setList(datas)

            setOnItemClickListener { _, _, position ->
                selectIndex = position
                selectSize = UploadRepository.Size.values()[position]
                notifyDataSetChanged()
            }
        }

        binding.rvFormat.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvFormat.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFormat.adapter = Adapter().apply {
            // Every Format value is listed here, unlike the other dialog, where a RAW choice
            // appears only behind a flag.
            selectIndex = UploadRepository.Format.values().indexOf(selectFormat)
            val datas = UploadRepository.Format.values().map { it.formatName }

            setList(datas)

            setOnItemClickListener { _, _, position ->
                selectIndex = position
                selectFormat = UploadRepository.Format.values()[position]
                notifyDataSetChanged()
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Writes both fields back even if only one list was changed, then notifies the caller
        // before dismissing.
        binding.tvConfirm.setOnClickListener {
            UploadRepository.instance.selectedSize = selectSize
            UploadRepository.instance.selectFormat = selectFormat
            dismissCallback()
            dismiss()
        }
    }

    inner class Adapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_check_item_view) {

        /**
         * Each instance holds its own index, so selecting a size never affects the highlight in
         * the format list.
         */
        var selectIndex = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            ListCheckItemViewBinding.bind(holder.itemView).apply {
                tvContent.text = item
                tvContent.setTextColor(if(selectIndex == holder.layoutPosition) context.color(R.color.font_primary) else context.color(R.color.font_common))
                llContent.delegate.backgroundColor = if(selectIndex == holder.layoutPosition) context.color(R.color.select_color) else context.color(R.color.background_color)
                ivCheck.isVisible = selectIndex == holder.layoutPosition
            }
        }
    }
}
