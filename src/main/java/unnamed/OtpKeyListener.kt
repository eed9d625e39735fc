/*
 * Steps focus backwards through the OTP digit fields when delete is pressed on an empty field,
 * clearing the previous digit and resetting the error text and every field's background. It also
 * gives the next button its transparent background whenever the current field is empty.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import androidx.core.content.ContextCompat

class OtpKeyListener(currentView: EditText, previousField: EditText?, buttonNext: TextView, errorText: TextView, arrayOfEditText: ArrayList<EditText>) : View.OnKeyListener {
    private val previousField: EditText?
    private val currentField: EditText
    private val nextButton: TextView
    private val errorText: TextView
    private val otpFields: ArrayList<EditText>
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var value: CharSequence = currentField.getText()
        if (value.length == 0) {
            // Runs on every key event, including key-up, before the action is checked.
            if (currentField.getContext() != null) nextButton.setBackground(ContextCompat.getDrawable(currentField.getContext(), DrawableIds.transparent_gradient_deep_purple_bg)) else nextButton.setBackground(null)
        }
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                value = currentField.getText()
                // The first field has no predecessor, so previousField is dereferenced with !!
                // only for the other fields and must be non-null there.
                if (value.length == 0 && currentField.getId() != ViewIds.otp_first_number_ET) {
                    previousField!!.setText(null)
                    errorText.setText("")
                    for (edit in otpFields) edit.setBackground(ContextCompat.getDrawable(edit.getContext(), DrawableIds.white_rounded_rectangle))
                    previousField.requestFocus()
                    // Returning true consumes the delete, so default handling does not run.
                    return true
                }
            }
        }
        return false
    }

    init {
        this.currentField = currentView
        this.previousField = previousField
        this.nextButton = buttonNext
        this.errorText = errorText
        this.otpFields = arrayOfEditText
    }
}
