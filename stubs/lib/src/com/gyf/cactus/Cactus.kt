/*
 * Stand-in for gyf Cactus (com.gyf.cactus), a keep-alive library no reachable registry serves: it
 * keeps its settings and, on register, posts its ongoing notification on its channel and runs the
 * work callbacks. It runs no keep-alive service, music, one-pixel activity or worker.
 */
package com.gyf.cactus

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat

class Cactus {
    private var channelId = "cactus"
    private var channelName = "cactus"
    private var title = ""
    private var content = ""
    private var smallIcon = android.R.drawable.ic_dialog_info
    private var debug = false
    private var workerEnabled = false
    private var musicEnabled = false
    private var onePixEnabled = false
    private val works = mutableListOf<(Int) -> Unit>()
    private var times = 0

    fun setChannelId(id: String) = apply { channelId = id }
    fun setChannelName(name: String) = apply { channelName = name }
    fun isDebug(debug: Boolean) = apply { this.debug = debug }
    fun setSmallIcon(icon: Int) = apply { smallIcon = icon }
    fun setTitle(title: String) = apply { this.title = title }
    fun setContent(content: String) = apply { this.content = content }
    fun setWorkerEnabled(enabled: Boolean) = apply { workerEnabled = enabled }
    fun setMusicEnabled(enabled: Boolean) = apply { musicEnabled = enabled }
    fun setOnePixEnabled(enabled: Boolean) = apply { onePixEnabled = enabled }

    /** work is called with the number of times keep-alive has started; stop would be called when it
     *  stops, which this stand-in never does while the process lives. */
    @Suppress("UNUSED_PARAMETER")
    fun addCallback(stop: (() -> Unit)? = null, work: (Int) -> Unit) = apply { works += work }

    fun register(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        times++
        if (debug) Log.d("Cactus", "running ($times), worker=$workerEnabled music=$musicEnabled onePix=$onePixEnabled")
        works.forEach { it(times) }
    }

    private companion object {
        const val NOTIFICATION_ID = 0x5ac7
    }
}
