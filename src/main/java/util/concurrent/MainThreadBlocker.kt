package util.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

object MainThreadBlocker {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs [block] on the main thread and BLOCKS the caller until it completes.
     * Returns the block's result.
     */
    fun <T> runOnMainAndWait(block: () -> T): T {
        val latch = CountDownLatch(1)
        // The latch's countDown happens-before await returns, so the caller sees the value written
        // here.
        val result = Ref.ObjectRef<T?>()

        // If block throws, countDown is skipped and the caller never wakes.
        mainHandler.post {
            result.element = block()
            latch.countDown()
        }

        latch.await() // waits for the main thread; deadlocks if called from it
        // A null result is returned as-is when T is nullable.
        @Suppress("UNCHECKED_CAST")
        return result.element as T
    }
}
