/*
 * Small extensions for two-digit zero padding, formatting timestamps by pattern, converting to
 * JSON through GsonConvert and naming weekdays.
 */
package com.prilerex.yunlive.utils

import com.prilerex.yunlive.utils.gson.GsonConvert
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 0~9 在前面补充0
 */
fun Int.Full0(): String = if (this >= 10) this.toString() else "0$this"


/**
 * 0~9 在前面补充0
 */
fun Long.Full0(): String = if (this >= 10) this.toString() else "0$this"


/**
 * 时间戳转格式化时间
 */
fun Long.toDateFormat(dateFormat: String = "yyyy-MM-dd"): String =
    SimpleDateFormat(dateFormat, Locale.getDefault()).format(this)

/**
 * 将对象转为json字符串
 */
fun Any.toJson(): String = GsonConvert.toJson(this)

/**
 * 1 is Sunday through 7 is Saturday, as in Calendar.DAY_OF_WEEK. Any other value falls back to
 * "Sun".
 */
fun Int.WeekDayName():String{
    return when(this){
        1 -> "Sun"
        2 -> "Mon"
        3 -> "Tue"
        4 -> "Wed"
        5 -> "Thu"
        6 -> "Fri"
        7 -> "Sat"
        else-> "Sun"
    }
}
