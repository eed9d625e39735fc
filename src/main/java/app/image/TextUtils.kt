/*
 * String helpers for display text: HTML fragments, Arabic-digit and number formatting, phone and
 * token strings, JSON field reads and balance labels built from string resources. It also wires a
 * fragment's system back press to its NavController. TextUtils and ViewUtils hold no state and
 * only forward to the top-level functions, so callers can write TextUtils.x(...). formatNumber and
 * normalizeNumber both pass through toLatinDigits before parsing. handleBackPress relies on the
 * null-returning findNavController so that a fragment outside a NavHost logs a warning instead of
 * crashing.
 */
package app.image

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity

import logging.Logger

import java.text.DecimalFormat

import org.json.JSONObject

/** The text and fragment helpers of this file, called as TextUtils.x(receiver, ...). */
object TextUtils {
    /**
     * All four names run the same registration, so calling two of them on one fragment adds two
     * callbacks to the activity's dispatcher.
     */
    fun handleBackPress(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun setupParent(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun setupParentFragment(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun prepareFragment(fragment: Fragment) = app.image.handleBackPress(fragment)
    /**
     * Both names change the text only when TextBindings.isFrench is set.
     */
    fun capitalizeFirst(text: String): String = text.capitalizeFirst()
    fun capitalize(text: String): String = text.capitalizeFirst()
    fun removeWhitespace(text: String): String = text.removeWhitespace()
    /**
     * A null json or a missing key gives defaultValue, because optJsonValue catches the failure.
     */
    fun optJsonValue(json: String?, key: String, defaultValue: String = ""): String = json.optJsonValue(key, defaultValue)
    fun toBearerToken(token: String): String = token.toBearerToken()
    fun normalizePhone(phone: String): String = phone.normalizePhone()
    fun toSpanned(html: String): Spanned = html.toHtmlSpanned()
    fun wrapInFontColor(text: String, color: String): String = text.wrapInFontColor(color)
    fun formatArgs(text: String, vararg items: String): String = text.appendAll(*items)
    fun toBold(text: String): String = text.toBold()
    fun stripParagraphTags(text: String): String = text.stripParagraphTags()
    fun stripHtmlTags(text: String): String = text.stripHtmlTags()
    fun spaceEveryTwoChars(text: String): String = text.spaceEveryTwoChars()
    /**
     * formatAmount keeps allowEmpty false, so null or empty input gives "0".
     */
    fun formatNumber(text: String?, allowEmpty: Boolean = false): String = text.formatNumber(allowEmpty)
    fun formatAmount(text: String?): String = text.formatNumber()
    fun formatBalance(context: Context, value: Double, unit: String): String = app.image.formatBalance(context, value, unit)
    fun appendAll(text: String, items: Array<String>, separator: String = " "): String = text.appendAll(*items, separator = separator)
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun adjustLayout(view: View) = view.applyInsetsMargins()
}

/** The view helpers of ViewUtils.kt, called as ViewUtils.x(view). */
object ViewUtils {
    /**
     * Three names each for hide and show, all making the same call.
     */
    fun hide(view: View) = view.hide()
    fun hideView(view: View) = view.hide()
    fun makeGone(view: View) = view.hide()
    fun show(view: View) = view.show()
    fun showView(view: View) = view.show()
    fun makeVisible(view: View) = view.show()
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun showKeyboard(view: View) = view.showKeyboard()
}

/**
 * Without the JVM name, this extension and the top-level handleBackPress(Fragment) would compile
 * to the same static signature and clash; the same holds for the three below.
 */
@JvmName("handleBackPressOf")
fun Fragment.handleBackPress() = handleBackPress(this)

@JvmName("capitalizeFirstOf")
fun capitalizeFirst(text: String): String = text.capitalizeFirst()

@JvmName("removeWhitespaceOf")
fun removeWhitespace(text: String): String = text.removeWhitespace()

@JvmName("toBearerTokenOf")
fun toBearerToken(token: String): String = token.toBearerToken()

@JvmName("optJsonValueOf")
fun optJsonValue(json: String?, key: String, defaultValue: String = ""): String = json.optJsonValue(key, defaultValue)


fun String.stripHtmlTags(): String {
    // Removes anything between "<" and the next ">", e.g. "a<b>c</b>" gives "ac"; entities like
    // &amp; stay as they are.
    return this.replace(Regex("<[^>]*>"), "")
}

/**
 * The text is inserted without escaping, so any "<" in it is read as markup by toHtmlSpanned.
 */
fun String.toBold(): String = "<b>$this</b>"
fun String.wrapInFontColor(color: String): String = "<font color='$color'>$this</font>"
fun String.prefixBullet(): String = "• $this"
/**
 * The suffix goes after appendAll's default " " separator, e.g. "Nom" gives "Nom *".
 */
fun String.appendSuffix(suffix: String = "*"): String = this.appendAll(suffix)


/**
 * Only the exact lowercase "<p>" and "</p>" are removed; "<p class='x'>" stays as it is.
 */
fun String.stripParagraphTags(): String =
    this.replace("<p>", "").replace("</p>", "").trim()

// Prefixes a single character with "0" (e.g. "5" -> "05").
fun String.padToTwoDigits(): String = if (this.length == 1) "0$this" else this

// Wrap the phone number in left-to-right embedding marks so it is not
// reversed when displayed inside right-to-left (Arabic) text.
fun String.appendPhoneDirectional(phone: String, separator: String = " "): String =
    "$this$separator\u202A$phone\u202C"



fun String.toBearerToken(): String = "Bearer $this"

fun String.toHtmlSpanned(): Spanned {
    // FROM_HTML_MODE_COMPACT needs API 24; older systems use the single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun String.capitalizeFirst(): String {
    // An empty string is returned as it is, since this[0] would throw on it.
    return if (TextBindings.isFrench && this.isNotEmpty())
        this[0].titlecase() + this.substring(1)
    else this
}

/** تحويل الأرقام العربية إلى إنجليزية **/
private val arabicToEnglishMap = ('\u0660'..'\u0669').zip('0'..'9').toMap()

/**
 * Null or empty input gives "". Arabic-Indic digits U+0660 to U+0669 map to 0 to 9, and other
 * characters pass through, e.g. "٣a" gives "3a".
 */
fun toLatinDigits(text: String?): String {
    if (text.isNullOrEmpty()) return ""

    return text.map { char ->
        arabicToEnglishMap[char] ?: char // إذا لم يكن رقم عربي، أرجع الحرف كما هو
    }.joinToString("")
}

fun String?.formatNumber(allowEmpty: Boolean = false): String {
    return try {
        val latinValue = toLatinDigits(this) // 🔥 التحويل أولاً
        val safeValue = if (this.isNullOrEmpty()) {
            if (allowEmpty) "" else "0"
        } else {
            latinValue
        }
        // With "###.##" the result has no grouping and at most two decimals, e.g. "1234,567"
        // becomes 1234.567 and prints "1234.57", while "12.0" prints "12". The last replace turns
        // a locale comma separator back into a dot.
        DecimalFormat("###.##")
            .format(safeValue.replace(",", ".").toDouble())
            .replace(",", ".")

    } catch (e: Exception) {
        // Unparsable text such as "abc" throws NumberFormatException and falls back the same way
        // as empty input.
        Logger.tag("formatNumber").error(e)
        if (allowEmpty) "" else "0"
    }
}

fun String.removeWhitespace(): String {
    // \s also matches tabs and line breaks.
    return this.replace("\\s".toRegex(), "") // يزيل جميع المسافات بما في ذلك المسافات المختلطة
}


/**
 * Every full pair gets a space after it, e.g. "123456" gives "12 34 56 " with a trailing space,
 * and "12345" gives "12 34 5".
 */
fun String.spaceEveryTwoChars(): String = this.replace("..".toRegex(), "$0 ")
fun handleBackPress(myFragment: Fragment) {
    // Fragments hosted in StoreOfferActivity keep the default back handling.
    if( myFragment.activity is StoreOfferActivity ){
        return
    }
    // Registering with the fragment as lifecycle owner removes the callback when the fragment is
    // destroyed.
    myFragment.activity?.onBackPressedDispatcher?.addCallback(
        myFragment,
        object : OnBackPressedCallback(true) {
            // popBackStack returns a non-null Boolean, so the warning is logged only when no
            // NavController is found, not when the stack cannot be popped.
            override fun handleOnBackPressed() {
                (myFragment.findNavController())?.popBackStack()
                    ?: Logger.tag("BackPress").warn("No NavController found for ${myFragment.javaClass.simpleName}")
            }
        }
    )
}

/**
 * Safely finds the NavController, returning null instead of throwing.
 */
fun Fragment.findNavController(): NavController? = try {
    // This throws IllegalStateException when the fragment is not inside a NavHost.
    NavHostFragment.findNavController(this)
} catch (e: IllegalStateException) {
    null
}

fun String.appendAll(vararg items: String, separator: String = " "): String {
    var result = this
    // The separator goes before each item, e.g. "a".appendAll("b", "c") gives "a b c".
    items.forEach { result +=  separator + it  }
    return result
}

fun String?.appendAllOrEmpty(vararg items: String?, separator: String = " "): String {
    // A null receiver starts from "", so (null).appendAllOrEmpty("b") gives " b" with a leading
    // separator. Null and empty items are skipped.
    var result = this ?: ""
    items.forEach { if (!it.isNullOrEmpty()) result += separator + it }
    return result
}

fun String.normalizePhone():String {
    try {
        // Numbers longer than 10 characters lose their first three characters and get a leading
        // "0", e.g. "212600000000" gives "0600000000".
        return if (this.length > 10) {
            "0" + this.removeRange(0, 3)

        } else {
            this
        }
    } catch (e: Exception) {
        Logger.tag("Phone").error(e)
    }
    return this

}


/**
 * Safely extracts a [String] value from this JSON string.
 *
 * If [key] is missing or parsing fails, returns [defaultValue].
 *
 * @param key           The JSON key to extract.
 * @param defaultValue  Value to return when the key is not found or parsing fails.
 * @return              The extracted string, or [defaultValue] on error.
 */
fun String?.optJsonValue(key: String, defaultValue: String = ""): String {
    return try {

        // A null receiver throws here through !!, and a missing key makes getString throw; both
        // paths end in defaultValue.
        val jsonObject = JSONObject(this!!)
        jsonObject.getString(key)
    } catch (e: Exception) {
        Logger.tag("JSON").error(e)
        defaultValue
    }
}

fun formatBalance(context: Context, value: Double, unit: String): String {
    Logger.tag("ValueBalances").debug("vallue initi : ".appendAll(value.toString(), "unit ", unit))
    return when (unit) {
        "octet" -> {
            // value is in bytes: ko is value/1e3 and go is value/1e9. The Mo branch prints
            // ko/1000, e.g. 2,500,000 gives ko 2500 and "2.5 Mo" (the separator follows the
            // locale).
            val ko = value / 1000.0
            val go = ko / 1000.0 / 1000.0
            if (go > 1.0)
                "${DecimalFormat("0.0#").format(go)} Go"
            else if (ko > 1.0)
                "${DecimalFormat("0.0#").format(ko / 1000.0)} Mo"
            else
                "0 Mo"
        }
        "minute", "secondes" -> {
            // value is in seconds, e.g. 3725 gives h 1 and min 2, so the hour string gets (1, 2).
            val h = value.div(3600).toInt()
            if (h == 0) {
                // Below an hour, 125 gives min 2 and seconds 5 for the minute string. Values under
                // 60 give min 0, so the seconds are dropped and the string gets (0, 0).
                val min = (value % 3600 / 60).toInt()
                if (min == 0)
                    context.resources.getString(R.string.balance_unit_converter, 0, 0)
                else
                    context.resources.getString(
                        R.string.balance_new_unit_converter,
                        min,
                        (value % 60).toInt()
                    )

                } else {
                context.resources.getString(
                    R.string.balance_unit_converter,
                    h,
                    (value % 3600 / 60).toInt()
                )
            }


        }
        "sms" -> {
            context.resources.getString(R.string.balance_unit_converter_sms, (value.toInt()))
        }
        "dh" -> {
            // value is in hundredths, e.g. 250 gives 2. "dh" divides before truncating, while
            // "dhs" truncates first and then divides as integers.
            context.resources.getString(R.string.balance_unit_converter_dh, (value / 100).toInt())
        }
        "dhs" -> {
            context.resources.getString(R.string.balance_unit_converter_dh, (value.toInt() / 100))
        }
        else -> {
            "${value.toInt()}"
        }
    }

}

/** The non-empty parts joined by separator, e.g. ("a", null, "", "b") with ", " gives "a, b". */
fun joinAddress(vararg parts: String?, separator: String = " "): String =
    parts.filterNot { it.isNullOrEmpty() }.joinToString(separator)

/** Latin digits with a dot as decimal separator, e.g. "١٢,٥" gives "12.5". */
fun String.normalizeNumber(): String = toLatinDigits(this).replace(",", ".")
