/*
 * Guesses whether a buffer holds text by sampling its start without consuming it.
 */
package app.text

import okio.Buffer
import java.io.EOFException

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = minOf(size, 64L)
        copyTo(prefix, 0, byteCount)
        // Checks up to 16 code points. Any control character other than whitespace, or a sequence
        // cut off by the 64-byte limit, gives false.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}
