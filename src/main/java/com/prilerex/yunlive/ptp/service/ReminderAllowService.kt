package com.prilerex.yunlive.ptp.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import com.prilerex.yunlive.ui.setting.TransferSettingActivity

/**
 * Started with the system's "display over other apps" screen (showOpenReminder): watches for the
 * permission to be granted, then brings the transfer settings back to the front (closing the
 * ReminderAllowActivity hint above them) and stops. Gives up after a minute.
 */
class ReminderAllowService : Service() {
    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, ReminderAllowService::class.java))
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var checks = 0

    private val check = object : Runnable {
        override fun run() {
            if (Settings.canDrawOverlays(this@ReminderAllowService)) {
                startActivity(
                    Intent(this@ReminderAllowService, TransferSettingActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                stopSelf()
            } else if (++checks < 120) {
                handler.postDelayed(this, 500)
            } else {
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(check)
        checks = 0
        handler.postDelayed(check, 500)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
