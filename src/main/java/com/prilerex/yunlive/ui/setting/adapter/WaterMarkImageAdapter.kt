/*
 * Shows a list of watermark images that mixes image rows with a single add row. Each
 * WaterMarkBean's item type picks the layout registered in init, and convert fills that layout.
 * Image rows load the watermark picture. The add row hides itself once the list grows past a
 * limit.
 */
package com.prilerex.yunlive.ui.setting.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.WaterMarkBean
import com.prilerex.yunlive.databinding.WaterMarkImageItemViewBinding
import com.prilerex.yunlive.utils.load

class WaterMarkImageAdapter : BaseMultiItemQuickAdapter<WaterMarkBean, BaseViewHolder>() {
    companion object {
        const val TAG = "WaterMarkImageAdapter"

        //数据
        const val ITEM_TYPE_DATA = 0

        //添加
        const val ITEM_TYPE_ADD = 1
    }

    init {
        addItemType(
            type = ITEM_TYPE_ADD,
            layoutResId = R.layout.water_mark_image_item_add_view
        )
        addItemType(
            type = ITEM_TYPE_DATA,
            layoutResId = R.layout.water_mark_image_item_view
        )
        // Registering the delete icon sends its taps to the adapter's child-click listener,
        // separate from taps on the whole row.
        addChildClickViewIds(R.id.ivWaterMarkDelete)
    }

    override fun convert(holder: BaseViewHolder, item: WaterMarkBean) {
        when (item.itemType) {
            ITEM_TYPE_DATA -> {
                WaterMarkImageItemViewBinding.bind(holder.itemView).apply {
                    // A remote url wins over a local file path. An item with both set shows the
                    // url; one with only filePath shows the local file; with neither, the album
                    // cover is passed as placeholder and fallback.
                    val url = if (!item.url.isNullOrEmpty()) {
                        item.url
                    } else if (!item.filePath.isNullOrEmpty()) {
                        item.filePath
                    } else {
                        null
                    }
                    ivWaterMarkContent.load(
                        url = url ?: "",
                        placeholder = R.mipmap.ic_album_cover,
                        fallback = R.mipmap.ic_album_cover
                    )
                }
            }

            ITEM_TYPE_ADD -> {
                // The add button is hidden once more than 5 items are present
                if (data.size > 5) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.visibility = View.VISIBLE
                }
            }
        }
    }
}
