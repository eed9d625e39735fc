/*
 * Titlecases one char. When the uppercase form expands, its first char stays upper and the rest is
 * lowercased, so 'ß' with uppercase "SS" gives "Ss".
 */
package kotlin.text

internal fun Char.a(): String {
    val uppercaseStr = this.uppercase()
    return if (uppercaseStr.length > 1) {
        if (this != '\u0149') { // '\u0149' keeps its full uppercase form
            buildString {
                append(uppercaseStr[0])
                val lowercaseStr = uppercaseStr.substring(1).lowercase()
                append(lowercaseStr)
            }
        } else {
            uppercaseStr
        }
    } else {
        // A single-char uppercase still goes through titlecaseChar, because digraph letters such
        // as 'ǆ' titlecase to 'ǅ', not 'Ǆ'.
        this.titlecaseChar().toString()
    }
}
