/*
 * Holds optional text styling and turns it into Android spans. getSpans adds one span for each
 * property that is set, so a style with nothing set yields an empty list.
 */
package com.prilerex.yunlive.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

data class SimpleSpanStyle(
    var textColor: Int? = null,
    var textSize: Int? = null,
    var textStyle: Int? = null,
    var onClick: ((View) -> Unit)? = null,
    var underlineColor: Int? = null,
) {
    fun getSpans(): List<CharacterStyle> {
        val list = mutableListOf<CharacterStyle>()
        if (textColor != null) {
            list.add(ForegroundColorSpan(textColor!!))
        }
        
        if (textSize != null) {
            // AbsoluteSizeSpan(int) reads the size as pixels, not sp.
            list.add(AbsoluteSizeSpan(textSize!!))
        }
        
        if (textStyle != null) {
            list.add(StyleSpan(textStyle!!))
        }
        
        if (onClick != null) {
            // The anonymous ClickableSpan reads onClick and underlineColor from this object each
            // time it is tapped or drawn, so changing them later changes spans already built.
            list.add(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick!!.invoke(widget)
                }
    
                // A null underlineColor keeps ClickableSpan's default look, and TRANSPARENT gives
                // link colour with no underline. Any other value colours both text and underline,
                // because ds.color sets the text colour.
                override fun updateDrawState(ds: TextPaint) {
                    if (underlineColor == null) {
                        super.updateDrawState(ds)
                    } else {
                        if (underlineColor != Color.TRANSPARENT) {
                            ds.color = underlineColor!!
                            ds.isUnderlineText = true
                        } else {
                            ds.color = ds.linkColor
                            ds.isUnderlineText = false
                        }
                    }
                }
            })
        }
        return list
    }
}
