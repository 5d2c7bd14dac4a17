// Stand-in for RxHttp's HttpStatusCodeException (library not served by any registry): thrown for a
// response whose HTTP status is not 2xx, before its body is parsed.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} (${response.request.method} ${response.request.url})") {
    val statusCode = response.code
}
