/*
 * Shows AIPresetData as preset cards. Position 0 is a "no preset" cell, and the others show the
 * preset name over a thumbnail. Unlike the BodyChild adapters, selection lives only in selectIndex
 * and is compared with each row's layout position, so item flags are never touched. Changing
 * selectIndex does not redraw rows: callers call updateAll, or call reset to return to position 0.
 */
package com.prilerex.yunlive.ui.ai.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AIPresetData
import com.prilerex.yunlive.databinding.AiEditRecommendPresetItemViewBinding
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.dp
import com.prilerex.yunlive.utils.load

class AIEditPresetAdapter :
    BaseQuickAdapter<AIPresetData, BaseViewHolder>(R.layout.ai_edit_recommend_preset_item_view) {
    /**
     * This is a plain field, so assigning it changes no rows until updateAll runs.
     */
    var selectIndex = 0
    @JvmName("selectAt") fun setSelectIndex(index: Int) { selectIndex = index }
    /**
     * The JVM name keeps this apart from the property's own generated getSelectedItem.
     */
    @JvmName("selectedItemOrNull") fun getSelectedItem() = selectedItem

    val selectedItem: AIPresetData?
        get() = data.getOrNull(selectIndex)

    /**
     * Index 0 is the "no preset" cell, so this clears the choice and redraws.
     */
    fun reset() {
        selectIndex = 0
        updateAll()
    }

    fun updateAll() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: AIPresetData) {
        AiEditRecommendPresetItemViewBinding.bind(holder.itemView).apply {
            // The first position is the "no preset" entry without content
            if (holder.layoutPosition == 0) {
                flNoData.isVisible = true
                llData.isInvisible = true
                if (selectIndex == holder.layoutPosition) {
                    flNoData.delegate.setStrokeColor(context.color(R.color.primary_color))
                } else {
                    flNoData.delegate.setStrokeColor(context.color(R.color.transparent))
                }
            } else {
                flNoData.isVisible = false
                llData.isVisible = true
                tvContent.text = item.mediaPresetName
                // Thumbnails are center-cropped first, then only the two top corners are rounded
                // by 8dp.
                ivContent.load(
                    item.thumb ?: "",
                    apply = {
                        it.apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                GranularRoundedCorners(8.dp.toFloat(), 8.dp.toFloat(), 0f, 0f)
                            )
                        )
                    })
                if (selectIndex == holder.layoutPosition) {
                    llData.delegate.setStrokeColor(context.color(R.color.primary_color))
                    flSelected.isVisible = true
                    // State 1 shows the loading spinner and state 2 the check. Other values leave
                    // both views as they were.
                    if (item.state == 1) {
                        pbLoading.isVisible = true
                        ivDone.isVisible = false
                    } else if (item.state == 2) {
                        pbLoading.isVisible = false
                        ivDone.isVisible = true
                    }
                } else {
                    flSelected.isVisible = false
                    llData.delegate.setStrokeColor(context.color(R.color.transparent))
                }
            }
        }
    }
}
