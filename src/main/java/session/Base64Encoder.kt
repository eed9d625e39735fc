package session

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.text.Charsets
import app.di.buildCommonParams

object Base64Encoder {
    /**
     * Encodes a bitmap image to a JPEG Base64 string.
     */
    fun encodeBitmapBase64(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 25 on the 0–100 scale trades image detail for a shorter string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.NO_WRAP) // No newlines
    }

    /**
     * Encodes the common parameters into a Base64 string with all whitespace removed.
     */
    fun encodeInfoBase64(): String {
        val json = buildCommonParams().toString()
        val bytes = json.toByteArray(Charsets.UTF_8)
        // DEFAULT breaks its output into lines, and stripping all whitespace afterwards joins it
        // back into one unbroken string.
        return Base64.encodeToString(bytes, Base64.DEFAULT) // Base64.DEFAULT keeps line wraps
            .replace("\\s".toRegex(), "") // Remove whitespace
    }
}
