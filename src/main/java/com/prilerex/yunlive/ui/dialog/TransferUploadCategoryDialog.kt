/*
 * Bottom sheet that lets the user pick one album category from a supplied list and hands the
 * chosen category back through a callback. The companion factory fills in the list, the
 * preselected id and the callback before the dialog is shown, and initView then builds the adapter
 * from them. Each tap moves both the adapter's highlighted row and the dialog's categoryId. Only
 * the confirm button reads categoryId, using it to look up the category it passes on.
 */
package com.prilerex.yunlive.ui.dialog

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseBottomDialogFragment
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.databinding.ListCheckItemViewBinding
import com.prilerex.yunlive.databinding.TransferUploadCategoryDialogBinding
import com.prilerex.yunlive.utils.AppRvSpaceDecorator
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.dp

class TransferUploadCategoryDialog : BaseBottomDialogFragment<TransferUploadCategoryDialogBinding>() {

    private var categoryList:List<AlbumCategory>? = null
    private var dismissCallback : (AlbumCategory?) -> Unit  = { }
    private var categoryId = 0L
    override fun initViewBinding(): TransferUploadCategoryDialogBinding {
        return TransferUploadCategoryDialogBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        binding.rvList.addItemDecoration(AppRvSpaceDecorator(10.dp))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = Adapter().apply {
            // indexOfFirst gives -1 when no category has categoryId, so no row is highlighted; the
            // 0 fallback applies only when the list itself is null.
            this.selectIndex = categoryList?.indexOfFirst { it.category_id == categoryId } ?: 0
            this.setList(categoryList)
            this.setOnItemClickListener { adapter, view, position ->
                selectIndex = position
                // The tapped category's id goes into categoryId because confirm reads it from
                // there; a position outside the list stores 0.
                this@TransferUploadCategoryDialog.categoryId = categoryList?.getOrNull(position)?.category_id ?: 0
                // Rebinding every row clears the old highlight as well as drawing the new one.
                this.notifyDataSetChanged()
            }
        }


        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // Passes null when categoryId matches no category; cancel closes without calling back
            // at all.
            dismissCallback(this.categoryList?.firstOrNull { it.category_id == categoryId })
            dismiss()
        }
    }

    inner class Adapter : BaseQuickAdapter<AlbumCategory, BaseViewHolder>(R.layout.list_check_item_view) {
        var selectIndex = 0

        override fun convert(holder: BaseViewHolder, item: AlbumCategory) {
            val binding = ListCheckItemViewBinding.bind(holder.itemView)
            binding.tvContent.text = item.photo_gallery_category_name
            // A row is styled as selected only when its adapter position equals selectIndex.
            binding.tvContent.setTextColor(if (selectIndex == holder.layoutPosition) context.color(R.color.font_primary) else context.color(R.color.font_common))
            binding.llContent.delegate.backgroundColor = if (selectIndex == holder.layoutPosition) context.color(R.color.select_color) else context.color(R.color.background_color)
            binding.ivCheck.isVisible = selectIndex == holder.layoutPosition
        }
    }


    companion object {
        fun instance(categoryList:List<AlbumCategory>?, categoryId:Long, callback: (AlbumCategory?) -> Unit) : TransferUploadCategoryDialog = TransferUploadCategoryDialog().apply {
            this.categoryList = categoryList
            this.categoryId = categoryId
            this.dismissCallback = callback
        }

    }
}
