/*
 * TextWatcher for an input field that wipes any shown error as soon as the text changes: it clears
 * and disables the layout error, empties the message view and hides the icon. After each change it
 * passes the text to NavigationUtils.refreshButtonState, which enables or disables the button by
 * phone validity.
 */
package com.eltara.ma.app.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class ErrorResetWatcher(
    private val layout: TextInputLayout?,
    private val messageView: TextView?,
    private val icon: ImageView?,
    private val context: Context,
    private val button : TextView?,
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        layout?.error = ""
        layout?.isErrorEnabled = false
        messageView?.text = ""
        icon?.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable?) {
        NavigationUtils.refreshButtonState(context, button, s.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
