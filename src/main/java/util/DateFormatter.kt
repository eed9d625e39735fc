package util

import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.common.design.TextBindings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    private fun appLocale(): Locale = if (TextBindings.isFrench) Locale.FRENCH else Locale("ar", "MA")

    // Rewrites a date from one pattern to another in the app's language; an unreadable date gives the
    // fallback key's message, or the date as it came when there is no key.
    fun formatDate(inputPattern: String, date: String?, outputPattern: String, fallbackKey: String = ""): String =
        try {
            SimpleDateFormat(outputPattern, appLocale()).format(SimpleDateFormat(inputPattern, Locale.ROOT).parse(date ?: "")!!)
        } catch (e: Exception) {
            if (fallbackKey.isNotEmpty()) fallbackKey.getMessage() else date.orEmpty()
        }

    // The pattern lines show their dates in: day first in French, with the time for cameleon lines.
    fun displayPattern(isCameleon: Boolean): String = when {
        TextBindings.isFrench && isCameleon -> "dd/MM/yyyy HH:mm"
        TextBindings.isFrench -> "dd/MM/yyyy"
        isCameleon -> "yyyy/MM/dd HH:mm"
        else -> "yyyy/MM/dd"
    }

    // True while the date is still to come; an unreadable date counts as passed.
    fun checkDate(date: String?, pattern: String): Boolean =
        try {
            SimpleDateFormat(pattern, Locale.ROOT).parse(date ?: "")!!.after(Date())
        } catch (e: Exception) {
            false
        }
}
