/*
 * Shows a bottom sheet that collects an email address and passes it to the EmailCallback given to
 * the constructor. The sheet cannot be cancelled; only the close button navigates up. After the
 * view is created, setupView wires the buttons. A text watcher enables the submit button and
 * switches its background only while EmailValidator accepts the text. Before onboarding is done,
 * the field is pre-filled from the profile and the button starts out enabled.
 */
package com.eltara.ma.app.ui.esim.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.R
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.common.design.callbacks.EmailCallback
import app.databinding.EsimEmailBottomSheetBinding
import app.locale.LocaleWrapper
import validation.EmailValidator

class ESIMEmailBottomSheetFragment(private val emailCallback: EmailCallback) : BottomSheetDialogFragment() {

    private lateinit var binding : EsimEmailBottomSheetBinding
    private var dismissOnCancel = true
    companion object{
        const val MAX_LENGTH = 8
    }
    private fun onCloseClicked(view: View){
        findNavController().navigateUp()
    }

    /**
     * Sends the field text exactly as it stands; the callback is invoked once per tap and the
     * sheet stays open.
     */
    private fun onSubmitClicked(emailCallback: EmailCallback, view: View){
        emailCallback.onEmailSubmitted(binding.emailEditText.text.toString())
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    /**
     * The body is empty, so a cancel event neither calls the base handler nor navigates.
     */
    override fun onCancel(dialog: DialogInterface) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME,0)
        // With cancelling turned off, a back press or an outside touch does not dismiss the sheet.
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.let { LocaleWrapper().applyLocale(it) }
        binding = EsimEmailBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    /**
     * Requires the binding from onCreateView, so it must not run before the view is inflated.
     */
    fun setupView(emailCallback: EmailCallback){
        binding.closeButton.setOnClickListener(this::onCloseClicked)

        // AppState.profileData must be non-null on this path, or the !! operator throws.
        if(!AppState.onboardingDone){
            // This setText runs before the watcher is added, so the watcher does not see it; that
            // is why the button is enabled by hand on the next lines.
            binding.emailEditText.setText(AppState.profileData!!.email)
            binding.submitButton.isEnabled = true
            binding.submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_deep_purple_bg)
        }
        binding.emailEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int,
                                           i3: Int) {
                
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

            }

            // Runs after every edit: if the validator accepts the new text, the button is enabled
            // with the purple gradient; otherwise it is disabled with the transparent variant.
            override fun afterTextChanged(editable: Editable?) {
                val isValidEmail = EmailValidator.isValid(editable.toString())
                if(isValidEmail){
                    binding.submitButton.isEnabled = true
                    binding.submitButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_deep_purple_bg)
                }else{
                    binding.submitButton.isEnabled = false
                    binding.submitButton.background = ContextCompat.getDrawable(requireContext(),
                        R.drawable.transparent_gradient_deep_purple_bg)
                }
            }
        })

        // The lambda passes the constructor's callback through the setupView parameter, together
        // with the clicked view.
        binding.submitButton.setOnClickListener{onSubmitClicked(emailCallback, it)}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(emailCallback)

    }
}
