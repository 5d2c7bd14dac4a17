package com.prilerex.yunlive.I

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a click following the last one accepted within MIN_INTERVAL ms, so a
 * quick double tap acts once.
 */
abstract class AppOnQuickClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onFastClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) return
        lastClickTime = now
        onFastClick(v)
    }

    companion object {
        const val MIN_INTERVAL = 500L
    }
}
