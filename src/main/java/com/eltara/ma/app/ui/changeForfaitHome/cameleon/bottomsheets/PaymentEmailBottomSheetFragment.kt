/*
 * Shows a bottom sheet that collects an email address and lets the user confirm it only once
 * EmailValidator accepts the text. On confirm, the text is passed to
 * navArgs.handler.onValidateEmail. When onboarding is not done, the field is prefilled from
 * AppState.profileData and the confirm button is enabled up front. The button handlers set the
 * confirmed and shouldPopBack flags before calling navigateUp, and onCancel reads them to decide
 * whether to reset the offer step to 2 and whether to navigate up itself.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.databinding.FragmentFourthPanierBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import com.eltara.ma.app.util.AppState

import androidx.core.content.ContextCompat

import validation.EmailValidator

class PaymentEmailBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentFourthPanierBinding
    val navArgs: PaymentEmailBottomSheetFragmentArgs by navArgs()
    /**
     * Set true only by onConfirmClicked; a cancel while it is still false resets the offer step.
     */
    var confirmed: Boolean = false
    /**
     * Starts true; each button handler clears it before its own navigateUp so onCancel does not
     * navigate a second time.
     */
    var shouldPopBack: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_fourth_panier, container, false)
        setupViews()
        return binding.root
    }

    fun setupViews() {
        binding.backButton.setOnClickListener { this.onBackClicked(it) }

        // The prefill runs before the TextWatcher is attached, so the validator never sees it and
        // the button is enabled by hand; profileData must be non-null at this point.
        if (!AppState.onboardingDone) {
            binding.emailEditText.setText(AppState.profileData!!.email)
            binding.confirmButton.isEnabled = true
            binding.confirmButton.background =
                ContextCompat.getDrawable(
                    this.requireContext(),
                    DrawableIds.gradient_deep_purple_bg
                )
        }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Revalidates the whole text after each edit, switching both the enabled state and the
            // background between the solid and transparent gradients.
            override fun afterTextChanged(p0: Editable?) {
                if (EmailValidator.isValidEmail(p0.toString())) {
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.gradient_deep_purple_bg
                    )
                } else {
                    binding.confirmButton.isEnabled = false
                    binding.confirmButton.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableIds.transparent_gradient_deep_purple_bg
                        )
                }
            }

        })

        binding.confirmButton.setOnClickListener { this.onConfirmClicked(it) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A plain cancel, with both flags at their defaults, resets the step and navigates up;
        // after Back only the step reset runs; after Confirm neither runs.
        if (!confirmed || shouldPopBack){
            ChangeOfferStepsFragment.instance?.updateStep(2,"offerStep")
        }
        if (shouldPopBack)
            findNavController().navigateUp()
    }

    private fun onBackClicked(view: View) {
        confirmed = false
        shouldPopBack = false
        findNavController().navigateUp()
    }

    private fun onConfirmClicked(view: View) {
        confirmed = true
        shouldPopBack = false
        findNavController().navigateUp()
        // The handler receives the raw field text, read after navigateUp.
        navArgs.handler.onValidateEmail(binding.emailEditText.text.toString())
    }
}
