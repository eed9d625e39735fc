/*
 * Collects a phone number, asks the send-OTP view model for a code for it, and then hands the user
 * to the OTP screen with this fragment as its callback. When the OTP screen reports a token
 * through onValidOtpCheck, the fragment starts observing the update-line LiveData and calls
 * callUpdateLineState with the navigation-argument OCR token and the OTP token. It then opens the
 * result screen with the outcome. Each LiveData result is cleared once it has been handled, and
 * the update-line observer is attached before the call is made.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.assistance.sav.UpdateLineStateRequest
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.NewLineSavFragmentBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.image.optJsonValue
import app.image.removeWhitespace
import app.localization.LocalizedMessages
import app.session.OfferManager
import org.json.JSONObject
import phone.format.PhoneFormatter

/**
 * Implements OTPCallback so the OTP screen built in handleActivateNewSimState can report back
 * through onValidOtpCheck and onConfirmOtp.
 */
class SAVNewLineFragment : Fragment(), OTPCallback {
    private lateinit var binding: NewLineSavFragmentBinding

    private val args: SAVNewLineFragmentArgs by navArgs()
    /**
     * Both view models are scoped to this fragment, but their instances come from the app
     * component through the nested factories below.
     */
    private val viewModel: SAVViewModel by viewModels { SAVViewModelFactory(this) }
    private val sendOtpViewModel: EnterMobileNumberClientViewModel by viewModels { EnterMobileNumberViewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewLineSavFragmentBinding.inflate(inflater)
        // Back handling is registered on the parent fragment; requireParentFragment throws if this
        // fragment is not nested in another.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()

        binding.header.setOnBackClickListener { navigateBack(it) }
        // Every edit clears the input error and marks the layout selected when it is not empty.
        // The submit view is enabled only when the text, with its whitespace stripped, passes
        // isValidPhone.
        PhoneFormatter.attachPairSpacing(binding.inputField)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.inputLayout.isErrorEnabled = false

                binding.inputLayout.isSelected = !editable.isNullOrEmpty()
                binding.titleText.isEnabled =
                    !editable.isNullOrEmpty() && PhoneFormatter.isValidPhone(
                        editable.toString().removeWhitespace()
                    )
            }
        })

        // titleText acts as the submit button, and the text watcher above keeps it disabled until
        // the number is valid.
        binding.titleText.setOnClickListener(::onSubmitClick)

        sendOtpViewModel.sendOtpData.observe(viewLifecycleOwner, ::handleActivateNewSimState)
    }

    private fun handleActivateNewSimState(requestView: UiResult<*>?) {
        // The spinner is shown only while the request is Loading and is hidden for every other
        // state, including null.
        binding.progress.isVisible = requestView is UiResult.Loading
        when (requestView) {
            is UiResult.Success -> {
                // The number is read again from the input field at result time rather than taken
                // from the request that was sent.
                val action = AppNavDirections.factory.createOtp(
                    handler = this,
                    header = "app_sav_001",
                    title = "app_sav_048",
                    description = "app_sav_049",
                    buttonText = "app_sav_014",
                    mdn = binding.inputField.text.toString().removeWhitespace(),
                    action = "ACTIVATE_NEW_SIM",
                )
                findNavController().navigate(action)

                // The handled result is reset so that the same Success is not acted on again when
                // the view re-observes the LiveData.
                sendOtpViewModel.clearSendOtp()
            }

            is UiResult.Failure -> {
                // A blocked request still opens the OTP screen with the block period
                try {
                    // Any failure here drops to the catch below. That includes a null
                    // messageServer (the !! throws), a body that is not JSON, or JSON without a
                    // "blocPeriod" key.
                    val errorMessage = requestView.detail.messageServer!!
                    val jsonError = JSONObject(errorMessage)
                    val blocPeriod = jsonError.getString("blocPeriod")
                    val action = AppNavDirections.factory.createOtp(
                        handler = this,
                        header = "app_sav_001",
                        title = "app_sav_048",
                        description = "app_sav_049",
                        buttonText = "app_sav_014",
                        mdn = binding.inputField.text.toString().removeWhitespace(),
                        action = "ACTIVATE_NEW_SIM",
                        blocPeriod = blocPeriod,
                    )
                    findNavController().navigate(action)
                } catch (e: Exception) {
                    // A failure without a usable block period is shown as an error under the input
                    // field.
                    binding.inputLayout.isErrorEnabled = true
                    binding.inputLayout.error = LocalizedMessages.parseErrorMessage(
                        requestView.detail.messageServer.orEmpty()
                    )
                }
                // The failure is cleared on both paths, whether the OTP screen was opened or the
                // error was shown.
                sendOtpViewModel.clearSendOtp()
            }

            else -> {}
        }
    }

    private fun onSubmitClick(view: View) {
        val input = binding.inputField.text
        // The number is checked again at click time, and an invalid number does nothing.
        if (PhoneFormatter.isValidPhone(input.toString().removeWhitespace())) {
            AnalyticsEvents.trackEvent(
                requireContext(), OfferManager.getActiveLine()?.segment, flowType = args.type, screenCode = "MI710_reactiver_saisi_num",
            )
            sendOtpViewModel.callSendOtp(
                RequestOtp(
                    action = "ACTIVATE_NEW_SIM",
                    mdn = binding.inputField.text.toString().removeWhitespace(),
                    receivedChannel = "mdn",
                ))
        }
    }

    /**
     * Called by the OTP screen, which passes its own lifecycle owner so the observer lives as long
     * as that screen's view.
     */
    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        if(otpToken.isNotEmpty()){
            // The observer is attached before the call so the Loading state and the final result
            // both reach handleUpdateLineResult.
            viewModel.updateLineStateLiveData.observe(viewLifecycleOwner, ::handleUpdateLineResult)
            viewModel.callUpdateLineState(
                token = PreferencesHolder.accessToken,
                mdnSegmentation = OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                request = UpdateLineStateRequest(
                    token = "Bearer ${args.ocrToken}",
                    action = "ACTIVATE_NEW",
                    newMdnToken = "Bearer ${otpToken}"
                )
            )
        }else{
            // An empty OTP token skips the update request and goes straight to a failed result
            // with "generic_exception".
            findNavController().navigate(
                R.id.action_global_SAVResultFragment,
                bundleOf(
                    "state" to args.state,
                    "is_successful" to false,
                    "error_message" to "generic_exception",
                    "type" to args.type,
                    "sim_type" to SIMType.NEW_SIM
                ),
                navOptions { buildOtpNavOptions() })
        }
    }

    override fun onConfirmOtp() {
        AnalyticsEvents.trackEvent(
            requireContext(), OfferManager.getActiveLine()?.segment, flowType = args.type, screenCode = "MI711_reactiver_valid_otp",
        )
    }

    private fun handleUpdateLineResult(response: UiResult<*>?) {
        // The host must be MainActivity; the cast throws otherwise, or when the fragment is
        // detached.
        val mainActivity = activity as MainActivity
        mainActivity.handleLoadingState(response is UiResult.Loading)
        // Only terminal states navigate. The error message comes from the "error" field of the
        // server JSON, with "generic_exception" as the fallback and as the value used on success.
        if(response is UiResult.Success || response is UiResult.Failure){
            findNavController().navigate(
                R.id.action_global_SAVResultFragment,
                bundleOf(
                    "state" to args.state,
                    "is_successful" to (response is UiResult.Success),
                    "error_message" to if(response is UiResult.Failure) response.detail.messageServer.optJsonValue("error", "generic_exception") else "generic_exception",
                    "type" to args.type,
                    "sim_type" to SIMType.NEW_SIM
                ),
                navOptions { buildResultNavOptions() })
            // Cleared after navigating so the terminal result is not delivered again to a later
            // observer.
            viewModel.clearUpdateLineState()
        }
    }

    private fun NavOptionsBuilder.buildResultNavOptions() {
        // Removes the OTP screen and everything above it from the back stack, so going back from
        // the result screen does not land on the OTP screen.
        popUpTo(R.id.eltaRaOtpFragment) {
            inclusive = true
        }
    }


    private fun NavOptionsBuilder.buildOtpNavOptions() {
        popUpTo(R.id.eltaRaOtpFragment) {
            inclusive = true
        }
    }

    /**
     * Pops only the top destination. The clicked view passed in is not read.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Ignores modelClass and always returns the SAV view model from the app component, which is
     * why the unchecked cast is suppressed.
     */
    class SAVViewModelFactory(private val savNewLineFragment: SAVNewLineFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = savNewLineFragment.getAppComponent().getSavViewModel() as T
    }

    /**
     * Same pattern as the factory above, returning the mobile-number view model whatever class is
     * requested.
     */
    class EnterMobileNumberViewModelFactory(private val savNewLineFragment: SAVNewLineFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = savNewLineFragment.getAppComponent().getEnterMobileNumberViewModel() as T
    }
}
