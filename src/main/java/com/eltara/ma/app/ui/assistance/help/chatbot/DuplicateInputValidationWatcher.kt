/*
 * Guards a phone number field in ChatBotFragment. Every edit first clears the layout error and the
 * error text and hides the clear icon. Once the edit is applied, the text is stripped of
 * whitespace and checked, and the submit button is switched between enabled with a solid gradient
 * and disabled with a transparent gradient.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.R
import androidx.core.content.ContextCompat
import phone.format.PhoneFormatter
import app.image.TextUtils

/**
 * Validates phone input like InputValidationWatcher, enabling submit only when the
 * whitespace-stripped text passes isValidPhone.
 */
class DuplicateInputValidationWatcher(
    private val layout: TextInputLayout?,
    private val errorView: TextView?,
    private val clearIcon: ImageView?,
    private val submitButton: TextView?,
    private val fragment: ChatBotFragment
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs on every keystroke, so an error shown for earlier input disappears as soon as the
        // user types.
        layout?.error = ""
        layout?.isErrorEnabled = false
        errorView?.text = ""
        clearIcon?.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        // Spaces between digit groups are removed here, so they do not make otherwise valid input
        // fail the check.
        val trimmed = TextUtils.removeWhitespace(s.toString())
        if (PhoneFormatter.isValidPhone(trimmed)) {
            // When the fragment has no context the background becomes null, while isEnabled below
            // is still updated.
            submitButton?.background = fragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg)
            }
            submitButton?.isEnabled = true
        } else {
            submitButton?.background = fragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg)
            }
            submitButton?.isEnabled = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed here
    }
}
