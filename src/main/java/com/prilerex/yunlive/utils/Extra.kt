/*
 * Shared top-level helpers, most of them sending the user to system screens. Some launch settings
 * or permission screens; these check first whether the setting is already on, or pick a screen by
 * API level or device brand, and skip or fall back when no screen can open. The rest load images
 * with Glide, cache the status-bar height, format counts and weekdays, and turn an awaited RxHttp
 * response into an HttpResult. The only mutable state is the cached status-bar height, which
 * getStatusHeight reads and fills.
 */
package com.prilerex.yunlive.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.prilerex.yunlive.App
import com.prilerex.yunlive.I.AppOnQuickClickListener
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseActivity
import com.prilerex.yunlive.data.HttpResult
import com.prilerex.yunlive.data.ResponseData
import com.prilerex.yunlive.ptp.service.ReminderAllowService
import com.prilerex.yunlive.ui.setting.ReminderAllowActivity
import com.prilerex.yunlive.ui.widget.round.AppTextView
import rxhttp.wrapper.coroutines.Await
import java.io.File
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Process-wide cache for getStatusHeight; zero means not yet known, so a measured height of zero
 * is recomputed on every call.
 */
var statusBarHeight: Int = 0

/**
 * Opens the home screen, then sends this task to the back without finishing it; any failure is
 * printed rather than thrown.
 */
fun exitToHome(context: Activity) {
    kotlin.runCatching {
        val launcherIntent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
        context.startActivity(launcherIntent)
        context.moveTaskToBack(false)
    }.onFailure { it.printStackTrace() }
}

/**
 * Returns the cached height if it is positive. Otherwise it installs a decor-view insets listener
 * that updates the cache on later inset passes, then reads the content view's current root insets.
 * If those are null, for example before the view is attached, it falls back to the system dimen,
 * which is returned without being cached.
 */
fun Activity.getStatusHeight(): Int {
    if (statusBarHeight > 0) {
        return statusBarHeight
    }
    // This replaces any insets listener already set on the decor view through ViewCompat.
    ViewCompat.setOnApplyWindowInsetsListener(
        window.decorView
    ) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        statusBarHeight = bars.top
        return@setOnApplyWindowInsetsListener insets
    }
    ViewCompat.getRootWindowInsets(findViewById(android.R.id.content))?.let {
        val bar = it.getInsets(WindowInsetsCompat.Type.statusBars())
        statusBarHeight = bar.top
        return bar.top
    }
    // 方法2：使用资源ID
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        return resources.getDimensionPixelSize(resourceId)
    }
    return 0
}

/**
 * A null context yields 0, which as an ARGB colour is fully transparent.
 */
fun color(context: Context?, @ColorRes colorRes: Int): Int {
    if (context != null) return ContextCompat.getColor(context, colorRes)
    return 0
}

/**
 * Switches both the background, set through delegate, and the text colour between the selected and
 * unselected colour pairs.
 */
fun AppTextView.selected(selected: Boolean) {
    if (selected) {
        delegate.setBackgroundColor(color(context, R.color.select_color))
        setTextColor(color(context, R.color.font_primary))
    } else {
        delegate.setBackgroundColor(color(context, R.color.background_color))
        setTextColor(color(context, R.color.font_common))
    }
}

/**
 * The thumbnail request for thumb is capped at 500 px. apply runs on the builder before fallback
 * and into, and a null apply skips the default centerCrop.
 */
fun ImageView.load(
    url: String?,
    @ColorRes placeholder: Int = R.color.background_color,
    @ColorRes fallback: Int = R.color.background_color,
    thumb: String? = null,
    apply: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = { it.centerCrop() },
) {
    val glide = Glide.with(context).load(url).placeholder(placeholder)
    if (!thumb.isNullOrEmpty()) glide.thumbnail(Glide.with(this).load(thumb).override(500))
    if (apply != null) apply.invoke(glide)
    glide.fallback(fallback).into(this)
}

/**
 * thumbnail(0.1f) first shows the same URL at a tenth of its size while the full image loads.
 */
fun ImageView.loadThumb(url: String) {
    Glide.with(context).load(url).thumbnail(0.1f).into(this)
}

/**
 * The one fallback drawable is used for both the null-model and error cases; passing null sets
 * neither.
 */
fun ImageView.load(
    file: File,
    @ColorRes placeholder: Int = R.color.background_color,
    fallback: Drawable? = null,
    thumb: String? = null,
    apply: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = { it.centerCrop() },
) {
    val glide = Glide.with(context).load(file).placeholder(placeholder)
    if (!thumb.isNullOrEmpty()) glide.thumbnail(Glide.with(this).load(thumb).override(500))
    if (apply != null) apply.invoke(glide)
    glide.fallback(fallback).error(fallback).into(this)
}

/**
 * Asks for at most one address near the point, using the application context and the default
 * locale.
 */
suspend fun getAddressFromLocation(
    location: Location
): List<Address>? {
    val geocoder = Geocoder(App.instance, Locale.getDefault())
    return geocoder.getFromLocation(location.latitude, location.longitude, 1)
}

/**
 * Uses the application's configuration locale, not a view's layout direction.
 */
fun isRtl(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(
        App.instance.resources.configuration.locale
    ) == ViewCompat.LAYOUT_DIRECTION_RTL
}

fun getOpenImageIntent(context: Context): Intent {
    val intent = if (isTargetQ(context)) {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
        }
    } else {
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    val mimeTypes = arrayOf("image/*")
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    intent.setDataAndType(intent.data, "*/*")
    return intent
}

/**
 * Sunday-first numbering: 1 gives 星期日 and 7 gives 星期六, while any value outside 1..7 falls back to
 * 星期一.
 */
fun Int.toWeekCh(): String {
    return when (this) {
        1 -> "星期日"
        2 -> "星期一"
        3 -> "星期二"
        4 -> "星期三"
        5 -> "星期四"
        6 -> "星期五"
        7 -> "星期六"
        else -> "星期一"
    }
}

/**
 * 999 gives "999", 1000 gives "1.0k" and 1550 gives "1.6k". Format uses the default locale, so the
 * decimal separator may be a comma, and negative values are never shortened.
 */
fun Int.toK(): String {
    return if (this < 1000) this.toString()
    else "${String.format("%.1f", this * 1f / 1000)}k"
}

/**
 * True only when the device runs API 29+ and the app also targets 29+.
 */
fun isTargetQ(context: Context): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q
}

/**
 * click runs only from onFastClick, so whatever conditions AppOnQuickClickListener applies before
 * calling it decide which taps get through.
 */
fun View.setOnQuickClick(click: View.OnClickListener) {
    setOnClickListener(object : AppOnQuickClickListener() {
        override fun onFastClick(v: View) {
            click.onClick(v)
        }
    })
}

/**
 * On API 33+, a denied permission with no rationale to show sends the user to notification
 * settings. Every other case, including already granted, goes through permissionHelper, whose
 * result is ignored. Below 33 the settings screen is always opened.
 */
fun showOpenNotification(context: BaseActivity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED
        ) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    context, Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                context.startActivity(AppNotificationHelper.getNotificationIntent(context))
                return
            }
        }
        context.permissionHelper.with(Manifest.permission.POST_NOTIFICATIONS)
            .start { checkSuccess, requestSuccess -> }
    } else {
        context.startActivity(AppNotificationHelper.getNotificationIntent(context))
    }
}

/**
 * Does nothing if the app is already exempt or no activity handles the request intent.
 */
fun ignoreBatteryOptimizationEnable(activity: Activity) {
    val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
    if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
        val intent = Intent()
        intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
        intent.data = Uri.parse("package:" + activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this intent.
 */
fun goToBackgroundPermissionSetting(context: Context) {
    val intent: Intent = Intent()
    intent.data = Uri.parse("package:" + App.instance.packageName)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.putExtra("package_name", context.packageName)
    intent.putExtra("packageName", context.packageName)

    // The first brand substring that matches picks a vendor screen. Unmatched brands get the app
    // details page, whose data URI replaces the one set above.
    val lowerCaseBrand: String = Build.BRAND.lowercase(Locale.ROOT)
    if (lowerCaseBrand.contains("huawei")) {
        intent.setComponent(
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
        )
    } else if (lowerCaseBrand.contains("xiaomi")) {
        intent.setComponent(
            ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        )
    } else if (lowerCaseBrand.contains("oppo") || lowerCaseBrand.contains("oneplus")) {
        intent.setComponent(
            ComponentName(
                "com.coloros.oppoguardelf",
                "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"
            )
        )
    } else if (lowerCaseBrand.contains("vivo")) {
        intent.setComponent(
            ComponentName(
                "com.iqoo.secure",
                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
            )
        )
    } else if (lowerCaseBrand.contains("meizu")) {
        intent.action = "com.meizu.safe.security.SHOW_APPSEC"
        intent.putExtra("packageName", context.packageName)
    } else if (lowerCaseBrand.contains("samsung")) {
        intent.setComponent(
            ComponentName(
                "com.samsung.android.sm_cn",
                "com.samsung.android.sm.ui.ram.AutoRunActivity"
            )
        )
    } else if (lowerCaseBrand.contains("letv")) {
        intent.setComponent(
            ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
        )
    } else {
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + context.packageName)
    }
    // If the chosen screen is missing or refuses to start, the battery saver settings are tried; a
    // second failure is only printed.
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        val fallbackIntent = Intent("android.settings.BATTERY_SAVER_SETTINGS")
        fallbackIntent.data = Uri.parse("package:" + context.packageName)
        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        kotlin.runCatching { context.startActivity(fallbackIntent) }.onFailure { it.printStackTrace() }
    }
}

/**
 * Only when overlay permission is missing: it opens the overlay settings screen, then starts
 * ReminderAllowService and shows ReminderAllowActivity in that order.
 */
fun showOpenReminder(context: FragmentActivity) {
    if (!Settings.canDrawOverlays(context)) {
        val intent = Intent()
        intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent);
        ReminderAllowService.start(context)
        ReminderAllowActivity.show(context)
    }
}

/**
 * Returns early when alarms are already allowed; below API 31 it does nothing more.
 */
fun enableAlarmPermission(activity: Activity) {
    if (AppNotificationHelper.isAlarmEnable(activity)) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        intent.data = Uri.parse("package:" + activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }
}

/**
 * Any exception from await is captured rather than thrown, and toHttpResult then decides the
 * outcome.
 */
suspend inline fun <R, T : ResponseData<out R>> Await<T>.awaitHttpResult(): HttpResult<R> {
    val result = kotlin.runCatching {
        await()
    }
    return result.toHttpResult()
}

/**
 * A failed await and a null response both become the same generic Error, and the original
 * exception is dropped. A cancelled await is rethrown, so the cancelled caller stops. A
 * non-success response carries the server message. A success carries the data typed non-null
 * (ResponseData<X?> gives HttpResult<X>), though the reply may have none.
 */
fun <R, T : ResponseData<out R>> Result<T>.toHttpResult(): HttpResult<R & Any> {
    // This check must come before getOrNull, since getOrNull would turn a cancellation into null
    // and so into an ordinary Error.
    exceptionOrNull()?.let { if (it is CancellationException) throw it }
    val rep = getOrNull()
    return if (rep != null) {
        @Suppress("UNCHECKED_CAST")
        if (rep.isSuccess) {
            HttpResult.Success(rep.data) as HttpResult<R & Any>
        } else {
            HttpResult.Error(Exception(rep.message))
        }
    } else {
        HttpResult.Error(Exception("网络服务繁忙，请刷新重试"))
    }
}

fun Context.setClipboard(text: String) {
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val mClipData = ClipData.newPlainText("Label", text)
    cm.setPrimaryClip(mClipData)
}

/**
 * Needed because the extension above compiles to the same JVM signature, setClipboard(Context,
 * String), in this file's class.
 */
@JvmName("setClipboardOf") fun setClipboard(context: Context, text: String) = context.setClipboard(text)
