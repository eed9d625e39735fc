package phone.format

import android.text.Editable
import android.text.TextWatcher

abstract class SpacingTextWatcher(
    private val separator: Char,
    private val groupSize: Int
) : TextWatcher {
    /**
     * Set while onFormatted runs, since its setText fires afterTextChanged again and would format
     * twice.
     */
    private var updating = false
    private var isDeleting = false

    abstract fun onFormatted(formatted: String)

    fun insertSeparator(input: String): String {
        val result = StringBuilder(input)
        // At a group boundary, insert a separator or remove the last character when deleting
        if (input.isNotEmpty() && input.length % (groupSize + 1) == 0) {
            if (isDeleting) {
                result.deleteCharAt(input.length - 1) // Handle backspace
            } else {
                result.insert(input.length - 1, separator) // Insert separator
            }
        }
        return result.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed here
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Track whether the text is being deleted
        isDeleting = before != 0
    }

    override fun afterTextChanged(editable: Editable?) {
        if (updating) return

        updating = true
        val input = editable.toString()
        val formatted = insertSeparator(input)

        onFormatted(formatted)

        updating = false
    }
}
