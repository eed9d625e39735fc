package app.image

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.fragment.app.Fragment

/** The text and fragment helpers of TextUtils2.kt, called as TextUtils2.x(receiver, ...). */
object TextUtils2 {
    fun handleBackPress(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun setupParent(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun setupParentFragment(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun prepareFragment(fragment: Fragment) = app.image.handleBackPress(fragment)
    fun capitalizeFirst(text: String): String = text.capitalizeFirst()
    fun capitalize(text: String): String = text.capitalizeFirst()
    fun removeWhitespace(text: String): String = text.removeWhitespace()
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
    fun formatNumber(text: String?, allowEmpty: Boolean = false): String = text.formatNumber(allowEmpty)
    fun formatAmount(text: String?): String = text.formatNumber()
    fun formatBalance(context: Context, value: Double, unit: String): String = app.image.formatBalance(context, value, unit)
    fun appendAll(text: String, items: Array<String>, separator: String = " "): String = text.appendAll(*items, separator = separator)
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun adjustLayout(view: View) = view.applyInsetsMargins()
}

/** The view helpers of ViewUtils.kt, called as ViewUtils2.x(view). */
object ViewUtils2 {
    fun hide(view: View) = view.hide()
    fun hideView(view: View) = view.hide()
    fun makeGone(view: View) = view.hide()
    fun show(view: View) = view.show()
    fun showView(view: View) = view.show()
    fun makeVisible(view: View) = view.show()
    fun hideKeyboard(view: View) = view.hideKeyboard()
    fun showKeyboard(view: View) = view.showKeyboard()
}

fun Fragment.handleBackPress() = handleBackPress(this)

@JvmName("capitalizeFirstOf")
fun capitalizeFirst(text: String): String = text.capitalizeFirst()

@JvmName("removeWhitespaceOf")
fun removeWhitespace(text: String): String = text.removeWhitespace()

@JvmName("toBearerTokenOf")
fun toBearerToken(token: String): String = token.toBearerToken()

@JvmName("optJsonValueOf")
fun optJsonValue(json: String?, key: String, defaultValue: String = ""): String = json.optJsonValue(key, defaultValue)
