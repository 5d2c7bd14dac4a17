// Stand-in for the system's side of the app's components under Robolectric (which only records what
// the app asks of it): the content providers the manifest declares are created as the app's process
// starts (androidx.startup's initializers: WorkManager, the process lifecycle); each service is
// created when it is first started or bound, gets its start commands, hands its own binder to
// bindService, and is destroyed when stopped, as on a phone.
package stub.device

import android.app.Service
import android.content.ContentProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

class Services {
    private val app get() = RuntimeEnvironment.getApplication()
    private val services = HashMap<String, ServiceController<out Service>>()
    private val created = HashSet<String>()
    private var startId = 0

    init {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES or PackageManager.GET_PROVIDERS)
        info.providers?.forEach { p ->
            runCatching { Robolectric.buildContentProvider(Class.forName(p.name, true, javaClass.classLoader).asSubclass(ContentProvider::class.java)).create(p) }
        }
        info.services?.forEach { prepare(it.name) }
    }

    /** A new instance whose binder bindService hands out before the service is created (BIND_AUTO_CREATE). */
    private fun prepare(name: String) = runCatching {
        val controller = Robolectric.buildService(Class.forName(name, true, javaClass.classLoader).asSubclass(Service::class.java))
        services[name] = controller
        controller.get().onBind(Intent())?.let { shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, name), it) }
    }

    fun running(name: String): Service? = if (name in created) services[name]?.get() else null

    /** Carries out the starts (binds are recorded as starts too) and stops the app asked for. */
    fun pump(): Boolean {
        val shadow = shadowOf(app)
        var changed = false
        while (true) {
            val intent = shadow.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            val controller = services[name] ?: continue
            if (created.add(name)) controller.create()
            controller.withIntent(intent).startCommand(0, ++startId)
            changed = true
        }
        while (true) {
            val name = shadow.nextStoppedService?.component?.className ?: break
            if (created.remove(name)) { services[name]?.destroy(); prepare(name) }
            changed = true
        }
        for (name in created.filter { shadowOf(services[it]!!.get()).isStoppedBySelf }) {
            created.remove(name)
            services[name]?.destroy()
            prepare(name)
            changed = true
        }
        return changed
    }
}
