/*
 * Builds styled text one segment at a time. Each addText call appends its text, runs the optional
 * lambda on a fresh DslSpanBuilderImpl, and then sets the collected spans over exactly that
 * segment's range. build returns the same live builder, so later addText calls still change a
 * result that was already returned.
 */
package com.prilerex.yunlive.utils

import android.text.Spannable
import android.text.SpannableStringBuilder

class DslSpannableStringBuilderImpl : DslSpannableStringBuilder {

    private var isClickable = false
    /**
     * Only addText appends, so this equals the builder length: after "ab" then "cde", the second
     * segment spans 2 to 5.
     */
    private var lastIndex = 0
    private val builder = SpannableStringBuilder()

    override fun addText(text: String, method: ((DslSpanBuilder) -> Unit)?) {
        val start = lastIndex
        builder.append(text)
        lastIndex += text.length

        val spanBuilder = DslSpanBuilderImpl()
        method?.invoke(spanBuilder)

        if (spanBuilder.useUnderLine) {
            val noUnderlineSpan = NoUnderlineSpan(spanBuilder.useUnderLine)
            builder.setSpan(noUnderlineSpan,
                    start,
                    lastIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // An empty text gives start equal to lastIndex, and SpannableStringBuilder rejects
        // zero-length EXCLUSIVE_EXCLUSIVE spans, so styled segments need non-empty text.
        spanBuilder.foregroundColorSpan?.let {
            builder.setSpan(it, start, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spanBuilder.absoluteSizeSpan?.let {
            builder.setSpan(it, start, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spanBuilder.styleSpan?.let {
            builder.setSpan(it, start, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The image style may supply several spans, and all of them cover the segment's text.
        spanBuilder.imageSpan?.getSpans()?.forEach {
            builder.setSpan(it, start, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spanBuilder.onClickSpan?.let {

            builder.setSpan(it, start, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Set after the click span, so it overrides the click span's default underline.
            if (!spanBuilder.useUnderLine) {
                builder.setSpan(NoUnderlineSpan(false), start, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            isClickable = true
        }
    }

    fun build(): SpannableStringBuilder {
        return builder
    }

}
