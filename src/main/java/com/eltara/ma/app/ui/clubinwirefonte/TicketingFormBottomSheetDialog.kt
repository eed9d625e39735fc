/*
 * A bottom-sheet form collects last name, first name, phone, email, city and identity number, then
 * builds a TicketingParticipateEventRequest and hands it to the handler passed in the navigation
 * arguments. Text watchers re-validate each field silently on every edit. Focus listeners clear a
 * field's error when it gains focus and show it when focus leaves. Each validation writes one
 * boolean flag and then recomputes the submit button's enabled state from all six flags. So the
 * button becomes clickable only after every field has passed its own check.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.bottomsheets.EltaRaBottomSheetDialog
import com.eltara.ma.app.data.models.renveLin.TicketingParticipateEventRequest
import app.databinding.TicketingFormBinding
import app.image.hideKeyboard
import app.localization.LocalizedMessages
import java.util.regex.Pattern
import validation.EmailValidator

class TicketingFormBottomSheetDialog : EltaRaBottomSheetDialog() {

    override fun getTheme(): Int = StyleResources.InputBottomSheetDialog

    /**
     * Supplies the handler that receives the request, plus matchId, titleFr and date, which are
     * copied into the request unchanged.
     */
    val args: TicketingFormBottomSheetDialogArgs by navArgs()
    /**
     * Assigned in onCreateView. Every listener and validator reads it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: TicketingFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = StyleResources.InputBottomSheetDialog
        // Uses the same style that getTheme returns, so the dialog keeps that theme whichever of
        // the two the framework reads.
        setStyle(DialogFragment.STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container. The returned root becomes the fragment's view, and
        // onViewCreated then wires the listeners onto it.
        binding = TicketingFormBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watchers are attached before any text is typed, so the flags follow every edit from
        // the start and the submit button reflects what has been typed.
        addTextWatchers()
        setFocusListeners()

        binding.layoutB.setOnClickListener {
            it.hideKeyboard()
        }

        // Closes the sheet without calling the handler. popOnCancel is cleared before navigating,
        // exactly as the submit path does.
        binding.layoutA.setOnClickListener {
            popOnCancel = false
            findNavController().navigateUp()
        }

        // messageView acts as the submit button. updateSubmitButton enables it only when all six
        // validation flags are true.
        binding.messageView.setOnClickListener {
            popOnCancel = false
            findNavController().navigateUp()

            // This runs in the same click callback, right after navigateUp. The field values are
            // read from the binding at that moment, and both fullname and title receive
            // args.titleFr.
            args.handler.onValidateForm(
                TicketingParticipateEventRequest(
                    lastName = binding.lastNameEditText.text.toString(),
                    firstName = binding.firstNameEditText.text.toString(),
                    phoneNumber = binding.phoneEditText.text.toString(),
                    emailAddr = binding.emailEditText.text.toString(),
                    city = binding.cityEditText.text.toString(),
                    identityNumber = binding.cinEditText.text.toString(),
                    matchId = args.matchId,
                    fullname = args.titleFr,
                    title = args.titleFr,
                    matchDate = args.date,
                )
            )
        }
    }

    // Validation state of each field; the submit button needs all of them
    private var emailValid = false
    private var lastNameValid = false
    private var phoneValid = false
    private var firstNameValid = false
    /**
     * Unlike the other flags, this one records only that the field is non-empty. Its content is
     * never checked against a pattern.
     */
    private var cinFilled = false
    private var cityValid = false
    /**
     * With showErrors false, as the text watchers pass it, only the flag and the button state
     * change and the field shows no error. Focus loss uses the default true.
     */
    private fun validateEmail(editText: TextInputEditText, showErrors: Boolean = true) {
        val email = editText.text.toString()
        emailValid = EmailValidator.isValid(email)

        if (showErrors) {
            showError(
                binding.emailLayout,
                !emailValid,
                if (!editText.text.isNullOrEmpty()) "app_sub_err_014"
                else "app_sub_err_004"
            )
        }
        updateSubmitButton()
    }

    private fun validateLastName(editText: TextInputEditText, showErrors: Boolean = true) {
        val lastName = editText.text.toString()
        // The ^ and $ anchors make find() test the whole string. {1,} rejects empty text. "Jean
        // Paul" passes, "O'Neil" fails on the apostrophe, and a lone space passes because spaces
        // are allowed. The pattern is compiled again on each call.
        lastNameValid = Pattern.compile("^[\\u0621-\\u064Aa-zA-Z ]{1,}$").matcher(lastName).find()

        if (showErrors) {
            showError(
                binding.lastNameLayout,
                !lastNameValid,
                if (!editText.text.isNullOrEmpty()) "app_sub_err_010"
                else "app_sub_err_001"
            )
        }
        updateSubmitButton()
    }

    private fun validatePhone(editText: TextInputEditText, showErrors: Boolean = true) {
        val phone = editText.text.toString()
        // Regex.matches needs the entire input to match phoneRegex, not just a substring.
        phoneValid = PreferencesHolder.phoneRegex.matches(phone)

        if (showErrors) {
            showError(
                binding.phoneLayout,
                !phoneValid,
                if (!editText.text.isNullOrEmpty()) "app_sub_err_013"
                else "app_sub_err_004"
            )
        }
        updateSubmitButton()
    }


    private fun validateFirstName(editText: TextInputEditText, showErrors: Boolean = true) {
        val firstName = editText.text.toString()
        firstNameValid = Pattern.compile("^[\\u0621-\\u064Aa-zA-Z ]{1,}$").matcher(firstName).find()

        if (showErrors) {
            showError(
                binding.firstNameLayout,
                !firstNameValid,
                if (!editText.text.isNullOrEmpty()) "app_sub_err_011"
                else "app_sub_err_002"
            )
        }
        updateSubmitButton()
    }

    private fun validateCin(editText: TextInputEditText, showErrors: Boolean = true) {
        // A null or empty Editable counts as not filled. Any other text, even spaces, counts as
        // filled.
        cinFilled = !editText.text.isNullOrEmpty()

        if (showErrors) {
            showError(
                binding.cinLayout,
                !cinFilled,
                "app_sub_err_006"
            )
        }
        // This is called after every validation, so the button can turn off again as soon as any
        // field becomes invalid.
        updateSubmitButton()
    }

    private fun validateCity(editText: TextInputEditText, showErrors: Boolean = true) {
        val city = editText.text.toString()
        cityValid = Pattern.compile("^[\\u0621-\\u064Aa-zA-Z ]{1,}$").matcher(city).find()

        if (showErrors) {
            showError(
                binding.cityLayout,
                !cityValid,
                if (!editText.text.isNullOrEmpty()) "app_sub_err_015"
                else "app_sub_err_016"
            )
        }
        updateSubmitButton()
    }

    /**
     * When showError is false, errorLocKey is ignored and the error text is set to empty. That is
     * why the focus listeners can pass "".
     */
    private fun showError(textInputLayout: TextInputLayout, showError: Boolean, errorLocKey: String) {
        textInputLayout.isErrorEnabled = showError
        // The key is resolved through LocalizedMessages only when an error is actually shown.
        textInputLayout.error = if (showError) LocalizedMessages.findMessage(errorLocKey) else ""
    }

    /**
     * Gaining focus only hides the error and leaves the flag as it was. Losing focus runs the full
     * validator with errors shown, so each message appears only after the user leaves the field.
     */
    private fun setFocusListeners() {
        binding.firstNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.firstNameLayout, false, "")
            else validateFirstName(binding.firstNameEditText)
        }

        binding.lastNameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.lastNameLayout, false, "")
            else validateLastName(binding.lastNameEditText)
        }

        binding.phoneEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.phoneLayout, false, "")
            else validatePhone(binding.phoneEditText)
        }

        binding.cinEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.cinLayout, false, "")
            else validateCin(binding.cinEditText)
        }

        binding.emailEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.emailLayout, false, "")
            else validateEmail(binding.emailEditText)
        }

        binding.cityEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showError(binding.cityLayout, false, "")
            else validateCity(binding.cityEditText)
        }
    }

    /**
     * All six watchers act only in afterTextChanged, once the Editable holds the new text. The
     * before and on-change callbacks are left empty.
     */
    private fun addTextWatchers() {
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Passing false keeps error text off the field while the user is still typing, but
                // still refreshes the flag and the button.
                validateFirstName(binding.firstNameEditText, false)
            }
        })

        binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateLastName(binding.lastNameEditText, false)
            }
        })

        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validatePhone(binding.phoneEditText, false)
            }
        })

        binding.cinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateCin(binding.cinEditText, false)
            }
        })

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateEmail(binding.emailEditText, false)
            }
        })

        binding.cityEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateCity(binding.cityEditText, false)
            }
        })
    }

    /**
     * The six flags are combined with AND and all start out false. So the button stays disabled
     * until each field has been validated successfully at least once, by a watcher or on focus
     * loss.
     */
    private fun updateSubmitButton() {
        binding.messageView.isEnabled =
            firstNameValid && lastNameValid && phoneValid && cinFilled && emailValid && cityValid
    }


}
