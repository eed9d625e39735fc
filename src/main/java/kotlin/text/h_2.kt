/*
 * Appends element, through transform if given, else as text or char, else via toString.
 */
package kotlin.text

internal fun Appendable.a(element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}
