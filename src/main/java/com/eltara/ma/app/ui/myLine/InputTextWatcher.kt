/*
 * Clears a field's error display as the user types and then lets the fragment decide the button's
 * state from the new text; any of layout, message view or icon may be null and is then skipped.
 */
package com.eltara.ma.app.ui.myLine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class InputTextWatcher(
    layout: TextInputLayout?,
    messageView: TextView?,
    iconView: ImageView?,
    fragment: MyLineFragment,
    button: TextView
) :
    TextWatcher {
    private val layout = layout
    private val messageView = messageView
    private val iconView = iconView
    private val fragment = fragment
    private val button = button
    
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" through toString, so bindButtonState always
        // receives a non-null value.
        fragment.bindButtonState(button , s.toString() )
    }
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    /**
     * Android calls this before afterTextChanged for each edit, so stale errors are cleared before
     * the button is rebound.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        layout?.error = ""
        layout?.isErrorEnabled = false
        messageView?.text = ""
        iconView?.visibility = View.GONE
    }
}
