/*
 * Throwing helpers; the Nothing return type lets a call end any branch or expression.
 */
package app.support

internal object Preconditions {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
