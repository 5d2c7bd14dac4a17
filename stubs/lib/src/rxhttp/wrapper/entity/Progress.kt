// Stand-in for RxHttp's download Progress (library not served by any registry).
package rxhttp.wrapper.entity

/** Bytes written so far and the expected total (-1 when the server sends no length). */
data class Progress(val currentSize: Long, val totalSize: Long) {
    /** Percent done, or -1 when the total is unknown. */
    val progress: Int
        get() = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else -1
}
