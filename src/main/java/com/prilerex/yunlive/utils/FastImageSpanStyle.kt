/*
 * Collects size, padding and click settings for an inline image and turns them into spans in
 * getSpans, which the image helpers in FastSpanKt call after their style block has run. The
 * drawable may be sized and wrapped in an inset, then carried by a FastVerticalCenterImageSpan.
 */
package com.prilerex.yunlive.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

/**
 * As a data class only drawable takes part in equals, hashCode and copy; the fields below are
 * ignored there.
 */
data class FastImageSpanStyle(var drawable: Drawable) {
    var width: Int? = null
    var height: Int? = null
    var padding: Int? = null
    var paddingLeft: Int? = null
    var paddingRight: Int? = null
    var paddingTop: Int? = null
    var paddingBottom: Int? = null
    var onClick: ((view: View) -> Unit)? = null
    fun getSpans(): List<CharacterStyle> {
        val spans = mutableListOf<CharacterStyle>()
        var finalDrawable = drawable
        // Bounds are set only when both sizes are given; otherwise the drawable keeps its current
        // bounds. setBounds changes the passed drawable itself.
        if (width != null && height != null) {
            finalDrawable.setBounds(0, 0, width!!, height!!)

            // Each side falls back to padding, then 0: padding 4 with paddingLeft 8 gives insets
            // 8, 4, 4, 4.
            val finalPaddingLeft = paddingLeft ?: padding ?: 0
            val finalPaddingRight = paddingRight ?: padding ?: 0
            val finalPaddingTop = paddingTop ?: padding ?: 0
            val finalPaddingBottom = paddingBottom ?: padding ?: 0

            if (finalPaddingLeft != 0 || finalPaddingRight != 0 || finalPaddingTop != 0 || finalPaddingBottom != 0) {
                finalDrawable = InsetDrawable(
                    finalDrawable,
                    finalPaddingLeft, finalPaddingTop, finalPaddingRight, finalPaddingBottom
                )
                // The bounds grow by the insets, so a 40 by 40 image with those insets gets 0, 0,
                // 52, 48.
                finalDrawable.setBounds(
                    0, 0,
                    width!! + finalPaddingLeft + finalPaddingRight,
                    height!! + finalPaddingTop + finalPaddingBottom
                )
            }

        }
        val fastImageSpan = FastVerticalCenterImageSpan(finalDrawable)
        spans.add(fastImageSpan)

        onClick?.let {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Reads the property at click time, not the captured value.
                    onClick!!(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                }
            }
            spans.add(clickableSpan)
        }

        return spans
    }
    constructor(
        context: Context,
        drawableRes: Int
    ) : this(ContextCompat.getDrawable(context, drawableRes)!!)
}
