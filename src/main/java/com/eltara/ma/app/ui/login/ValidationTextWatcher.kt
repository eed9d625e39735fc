/*
 * Validates a phone field as the user types: each edit first clears the error on the layout,
 * message and icon, then the whitespace-stripped text is checked with PhoneFormatter. A valid
 * number gives the button the solid gradient and enables it; otherwise it gets the transparent
 * gradient and is disabled. Null views are skipped.
 */
package com.eltara.ma.app.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.TextUtils
import phone.format.PhoneFormatter
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.R
import androidx.core.content.ContextCompat

class ValidationTextWatcher(
    private val layout: TextInputLayout?,
    private val messageView: TextView?,
    private val iconView: ImageView?,
    private val button: TextView?,
    private val fragment: LoginFragment
) : TextWatcher {

    override fun afterTextChanged(p0: Editable?) {
        when {
            PhoneFormatter.isValidPhone(TextUtils.removeWhitespace(p0.toString())) -> {
                // If the fragment has no context, the background is cleared to null.
                button?.background = fragment.context?.let {
                    ContextCompat.getDrawable(
                        it, R.drawable.gradient_deep_purple_bg
                    )
                }
                button?.setEnabled(true)
            }
            else -> {
                button?.background = fragment.context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.transparent_gradient_deep_purple_bg
                    )
                }
                button?.setEnabled(false)
            }
        }

    }

    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
    }

    /**
     * Android calls this before afterTextChanged for the same edit.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        layout?.error = ""
        layout?.isErrorEnabled = false
        messageView?.text = ""
        iconView?.visibility = View.GONE
    }
}
