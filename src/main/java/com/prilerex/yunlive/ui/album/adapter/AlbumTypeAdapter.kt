/*
 * Shows album types as a row of labels and highlights the one at selectIndex. convert reads that
 * index for each row, and setting it redraws every row, so the old highlight is cleared and the
 * new one is drawn.
 */
package com.prilerex.yunlive.ui.album.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AlbumType
import com.prilerex.yunlive.databinding.AlbumTypeListItemViewBinding

class AlbumTypeAdapter :
	BaseQuickAdapter<AlbumType, BaseViewHolder>(R.layout.album_type_list_item_view) {

	var selectIndex = 0
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun convert(holder: BaseViewHolder, item: AlbumType) {
		val binding = AlbumTypeListItemViewBinding.bind(holder.itemView)
		binding.tvContent.text = item.type_name
		// The check uses the row's layout position. With selectIndex 2, only the third row gets
		// white text on the primary color, and every other row gets the common font and content
		// background.
		if (selectIndex == holder.layoutPosition) {
			binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
			binding.tvContent.delegate.backgroundColor =
				ContextCompat.getColor(context, R.color.primary_color)
		} else {
			binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.font_common))
			binding.tvContent.delegate.backgroundColor = ContextCompat.getColor(context, R.color.content_background_color)
		}
	}
}
