/*
 * Enables a submit button only while the watched field holds a valid phone number, and clears any
 * shown error as soon as the user types. onTextChanged wipes the layout error, the message and the
 * icon, then afterTextChanged strips whitespace, checks the result with PhoneFormatter and sets
 * the button's background and enabled state to match.
 */
package com.eltara.ma.app.ui.myLine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.DrawableIds
import phone.format.PhoneFormatter
import app.image.removeWhitespace

class ValidationTextWatcher(
    layout: TextInputLayout?,
    messageView: TextView?,
    iconView: ImageView?,
    button:TextView?,
    fragment: MyLineFragment
) : TextWatcher {
    
    private val layout = layout
    private val messageView = messageView
    private val iconView = iconView
    private val button = button
    private val fragment = fragment
    
    override fun afterTextChanged(editable: Editable?) {
        val text = editable.toString()
        // Whitespace is removed before validation, so spaced-out input is judged on its other
        // characters alone.
        val trimmed = text.removeWhitespace()
        // Context is null once the fragment is detached; the background then becomes null, but the
        // enabled flag is still updated.
        val ctx = fragment.context
        if (PhoneFormatter.isValidPhone(trimmed)) {
            button?.background =
                ctx?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
            button?.isEnabled = true
        } else {
            button?.background =
                ctx?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
            button?.isEnabled = false
        }
    }
    
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // nothing to do
    }
    
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        layout?.error = ""
        layout?.isErrorEnabled = false
        messageView?.text = ""
        iconView?.visibility = View.GONE
    }
}
