/*
 * Watches one OTP digit field. On each change it resets all digit backgrounds, clears the error
 * text and gives the next button the filled background only when every field holds text,
 * optionally enabling it as well. After the change it moves focus to nextField once this field
 * holds exactly one character. For the sixth field it instead clears focus and hides the keyboard.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import app.image.hideKeyboard
import androidx.core.content.ContextCompat

class OtpTextWatcher(currentView: View, nextField: View?, buttonNext: TextView, errorText: TextView, arrayOfEditText: ArrayList<EditText>, enableButton: Boolean = false) : TextWatcher {
    private val nextField: View?
    private val currentField: View
    private val nextButton: TextView
    private val errorText: TextView
    private val otpFields: ArrayList<EditText>
    private val enableButton: Boolean
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Starts true and turns false at the first empty field; e.g. with five of six fields
        // filled, the button keeps the transparent background.
        var isComplete = true
        for (edit in otpFields) {
            edit.setBackground(ContextCompat.getDrawable(edit.getContext(), DrawableIds.white_rounded_rectangle))
            if (edit.getText().length == 0) isComplete = false
        }
        if (currentField.getContext() != null) nextButton.setBackground(ContextCompat.getDrawable(currentField.getContext(), if (isComplete) DrawableIds.gradient_deep_purple_bg else DrawableIds.transparent_gradient_deep_purple_bg)) else nextButton.setBackground(null)
        // With enableButton false, the default, only the background changes and the enabled state
        // is left as is.
        if (enableButton) nextButton.setEnabled(isComplete)
        errorText.setText("")
        System.out.print("onTextChanged")
    }

    override fun afterTextChanged(editable: Editable) {
        val text: String = editable.toString()
        when (currentField.getId()) {
            // Focus advances only at exactly one character; because of the !!, nextField must be
            // non-null for the first five fields.
            ViewIds.otp_first_number_ET -> if (text.length == 1) nextField!!.requestFocus()
            ViewIds.otp_second_number_ET -> if (text.length == 1) nextField!!.requestFocus()
            ViewIds.otp_third_number_ET -> if (text.length == 1) nextField!!.requestFocus()
            ViewIds.otp_fourth_number_ET -> if (text.length == 1) nextField!!.requestFocus()
            ViewIds.otp_fifth_number_ET -> if (text.length == 1) nextField!!.requestFocus()
            ViewIds.otp_sixth_number_ET -> if (text.length == 1) {
                (currentField.findViewById<View>(ViewIds.otp_sixth_number_ET) as EditText).clearFocus()
                currentField.hideKeyboard()
            }
        }
    }

    init {
        this.currentField = currentView
        this.nextField = nextField
        this.nextButton = buttonNext
        this.errorText = errorText
        this.otpFields = arrayOfEditText
        this.enableButton = enableButton
    }
}
