package com.prilerex.yunlive.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs work on the main thread (runUI) or on a pool of background threads (runWorker).
 */
class AppExecutor private constructor() {
    companion object {
        @JvmField
        val instance = AppExecutor()

        @JvmStatic
        fun getInstance(): AppExecutor = instance
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val count = AtomicInteger()

    private val worker: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "app-worker-" + count.incrementAndGet())
    }

    /** Runs block at once when called on the main thread, else posts it to the main thread. */
    fun runUI(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** Runs block on a background thread. */
    fun runWorker(block: () -> Unit) {
        worker.execute(block)
    }
}
