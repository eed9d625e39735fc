/*
 * Appends an element only when it is non-null, silently dropping nulls.
 */
package util

fun <T> MutableList<T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}
