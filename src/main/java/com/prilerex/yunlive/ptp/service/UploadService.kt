/*
 * Runs a foreground service that keeps uploads going in the background. On creation it registers a
 * notification channel, schedules a periodic worker, takes a partial wake lock and starts watching
 * the lifecycle of the whole app process. When the app goes to the background while background
 * transfer, reminders and an upload session are all on, it shows a draggable overlay at the screen
 * edge. Tapping the overlay reopens the app, and the overlay is removed when the app returns to
 * the foreground. onDestroy undoes each setup step, and callers in the same process reach the
 * instance through LocalBinder.
 */
package com.prilerex.yunlive.ptp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.prilerex.yunlive.R
import com.prilerex.yunlive.repository.UploadManager
import com.prilerex.yunlive.ui.setting.TransferSettingActivity
import com.prilerex.yunlive.utils.AppNotificationHelper
import java.util.concurrent.TimeUnit

class UploadService : Service() {

    /**
     * Set together in initDialog and read by the resume handler and onDestroy to take the overlay
     * down; a null floatingView means no overlay is currently added.
     */
    private var windowManager: WindowManager? = null
    private var floatingView: View? = null
    /**
     * Window position and raw touch point saved on ACTION_DOWN, so every ACTION_MOVE offsets from
     * the same starting point rather than accumulating small steps.
     */
    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    private var startTouchTime: Long = 0

    /**
     * A touch released in less than this many milliseconds counts as a tap: down at 1000 and up at
     * 1150 gives 150 < 200, so performClick runs.
     */
    private var maxClickTime: Long = 200

    private var wakeLock: PowerManager.WakeLock? = null

    private val binder = LocalBinder()

    /**
     * Registered with ProcessLifecycleOwner, so ON_PAUSE and ON_RESUME describe the app as a
     * whole, not a single activity.
     */
    val processLifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { source, event ->

        if (event == Lifecycle.Event.ON_PAUSE) {
            // All three settings must hold; if any one is off, backgrounding the app shows
            // nothing.
            if (
                TransferSettingActivity.isEnableBackground() &&
                AppNotificationHelper.isReminderEnable() &&
                UploadManager.getInSession()
            ) {
                initDialog()
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            try {
                if (windowManager != null)
                    // removeView throws if the view is not attached, and the catch below absorbs
                    // that.
                    windowManager?.removeView(floatingView ?: return@LifecycleEventObserver)

                floatingView = null


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * The channel id must match the one created in createNotificationChannel. START_STICKY asks
     * the system to recreate the service after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("AlarmWorker", "UploadService onStartCommand")
        val notification = NotificationCompat.Builder(this, "upload_channel")
            .setContentTitle("美图拍拍")
            .setContentText("美图拍拍运行中")
            .setSmallIcon(R.mipmap.ic_splash_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        // This call satisfies the requirement that a service started with startForegroundService,
        // as UploadWorker does, must enter the foreground promptly.
        startForeground(1, notification)
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("AlarmWorker", "UploadService onCreate")
        // onCreate runs before onStartCommand, so the channel exists before the notification is
        // posted on it.
        createNotificationChannel()
        initWorker()
        initWake()
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
    }


    private fun initDialog() {
        try {
            // Any earlier overlay is removed first, so repeated pauses do not stack several views.
            if (floatingView != null)
                windowManager?.removeView(floatingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 初始化悬浮窗口的布局
        val floatingViewLayoutId = R.layout.upload_dialog
        floatingView = LayoutInflater.from(this).inflate(floatingViewLayoutId, null)

        // 设置悬浮窗口的参数
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // The overlay starts at the end edge, vertically centred, and params.x and params.y are
        // offsets from that anchor.
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL

        windowManager?.addView(floatingView, params)

        // 设置悬浮窗口的点击事件监听器
        floatingView?.setOnClickListener {
            val packageName = "com.prilerex.yunlive" // 替换为主界面所属应用的包名
            val launchIntent =
                packageManager.getLaunchIntentForPackage(packageName)
            if (launchIntent != null) {
                startActivity(launchIntent)
            }
        }
        // 设置悬浮窗口的移动事件监听器
        floatingView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 记录初始触摸点位置和悬浮窗口位置
                        startTouchTime = System.currentTimeMillis()
                        // params is the same object passed to addView and captured by this
                        // listener, so edits to it move the window that is already on screen.
                        initialX = params.x
                        initialY = params.y
                        Log.d("Touch", "悬浮窗坐标：${initialX},${initialY}")
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        Log.d("Touch", "触摸点坐标：${initialTouchX},${initialTouchY}")
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // 计算触摸移动的距离
                        val dx = event.rawX - initialTouchX
                        val dy = event.rawY - initialTouchY
                        Log.d("Touch", "触摸位移量：${dx},${dy}")
                        // 更新悬浮窗口的位置
                        params.x = (initialX + dx).toInt()
                        params.y = (initialY + dy).toInt()
                        Log.d("Touch", "悬浮窗新坐标：${params.x},${params.y}")
                        windowManager?.updateViewLayout(floatingView, params)
                    }

                    MotionEvent.ACTION_UP -> {
                        val touchDuration = System.currentTimeMillis() - startTouchTime
                        if (touchDuration < maxClickTime) {
                            // 点击事件，执行悬浮窗口的点击操作
                            v?.performClick()
                            return true
                        }
                    }
                }
                // Returning false here lets the view's own handling see events this listener did
                // not consume.
                return false
            }
        })
    }

    /**
     * The partial wake lock keeps the CPU running with the screen off. It is taken without a
     * timeout and released only in onDestroy.
     */
    private fun initWake() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::UploadWakeLock")
        wakeLock?.acquire()
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "upload_channel",
                "图片上传服务",
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Existing work with the tag is cancelled before enqueueing, so each creation leaves one
     * periodic request. Fifteen minutes is the shortest period WorkManager allows.
     */
    fun initWorker() {
        val workRequest: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(UploadWorker::class.java, 15, TimeUnit.MINUTES)
                .addTag(UploadWorker.TAG)
                .build()

        WorkManager.getInstance(this).cancelAllWorkByTag(UploadWorker.TAG)
        WorkManager.getInstance(this).enqueue(workRequest)
    }

    /**
     * Each teardown step sits in its own try, so one failure does not skip the steps after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        try {
            WorkManager.getInstance(this)
                .cancelAllWorkByTag(UploadWorker.TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (floatingView != null)
                windowManager?.removeView(floatingView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Hands back the service instance itself, which only works for binders in the same process.
     */
    inner class LocalBinder : Binder() {
        fun getService(): UploadService {
            return this@UploadService
        }
    }
}
