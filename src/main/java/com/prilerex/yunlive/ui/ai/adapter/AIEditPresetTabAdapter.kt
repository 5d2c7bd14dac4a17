/*
 * Binds each AIPresetCategory to a tab row showing its name, and shows the underline view only on
 * the row whose layout position equals selectIndex.
 */
package com.prilerex.yunlive.ui.ai.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AIPresetCategory
import com.prilerex.yunlive.databinding.AiEditRecommendPresetTabViewBinding

class AIEditPresetTabAdapter : BaseQuickAdapter<AIPresetCategory, BaseViewHolder>(R.layout.ai_edit_recommend_preset_tab_view) {
    var selectIndex = 0
        set(value) {
            field = value
            // Rebinds every row, not only the old and new ones, so the underline leaves the
            // previous tab when the selection moves.
            this.notifyItemRangeChanged(0, itemCount)
        }
    /**
     * The property already produces a JVM setter named setSelectIndex, so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("selectAt") fun setSelectIndex(index: Int) { selectIndex = index }

    override fun convert(holder: BaseViewHolder, item: AIPresetCategory) {
        val binding = AiEditRecommendPresetTabViewBinding.bind(holder.itemView)
        binding.tvContent.setText(item.mediaPresetCategoryName)
        binding.viewLine.visibility = if (this.selectIndex == holder.layoutPosition) View.VISIBLE else View.GONE
    }

}
