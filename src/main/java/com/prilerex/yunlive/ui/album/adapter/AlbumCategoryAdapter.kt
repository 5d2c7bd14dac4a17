/*
 * Lists album categories and highlights the row at selectIndex with the line colour, while every
 * other row gets a transparent background; changing selectIndex redraws all rows, and
 * currentCategoryId reads the category of the highlighted row.
 */
package com.prilerex.yunlive.ui.album.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.databinding.AlbumCategoryListItemViewBinding

class AlbumCategoryAdapter : BaseQuickAdapter<AlbumCategory, BaseViewHolder>(R.layout.album_category_list_item_view) {

    /**
     * Index of the highlighted row; the setter rebinds every item so the old highlight is cleared
     * while the new one is drawn.
     */
    var selectIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Needs selectIndex to lie inside the current data, so it cannot be read on an empty list.
     */
    val currentCategoryId get() = getItem(selectIndex).category_id

    override fun convert(holder: BaseViewHolder, item: AlbumCategory) {
        val binding = AlbumCategoryListItemViewBinding.bind(holder.itemView)

        if (selectIndex == holder.layoutPosition) {
            binding.tvContent.run {
                delegate.setBackgroundColor(ContextCompat.getColor(this@AlbumCategoryAdapter.context, R.color.line))
            }
        } else {
            binding.tvContent.run {
                delegate.setBackgroundColor(ContextCompat.getColor(this@AlbumCategoryAdapter.context, R.color.transparent))
            }
        }
        binding.tvContent.text = item.photo_gallery_category_name
    }
}
