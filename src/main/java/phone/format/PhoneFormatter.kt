/*
 * Formats, converts and validates phone numbers, and attaches watchers that space out digits in an
 * EditText as the user types. normalizePhone and groupDigitsInPairs both reduce the input to
 * digits and split a 10-digit result into pairs, returning the input unchanged otherwise;
 * formatForLtr builds on groupDigitsInPairs. toInternationalFormat turns a leading 0 into 212,
 * while normalizePhone goes the other way. The two watcher classes leave the spacing logic to
 * SpacingTextWatcher and only write its result back into their field.
 */
package phone.format

import android.widget.EditText
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.configuration.AppConfiguration

object PhoneFormatter {

    fun normalizePhone(phoneNumber: String): String {
        // Delete all non-digit characters
        var digits = phoneNumber.replace("[^\\d]".toRegex(), "")

        when {
            // The 212 check comes first, but a 00212 string does not start with 212, so the two
            // cases cannot clash; "+212 612345678" gives "0612345678".
            digits.startsWith("212") -> digits = "0${digits.substring(3)}"
            digits.startsWith("00212") -> digits = "0${digits.substring(5)}"
        }
        return when {
            // Only a 10-digit result is paired, as in "06 12 34 56 78"; any other length returns
            // the caller's original text, not the digits.
            digits.length == 10 -> digits.chunked(2).joinToString(" ")
            else -> phoneNumber
        }
    }

    fun groupDigitsInPairs(phoneNumber: String): String {
        val digits = phoneNumber.replace("[^0-9]".toRegex(), "")
        if (digits.length == 10) {
            return buildString {
                append(digits.take(2))
                for (i in 2 until digits.length step 2) {
                    append(" ")
                    append(digits.substring(i, minOf(i + 2, digits.length)))
                }
            }
        } else {
            // Unlike normalizePhone, no country code is stripped, so "212612345678" (12 digits)
            // comes back unchanged.
            return phoneNumber
        }
    }

    fun formatForLtr( phoneNumber: String,isArabic: Boolean): String {
        val formattedText = groupDigitsInPairs(phoneNumber)
        // Wrap in left-to-right embedding marks so the digits keep their order in RTL text
        return if (isArabic){
            "\u202A"+formattedText+"\u202C"
        } else {
            formattedText
        }
    }

    fun toInternationalFormat(number: String?): String {
        if (number.isNullOrEmpty()) {
            return ""
        }
        // Only whitespace is removed, and no plus sign is added: "06 12 34 56 78" becomes
        // "212612345678".
        var sanitized = number.replace("\\s".toRegex(), "")
        if (sanitized.startsWith("0")) {
            sanitized = "212" + sanitized.substring(1)
        }
        return sanitized
    }

    fun isValidInternationalPhone(phone: String): Boolean {
        // Both the pattern and the 8 to 20 length range must pass.
        return phone.matches("^([+]?[0-9]{1,4}|0{2}[0-9]{1,4})[0-9]{6,15}$".toRegex()) && phone.length in 8..20
    }

    fun isValidPhone(phoneNumber: String, isCommandPayment: Boolean = false): Boolean {
        if (isCommandPayment) {
            val moshiJson = PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null)
            // A stored JSON without a usable phoneRegex falls back to the built-in 10-digit
            // pattern below.
            val appConfig = GsonBuilder().create().fromJson(moshiJson, AppConfiguration::class.java)
            val phoneRegexPattern = appConfig?.appParams?.phoneRegex
            val phoneRegex = phoneRegexPattern?.toRegex() ?: "^0(5|6|7)[0-9]{8}$".toRegex()
            return phoneNumber.matches(phoneRegex)
        } else {
            // Outside payment this checks length only, so spaced or non-digit input of length 10
            // passes.
            return phoneNumber.length == 10
        }
    }

    fun attachPairSpacing(editText: EditText) {
        editText.addTextChangedListener(PairSpacingWatcher(editText))
    }

    private class PairSpacingWatcher(private val editText: EditText) : SpacingTextWatcher(' ', 2) {
        override fun onFormatted(text: String) {
            // setText fires the watcher again; the updating flag in SpacingTextWatcher stops that
            // nested call from reformatting, and the cursor then goes to the end.
            editText.setText(text)
            editText.setSelection(text.length)
        }
    }

    fun attachQuadSpacing(editText: EditText) {
        editText.addTextChangedListener(QuadSpacingWatcher(editText))
    }

    private class QuadSpacingWatcher(private val editText: EditText) : SpacingTextWatcher(' ', 4) {
        override fun onFormatted(text: String) {
            editText.setText(text)
            editText.setSelection(text.length)
        }
    }

    fun groupInPairs(text: String): String {
        // Every full pair gets a space after it, even the last: "061234" gives "06 12 34 " and
        // "06123" gives "06 12 3".
        return text.replace("..".toRegex(), "$0 ")
    }

}
