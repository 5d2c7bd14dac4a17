// Stand-in for the phone under Robolectric: it plays the part of the system's activity manager
// (starts the activities the app asks for, finishes, clears the top, brings back the one below,
// sends the app to the background and back) and the hands of its user (reads the screen, clicks,
// types, touches, goes back, lets time pass).
package stub.device

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

class Phone {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()

    val top: Activity? get() = stack.lastOrNull()?.get()
    val services = Services()
    init { SystemSettings.install(); Gallery.store() }

    /** Intents the app sent to other apps (e.g. the WeChat app), for the device stand-ins that play them. */
    val outside = ArrayList<Intent>()

    /** Starts the launcher activity, as tapping the app's icon does. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
        pump()
        return top!!
    }

    fun start(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return
        val cls = Class.forName(name, true, javaClass.classLoader).asSubclass(Activity::class.java)
        away = false // a started activity brings the app to the front
        val info = runCatching { app.packageManager.getActivityInfo(intent.component!!, 0) }.getOrNull()
        val single = info?.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info?.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        val existing = stack.indexOfLast { it.get().javaClass == cls }
        if (existing >= 0 && (single || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)) {
            while (stack.size > existing + 1) end(stack.removeAt(stack.size - 1))
            if (stack[existing].get().isResumed) stack[existing].pause()
            bringBack(stack[existing].newIntent(intent))
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) end(stack.removeAt(stack.size - 1))
        }
        val previous = stack.lastOrNull()
        if (previous != null && previous.get().isResumed) previous.pause()
        val controller = Robolectric.buildActivity(cls, Intent(intent)) // a copy: building sets its component, and a result must match the intent as asked
        stack.add(controller)
        controller.setup()
        previous?.let { if (!it.get().isFinishing) it.stop() }
    }

    /** Ends [c]'s activity. Each step runs once (ProcessLifecycleOwner counts every pause and start). */
    private fun end(c: ActivityController<out Activity>) {
        if (c.get().isResumed) c.pause()
        c.stop().destroy()
    }

    /** Brings [c]'s activity back on top: restarted (which starts it) if it was stopped, then resumed. */
    private fun bringBack(c: ActivityController<out Activity>) {
        c.restart()
        if (!c.get().isResumed) c.resume()
    }

    /** For each activity started for a result: the activity that asked, and the intent it asked with. */
    private val askedBy = HashMap<Activity, Pair<Activity, Intent>>()

    /** Carries out what the app asked of the system: started activities, finished ones (with their results). */
    fun pump() {
        val shadowApp = shadowOf(app)
        var changed = true
        while (changed) {
            changed = false
            shadowOf(Looper.getMainLooper()).idle()
            if (services.pump()) changed = true
            // Robolectric hands the started intents back newest first; the system starts them in order.
            val asked = top?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.filter { it.requestCode >= 0 }.map { it.intent }.toSet() }.orEmpty()
            for (next in generateSequence { shadowApp.nextStartedActivity }.toList().asReversed()) {
                if (next.hasCategory(Intent.CATEGORY_HOME)) { home(); continue }
                if (next.component?.packageName != app.packageName && next.component != null) { outside.add(next); continue }
                if (next.component == null && app.packageManager.resolveActivity(next, 0) == null) continue
                val caller = top
                start(next)
                if (next in asked && caller != null && top !== caller) askedBy[top!!] = caller to next
                changed = true
            }
            val finished = stack.filter { it.get().isFinishing || it.get().isDestroyed }
            if (finished.isNotEmpty()) {
                val wasTop = stack.last() in finished
                finished.forEach {
                    stack.remove(it)
                    if (!it.get().isDestroyed) end(it)
                    askedBy.remove(it.get())?.let { (caller, asked) ->
                        if (!caller.isFinishing) shadowOf(caller).receiveResult(asked, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                    }
                }
                if (wasTop && !away) stack.lastOrNull()?.let { bringBack(it) }
                changed = true
            }
        }
    }

    /** Whether the app is in the background (the home key, or the app's own move to the home screen). */
    var away = false
        private set

    /** The home key: the top activity stops; the process lifecycle follows 0.7 s later (ProcessLifecycleOwner). */
    fun home() {
        stack.lastOrNull()?.let { if (it.get().isResumed) it.pause(); it.stop() }
        away = true
    }

    /** The app's icon or the recent-apps list: the app comes back to the front as it was. */
    fun front() {
        stack.lastOrNull()?.let { bringBack(it) }
        away = false
        pump()
    }

    /** Lets [ms] of time pass: the main looper runs what falls due, background threads run for real. */
    fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 50)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            pump()
            left -= step
        }
    }

    /** Waits up to [ms] until [condition] holds. */
    fun waitUntil(ms: Long = 10_000, condition: () -> Boolean): Boolean {
        var left = ms
        while (left > 0) {
            pump()
            if (condition()) return true
            waitFor(50)
            left -= 50
        }
        return condition()
    }

    val openDialog: Dialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window != null }

    val dialogFragment: DialogFragment?
        get() = (top as? FragmentActivity)?.supportFragmentManager?.let { visibleDialogFragment(it) }

    private fun visibleDialogFragment(fm: FragmentManager): DialogFragment? {
        for (f in fm.fragments.reversed()) {
            visibleDialogFragment(f.childFragmentManager)?.let { return it }
            if (f is DialogFragment && f.dialog?.isShowing == true) return f
        }
        return null
    }

    /** The window the user sees on top: an open dialog, else an open popup menu, else the top activity's. */
    val window: View
        get() = openDialog?.window?.decorView ?: popup?.contentView?.rootView ?: top!!.window.decorView

    /** A popup menu the app shows over the screen (e.g. the "+" menu), while it shows. */
    val popup: PopupWindow? get() = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }

    fun visibleViews(root: View = window): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id < 0x01000000) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The view with this id name, or showing this text, in the top window. */
    fun find(key: String): View? {
        val views = visibleViews()
        return views.firstOrNull { idName(it) == key }
            ?: views.firstOrNull { it is TextView && it.text?.toString() == key }
            ?: views.firstOrNull { it is TextView && it.text?.toString()?.contains(key) == true }
    }

    private fun clickable(v: View): View {
        var c: View? = v
        while (c != null && !c.isClickable && !c.hasOnClickListeners()) c = c.parent as? View
        return c ?: v
    }

    fun click(key: String): Boolean {
        val v = find(key) ?: return false
        val row = generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
        val list = row?.parent as? AdapterView<*>
        if (row != null && list != null) list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
        else clickable(v).performClick()
        pump()
        return true
    }

    /**
     * A finger on [key]'s view from (x1, y1) to (x2, y2), in the view's own pixels (one point is a tap), resting
     * 0.1 s before it lifts; the screen draws a frame each 16 ms meanwhile and for 0.4 s after, so scrolls settle.
     */
    fun touch(key: String, x1: Float, y1: Float, x2: Float = x1, y2: Float = y1): View? {
        val v = find(key) ?: return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val root = v.rootView
        val frame = Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888))
        val steps = if (x1 == x2 && y1 == y2) 0 else 10
        val down = SystemClock.uptimeMillis()
        for (i in 0..steps + 25) {
            val f = minOf(i, steps) / maxOf(steps, 1).toFloat()
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i > steps) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            if (i <= steps + 1) root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x1 + (x2 - x1) * f, at[1] + y1 + (y2 - y1) * f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (i == steps) 100 else 16))
            root.draw(frame)
        }
        pump()
        return v
    }

    fun longClick(key: String): Boolean {
        var v: View? = find(key) ?: return false
        while (v != null && !v.isLongClickable) v = v.parent as? View
        v?.performLongClick() ?: return false
        pump()
        return true
    }

    fun type(key: String, text: String): Boolean {
        val v = find(key) as? EditText ?: return false
        v.requestFocus()
        v.setText(text)
        pump()
        return true
    }

    fun back() {
        val dialog = openDialog
        if (dialog != null) dialog.onBackPressed() else if (popup != null) popup!!.dismiss() else top?.onBackPressed()
        pump()
    }

    /** Windows the app shows over other apps (an overlay bubble). */
    val overlays: List<View>
        get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /** One line a visible view: id name, class, text, hint and state; the overlays' views; the last toast. */
    fun screen(): String {
        val sb = StringBuilder()
        sb.append("activity: ").append(top?.javaClass?.simpleName).append(if (away) " (in the background)" else "").append('\n')
        dialogFragment?.let { sb.append("dialog: ").append(it.javaClass.simpleName).append('\n') }
            ?: openDialog?.let { sb.append("dialog: ").append(it.javaClass.simpleName).append('\n') }
        overlays.forEach { sb.append("overlay: ").append(it.javaClass.simpleName).append('\n') }
        ShadowToast.getTextOfLatestToast()?.let { sb.append("last toast: ").append(it).append('\n') }
        for (v in (if (away) emptyList() else visibleViews()) + overlays.flatMap { visibleViews(it) }) {
            val id = idName(v)
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
            val hint = (v as? EditText)?.hint?.toString()?.takeIf { it.isNotEmpty() }
            if (id == null && text == null) continue
            sb.append("  ").append(id ?: "-").append(' ').append(v.javaClass.simpleName)
            text?.let { sb.append(" \"").append(it.replace('\n', ' ')).append('"') }
            hint?.let { sb.append(" hint=\"").append(it).append('"') }
            if (!v.isEnabled) sb.append(" disabled")
            if (v is Checkable && v.isChecked) sb.append(" checked")
            if (v is RecyclerView) sb.append(" items=").append(v.adapter?.itemCount ?: 0)
            sb.append('\n')
        }
        return sb.toString()
    }

    /** The texts of each item a RecyclerView shows. */
    fun list(key: String): List<String> {
        val rv = find(key) as? RecyclerView ?: return emptyList()
        return (0 until rv.childCount).map { i ->
            visibleViews(rv.getChildAt(i)).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }.joinToString(" | ")
        }
    }

    fun scroll(key: String, position: Int): Boolean {
        val rv = find(key) as? RecyclerView ?: return false
        rv.scrollToPosition(position)
        pump()
        return true
    }

    fun shot(file: File) {
        val root = window
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
