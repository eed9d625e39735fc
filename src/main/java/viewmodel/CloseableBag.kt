package viewmodel

/**
 * Holds a collection of [AutoCloseable] objects
 *
 */
internal class CloseableBag {

    /**
     * Volatile so the unlocked checks see a close made on another thread.
     */
    @Volatile
    private var closed = false
    private val lock = Lock()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Adds a Closeable to the bag, if this method is called after the bag has been closed the
     * Closeable will be immediately closed
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    /**
     * Adds a Closeable that has a key associated. If this method is called after the bag has been closed the
     * Closeable will be immediately closed AND if the key is already associated to a Closeable, it will be replaced
     * and the old Closeable will be closed
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeSafely(closeable)
            return
        }


        // put returns the object this key held before; it is closed outside the lock.
        synchronized(lock) {
            keyedCloseables.put(key, closeable)
        }?.also {
            closeSafely(it)
        }
    }

    fun cleanup() {

        if (closed) {
            return
        }

        // Set before taking the lock, so later adds close their object instead of storing it.
        closed = true
        synchronized(lock) {
            // Keyed entries are closed but kept in the map, so getCloseable still returns them
            // afterwards.
            keyedCloseables.values.forEach { closeSafely(it) }
            closeables.forEach { closeSafely(it) }
            closeables.clear()
        }
    }

    /**
     * Closes the given object if present, rethrowing any failure as a [RuntimeException].
     */
    private fun closeSafely(autoCloseable: AutoCloseable?) {
        // The first failure propagates, so objects after it in the bag are not closed.
        try {
            autoCloseable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Return a Closeable associated with the given key or null if no Closeable is associated
     * with the given key.
     */
    fun getCloseable(key: String): AutoCloseable? {
        synchronized(lock) {
            return keyedCloseables[key]
        }
    }


}
