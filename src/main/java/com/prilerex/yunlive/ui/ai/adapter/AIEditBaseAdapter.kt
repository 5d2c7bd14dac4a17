/*
 * Binds each AIEditMenu into a title with its icon drawn above it, plus a dot that marks entries
 * whose modify flag is set. It keeps no selection state.
 */
package com.prilerex.yunlive.ui.ai.adapter

import androidx.core.view.isInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.AIEditMenu
import com.prilerex.yunlive.databinding.AiEditSettingBaseItemViewBinding
import com.prilerex.yunlive.ui.widget.round.AppTextView

class AIEditBaseAdapter :
    BaseQuickAdapter<AIEditMenu, BaseViewHolder>(R.layout.ai_edit_setting_base_item_view) {

    override fun convert(holder: BaseViewHolder, item: AIEditMenu) {
        AiEditSettingBaseItemViewBinding.bind(holder.itemView).apply {
            tvContent.text = item.title
            tvContent.setImage(AppTextView.ImageDirection.Top, item.icon)
            // The dot is made invisible rather than gone, so it keeps its space and rows line up
            // whether or not it shows.
            dot.isInvisible = !item.modify
        }
    }
}
