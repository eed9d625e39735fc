/*
 * Attaches a SpacingTextWatcher, set up with a space and 4, that writes each formatted result back
 * into the field and moves the cursor to the end.
 */
package app.text2

import android.widget.EditText
import phone.format.SpacingTextWatcher

object EditTextFormatter {
    fun attach(editText: EditText) {
        editText.addTextChangedListener(GroupingWatcher(editText))
    }
    private class GroupingWatcher(private val editText: EditText) : SpacingTextWatcher(' ', 4) {
        override fun onFormatted(text: String) {
            editText.setText(text)
            editText.setSelection(text.length)
        }
    }
}
