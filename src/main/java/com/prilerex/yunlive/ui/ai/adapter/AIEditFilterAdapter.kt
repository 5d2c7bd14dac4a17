/*
 * Shows BodyChild filters as preset cards. The first position is a bordered "none" cell, and the
 * rest show a name and an icon. Assigning selectIndex writes the selected flags and redraws every
 * card, while updateAll only redraws, for when item flags or state change elsewhere. Selected
 * cards get the primary-colored border and an overlay whose spinner or check follows the item's
 * state.
 */
package com.prilerex.yunlive.ui.ai.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.BodyChild
import com.prilerex.yunlive.databinding.AiEditRecommendPresetItemViewBinding
import com.prilerex.yunlive.utils.color

class AIEditFilterAdapter :
    BaseQuickAdapter<BodyChild, BaseViewHolder>(R.layout.ai_edit_recommend_preset_item_view) {
    /**
     * Index 0 selects the "none" cell.
     */
    var selectIndex = 0
        set(value) {
            field = value
            data.forEachIndexed { index, bodyChild ->
                bodyChild.selected = index == selectIndex
            }
            notifyItemRangeChanged(0, itemCount)
        }
    @JvmName("selectAt") fun setSelectIndex(index: Int) { selectIndex = index }

    /**
     * Call this after changing item state, for example when state goes from 1 to 2, so the spinner
     * swaps to the check.
     */
    fun updateAll() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: BodyChild) {
        AiEditRecommendPresetItemViewBinding.bind(holder.itemView).apply {
            // The first position is the "none" entry without content
            if (holder.layoutPosition == 0) {
                flNoData.isVisible = true
                // Making it invisible rather than gone keeps the data block's space in the layout.
                llData.isInvisible = true
                if (item.selected) {
                    flNoData.delegate.setStrokeColor(context.color(R.color.primary_color))
                } else {
                    flNoData.delegate.setStrokeColor(context.color(R.color.transparent))
                }
            } else {
                flNoData.isVisible = false
                llData.isVisible = true
                tvContent.text = item.title
                ivContent.setImageResource(item.icon)
                if (item.selected) {
                    llData.delegate.setStrokeColor(context.color(R.color.primary_color))
                    flSelected.isVisible = true
                    // State 1 shows the spinner and state 2 the check. Any other value leaves both
                    // views as they were.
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
