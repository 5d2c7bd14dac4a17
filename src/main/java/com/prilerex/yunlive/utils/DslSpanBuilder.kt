package com.prilerex.yunlive.utils

import android.content.Context
import android.view.View

/**
 * SpannableStringBuilder 构建器接口
 */
interface DslSpanBuilder {

    /**
     * 设置 text color
     */
    fun setColor(color: Int)

    /**
     * 设置 text size
     */
    fun setSize(textSize: Int)

    /**
     * 设置 style
     */
    fun setStyle(style: Int)

    /**
     * 设置 下划線
     */
    fun setUnderline(useUnderLine: Boolean = false)


    /**
     * 設置圖片
     */
    fun setImage(context: Context, drawableRes: Int, height: Int, width: Int)

    /**
     * The underline flag defaults to true here but to false in setUnderline. Whichever of the two
     * is called last sets the flag.
     */
    fun onClick(useUnderLine: Boolean = true, onClick: ((View) -> Unit))
}
