/*
 * Wraps a LinkedHashMap in access order: get hits and puts move a key to the end, so entries
 * iterate from least to most recently used.
 */
package app.support

/**
 * Access-ordered map (`LinkedHashMap` with `accessOrder = true`).
 */
class LruCache<K : Any, V : Any>(
    initialCapacity: Int,
    loadFactor: Float,
) {
    private val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    operator fun get(key: K): V? = map[key]
    val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries
    val isEmpty: Boolean
        get() = map.isEmpty()

    fun put(key: K, value: V): V? = map.put(key, value)
    fun remove(key: K): V? = map.remove(key)
}
