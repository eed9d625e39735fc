/*
 * Static helpers that fill text views, hints, buttons, chips and images, mostly by looking up a
 * string id in LocalizedMessages and assigning the result. @JvmStatic exposes each one as a plain
 * static method to Java callers. The ByLanguage variants take texts for several languages and pick
 * one using isFrench. Each GoTo setter hands its argument back after applying it.
 */
package com.eltara.ma.app.common.design

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.common.design.customViews.CountDownTextView
import com.eltara.ma.app.common.design.customViews.EltaRaGoToLayout
import app.image.formatNumber
import app.image.toHtmlSpanned
import app.localization.LocalizedMessages
import logging.Logger

object TextBindings {

    @JvmStatic
    var isFrench = LocalizedMessages.getDeviceLanguage() == "fr"

    @JvmStatic
    fun setNumberText(view: TextView, number: String) {
        // The localized text is appended straight after the formatted number, with no separator.
        view.text =
            "${number.formatNumber()}${LocalizedMessages.findMessage("app_w_0418")}"
    }

    @JvmStatic
    fun setGoToIcon(view: EltaRaGoToLayout, icon: Int): Int {
        view.setIcon(icon)
        return icon
    }

    @JvmStatic
    fun setGoToDescription(view: EltaRaGoToLayout, description: String): String {
        Logger.tag("EltaRaGoToLayout").logMessage("description was setted correctly : $description")
        view.setDescriptionKey(description)
        return description
    }

    @JvmStatic
    fun setGoToTitle(view: EltaRaGoToLayout, title: String): String {
        Logger.tag("EltaRaGoToLayout").logMessage("title was setted correctly : $title")
        view.setTitleKey(title)
        return title
    }

    @JvmStatic
    fun setCountDownFormat(view: CountDownTextView, format: String): String {
        Logger.tag("CountDownTextView").logMessage("format was setted correctly : $format")
        view.requestLayout()
        return format
    }

    @JvmStatic
    fun setTextFromStringId(view: TextView, stringId: String) {
        // Uses findErrorMessage rather than findMessage, unlike the other id-based setters.
        view.text = LocalizedMessages.findErrorMessage(stringId, true)
    }

    @JvmStatic
    fun setTextOrEmpty(view: TextView, text: String?) {
        // Renders the text as HTML; null clears the view.
        view.text = text?.toHtmlSpanned() ?: ""
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // For a null or empty url nothing is loaded, and the view keeps whatever image it already
        // shows.
        if (!url.isNullOrEmpty()) {
            Glide.with(view.context)
                .load(url)
                .into(view)
        }
    }

    @JvmStatic
    fun setIntegerText(view: TextView, integer: Int?) {
        // Null clears the text instead of showing the word null.
        view.text = integer?.toString() ?: ""
    }

    @JvmStatic
    fun setTextViewText(view: TextView, stringId: String) {
        view.text = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setTextViewHint(view: TextView, stringId: String) {
        view.hint = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setEditTextHint(view: EditText, stringId: String) {
        view.hint = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setTextInputHint(view: TextInputLayout, stringId: String) {
        view.hint = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setTextInputLayoutHint(view: TextInputLayout, stringId: String) {
        // Appends an asterisk, so an id that resolves to Email gives the hint Email*.
        val labelMessage = LocalizedMessages.findMessage(stringId) + "*"
        view.hint = labelMessage
    }

    @JvmStatic
    fun setTextInputEditHint(view: TextInputEditText, stringId: String) {
        // Prefixes U+200E, the left-to-right mark, so direction detection that looks at the first
        // strong character treats the hint as left-to-right even in right-to-left locales.
        val text = "\u200E" + LocalizedMessages.findMessage(stringId)
        view.hint = text
    }

    @JvmStatic
    fun setButtonText(view: AppCompatButton, stringId: String) {
        view.text = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setMaterialButtonText(view: MaterialButton, stringId: String) {
        view.text = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setRadioButtonText(view: RadioButton, stringId: String) {
        view.text = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setCheckBoxText(view: AppCompatCheckBox, stringId: String) {
        view.text = LocalizedMessages.findMessage(stringId)
    }

    @JvmStatic
    fun setUnderlinedText(view: TextView, stringId: String) {
        val str = SpannableString(LocalizedMessages.findMessage(stringId))
        // The span covers the whole string, from 0 to its length, with no flags.
        str.setSpan(UnderlineSpan(), 0, str.length, 0)
        view.text = str
    }

    @JvmStatic
    fun setUnderlinedTextByLanguage(
        view: TextView,
        ar: String?,
        fr: String?,
        en: String?
    ) {
        val message = if (isFrench) {
            en ?: ""
        } else {
            ar ?: ""
        }
        val str = SpannableString(message)
        str.setSpan(UnderlineSpan(), 0, str.length, 0)
        view.text = str
    }

    @JvmStatic
    fun setTextByLanguage(
        view: TextView,
        ar: String?,
        fr: String?,
        en: String?
    ) {
        val message = if (isFrench) {
            en ?: ""
        } else {
            ar ?: ""
        }
        // Whichever argument is picked, null shows as empty text.
        view.text = message
    }

    @JvmStatic
    fun setCheckBoxTextByLanguage(
        view: AppCompatCheckBox,
        fr: String?,
        en: String?,
    ) {
        val message = if (isFrench) {
            en ?: ""
        } else {
            fr ?: ""
        }
        view.text = message
    }

    @JvmStatic
    fun setChipTextByLanguage(
        view: Chip,
        fr: String?,
        en: String?,
    ) {
        val message = if (isFrench) {
            en ?: ""
        } else {
            fr ?: ""
        }
        view.text = message
    }
}
