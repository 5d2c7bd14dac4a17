package com.prilerex.yunlive.utils

import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toasts from any thread. An empty or null text shows nothing.
 */
object AppToast {

    fun showShort(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    fun showShort(@StringRes resId: Int) = showShort(appContext.getString(resId))

    fun showLong(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    fun showLong(@StringRes resId: Int) = showLong(appContext.getString(resId))

    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        AppExecutor.getInstance().runUI {
            Toast.makeText(appContext, text, duration).show()
        }
    }
}
