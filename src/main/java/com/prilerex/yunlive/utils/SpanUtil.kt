/*
 * Colours regex matches in text with ForegroundColorSpan, and fills a TextView from a
 * span-building DSL. The String overload builds a fresh SpannableString and matches without regard
 * to case. The SpannableString overload matches case-sensitively, adds spans to the instance
 * passed in and returns it.
 */
package com.prilerex.yunlive.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import java.util.regex.Pattern

/**
 * 将 text 中符合 keyword 正则的字符改变颜色
 */
fun setLightKeyWord(color: Int, text: String, vararg keywords: String): SpannableString {
    var s = SpannableString(text)
    for (keyword in keywords) {
        try {
            val p = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE)
            val m = p.matcher(s)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                // Each match gets its own span instance. A zero-length match, e.g. "a*" against
                // "b", makes setSpan throw for an EXCLUSIVE_EXCLUSIVE span, and the catch below
                // handles it.
                s.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            // A keyword that fails to compile or to span resets s to the plain text, dropping
            // spans from earlier keywords. Later keywords still apply to the new string.
            s = SpannableString(text)
        }
    }
    return s
}

/**
 * 改变 text 中符合 keyword 正则的字符颜色
 */
fun setLightKeyWord(color: Int, s: SpannableString, vararg keywords: String): SpannableString {
    for (keyword in keywords) {
        try {
            val p = Pattern.compile(keyword)
            val m = p.matcher(s)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                s.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
        }
    }
    return s
}

fun TextView.buildSpannableString(
    isClick: Boolean = false,
    init: DslSpannableStringBuilder.() -> Unit
) {
    val builderImpl = DslSpannableStringBuilderImpl()
    builderImpl.init()
    if (isClick) {
        // ClickableSpans in the built text only get taps when LinkMovementMethod is set.
        this.movementMethod = LinkMovementMethod.getInstance()
    }
    this.text = builderImpl.build()
}
