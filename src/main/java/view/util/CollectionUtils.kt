/*
 * Returns null for an empty collection and the same collection otherwise.
 */
package view.util

object CollectionUtils {
    @JvmStatic
    fun <T> Collection<T>.nullIfEmpty() =
        if(isEmpty()) null
        else this
}
