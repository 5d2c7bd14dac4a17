// Stand-in for RxHttp's converter interfaces (library not served by any registry): turn a response
// body into an object of the requested type and an object into a request body.
package rxhttp.wrapper.callback

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface IConverter {
    @Throws(IOException::class)
    fun <T> convert(body: ResponseBody, type: Type, needDecodeResult: Boolean): T & Any

    @Throws(IOException::class)
    fun <T> convert(value: T): RequestBody
}

interface JsonConverter : IConverter {
    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
