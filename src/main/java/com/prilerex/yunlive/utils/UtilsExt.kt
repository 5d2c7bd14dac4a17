package com.prilerex.yunlive.utils

import android.content.Context
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** dp to px, truncated like Int.dp. */
fun getDp(value: Int): Int = (value * appContext.resources.displayMetrics.density).toInt()

@JvmName("dpOf")
fun Int.getDp(): Int = getDp(this)

fun getDpToFloat(value: Int): Float = value * appContext.resources.displayMetrics.density

/** Width of the screen in px. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Height of the screen in px. */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Focuses the field and opens the keyboard for it. */
fun EditText.showSoftInput() = showSoftInput(this)
