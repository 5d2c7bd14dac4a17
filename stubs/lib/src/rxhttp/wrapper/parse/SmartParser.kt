// Stand-in for RxHttp's parsers (library not served by any registry): SmartParser hands a
// successful response body to the converter set on RxHttpPlugins.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins

fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

class SmartParser<T>(private val type: Type) : Parser<T> {
    override fun onParse(response: Response): T {
        val body = response.body ?: throw IOException("empty response body: ${response.request.url}")
        return RxHttpPlugins.converter().convert(body, type, false)
    }

    companion object {
        @JvmStatic
        fun <T> wrap(type: Type): Parser<T> = SmartParser(type)
    }
}
