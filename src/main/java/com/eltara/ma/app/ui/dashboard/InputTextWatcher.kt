/*
 * Drives a phone-number input: each text change clears the layout's error, empties the error text
 * and hides the clear icon. After each edit the action button is enabled with
 * gradient_deep_purple_bg only when PhoneFormatter accepts the text stripped of whitespace, and is
 * otherwise disabled with transparent_gradient_deep_purple_bg. Every view is optional and is
 * skipped when null.
 */
package com.eltara.ma.app.ui.dashboard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.DrawableIds
import phone.format.PhoneFormatter
import app.image.removeWhitespace
import androidx.core.content.ContextCompat

class InputTextWatcher(
    private val inputLayout: TextInputLayout?,
    private val errorView: TextView?,
    private val clearIcon: ImageView?,
    private val actionButton: TextView?,
    private val fragment: DashboardFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        inputLayout?.error = ""
        inputLayout?.isErrorEnabled = false
        errorView?.text = ""
        clearIcon?.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the text "null" through Kotlin's nullable toString, and is then
        // validated like any other input.
        if (PhoneFormatter.isValidPhone(s.toString().removeWhitespace())) {
            actionButton?.background =
                fragment.context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
            actionButton?.isEnabled = true
        } else {
            actionButton?.background =
                fragment.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        DrawableIds.transparent_gradient_deep_purple_bg
                    )
                }
            actionButton?.isEnabled = false
        }
    }
}
