package com.prilerex.yunlive.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** The application context, kept by the first helper init (AppFileOperateHelper or AppLifeHelper). */
internal lateinit var appContext: Context

/**
 * Tracks the app's activities: the one on top, and whether the app is in the foreground.
 */
object AppLifeHelper {

    interface OnAppStatusChangedListener {
        /** The app came back to the foreground. */
        fun onForeground()

        /** No activity of the app is started any more. */
        fun onBackground()

        /** The first activity is created (the app is launched, or relaunched after all were closed). */
        fun onLaunch()
    }

    private val activities = mutableListOf<Activity>()
    private val listeners = mutableListOf<OnAppStatusChangedListener>()
    private var startedCount = 0
    private var launched = false
    private var relaunching = false

    /** The last activity created or resumed that is not finishing, or null. */
    @get:JvmName("topActivity")
    val topActivity: Activity?
        get() = synchronized(activities) { activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull() }

    fun getTopActivity(): Activity? = topActivity

    fun addStatusListener(listener: OnAppStatusChangedListener) {
        synchronized(listeners) { if (listener !in listeners) listeners.add(listener) }
    }

    private fun notify(action: (OnAppStatusChangedListener) -> Unit) {
        synchronized(listeners) { listeners.toList() }.forEach(action)
    }

    fun init(app: Application) {
        appContext = app.applicationContext
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val first = synchronized(activities) {
                    activities.add(activity)
                    activities.size == 1
                }
                if (first) {
                    launched = false
                    if (!relaunching) notify { it.onLaunch() }
                }
                relaunching = false
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                // The first start after a launch is part of the launch, not a return to the foreground.
                if (startedCount == 1) {
                    if (launched) notify { it.onForeground() }
                    launched = true
                }
            }

            override fun onActivityResumed(activity: Activity) {
                synchronized(activities) {
                    activities.remove(activity)
                    activities.add(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0 && !activity.isChangingConfigurations) notify { it.onBackground() }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                synchronized(activities) { activities.remove(activity) }
                relaunching = activity.isChangingConfigurations
            }
        })
    }
}
