/*
 * A ConstraintLayout form field that inflates its own layout, filters what is typed and checks the
 * entry against a rule picked by type. Every text change runs validate, which updates isValide and
 * reports through onTextChange; losing focus runs validateByType, which shows or hides the error
 * line with a localized message. Focus changes also apply the filters and keyboard class for the
 * current type, so type must be set before the user focuses the field. The close icon empties the
 * text, which fires the watcher again.
 */
package com.eltara.ma.app.ui.boutique.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationFragment
import app.localization.LocalizedMessages
import validation.EmailValidator
import fi.ConfirmAvanceDirections
import java.util.Calendar
import java.util.regex.Pattern

class CustomEditText : ConstraintLayout {

    // falls back to a no-op listener when the registration screen provides none
    var onTextChange: ConfirmAvanceDirections = RegistrationFragment.instance ?: NoOpListener()

    /**
     * Holds the last result of validate or setText; the focus-loss checks only change visibility
     * and never write it.
     */
    var isValide: Boolean = false
    /**
     * Selects the filters in applyInputType and the rules in validate and validateByType; NORMAL
     * has no branch in validateByType, so it never shows an error message.
     */
    var type: Type = Type.NORMAL
    var cal: Calendar? = Calendar.getInstance()

    lateinit var layoutEditText: TextView
    lateinit var editText: EditText
    lateinit var edit: ImageView
    lateinit var close: ImageView
    lateinit var focus: View
    lateinit var focusTextView: TextView
    lateinit var focusError: View
    lateinit var divider: View

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        initViews()
    }

    constructor(context: Context, attrSet: AttributeSet, i: Int) : super(context, attrSet, i) {
        initViews()
    }

    private fun initViews() {
        // Inflated without attaching so that addView below attaches it before the constraint set
        // is cloned.
        val view = LayoutInflater.from(context).inflate(LayoutIds.customedittext, this, false)

        layoutEditText = view.findViewById(ViewIds.hint)
        editText = view.findViewById(ViewIds.name_input)
        edit = view.findViewById(ViewIds.name_edit)
        close = view.findViewById(ViewIds.name_close_edit)
        focus = view.findViewById(ViewIds.focus)
        focusTextView = view.findViewById(ViewIds.focusTextView)
        focusError = view.findViewById(ViewIds.focusError)
        divider = view.findViewById(ViewIds.divider)

        // Starting state: focus strip hidden, edit icon shown, close icon hidden.
        focus.visibility = GONE
        edit.visibility = VISIBLE
        close.visibility = GONE
        editText.text.clear()

        val set = ConstraintSet()
        addView(view)
        // clone must run after addView so the set already contains the inflated child it is about
        // to constrain.
        set.clone(this)
        constrainView(set, view, this)
        set.applyTo(this)

        // Runs last because the listeners read the lateinit views, which would throw if they were
        // not yet assigned.
        bindListeners()
    }

    /**
     * Picks a key by type and emptiness. For example, FIRST_NAME with text "J3" gives
     * app_sub_err_011, while empty text gives app_sub_err_002. Only validateName calls this, so
     * the else branch serves NATIONALITY.
     */
    private fun getErrorMessage(): String? {
        return when (type) {
            Type.LAST_NAME -> {
                if (editText.text.isEmpty()) LocalizedMessages.lookupErrorMessage("app_sub_err_001") else LocalizedMessages.lookupErrorMessage("app_sub_err_010")
            }

            Type.FIRST_NAME -> {
                if (editText.text.isEmpty()) LocalizedMessages.lookupErrorMessage("app_sub_err_002") else LocalizedMessages.lookupErrorMessage("app_sub_err_011")
            }

            else -> {
                if (editText.text.isEmpty()) LocalizedMessages.lookupErrorMessage("app_sub_err_003") else LocalizedMessages.lookupErrorMessage("app_sub_err_012")
            }
        }
    }

    /**
     * Clearing fires afterTextChanged, so validate reports the empty value; a POSTAL field, for
     * instance, becomes invalid.
     */
    fun clearText() {
        editText.text.clear()
        editText.setText("")
    }

    private fun bindListeners() {
        editText.setOnFocusChangeListener { view: View, bool: Boolean ->
            applyInputType()
            if (bool) {
                focus.visibility = VISIBLE
                edit.visibility = GONE
                close.visibility = VISIBLE
                focusTextView.visibility = GONE
                focusError.visibility = GONE
            } else {
                focus.visibility = GONE
                edit.visibility = VISIBLE
                close.visibility = GONE
                // Error text appears only once focus leaves, never while typing; gaining focus
                // hides it again.
                validateByType()
            }
        }

        close.setOnClickListener {
            // The cleared text goes through the watcher, so the listener is told the empty value's
            // validity.
            editText.text?.clear()
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Every edit, including setText and clearText, re-runs validation.
            override fun afterTextChanged(editable: Editable) = validate(editable)
        })
    }

    /**
     * For each of the four anchor sides, links the view to the same side of the parent, so the
     * inflated layout fills this container.
     */
    fun constrainView(constraints: ConstraintSet, view: View, parentView: View) {
        constraints.connect(view.id, 3, parentView.id, 3)
        constraints.connect(view.id, 6, parentView.id, 6)
        constraints.connect(view.id, 7, parentView.id, 7)
        constraints.connect(view.id, 4, parentView.id, 4)
    }

    class NoOpListener : ConfirmAvanceDirections {
        override fun onValidChanged(valid: Boolean) {
        }
    }

    private fun applyInputType() {
        // strips Arabic letters and Arabic-Indic digits from the input
        val arabicFilter = InputFilter { cs, _, _, _, _, _ -> cs?.filterInput() }
        when (type) {
            Type.PHONE -> {
                // Length is capped at ten digits here, while validity is decided by
                // PreferencesHolder.phoneRegex.
                editText.filters = arrayOf(InputFilter.LengthFilter(10), arabicFilter)
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            Type.POSTAL -> {
                // A cap of five matches validate's exact-five rule, so longer input cannot be
                // typed and shorter input stays invalid.
                editText.filters = arrayOf(InputFilter.LengthFilter(5), arabicFilter)
                editText.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            Type.ADRESS -> {
                // The 120 cap matches the 1..120 range used by validate and validateAddress.
                editText.filters = arrayOf(InputFilter.LengthFilter(120), arabicFilter)
                editText.inputType = InputType.TYPE_CLASS_TEXT
            }

            else -> {
                // Other types get only the character filter, with no length cap, and their
                // inputType is left unchanged.
                editText.filters = arrayOf(arabicFilter)
            }
        }
    }

    /**
     * Builds a new sequence with every character that is not in the set, comparing
     * case-insensitively. Input that contains none of them comes back as an unchanged copy, and
     * only null input yields null.
     */
    private fun CharSequence?.filterInput(): CharSequence? {
        if (this != null) {
            val ukchars = "\u06a4\u0623\u0622\u063a\u0638\u0636\u0630\u062e\u062b\u062a\u0634\u0631\u0642\u0635\u062c\u0641\u0639\u0633\u0646\u0645\u0644\u0629\u0649\u0643\u064a\u0637\u0626\u0621\u0624\u062d\u0632\u0648\u0647\u062f\u0628\u0627\u0625\u06a5\u06a2\u067e\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669"
            val sb = StringBuilder()
            for (i in indices) {
                val c = this[i]
                if (!ukchars.contains(c, true)) {
                    sb.append(c)
                }
            }
            return sb
        }
        return null
    }

    /**
     * Validates the text for the current type and notifies the listener.
     */
    private fun validate(editable: Editable) {

        // Each branch sets isValide and reports the same value. For example, NORMAL with "a" gives
        // false and "ab" gives true, and POSTAL with "1234" gives false.
        when (type) {
            Type.MAIL -> if (EmailValidator.isValid(editable.toString())) {
                isValide = true
                onTextChange.onValidChanged(true)
            } else {
                isValide = false
                onTextChange.onValidChanged(false)
            }

            Type.PHONE -> if (PreferencesHolder.phoneRegex.matches(editable.toString())) {
                isValide = true
                onTextChange.onValidChanged(true)
            } else {
                isValide = false
                onTextChange.onValidChanged(false)
            }

            Type.NORMAL -> if (editable.length > 1) {
                isValide = true
                onTextChange.onValidChanged(true)
            } else {
                isValide = false
                onTextChange.onValidChanged(false)
            }

            Type.POSTAL -> if (editable.length ==5) {
                isValide = true
                onTextChange.onValidChanged(true)
            } else {
                isValide = false
                onTextChange.onValidChanged(false)
            }

            Type.ADRESS -> if (editable.length in 1..120) {
                isValide = true
                onTextChange.onValidChanged(editable.length in 1..120)
            } else {
                isValide = false
                onTextChange.onValidChanged(editable.length in 1..120)
            }

            Type.CIN -> {
                // Any non-empty text counts as valid.
                isValide = editable.length > 0
                onTextChange.onValidChanged(editable.length > 0)
            }

            Type.LAST_NAME,
            Type.FIRST_NAME,
            Type.NATIONALITY -> {
                // The pattern is compiled on every keystroke. The class allows that Unicode letter
                // range, ASCII letters and spaces, one or more, so "ab cd" passes, "ab-cd" fails
                // on the hyphen, and a lone space passes.
                val pattern =
                    Pattern.compile("^[\\u0621-\\u064Aa-zA-Z ]{1,}$").matcher(editable.toString())
                // Because the pattern is anchored with ^ and $, find succeeds only when the whole
                // text matches.
                isValide = pattern.find()
                onTextChange.onValidChanged(isValide)
            }
            else -> {

            }
        }
    }
    /**
     * The on-screen counterpart of validate; it changes only the error line and calls no listener.
     */
    private fun validateByType() {
        when (type) {
            Type.MAIL -> validateMail()
            Type.LAST_NAME, Type.FIRST_NAME, Type.NATIONALITY -> validateName()
            Type.PHONE -> validatePhone()
            Type.POSTAL -> validatePostal()
            Type.ADRESS -> validateAddress()
            Type.CIN -> validateCin()
            else -> {

            }
        }
    }

    fun setWording(wording: String, isRequiredField: Boolean = true) {
        // When the message lookup misses, the raw wording itself becomes the label.
        val requiredMark = if (isRequiredField) "*" else ""
        layoutEditText.text = (LocalizedMessages.findMessage(wording) ?: wording) + requiredMark
        // If the label would be only the required mark, as when the wording resolves to nothing,
        // it is blanked rather than showing a lone asterisk.
        if (layoutEditText.text.toString() == requiredMark) {
            layoutEditText.text = ""
        }
    }

    /**
     * @param text set EditText text from wherever we want
     */
    fun setText(text: String?) {
        // Null leaves the field untouched. The watcher fired by setText then recomputes isValide
        // for every type validate handles, so this true stands only for types with no branch
        // there.
        if (text != null) {
            isValide = true
            editText.setText(text)
        }
    }

    fun getText(): String {
        return editText.text.toString()
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner EditText changes state; the container and the icons keep theirs.
        editText.isEnabled = enabled
    }

    /**
     * The keys are app_sub_err_005 for empty text and app_sub_err_014 for text that fails
     * EmailValidator.
     */
    private fun validateMail() {
        if (EmailValidator.isValid(editText.text.toString())) {
            focusTextView.visibility = GONE
            focusError.visibility = GONE
        } else {
            focusTextView.visibility = VISIBLE
            focusError.visibility = VISIBLE
            focusTextView.text =
                LocalizedMessages.lookupErrorMessage(if (editText.text.isEmpty()) "app_sub_err_005" else "app_sub_err_014")
        }
    }

    /**
     * Uses the same pattern as validate, so the error line agrees with the reported validity.
     */
    private fun validateName() {
        val pattern =
            Pattern.compile("^[\\u0621-\\u064Aa-zA-Z ]{1,}$").matcher(editText.text.toString())
        if (pattern.find()) {
            focusTextView.visibility = GONE
            focusError.visibility = GONE
        } else {
            focusTextView.visibility = VISIBLE
            focusError.visibility = VISIBLE
            focusTextView.text = getErrorMessage()
        }
    }

    /**
     * Mirrors validate's CIN rule and has a single message, since the only failing case is empty
     * text.
     */
    private fun validateCin() {
        if (editText.text.length > 0) {
            focusTextView.visibility = GONE
            focusError.visibility = GONE
        } else {
            focusTextView.visibility = VISIBLE
            focusError.visibility = VISIBLE
            focusTextView.text = LocalizedMessages.lookupErrorMessage("app_sub_err_006")
        }
    }

    /**
     * Text that is empty or longer than 120 characters gets the same app_sub_err_007 message.
     */
    private fun validateAddress() {
        if (editText.text.length in 1..120) {
            focusTextView.visibility = GONE
            focusError.visibility = GONE
        } else {
            focusTextView.visibility = VISIBLE
            focusError.visibility = VISIBLE
            focusTextView.text = LocalizedMessages.lookupErrorMessage("app_sub_err_007")
        }
    }
    /**
     * For example, empty text gives app_sub_err_008 and "123" gives app_sub_err_017.
     */
    private fun validatePostal() {
        if (editText.text.toString().length == 5) {
            focusTextView.visibility = GONE
            focusError.visibility = GONE
        } else {
            focusTextView.visibility = VISIBLE
            focusError.visibility = VISIBLE
            focusTextView.text =
                LocalizedMessages.lookupErrorMessage(if (editText.text.isEmpty()) "app_sub_err_008" else "app_sub_err_017")
        }
    }

    /**
     * Uses the same PreferencesHolder.phoneRegex as validate; empty text gives app_sub_err_004 and
     * any other mismatch gives app_sub_err_013.
     */
    private fun validatePhone() {
        if (PreferencesHolder.phoneRegex.matches(editText.text.toString())) {
            focusTextView.visibility = GONE
            focusError.visibility = GONE
        } else {
            focusTextView.visibility = VISIBLE
            focusError.visibility = VISIBLE
            focusTextView.text =
                LocalizedMessages.lookupErrorMessage(if (editText.text.isEmpty()) "app_sub_err_004" else "app_sub_err_013")
        }
    }
}
