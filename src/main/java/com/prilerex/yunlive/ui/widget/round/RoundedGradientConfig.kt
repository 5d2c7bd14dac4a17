/*
 * Holds three gradient colors and an orientation; hasGradient requires non-zero start and end
 * colors.
 */
package com.prilerex.yunlive.ui.widget.round

import android.graphics.drawable.GradientDrawable

open class RoundedGradientConfig(var startColor: Int, var centerColor: Int, var endColor: Int, var gravity: GradientDrawable.Orientation) {
    val hasGradient: Boolean
        get() = !(startColor == 0 || endColor == 0)
}
