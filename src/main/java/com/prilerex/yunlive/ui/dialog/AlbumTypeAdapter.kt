/*
 * Shows each album tag as a row with its name, and marks the selected tag with the primary color
 * and a visible check icon.
 */
package com.prilerex.yunlive.ui.dialog

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AlbumTag
import com.prilerex.yunlive.databinding.AlbumTypeItemViewBinding

class AlbumTypeAdapter: BaseQuickAdapter<AlbumTag, BaseViewHolder>(R.layout.album_type_item_view) {

    override fun convert(holder: BaseViewHolder, item: AlbumTag) {
        val binding = AlbumTypeItemViewBinding.bind(holder.itemView)
        binding.tvContent.text = item.photo_gallery_tag_name
        // Both branches set the text color and the check visibility, so a recycled row never keeps
        // the look of the tag it showed before.
        if (item.selected) {
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.primary_color))
            binding.ivCheck.visibility = View.VISIBLE
        } else {
            binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.font_common))
            binding.ivCheck.visibility = View.GONE
        }

    }
}
