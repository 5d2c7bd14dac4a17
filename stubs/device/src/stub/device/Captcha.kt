// Stand-in for the script of the captcha page (src/main/assets/captcha.html), which Robolectric's
// WebView does not run. `captcha` does the page's part: it tells the bridge `captcha_bridge` of the
// open captcha page that the page is shown, then hands it a random "randstr,ticket", as the page's
// button does.
package stub.device

import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import org.robolectric.Shadows.shadowOf
import java.util.UUID

object Captcha {
    fun command(phone: Phone, args: List<String>): String {
        val page = (find(phone.window) ?: phone.dialogFragment?.let { held(it) }) ?: return "no captcha page open"
        val bridge = shadowOf(page).getJavascriptInterface("captcha_bridge") ?: return "the page has no captcha_bridge"
        call(bridge, "onShowed")
        phone.pump()
        val random = UUID.randomUUID().toString().replace("-", "")
        call(bridge, "getData", random.take(12) + "," + random.drop(12))
        phone.pump()
        return "ok"
    }

    private fun find(v: View): WebView? {
        if (v is WebView) return v.takeIf { isCaptcha(it) }
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    /** A page that is loading is held by the open dialog's view binding, not yet on the screen. */
    private fun held(dialog: Any): WebView? {
        var c: Class<*>? = dialog.javaClass
        while (c != null) {
            for (f in c.declaredFields) {
                val v = runCatching { f.isAccessible = true; f.get(dialog) }.getOrNull()
                val binding = ((v as? Lazy<*>)?.takeIf { it.isInitialized() }?.value ?: v) as? ViewBinding ?: continue
                binding.javaClass.fields.mapNotNull { it.get(binding) as? WebView }.firstOrNull { isCaptcha(it) }?.let { return it }
            }
            c = c.superclass
        }
        return null
    }

    private fun isCaptcha(page: WebView) = shadowOf(page).lastLoadedUrl?.endsWith("/captcha.html") == true

    private fun call(bridge: Any, name: String, vararg args: Any) {
        bridge.javaClass.methods.first { it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) }
            .invoke(bridge, *args)
    }
}
