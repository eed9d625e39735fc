/*
 * Color and number helpers: formats an ARGB color int as uppercase hex and scales an int by a
 * float, rounding to the nearest integer.
 */
package app.image

import android.graphics.Color

import kotlin.math.roundToInt
fun Int.colorToHex(skipLastByte: Boolean = false): String {
    val format = buildString {
        append("#%02X%02X%02X")
        // When skipLastByte is true, alpha is appended after blue; otherwise String.format ignores
        // the extra alpha argument.
        if (skipLastByte) append("%02X")
    }
    val alpha = Color.alpha(this)
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return String.format(format, red, green, blue, alpha)
}

fun Int.scaleAndRound(scale: Float): Int {
    return this.times(scale).roundToInt()
}
