/*
 * Bottom sheet that collects an email address and passes it to the next step of
 * FirstPostPayForfaitFragment. It works only through the static
 * FirstPostPayForfaitFragment.instance: it clears that fragment's loading state on open. On
 * confirm, it hands the email to instance.secondFragment, shows that child and advances the step
 * progress bars.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentFourthPanierBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import androidx.core.content.ContextCompat
import validation.EmailValidator

class PaymentReceipeEmailBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentFourthPanierBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFourthPanierBinding.inflate(inflater)
        setupViews()
        return binding.root
    }

    fun setupViews() {
        FirstPostPayForfaitFragment.instance.setLoading(false)
        binding.backButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.background = ContextCompat.getDrawable(
            requireContext(),
            DrawableIds.confirm_button_background_selector
        )


        // Registered before the prefill below, so a valid otp_email argument enables the confirm
        // button as soon as it is set.
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only while EmailValidator accepts the whole current text.
                binding.confirmButton.isEnabled = EmailValidator.isValid(s.toString())
            }
        })

        arguments?.getString("otp_email")?.let { binding.emailEditText.setText(it) }


        binding.confirmButton.setOnClickListener {
            dismiss()
            // Existing arguments are reused as the same Bundle, so keys such as otp_email travel
            // on to secondFragment next to the new email key.
            val forfaitArguments = arguments ?: Bundle()
            forfaitArguments.putString("email", binding.emailEditText.text.toString())
            FirstPostPayForfaitFragment.instance.secondFragment.arguments = forfaitArguments
            dismiss()
            FirstPostPayForfaitFragment.instance.showChildFragment(FirstPostPayForfaitFragment.instance.secondFragment, true)
            // Shows the first step as complete at 100 and the second at 90.
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 90
            FirstPostPayForfaitFragment.instance.setLoading(false)
        }

    }
}
