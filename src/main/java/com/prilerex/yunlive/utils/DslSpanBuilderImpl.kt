/*
 * Collects the span choices made by the lambda that DslSpannableStringBuilderImpl.addText passes
 * in. Each setter only stores a span or a flag, and addText reads these fields afterwards. A
 * second call of the same setter replaces the first, so only the last one of each kind takes
 * effect.
 */
package com.prilerex.yunlive.utils

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

class DslSpanBuilderImpl : DslSpanBuilder {
    var foregroundColorSpan: ForegroundColorSpan? = null
    var absoluteSizeSpan: AbsoluteSizeSpan? = null
    var styleSpan: StyleSpan? = null
    var imageSpan: FastImageSpanStyle? = null
    var onClickSpan: ClickableSpan? = null
    var useUnderLine = false

    override fun setColor(color: Int) {
        foregroundColorSpan = ForegroundColorSpan(color)
    }

    override fun setSize(textSize: Int) {
        absoluteSizeSpan = AbsoluteSizeSpan(textSize)
    }

    override fun setStyle(style: Int) {
        styleSpan = StyleSpan(style)
    }

    override fun setUnderline(useUnderLine: Boolean) {
        this.useUnderLine = useUnderLine
    }

    override fun setImage(context: Context, drawableRes: Int, height: Int, width: Int) {
        // The parameters arrive as height then width and are assigned to the image span after it
        // is constructed.
        imageSpan = FastImageSpanStyle(context, drawableRes)
        imageSpan?.width = width
        imageSpan?.height = height
    }

    override fun onClick(useUnderLine: Boolean, onClick: ((View) -> Unit)) {
        onClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(widget)
            }
        }
        // This overwrites any earlier setUnderline value and defaults to true, so whichever of the
        // two runs last decides.
        this.useUnderLine = useUnderLine
    }
}
