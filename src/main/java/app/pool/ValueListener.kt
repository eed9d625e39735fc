package app.pool

/**
 * Receives one value at a time.
 */
interface ValueListener {
    fun accept(message: Any?)
}
