/*
 * Shows a bottom sheet for choosing the upload size (with an optional RAW choice) and the upload
 * mode. Choices first go into local copies of the values read from UploadRepository.instance. The
 * confirm button writes all three back, then runs the dismiss callback. Cancel closes the sheet
 * without touching the repository. Row clicks update the local fields and rebind every row so that
 * the highlight follows the choice.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.databinding.ListCheckItemViewBinding
import com.prilerex.yunlive.databinding.TransferUploadModeItemViewBinding
import com.prilerex.yunlive.databinding.TransferUploadOptionDialogBinding
import com.prilerex.yunlive.repository.UploadRepository
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.dp

class TransferOptionDialog : BaseBottomDialogFragment<TransferUploadOptionDialogBinding>() {
    companion object{

        /**
         * This is shared by every instance and is read only when the size list is built in
         * initView, so it must be set before the dialog's view is created.
         */
        var enableRaw = false

        /**
         * The callback is kept in a plain field, so it runs only when the user confirms, not when
         * they cancel.
         */
        fun instance(callback:() -> Unit): TransferOptionDialog {
            return TransferOptionDialog().also {
                it.dismissCallback = callback
            }
        }
    }

    /**
     * These fields are read from the repository when the dialog object is constructed, so they
     * hold the values in effect at creation time.
     */
    private var selectSize = UploadRepository.instance.selectedSize
    private var selectFormat = UploadRepository.instance.selectFormat
    private var selectUploadMode = UploadRepository.instance.selectedUploadMode
    private var dismissCallback: () -> Unit = {}

    override fun initViewBinding(): TransferUploadOptionDialogBinding {
        return TransferUploadOptionDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        initTransferSize()
        initTransferMode()

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The format is written back too, even if its row was never clicked, so an unchanged
        // selection is stored again as it was.
        binding.tvConfirm.setOnClickListener {
            UploadRepository.instance.selectedSize = selectSize
            UploadRepository.instance.selectedUploadMode = selectUploadMode
            UploadRepository.instance.selectFormat = selectFormat
            dismissCallback()
            dismiss()
        }
    }

    private fun initTransferSize(){
        binding.rvSize.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvSize.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSize.adapter = Adapter().apply {
            // Size rows occupy positions 0 to n-1 in entry order, so a size's ordinal doubles as
            // its row index.
            selectIndex = UploadRepository.Size.entries.indexOf(selectSize)
            val list = UploadRepository.Size.entries.map { it.sizeName }.toMutableList()
            // The RAW option is appended as the last entry after all sizes
            if(enableRaw){
                list += "RAW(原始尺寸)"
                // For example, with three sizes the list has four rows, and a saved RAW_JPG format
                // highlights row 3 rather than the saved size.
                if(selectFormat == UploadRepository.Format.RAW_JPG){
                    selectIndex = list.size - 1
                }
            }
            setList(list)

            setOnItemClickListener { _, _, position ->
                selectIndex = position
                // Choosing RAW sets only the format and keeps the earlier size, while choosing any
                // size row also resets the format to JPG.
                if(enableRaw && position == list.size -1){
                    selectFormat = UploadRepository.Format.RAW_JPG
                }else{
                    selectFormat = UploadRepository.Format.JPG
                    selectSize = UploadRepository.Size.entries[position]
                }


                // Rebinding all rows is what clears the check from the previously selected row.
                notifyDataSetChanged()
            }
        }
    }


    private fun initTransferMode(){
        binding.rvMode.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvMode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMode.adapter = ModeAdapter().apply {
            setList(UploadRepository.UploadMode.entries.toMutableList())

            setOnItemClickListener { _, _, position ->
                selectUploadMode = UploadRepository.UploadMode.entries[position]
                notifyDataSetChanged()
            }
        }
    }



    /**
     * Highlights the single row whose layout position equals selectIndex, changing its text
     * colour, background and check icon.
     */
    inner class Adapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_check_item_view) {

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

    inner class ModeAdapter: BaseQuickAdapter<UploadRepository.UploadMode, BaseViewHolder>(R.layout.transfer_upload_mode_item_view){
        override fun convert(holder: BaseViewHolder, item: UploadRepository.UploadMode) {
            TransferUploadModeItemViewBinding.bind(holder.itemView).apply {
                textView2.text = item.title
                textView3.text = item.desc
                // The selection lives in the outer dialog's selectUploadMode, not in the adapter,
                // so each row compares its own item against it.
                ivCheck.isVisible = selectUploadMode == item
                imageView.setImageResource(item.icon)
            }
        }
    }
}
