/*
 * Shows BodyChild entries as text sub-tabs whose selection is shown only by text color. Assigning
 * selectIndex rewrites every item's selected flag and redraws all rows.
 */
package com.prilerex.yunlive.ui.ai.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.BodyChild
import com.prilerex.yunlive.databinding.AiEditRecommendPresetTabViewBinding
import com.prilerex.yunlive.utils.color

class AIEditFaceSubTabAdapter :
    BaseQuickAdapter<BodyChild, BaseViewHolder>(R.layout.ai_edit_recommend_preset_tab_view) {

    /**
     * Out-of-range values clear every flag, which leaves all tabs in the common edit color.
     */
    var selectIndex = 0
        set(value) {
            field = value
            data.forEachIndexed { index, data ->
                data.selected = index == selectIndex
            }
            notifyItemRangeChanged(0, itemCount)
        }
    @JvmName("selectAt") fun setSelectIndex(index: Int) { selectIndex = index }

    override fun convert(holder: BaseViewHolder, item: BodyChild) {
        AiEditRecommendPresetTabViewBinding.bind(holder.itemView).apply {
            tvContent.text = item.title
            tvContent.setTextColor(if (item.selected) context.color(R.color.font_primary) else context.color(R.color.edit_common))
            // The underline from the shared tab layout is always hidden here, so text color is the
            // only selection cue.
            viewLine.isVisible = false
        }
    }
}
