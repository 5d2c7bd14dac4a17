/*
 * String extensions that append an image resize query to a URL, at width 750 or 1600.
 */
@file:JvmName("PhotoKt")

package com.prilerex.yunlive.data

/**
 * Example: "a.jpg" becomes "a.jpg?x-image-process=...w_750..."; calling it again returns that URL
 * unchanged.
 */
fun String.hwThumb():String{
    val hw_thumb_sufix = "x-image-process=image/resize,m_lfit,w_750/imageslim"
    //判断字符串中是否包含x-image-process字符串,如果包含不处理
    return if (this.contains("x-image-process")) this else "$this?$hw_thumb_sufix"
}

fun String.hwFull():String{
    val hw_full_sufix = "x-image-process=image/resize,m_lfit,w_1600/imageslim"
    //判断字符串中是否包含x-image-process字符串,如果包含不处理
    return if (this.contains("x-image-process")) this else "$this?$hw_full_sufix"
}
