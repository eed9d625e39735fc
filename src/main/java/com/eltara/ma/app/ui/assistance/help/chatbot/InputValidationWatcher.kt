/*
 * Attached to a phone input in ChatBotFragment to keep the submit button in step with the text.
 * onTextChanged wipes any error message and hides the clear icon while the user edits.
 * afterTextChanged then validates the whitespace-free text and sets both the button's enabled
 * state and its background.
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
 * Keeps the submit button enabled only while the whitespace-stripped input passes
 * PhoneFormatter.isValidPhone; null views are skipped.
 */
class InputValidationWatcher(
    private val layout: TextInputLayout?,
    private val errorView: TextView?,
    private val clearIcon: ImageView?,
    private val submitButton: TextView?,
    private val fragment: ChatBotFragment
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Clearing the error on each change means an error never stays visible while the text
        // differs from what produced it.
        layout?.error = ""
        layout?.isErrorEnabled = false
        errorView?.text = ""
        clearIcon?.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        // Whitespace is dropped before validation, so formatting spaces typed between digits do
        // not make the check fail.
        val trimmed = TextUtils.removeWhitespace(s.toString())
        if (PhoneFormatter.isValidPhone(trimmed)) {
            // The drawable needs the fragment's context; without one the background is set to
            // null, yet the enabled state still follows the check.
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
