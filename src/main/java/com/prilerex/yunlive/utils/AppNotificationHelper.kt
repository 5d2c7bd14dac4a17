package com.prilerex.yunlive.utils

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * The permissions the background transfer needs: notifications, the reminder (drawing over other
 * apps), exemption from battery optimisation and exact alarms.
 */
object AppNotificationHelper {

    fun isNotifyEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The reminder is shown over other apps, so it needs the overlay permission. */
    fun isReminderEnable(): Boolean = Settings.canDrawOverlays(appContext)

    fun isIgnoreBatteryOptimizationEnable(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(context.packageName)

    /** Always true below Android 12, where exact alarms need no permission. */
    fun isAlarmEnable(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()

    /** Opens the app's notification settings. */
    fun getNotificationIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            data = Uri.parse("package:" + context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
