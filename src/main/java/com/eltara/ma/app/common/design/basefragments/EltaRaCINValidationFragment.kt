/*
 * Collects a CIN from the user, submits it through EnterCinViewModel and passes the returned OTP
 * token to the handler supplied in the navigation arguments. onCreateView inflates the binding and
 * registers back handling. onViewCreated then calls bindViews, which fills one of two headers from
 * the arguments, wires the input field and submit button, and observes cinResult. handleUiState
 * drives the progress indicator and the activity's interaction flag for each result. On failure it
 * shows a localized error, on success it calls the handler, and after either it clears the view
 * model results.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.CinInputLayoutBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.optJsonValue
import app.localization.LocalizedMessages
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.CheckCinRequest
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.ui.createAccountWithCin.EnterCinViewModel
import com.eltara.ma.app.util.viewModel

class EltaRaCINValidationFragment : Fragment() {
    private val args by navArgs<CinValidationFragmentArgs>()
    private lateinit var binding: CinInputLayoutBinding
    private val viewModel: EnterCinViewModel by viewModel { getAppComponent().enterCinViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CinInputLayoutBinding.inflate(inflater)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. System back
        // takes the same navigateBack path as both header back icons.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {

        binding.screenContainer.applyInsetsMargins()
        // Show either the stepper header or the plain header
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (args.showStepperHeader) binding.stepperHeader else binding.header
        )

        // Only the stepper branch fills the progress bar. stepperHeaderPercentage is read on a 0
        // to 100 scale because the max is 100, so a value of 40 fills 40 percent of the bar.
        if (args.showStepperHeader) {
            binding.cinLabel2.setText(LocalizedMessages.findMessage(args.header))
            binding.cinLabel1.setText(LocalizedMessages.findMessage(args.stepperHeaderDescription))
            binding.tvHeadersappSub.setText(args.stepperHeaderStep)
            binding.secondaryLoadingBar.setProgress(args.stepperHeaderPercentage)
            binding.secondaryLoadingBar.setMax(100)
            // An icon of 0 means no override, so the layout's default back icon stays in place.
            args.iconHeader.takeIf { it != 0 }?.let {
                binding.backIcon.setImageResource(it)
            }
            binding.backIcon.setOnClickListener(::onStepperBackClicked)
        } else {
            binding.header.setWording(args.header)
            args.iconHeader.takeIf { it != 0 }?.let {
                binding.header.setBackIcon(it)
            }
            binding.header.setOnBackClickListener(::onHeaderBackClicked)
        }

        binding.cinLabel3.setText(LocalizedMessages.findMessage(args.title))
        binding.tvHeadersappConnect.setText(LocalizedMessages.findMessage(args.description))
        binding.tvHeaders.setText(LocalizedMessages.findMessage(args.buttonText))


        // Any edit hides a shown error. The submit button is enabled only while the field is
        // non-empty, so "" disables it and "A" enables it.
        binding.phoneInput.addTextChangedListener(
            afterTextChanged = {
                binding.inputLayout.isErrorEnabled = false
                binding.inputLayout.error = ""
                binding.tvHeaders.isEnabled = !binding.phoneInput.text.isNullOrEmpty()
            }
        )

        binding.tvHeaders.setOnClickListener(::onSubmitClicked)

        // Null values are skipped, and only non-null results reach handleUiState.
        viewModel.cinResult.observe(viewLifecycleOwner) { it?.let(::handleUiState) }
    }

    private fun handleUiState(result: UiResult<*>) {
        // The progress view and the activity interaction flag are true only for Loading. Any other
        // state turns both off before the branch below runs.
        binding.progress.isVisible = result is UiResult.Loading
        (activity as MainActivity).handleInteraction(result is UiResult.Loading)
        when (result) {
            is UiResult.Failure -> {
                binding.inputLayout.isErrorEnabled = true
                // The text is looked up from the server message's "error" value, with
                // "generic_exception" passed as the default key.
                binding.inputLayout.error = LocalizedMessages.findErrorMessage(
                    result.detail.messageServer.optJsonValue(
                        "error",
                        "generic_exception"
                    )
                )
                viewModel.clearResults()
            }


            is UiResult.Success<*> -> {
                binding.inputLayout.isErrorEnabled = false
                binding.inputLayout.error = ""
                // Success data is cast to OtpToken. Any other payload type throws a
                // ClassCastException here.
                args.handler.onCinValidationCallback(
                    (result.data as OtpToken).otpToken,
                    viewLifecycleOwner
                )
                viewModel.clearResults()
            }

            else -> {

            }
        }
    }


    fun onStepperBackClicked(view: View) {
        navigateBack()
    }

    fun onHeaderBackClicked(view: View) {
        navigateBack()
    }

    fun onSubmitClicked(view: View) {
        // The stored access token is sent only when args.connected is true, otherwise
        // authorization is null. The CIN is uppercased before sending, so "ab123" is sent as
        // "AB123".
        viewModel.checkCinHandleConnexionMode(
            authorization = if (args.connected) PreferencesHolder.accessToken else null,
            CheckCinRequest(
                args.username,
                cin = binding.phoneInput.text.toString().uppercase(),
                action = args.action.code
            )
        )
    }

    private fun navigateBack() {
        // The pop is inclusive, so this destination itself is removed and the screen below it is
        // shown.
        findNavController().popBackStack(R.id.eltaRaCINValidationFragment, true)
    }

}
