// Runs the app under Robolectric (the host that stands in for the phone's Android), with the
// backend replacement's classes left to the JVM's own class loader, so that the start and every
// test class share one running server.
package stub.device

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.pluginapi.config.GlobalConfigProvider

class AppRunner(klass: Class<*>) : RobolectricTestRunner(klass, injector) {
    override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stub.server")
            .build()

    companion object {
        /** The device stand-ins that sit below the app's system services (the USB camera). */
        private val injector = defaultInjector().bind(GlobalConfigProvider::class.java,
            GlobalConfigProvider { Config.Builder().setShadows(Camera.CameraUsbManager::class.java).build() }).build()
    }
}
