/*
 * Gives Java callers a static way to get an empty SpannableStringBuilder.
 */
package com.prilerex.yunlive.utils

import android.text.SpannableStringBuilder

object FastSpan {
    @JvmStatic
    fun createBuilder(): SpannableStringBuilder {
        return SpannableStringBuilder()
    }
}
