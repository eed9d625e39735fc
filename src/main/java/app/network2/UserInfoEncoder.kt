/*
 * Builds a JSON object of user details by hand, escaping each value, and returns it Base64-encoded
 * from UTF-8 bytes. API 26 and above use java.util.Base64, and older versions use
 * android.util.Base64 with NO_WRAP, so neither output has line breaks.
 */
package app.network2

import android.os.Build

import java.nio.charset.StandardCharsets
import java.util.Base64

object UserInfoEncoder {

    fun encode(userInfo: UserInfos): String {
        val jsonInput =
            "{\"firstname\":\"${esc(userInfo.firstName)}\",\"lastname\":\"${esc(userInfo.lastName)}\",\"mdn\":\"${esc(userInfo.mdn)}\",\"lang\":\"${esc(userInfo.lang.code)}\",\"canal\":\"${esc(userInfo.canal)}\",\"profile\":\"${esc(userInfo.profile.name)}\",\"os\":\"android\"}"

        val base64Input = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(jsonInput.toByteArray(StandardCharsets.UTF_8))
        } else {
            android.util.Base64.encodeToString(jsonInput.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)
        }

        return base64Input
    }

    private fun esc(value: Any?): String {
        val sb = StringBuilder()
        // Calling toString on a null value yields the text null, which is written into the JSON as
        // a string.
        for (c in value.toString()) {
            when {
                c == '"' -> sb.append("\\\"")
                c == '\\' -> sb.append("\\\\")
                c < ' ' -> sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
