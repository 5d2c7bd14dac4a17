/*
 * When the unified skin seek bar is released, stores its float value on the BodyChild, sends it to
 * the view model under the item's key and refreshes the preview.
 */
package com.prilerex.yunlive.ui.ai

import com.prilerex.yunlive.data.BodyChild
import com.warkiz.widget.IndicatorSeekBar

/**
 * 肌肤优化
 */
class AIEditActivitySkinUnifiedListener(private val unifiedItem: BodyChild, private val activity: AIEditActivity) : DefaultSeekListener() {

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        unifiedItem.modify = true
        unifiedItem.currentValue = seekBar.progressFloat
        // The label shows the truncated whole number, so 12.7 becomes "12"; the stored value keeps
        // the fraction.
        activity.binding.skinLayout.tvUnified.text = unifiedItem.currentValue.toInt().toString()
        activity.viewModel.updateEditParams(unifiedItem.key, activity.paramArray(unifiedItem.currentValue))
        activity.previewByParams()
        activity.updateBaseMenuModified(8, true)
    }
}
