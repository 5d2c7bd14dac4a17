// Stand-in for the phone's system settings screens the app sends its user to for background work:
// "ignore battery optimisation" and "display over other apps" for this app. Each shows what it asks
// and an "允许" (allow) button; allowing grants the exemption or the permission and goes back.
package stub.device

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

class SystemSettings : Activity() {
    companion object {
        private val actions = listOf(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)

        /** Lets the app's settings intents resolve to this screen. */
        fun install() {
            val app = RuntimeEnvironment.getApplication()
            for (action in actions) {
                shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action, Uri.parse("package:" + app.packageName)),
                    ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = SystemSettings::class.java.name } })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = RuntimeEnvironment.getApplication().packageName
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.action + " " + app })
            addView(Button(context).apply {
                text = "允许"
                setOnClickListener {
                    if (intent.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) ShadowSettings.setCanDrawOverlays(true)
                    else shadowOf(getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app, true)
                    finish()
                }
            })
        })
    }
}
