/*
 * Watches a phone number field and sets the error views and the action view from its text. Each
 * edit clears any shown error, message and icon. After the edit, the action view is enabled with
 * the gradient_deep_purple_bg drawable only when the whitespace-stripped text is a valid phone
 * number; otherwise it is disabled with the transparent variant. Every view is nullable and
 * updates to a missing one are skipped; the drawable is null when the fragment has no context.
 */
package com.eltara.ma.app.ui.bills

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.DrawableIds
import app.image.TextUtils
import phone.format.PhoneFormatter
import androidx.core.content.ContextCompat

class FormTextWatcher(
    private val layout: TextInputLayout?, 
    private val messageView: TextView?,
    private val iconView: ImageView?,
    private val actionView:TextView?,
    private val fragment: BillsFragment
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val numberText = TextUtils.removeWhitespace(editable.toString())
        if(PhoneFormatter.isValidPhone(numberText)){
            actionView?.background= fragment.context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
            actionView?.isEnabled=true
        }else{
            actionView?.background= fragment.context?.let { ContextCompat.getDrawable(it,
                DrawableIds.transparent_gradient_deep_purple_bg) }
            actionView?.isEnabled=false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * This runs before afterTextChanged, so old errors are cleared as soon as the user types,
     * ahead of the validity check.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        layout?.error = ""
        layout?.isErrorEnabled = false
        messageView?.text = ""
        iconView?.visibility = View.GONE
    }
}
