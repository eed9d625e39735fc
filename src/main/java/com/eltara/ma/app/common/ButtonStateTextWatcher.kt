package com.eltara.ma.app.common

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.DrawableIds
import androidx.core.content.ContextCompat
import app.image.removeWhitespace
import phone.format.PhoneFormatter

/**
 * A TextWatcher implementation that handles input validation and button state management.
 * Updates the confirm button's appearance and enabled state based on whether the input text is a valid phone number,
 * and clears any displayed error while the text changes.
 *
 * @param layout The TextInputLayout wrapping the EditText field, used for displaying error.
 * @param errorText The TextView intended to display error messages.
 * @param errorIcon The ImageView showing the error icon, hidden while the text changes.
 * @param confirmButton The TextView button whose state (enabled/disabled, background) will be updated based on input validity.
 * @param activity The MainActivity context, needed for accessing resources like drawables.
 */
class ButtonStateTextWatcher(
    private val layout: TextInputLayout?,
    private val errorText: TextView?,
    private val errorIcon: ImageView?,
    private val confirmButton: TextView?,
    private val activity: MainActivity
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Runs after every edit, so the button state always matches the current text.
     */
    override fun afterTextChanged(s: Editable?) {
        // Validity is judged on the text with whitespace removed, so spacing in the field does not
        // affect the result. An invalid number disables the button and applies the faded
        // background.
        if (PhoneFormatter.isValidPhone(removeWhitespace(s.toString()))) {
            confirmButton?.background = ContextCompat.getDrawable(activity, DrawableIds.gradient_deep_purple_bg)
            confirmButton?.isEnabled = true
        } else {
            confirmButton?.background = ContextCompat.getDrawable(activity, DrawableIds.transparent_gradient_deep_purple_bg)
            confirmButton?.isEnabled = false
        }
    }

    /**
     * TextWatcher calls this before afterTextChanged on each edit, so any error shown by the sheet
     * disappears as soon as the user types.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        layout?.error = ""
        layout?.isErrorEnabled = false
        errorText?.text = ""
        errorIcon?.visibility = View.GONE
    }
}
