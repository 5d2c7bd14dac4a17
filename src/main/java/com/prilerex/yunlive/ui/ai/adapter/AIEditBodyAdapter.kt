/*
 * Lists BodyChild options as cells with an icon and a label. Assigning selectIndex rewrites every
 * item's selected flag and redraws all rows. convert then tints the chosen cell with the primary
 * color and the others with the common edit color.
 */
package com.prilerex.yunlive.ui.ai.adapter

import android.content.res.ColorStateList
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilerex.yunlive.R
import com.prilerex.yunlive.data.BodyChild
import com.prilerex.yunlive.databinding.AiEditColorItemViewBinding
import com.prilerex.yunlive.utils.color

class AIEditBodyAdapter :
    BaseQuickAdapter<BodyChild, BaseViewHolder>(R.layout.ai_edit_color_item_view) {

    /**
     * Setting this marks only the item at this index as selected. For example, 2 on four items
     * selects item 2 alone. An index outside the list clears every flag.
     */
    var selectIndex = 0
        set(value) {
            field = value
            data.forEachIndexed { index, bodyChild ->
                bodyChild.selected = index == selectIndex
            }
            notifyItemRangeChanged(0, itemCount)
        }
    /**
     * The JVM name keeps this from clashing with the property's own generated setSelectIndex.
     */
    @JvmName("selectAt") fun setSelectIndex(index: Int) { selectIndex = index }

    override fun convert(holder: BaseViewHolder, item: BodyChild) {
        AiEditColorItemViewBinding.bind(holder.itemView).apply {
            if (item.selected) {
                tvContent.setTextColor(context.color(R.color.primary_color))
                ivIcon.imageTintList = ColorStateList.valueOf(context.color(R.color.primary_color))
            } else {
                tvContent.setTextColor(context.color(R.color.edit_common))
                ivIcon.imageTintList = ColorStateList.valueOf(context.color(R.color.edit_common))
            }
            tvContent.text = item.title
            ivIcon.setImageResource(item.icon)
            dot.isInvisible = !item.modify
        }
    }
}
