package com.prilerex.yunlive.utils

/**
 * SpannableStringBuilder 构建器接口
 */
interface DslSpannableStringBuilder {

    /**
     * 添加文本
     */
    fun addText(
        text: String,
        method: ((DslSpanBuilder) -> Unit)? = null
    )
}
