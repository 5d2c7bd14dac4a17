/*
 * Chooses the navigation bar colour and system UI layout flags for an activity. When the system
 * reports gesture navigation and the device is not excluded, the window is drawn edge to edge
 * behind a transparent bar. Otherwise the bar gets a colour: setNavigationBarBg picks it from
 * lists of activity class names, and setNavigationBarColor takes it from the caller.
 * isFullScreenGesture supplies the gesture test and caches its latest result.
 */
package com.prilerex.yunlive.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.prilerex.yunlive.R

object NavigationManager {
    // 是否是全面屏手势操作
    var isFullScreenGesture: Boolean? = null

    /**
     * Lists of activity class names, matched against componentName.className, that pick the bar
     * treatment in the fallback branch of setNavigationBarBg.
     */
    private val  windowsBg = arrayOf<String>()
    private val blackBg = arrayOf<String>()
    private val transparentBg = arrayOf<String>()
    /**
     * Activities listed here never get the edge-to-edge treatment from setNavigationBarBg, even in
     * gesture mode.
     */
    private val ignoreArray = arrayOf(
        "com.prilerex.yunlive.ui.setting.UserSettingActivity"
    )


    /**
     * True for one manufacturer, compared case-insensitively, on API level 30 only; such devices
     * always take the coloured-bar path.
     */
    private val isIgnoreDevice: Boolean
        get() = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.R

    /**
     * 设置导航栏背景
     */
    fun setNavigationBarBg(activity: Activity) {
        if (!isIgnoreDevice && isFullScreenGesture(activity) && !ignoreArray.contains(activity.componentName.className)) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            activity.window.navigationBarColor = Color.TRANSPARENT
        } else {
            // Checked in this order: a black bar, then fully transparent status and navigation
            // bars, then the window background colour, and otherwise white.
            if(blackBg.contains(activity.componentName.className)){
                activity.window.navigationBarColor = Color.BLACK
            }else if(transparentBg.contains(activity.componentName.className)){
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                activity.window.statusBarColor = Color.TRANSPARENT
                activity.window.navigationBarColor = Color.TRANSPARENT
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }else{
                if(windowsBg.contains(activity.componentName.className)){
                    activity.window.navigationBarColor = activity.resources.getColor(R.color.background_color)
                }else{
                    activity.window.navigationBarColor = activity.resources.getColor(R.color.white)
                    activity.window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }
    }

    /**
     * 设置导航栏颜色
     */
    fun setNavigationBarColor(activity: Activity,color: Int) {
        if (!isIgnoreDevice && isFullScreenGesture(activity)) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            activity.window.navigationBarColor = Color.TRANSPARENT
        } else {
            activity.window.navigationBarColor = color
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * 是否使用全面屏手势进行操作
     */
    fun isFullScreenGesture(context: Context): Boolean {
        val resources = context.resources
        // getIdentifier yields 0 when the platform lacks this resource, which makes the result
        // false; otherwise only the value 2 counts as gesture mode.
        val resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
        isFullScreenGesture = resourceId > 0 && resources.getInteger(resourceId) == 2
        return isFullScreenGesture!!
    }

}
