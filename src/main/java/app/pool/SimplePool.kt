/*
 * Keeps reusable objects in a fixed-capacity stack. release pushes an instance into the array and
 * acquire pops the most recently released one, so objects come back last-in, first-out. No locking
 * is done here; SynchronizedPool adds it.
 */
package app.pool

import androidx.core.util.Pools.Pool

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxPoolSize)
    }

    /**
     * @see Pool release
     */
    override fun release(instance: T): Boolean {
        // The duplicate check compares by identity and scans every pooled slot, so releasing the
        // same object twice throws.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When the pool is full, the instance is not stored and false tells the caller so.
        return false
    }

    /**
     * @see Pool acquire
     */
    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T

            // Clearing the slot stops the pool from holding a reference to an object it has handed
            // out.
            items[lastPooledIndex] = null
            size--

            return instance
        }
        return null
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
