/*
 * When the luma seek bar is released, stores its float value on the BodyChild, sends it to the
 * view model under the item's key and refreshes the preview.
 */
package com.prilerex.yunlive.ui.ai

import com.prilerex.yunlive.data.BodyChild
import com.warkiz.widget.IndicatorSeekBar

class AIEditActivitySkinLumaListener(private val lumaItem: BodyChild, private val activity: AIEditActivity) : DefaultSeekListener() {

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        lumaItem.modify = true
        lumaItem.currentValue = seekBar.progressFloat
        // toInt truncates, so 12.7 shows as "12".
        activity.binding.skinLayout.tvLuma.text = lumaItem.currentValue.toInt().toString()
        activity.viewModel.updateEditParams(lumaItem.key, activity.paramArray(lumaItem.currentValue))
        activity.previewByParams()
        activity.updateBaseMenuModified(8, true)
    }

}
