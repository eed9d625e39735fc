/*
 * Collects four contact fields, checks them, stores them in AppState and then navigates to
 * TchatFragment. populateFields prefills the first name and last name from AppState.profileData,
 * the phone from AppState.selectedOfferName, and all labels and hints from LocalizedMessages. When
 * footerText is tapped, validateForm runs the four validators. Each validator that passes copies
 * its field into AppState: third field to selectedLabel, second to pendingOrderId, phone to
 * selectedOfferTitle, first to selectedOperation. TchatFragment later reads those AppState fields
 * to build its chat page, so they must be set before navigating.
 */
package com.eltara.ma.app.ui.assistance.help

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.util.AppState
import app.databinding.MultiInputFormBinding
import app.image.handleBackPress
import app.image.removeWhitespace
import app.localization.LocalizedMessages
import phone.format.PhoneFormatter

class InfoTchatFragment : Fragment() {
    private lateinit var binding: MultiInputFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException unless this fragment is nested inside
        // another fragment, so it can only be hosted as a child fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_tchat, container, false)
        // setupViews must run after binding is assigned, because every step in it reads binding.
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        // The formatter is attached before populateFields writes the stored phone number, so the
        // prefilled value also goes through it.
        PhoneFormatter.attachPairSpacing(binding.phoneNumberEditText)
        populateFields()

        // The watcher is added after populateFields, so the programmatic prefill does not trigger
        // it. Only user edits clear the phone error, which hides the error as soon as the user
        // types.
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.sixthInputLayout.error = ""
                binding.sixthInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.footerText.setOnClickListener {
            if (validateForm()) {
                findNavController().navigate(InfoTchatFragmentDirections.actionInfoTchatFragmentToTChatFragment())
            }
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * The && chain stops at the first failure in the order last name, first name, phone, email.
     * Later fields keep their previous error state, and their AppState values are not written. For
     * example, if thirdEditText is empty, no AppState field is written on that tap.
     */
    fun validateForm(): Boolean {
        return validateLastName() && validateFirstName() && validatePhone() && validateEmail()
    }

    /**
     * Only checks that firstEditText is non-empty, so a whitespace-only value passes. On success
     * the text goes to AppState.selectedOperation, which TchatFragment sends as the chat message.
     */
    fun validateEmail(): Boolean {
        if (binding.firstEditText.text.toString().isEmpty()) {
            binding.firstIcon.visibility = View.VISIBLE
            binding.firstInputLayout.error = "error"
            binding.firstInputLayout.isErrorEnabled = true
            binding.firstInputLayout.errorIconDrawable = null
            return false
        }
        binding.firstIcon.visibility = View.INVISIBLE
        binding.firstInputLayout.isErrorEnabled = false
        AppState.selectedOperation = binding.firstEditText.text.toString()
        return true
    }

    /**
     * Checks secondEditText, which populateFields prefills with the profile first name, and stores
     * the value in AppState.pendingOrderId.
     */
    fun validateFirstName(): Boolean {
        if (binding.secondEditText.text.toString().isEmpty()) {
            binding.secondIcon.visibility = View.VISIBLE
            binding.secondInputLayout.error = "error"
            binding.secondInputLayout.isErrorEnabled = true
            binding.secondInputLayout.errorIconDrawable = null
            return false
        }
        binding.secondIcon.visibility = View.INVISIBLE
        binding.secondInputLayout.isErrorEnabled = false
        AppState.pendingOrderId = binding.secondEditText.text.toString()
        return true
    }

    /**
     * Checks thirdEditText but reports through fourthIcon and fourthInputLayout. On success the
     * text goes to AppState.selectedLabel, which the chat page uses as the last name.
     */
    fun validateLastName(): Boolean {
        if (binding.thirdEditText.text.toString().isEmpty()) {
            binding.fourthIcon.visibility = View.VISIBLE
            binding.fourthInputLayout.error = "error"
            binding.fourthInputLayout.isErrorEnabled = true
            binding.fourthInputLayout.errorIconDrawable = null
            return false
        }
        binding.fourthInputLayout.isErrorEnabled = false
        binding.fourthIcon.visibility = View.INVISIBLE
        AppState.selectedLabel = binding.thirdEditText.text.toString()
        return true
    }

    fun validatePhone(): Boolean {
        // Whitespace is removed only for the check. For example, "06 12 34 56 78" is validated as
        // "0612345678".
        if (!PhoneFormatter.isValidPhone(binding.phoneNumberEditText.text.toString().removeWhitespace())) {
            binding.sixthIcon.visibility = View.VISIBLE
            binding.sixthInputLayout.error = "error"
            binding.sixthInputLayout.isErrorEnabled = true
            binding.sixthInputLayout.errorIconDrawable = null
            return false
        }
        binding.sixthIcon.visibility = View.INVISIBLE
        binding.sixthInputLayout.isErrorEnabled = false
        // The text is stored with its spaces intact, so the chat page receives the formatted form.
        AppState.selectedOfferTitle = binding.phoneNumberEditText.text.toString()
        return true
    }

    fun populateFields() {
        binding.secondEditText.setText(AppState.profileData?.firstName)
        binding.thirdEditText.setText(AppState.profileData?.lastName)
        binding.phoneNumberEditText.setText(AppState.selectedOfferName)
        // findErrorMessage can return null. The elvis fallback leaves the label blank instead of
        // passing null to the view.
        binding.firstLabel.setText(LocalizedMessages.findErrorMessage("app_id_419") ?: "")
        binding.firstHint.setText(LocalizedMessages.findErrorMessage("app_id_420") ?: "")
        binding.secondInputLayout.hint= LocalizedMessages.findErrorMessage("app_id_422") ?: ""
        binding.fourthInputLayout.hint = LocalizedMessages.findErrorMessage("app_id_421") ?: ""
        binding.sixthInputLayout.hint= LocalizedMessages.findErrorMessage("app_id_423") ?: ""
        binding.firstInputLayout.hint = LocalizedMessages.findErrorMessage("app_id_424") ?: ""
        binding.footerText.text=LocalizedMessages.findErrorMessage("app_id_425") ?: ""
    }


}
