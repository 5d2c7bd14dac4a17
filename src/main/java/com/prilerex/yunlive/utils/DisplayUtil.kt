/*
 * Converts dp and sp values to pixels and turns numbers and millisecond durations into display
 * strings. The Context extensions read that context's display metrics. The bare Float and Int
 * extension properties read App.instance, or system resources for Int.dpToFloat, so App.instance
 * must be set before they are used. The String variants parse first and fall back to the input, or
 * to "0", when parsing fails.
 */
package com.prilerex.yunlive.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager
import com.prilerex.yunlive.App
import java.text.DecimalFormat
import java.util.Formatter
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 屏幕宽度
 */
inline val Context.screenWidth get() = resources.displayMetrics.widthPixels

/**
 * 屏幕高度
 */
inline val Context.screenHeight get() = resources.displayMetrics.heightPixels

/**
 * dp为单位 转换为px
 */
fun Context.dpToPxInt(value: Float): Int = dpToPx(value).toPxInt()

/**
 * dp为单位 转换为px
 */
fun Context.dpToPx(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        resources.displayMetrics
)

/**
 * sp为单位 转换为px
 */
fun Context.spToPxInt(value: Float): Int = spToPx(value).roundToInt()

/**
 * sp为单位 转换为px
 */
fun Context.spToPx(value: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        value,
        resources.displayMetrics
)

/**
 * px为单位 转换为整形
 */
fun Float.toPxInt(): Int {
    // Rounds half away from zero, and any nonzero value that would round to 0 becomes 1 or -1 so a
    // small size never disappears: 0.3 gives 0.8, truncated to 0, then 1; -2.6 gives -3.1,
    // truncated to -3.
    if (this == 0f) return 0
    var value = (if (this > 0) this + 0.5f else this - 0.5f).toInt()
    value = if (value == 0) (if (this > 0) 1 else -1) else value
    return value
}


/**
 * Truncates toward zero rather than rounding: 1.5 at density 2.75 is 4.125, which gives 4.
 */
val Float.dp: Int
    get() = (this * App.instance.resources.displayMetrics.density).toInt()

val Float.dpToFloat: Float
    get() = (this * App.instance.resources.displayMetrics.density)

val Int.dp: Int
    get() = (this * App.instance.resources.displayMetrics.density).toInt()

/**
 * Reads density from Resources.getSystem(), so unlike the other properties it does not depend on
 * App.instance.
 */
val Int.dpToFloat: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * 按sp的缩放因子，转换成px，用于字体大小
 *
 * @return 转换后的数值
 */
val Float.sp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        App.instance.resources.displayMetrics
    ).toInt()

/**
 * 按sp的缩放因子，转换成px，用于字体大小
 *
 * @return 转换后的数值
 */
val Float.spToFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        App.instance.resources.displayMetrics
    )

val Float.formatThousand: String
    get() {
        // "#,###" groups whole digits by the default locale's separator and drops the fraction,
        // using DecimalFormat's half-even rounding: 1234.5 gives "1,234". A new formatter is built
        // on every call.
        val floatDf = DecimalFormat("#,###")
        return floatDf.format(this)
    }

val Double.formatThousand: String
    get() {
        val floatDf = DecimalFormat("#,###")
        return floatDf.format(this)
    }

val Int.formatThousand: String
    get() {
        val floatDf = DecimalFormat("#,###")
        return floatDf.format(this)
    }


val String.formatThousand: String
    get() {

        // A Float keeps only about seven significant digits, so longer numbers lose precision;
        // formatLongThousand parses as Double. Non-numeric text is returned unchanged.
        return this.toFloatOrNull()?.formatThousand ?: this
    }


val Double.formatLongThousand: String
    get() {
        val floatDf = DecimalFormat("#,###")
        return floatDf.format(this)
    }


val String.formatLongThousand: String
    get() {

        return this.toDoubleOrNull()?.formatLongThousand ?: this
    }

/**
 * 将毫秒时长格式化为 时:分:秒 或 分:秒
 */
val Long.stringForTime: String
    get() {
        val stringBuilder = StringBuilder()
        val mFormatter = Formatter(stringBuilder, Locale.getDefault())
        // Rounds to the nearest second: 3,661,500 ms gives 3661.5, which rounds to 3662 s, so
        // hours 1, minutes 1, seconds 2, shown as "1:01:02".
        val totalSeconds: Int = (this / 1000.0f).roundToInt()

        val seconds: Int = totalSeconds % 60
        val minutes: Int = (totalSeconds / 60) % 60
        val hours: Int = totalSeconds / 3600

        stringBuilder.setLength(0)
        // Under an hour the hours field is omitted, so 59,000 ms gives "00:59".
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

/**
 * 10000 and above are capped, so 12345 gives "9999+".
 */
val Int.formatLimitMaxFourDigits get() = if (this > 9999) "9999+" else this.toString()

val String?.formatLimitMaxFourDigits: String
    get() {

        // Null or non-integer text yields "0" rather than the input.
        return this?.toIntOrNull()?.formatLimitMaxFourDigits ?: "0"
    }


/**
 * 获得物理屏幕的真实高度
 */
val Context.realHeight: Int
    get() {
        // getRealSize returns the full display size, including areas such as system bars that
        // displayMetrics heightPixels can leave out.
        val mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        mWindowManager.defaultDisplay.getRealSize(point)
        return point.y
    }
