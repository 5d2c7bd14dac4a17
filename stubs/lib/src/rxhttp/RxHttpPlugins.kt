// Stand-in for RxHttp's RxHttpPlugins (library not served by any registry): holds the OkHttpClient,
// the converter and the per-request assembly hook that every RxHttp request goes through.
package rxhttp

import android.util.Log
import okhttp3.OkHttpClient
import rxhttp.wrapper.callback.IConverter
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var converter: IConverter? = null
    private var onParamAssembly: ((Param<*>) -> Unit)? = null
    private var debug = false

    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins = apply { this.client = client }

    fun setConverter(converter: IConverter): RxHttpPlugins = apply { this.converter = converter }

    /** Runs on every request whose assembly is enabled, just before it is sent. */
    fun setOnParamAssembly(block: (Param<*>) -> Unit): RxHttpPlugins = apply { onParamAssembly = block }

    fun setDebug(debug: Boolean): RxHttpPlugins = apply { this.debug = debug }

    /** No result decoder is configured, so the text is returned as received. */
    @JvmStatic
    fun onResultDecoder(result: String): String = result

    internal fun okHttpClient(): OkHttpClient = checkNotNull(client) { "RxHttpPlugins.init was not called" }

    internal fun converter(): IConverter = checkNotNull(converter) { "RxHttpPlugins.setConverter was not called" }

    internal fun assemble(param: Param<*>) {
        if (param.isAssemblyEnabled) onParamAssembly?.invoke(param)
    }

    internal fun log(message: String) {
        if (debug) Log.d("RxHttp", message)
    }
}
