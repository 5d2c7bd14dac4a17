/*
 * When the hue seek bar is released, stores its float value on the BodyChild, sends it to the view
 * model under the item's key and refreshes the preview.
 */
package com.prilerex.yunlive.ui.ai

import com.prilerex.yunlive.data.BodyChild
import com.warkiz.widget.IndicatorSeekBar

class AIEditActivitySkinHueListener(private val hueItem: BodyChild, private val activity: AIEditActivity) : DefaultSeekListener() {

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        hueItem.modify = true
        hueItem.currentValue = seekBar.progressFloat
        // toInt truncates, so 12.7 shows as "12".
        activity.binding.skinLayout.tvHue.text = hueItem.currentValue.toInt().toString()
        activity.viewModel.updateEditParams(hueItem.key, activity.paramArray(hueItem.currentValue))
        activity.previewByParams()
        activity.updateBaseMenuModified(8, true)
    }

}
