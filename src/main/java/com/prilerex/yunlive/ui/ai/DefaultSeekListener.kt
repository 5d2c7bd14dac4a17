/*
 * Implements the three `OnSeekChangeListener` callbacks as no-ops, so subclasses override only the
 * ones they need.
 */
package com.prilerex.yunlive.ui.ai

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

open class DefaultSeekListener : OnSeekChangeListener {

    override fun onSeeking(seekParams: SeekParams?) {

    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

    }

}
