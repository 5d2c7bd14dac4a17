// Stand-in for RxHttp's Await (library not served by any registry): a request that is sent and
// parsed when awaited.
package rxhttp.wrapper.coroutines

fun interface Await<T> {
    suspend fun await(): T
}
