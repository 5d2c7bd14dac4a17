// Stand-in for RxHttp's request builders (library not served by any registry; RxHttp.get/postJson/
// putJson/deleteJson/postForm and their params): each builds an OkHttp request for the client set on
// RxHttpPlugins. get sends its values as a query string, the *Json ones as a JSON object body, postForm
// as a url-encoded form, or as multipart/form-data once a file is added. Null values are left out.
package rxhttp.wrapper.param

import com.google.gson.JsonObject
import java.io.File
import java.net.URLConnection
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.RxHttpPlugins

object RxHttp {
    @JvmStatic fun get(url: String) = NoBodyParam(url, "GET")
    @JvmStatic fun postJson(url: String) = JsonParam(url, "POST")
    @JvmStatic fun putJson(url: String) = JsonParam(url, "PUT")
    @JvmStatic fun deleteJson(url: String) = JsonParam(url, "DELETE")
    @JvmStatic fun postForm(url: String) = FormParam(url, "POST")
}

abstract class Param<P : Param<P>> internal constructor(val url: String, val method: String) {
    private val headers = Headers.Builder()
    private var tag: Any? = null
    var isAssemblyEnabled = true
        private set

    @Suppress("UNCHECKED_CAST")
    private val self: P get() = this as P

    fun addHeader(key: String, value: String): P = self.also { headers.add(key, value) }

    /** false: the RxHttpPlugins assembly hook (the app's common headers) skips this request. */
    fun setAssemblyEnabled(enabled: Boolean): P = self.also { isAssemblyEnabled = enabled }

    fun tag(tag: Any?): P = self.also { this.tag = tag }

    abstract fun add(key: String, value: Any?): P

    fun addAll(map: Map<String, *>): P = self.also { map.forEach { (k, v) -> add(k, v) } }

    protected abstract fun body(): RequestBody?

    protected open fun httpUrl(): HttpUrl = url.toHttpUrl()

    /** Built once, on first use: the assembly hook runs then. */
    internal val request: Request by lazy {
        RxHttpPlugins.assemble(this)
        Request.Builder().url(httpUrl()).headers(headers.build()).method(method, body()).tag(tag).build()
    }
}

class NoBodyParam internal constructor(url: String, method: String) : Param<NoBodyParam>(url, method) {
    private val query = ArrayList<Pair<String, Any>>()

    override fun add(key: String, value: Any?) = also { if (value != null) query.add(key to value) }

    override fun body(): RequestBody? = null

    override fun httpUrl(): HttpUrl = super.httpUrl().newBuilder()
        .apply { query.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }.build()
}

class JsonParam internal constructor(url: String, method: String) : Param<JsonParam>(url, method) {
    private val json = LinkedHashMap<String, Any?>()

    override fun add(key: String, value: Any?) = also { json[key] = value }

    fun addAll(jsonObject: JsonObject) = also { jsonObject.entrySet().forEach { (k, v) -> json[k] = v } }

    override fun body(): RequestBody = RxHttpPlugins.converter().convert(json)
}

class FormParam internal constructor(url: String, method: String) : Param<FormParam>(url, method) {
    private val fields = ArrayList<Pair<String, Any>>()
    private val files = ArrayList<Pair<String, File>>()

    override fun add(key: String, value: Any?) = also { if (value != null) fields.add(key to value) }

    fun addFile(key: String, file: File) = also { files.add(key to file) }

    override fun body(): RequestBody = if (files.isEmpty()) {
        FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v.toString()) } }.build()
    } else {
        MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            fields.forEach { (k, v) -> addFormDataPart(k, v.toString()) }
            files.forEach { (k, f) ->
                val type = (URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream").toMediaType()
                addFormDataPart(k, f.name, f.asRequestBody(type))
            }
        }.build()
    }
}
