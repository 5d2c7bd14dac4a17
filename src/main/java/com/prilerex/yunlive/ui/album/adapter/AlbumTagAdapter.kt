/*
 * Lists album tags as chips whose colours come straight from each item's selected flag: white text
 * on the primary colour when selected, the common font colour on the content background otherwise.
 */
package com.prilerex.yunlive.ui.album.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.databinding.AlbumTypeListItemViewBinding

class AlbumTagAdapter : BaseQuickAdapter<AlbumTag, BaseViewHolder>(R.layout.album_type_list_item_view) {

    /**
     * Holds no selection state of its own, so a caller must change item.selected and notify the
     * adapter for the chip to recolour.
     */
    override fun convert(holder: BaseViewHolder, item: AlbumTag) {
        val binding = AlbumTypeListItemViewBinding.bind(holder.itemView)
        binding.tvContent.text = item.photo_gallery_tag_name

        if (item.selected) {
            binding.tvContent.run {
                setTextColor(ContextCompat.getColor(this@AlbumTagAdapter.context, R.color.white))
                delegate.setBackgroundColor(ContextCompat.getColor(this@AlbumTagAdapter.context, R.color.primary_color))
            }
        } else {
            binding.tvContent.run {
                setTextColor(ContextCompat.getColor(this@AlbumTagAdapter.context, R.color.font_common))
                delegate.setBackgroundColor(ContextCompat.getColor(this@AlbumTagAdapter.context, R.color.content_background_color))
            }
        }
    }
}
