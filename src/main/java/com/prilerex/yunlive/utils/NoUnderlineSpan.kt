/*
 * Paints text in the paint's link colour, underlined only when the constructor flag is true.
 */
package com.prilerex.yunlive.utils

import android.text.TextPaint
import android.text.style.UnderlineSpan

/**
 * @description 超链接样式
 */
class NoUnderlineSpan(private val useUnderLine: Boolean) : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        // 使用链接颜色
        ds.isUnderlineText = useUnderLine // 是否显示下划线
    }
}
