/*
 * Base screen for entering a phone number. The header's back button navigates up, the input field
 * is passed to PhoneFormatter.attachPairSpacing, and after each edit the field's error, its
 * selected state and the title's enabled flag are refreshed.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.PhoneInputBinding
import app.image.handleBackPress
import app.image.removeWhitespace
import phone.format.PhoneFormatter

open class EltaRaPhoneInputFragment : Fragment() {

    lateinit var binding: PhoneInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PhoneInputBinding.inflate(inflater)
        // requireParentFragment throws IllegalStateException if this fragment has no parent
        // fragment.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setOnBackClickListener {
            this@EltaRaPhoneInputFragment.findNavController().navigateUp()
        }

        PhoneFormatter.attachPairSpacing(binding.phoneInput)
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clears any shown error as soon as the text changes, so it does not stay up while
                // the user corrects the number.
                binding.phoneInputLayout.isErrorEnabled = false
                // Selected marks a non-empty field; for example, deleting the last character
                // unselects it.
                binding.phoneInputLayout.isSelected = !s.isNullOrEmpty()
                // Whitespace is stripped before validation, so spaces in the field do not affect
                // isValidPhone. Empty text short-circuits to disabled without calling the
                // validator.
                binding.titleText.isEnabled =
                    !s.isNullOrEmpty() && PhoneFormatter.isValidPhone(s.toString().removeWhitespace())
            }
        })
    }
}
