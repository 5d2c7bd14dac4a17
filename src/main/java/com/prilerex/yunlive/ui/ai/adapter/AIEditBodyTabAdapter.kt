/*
 * Shows AIEditBody entries as text tabs, with an underline only on the selected tab. Assigning
 * selectIndex resets all selected flags and redraws every tab.
 */
package com.prilerex.yunlive.ui.ai.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AIEditBody
import com.prilerex.yunlive.databinding.AiEditRecommendPresetTabViewBinding

class AIEditBodyTabAdapter :
    BaseQuickAdapter<AIEditBody, BaseViewHolder>(R.layout.ai_edit_recommend_preset_tab_view) {

    var selectIndex = 0
        set(value) {
            field = value
            // Exactly one item ends up selected when the index is in range, and none when it is
            // not.
            data.forEachIndexed { index, data ->
                data.selected = index == selectIndex
            }
            notifyItemRangeChanged(0, itemCount)
        }
    @JvmName("selectAt") fun setSelectIndex(index: Int) { selectIndex = index }

    override fun convert(holder: BaseViewHolder, item: AIEditBody) {
        AiEditRecommendPresetTabViewBinding.bind(holder.itemView).apply {
            tvContent.text = item.title
            // The underline follows the item's flag, so it tracks the last selectIndex assignment.
            viewLine.isVisible = item.selected
        }
    }
}
