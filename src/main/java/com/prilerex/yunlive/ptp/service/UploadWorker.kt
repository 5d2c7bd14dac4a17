/*
 * Periodic job scheduled by UploadService that starts it again as a foreground service while app
 * notifications are enabled. An exception while starting it is logged and returned as failure;
 * otherwise the run succeeds.
 */
package com.prilerex.yunlive.ptp.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prilerex.yunlive.utils.AppNotificationHelper

class UploadWorker(
     val context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    companion object {
        /**
         * UploadService uses the same tag to cancel and re-enqueue this work.
         */
        const val TAG = "alarm_worker"
    }

    override fun doWork(): Result {
        Log.d("AlarmWorker", "doWork in AlarmWorker")
        try {
            if (AppNotificationHelper.isNotifyEnabled(context)) {
                val serviceIntent = Intent(context, UploadService::class.java)
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        } catch (t: Throwable) {
            Log.e("AlarmWorker", "Error applying AlarmWorker")
            t.printStackTrace()
            return Result.failure()
        }
        return Result.success()
    }
}
