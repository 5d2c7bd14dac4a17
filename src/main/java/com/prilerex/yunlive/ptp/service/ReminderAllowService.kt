package com.prilerex.yunlive.ptp.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import com.prilerex.yunlive.utils.AppLifeHelper

/**
 * Runs while the user is on the system screen that allows drawing over other apps: once the
 * permission is given, brings the app's screen back to the front and stops. Gives up after
 * MAX_WAIT_MS.
 */
class ReminderAllowService : Service() {

    companion object {
        private const val CHECK_INTERVAL_MS = 500L
        private const val MAX_WAIT_MS = 2 * 60 * 1000L

        fun start(context: Context) {
            context.startService(Intent(context, ReminderAllowService::class.java))
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var startTime = 0L

    private val check = object : Runnable {
        override fun run() {
            if (Settings.canDrawOverlays(this@ReminderAllowService)) {
                AppLifeHelper.topActivity?.let {
                    startActivity(Intent(this@ReminderAllowService, it.javaClass)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                }
                stopSelf()
            } else if (System.currentTimeMillis() - startTime > MAX_WAIT_MS) {
                stopSelf()
            } else {
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start begins the wait anew.
        handler.removeCallbacks(check)
        startTime = System.currentTimeMillis()
        handler.postDelayed(check, CHECK_INTERVAL_MS)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
