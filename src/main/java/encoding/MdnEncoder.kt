package encoding

import android.util.Base64

/** Encodes a line number (MDN) for use in a request: Base64 of its UTF-8 bytes, on one line. */
object MdnEncoder {
    fun encode(mdn: String): String =
        Base64.encodeToString(mdn.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
