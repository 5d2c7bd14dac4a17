/*
 * Adds extension functions that append text to a SpannableStringBuilder and cover it with spans,
 * given directly or built from a SimpleSpanStyle or FastImageSpanStyle set up in a lambda. Styled
 * appends run the lambda on a fresh style and attach every span in its list to the range just
 * appended; image appends use one space as the text the image stands on. Each call returns the
 * same builder for chaining, and flags default to exclusive-exclusive, so text inserted at either
 * edge stays outside the span.
 */
@file:JvmName("FastSpanKt")

package com.prilerex.yunlive.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
// The builder's own append(text, what, flags) would take a list as one span, so the calls that
// append a list of spans name this file's overload by the alias. An alias hides the name it
// imports, so append is imported as itself too.
import com.prilerex.yunlive.utils.append
import com.prilerex.yunlive.utils.append as appendSpans

fun SpannableStringBuilder.append(text: CharSequence, span: ReplacementSpan): SpannableStringBuilder {
    // Inside the body the builder's member append(CharSequence, Object, Int) wins over these
    // extensions, so this and the next overload pass the span straight to it.
    return append(text, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.append(
    text: CharSequence,
    span: ReplacementSpan,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    return append(text, span, flags)
}

fun SpannableStringBuilder.append(
    text: CharSequence,
    spans: List<Any>,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    // start is read before appending, so three characters added to a builder of length 5 get spans
    // over 5 to 8.
    val start = length
    val end = start + text.length
    this.append(text)
    spans.forEach {
        this.setSpan(it, start, end, flags)
    }
    return this
}

fun SpannableStringBuilder.append(
    text: CharSequence,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    onApplyStyle: (SimpleSpanStyle.() -> Unit)
): SpannableStringBuilder {
    val style = SimpleSpanStyle()
    onApplyStyle(style)
    return appendSpans(text, style.getSpans(), flags)
}

fun SpannableStringBuilder.appendImageSpan(
    context: Context,
    drawableRes: Int,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    onApplyStyle: (FastImageSpanStyle.() -> Unit)
): SpannableStringBuilder {
    val style = FastImageSpanStyle(context, drawableRes)
    onApplyStyle(style)
    return appendSpans(" ", style.getSpans(), flags)
}

fun SpannableStringBuilder.appendImageSpan(
    drawable: Drawable,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    onApplyStyle: (FastImageSpanStyle.() -> Unit)
): SpannableStringBuilder {
    val style = FastImageSpanStyle(drawable)
    onApplyStyle(style)
    return appendSpans(" ", style.getSpans(), flags)
}

fun SpannableStringBuilder.setImageSpan(
    context: Context,
    start: Int, end: Int,
    drawableRes: Int,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    onApplyStyle: (FastImageSpanStyle.() -> Unit)
): SpannableStringBuilder {
    val style = FastImageSpanStyle(context, drawableRes)
    onApplyStyle(style)
    // Unlike the append helpers this covers an existing range, attaching each span to start..end
    // without changing the text.
    return setSpan(start, end, style.getSpans(), flags)
}

fun SpannableStringBuilder.setSpan(
    start: Int, end: Int,
    spans: List<Any>,
    flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
): SpannableStringBuilder {
    spans.forEach {
        this.setSpan(it, start, end, flags)
    }
    return this
}

fun SpannableStringBuilder.appendFastSpacing(size: Int): SpannableStringBuilder {
    return this.append(" ", FastSpacingSpan(size))
}
