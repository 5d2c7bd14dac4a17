// Stand-in for RxHttp's coroutine extensions (library not served by any registry): toAwait sends the
// request on the client set on RxHttpPlugins and parses the body through the converter; toDownloadFlow
// writes the body to a file, resuming a partial one with a Range request when append is true.
package rxhttp

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser

// typeOf keeps the type arguments as declared (no wildcards for declaration-site variance), so
// Gson sees e.g. ResponseData<ListData<Photo>> and not ResponseData<? extends ListData<Photo>>.
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> Param<*>.toAwait(): Await<T> = toAwait(SmartParser.wrap(typeOf<T>().javaType))

fun <T> Param<*>.toAwait(parser: Parser<T>): Await<T> = Await {
    val call = RxHttpPlugins.okHttpClient().newCall(request)
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

            override fun onResponse(call: Call, response: Response) {
                val result = runCatching { response.use { parser.onParse(checkStatus(it)) } }
                RxHttpPlugins.log("${call.request().method} ${call.request().url} -> ${response.code}")
                result.onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
            }
        })
    }
}

private fun checkStatus(response: Response): Response =
    if (response.isSuccessful) response else throw HttpStatusCodeException(response)

fun Param<*>.toDownloadFlow(destPath: String, append: Boolean = false) = DownloadFlow(this, destPath, append, null)

/** Emits destPath once the whole body is written; onProgress gets each step on the collector's side. */
class DownloadFlow internal constructor(
    private val param: Param<*>,
    private val destPath: String,
    private val append: Boolean,
    private val progress: (suspend (Progress) -> Unit)?,
) : Flow<String> by flow({
    val steps = Channel<Progress>(Channel.CONFLATED)
    coroutineScope {
        val job = async(Dispatchers.IO) {
            try { download(param, File(destPath), append) { steps.trySend(it) } } finally { steps.close() }
        }
        for (step in steps) progress?.invoke(step)
        job.await()
    }
    emit(destPath)
}) {
    fun onProgress(block: suspend (Progress) -> Unit) = DownloadFlow(param, destPath, append, block)
}

private suspend fun download(param: Param<*>, file: File, append: Boolean, report: (Progress) -> Unit) {
    val offset = if (append && file.exists()) file.length() else 0L
    if (offset > 0) param.addHeader("Range", "bytes=$offset-")
    RxHttpPlugins.okHttpClient().newCall(param.request).execute().use { response ->
        checkStatus(response)
        // 206: the server sent the rest of the file; otherwise it sent all of it again
        val start = if (response.code == 206) offset else 0L
        val body = response.body ?: throw IOException("empty response body: ${param.url}")
        val total = body.contentLength().let { if (it < 0) -1L else it + start }
        file.parentFile?.mkdirs()
        FileOutputStream(file, start > 0).use { out ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                var done = start
                while (true) {
                    currentCoroutineContext().ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    done += n
                    report(Progress(done, total))
                }
            }
        }
    }
}
