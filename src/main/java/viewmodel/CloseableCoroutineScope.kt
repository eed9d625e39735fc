/*
 * Lets a coroutine scope be held as an AutoCloseable; closing it cancels the context's Job and its
 * coroutines.
 */
package viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A Closeable wrapper of a CoroutineScope
 *
 */
internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
