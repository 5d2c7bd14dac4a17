/*
 * Shows the splash layout under a transparent status bar with dark status-bar text, then opens
 * MainActivity and finishes itself once two seconds pass while it stays resumed.
 */
package com.prilerex.yunlive.ui

import android.os.Handler
import android.os.Looper
import com.gyf.immersionbar.ImmersionBar
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.databinding.LoginScreenactivityBinding
import com.prilerex.yunlive.ui.main.MainActivity

class SplashScreenActivity : BaseVBActivity<LoginScreenactivityBinding>() {
    private val handler = Handler(Looper.getMainLooper())
    override fun initViewBinding(): LoginScreenactivityBinding {
        return LoginScreenactivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
        }.init()

    }
    override fun onResume() {
        super.onResume()
        // Clears any pending launch first, so resuming twice cannot queue two MainActivity starts.
        handler.removeCallbacksAndMessages(null)
        // 启动倒计时
        handler.postDelayed({
            MainActivity.show(this)
            finish()
        }, 2000)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending launch while paused, so the next resume restarts a full 2000 ms
        // wait.
        handler.removeCallbacksAndMessages(null)
    }
}
