/*
 * Lets the user unlock the eSIM display by one of two checks: a one-time code sent to the active
 * line's number, or an identity document scan. The code request goes through a view model taken
 * from the app component, and its result arrives through LiveData observed for the view's
 * lifetime. Each handled outcome is cleared once dealt with. Either check, when it returns a
 * non-empty token, leads to the same QR code display screen with the same arguments. It also pops
 * the intermediate screen it came from, the OTP screen or the identity choice screen, inclusively.
 * The OTP and identity callbacks that only mark steps of the flow just record analytics events
 * tagged with the active line's segment.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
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
import androidx.navigation.PopUpToBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.basefragments.EltaRaIdentityConfirmChoiceFragment
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.callbacks.OtpCallbackHelper
import app.callbacks.superFailure
import app.callbacks.validateDocumentCapture
import app.di.getAppComponent
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.session.OfferManager
import phone.format.PhoneFormatter
import org.json.JSONObject

/**
 * Implements both the OTP and identity callbacks, and passes itself as the callback when it opens
 * those flows.
 */
open class ESIMIdentityConfirmChoiceFragment : EltaRaIdentityConfirmChoiceFragment(), OTPCallback,
    IdentityCallback {

    /**
     * Carries the title, the number placeholder, the eligibility token and the state handler, all
     * forwarded to the next screens.
     */
    val args: IdentityConfirmChoiceFragmentArgs by navArgs()
    /**
     * Uses the custom factory so that the view model instance comes from the app component rather
     * than being built by reflection.
     */
    private val sendOtpViewModel: EnterMobileNumberClientViewModel by viewModels { EnterMobileNumberViewModelFactory(this) }

    // Hands out the view model instance held by the app component.
    class EnterMobileNumberViewModelFactory(private val fragment: Fragment) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns the app component's instance. The unchecked cast
         * is only valid because this factory is used only for that one view model type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return (fragment.getAppComponent().enterMobileNumberClientViewModel() as T)
        }
    }

    /**
     * Runs the base setup first, then fills the header and texts from localized message keys and
     * wires the two entry points.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.myinwiheader.setText(args.title)
        binding.myinwiheader.setOnBackClickListener { view -> navigateUp(view) }
        binding.validateRemovalText.text = LocalizedMessages.findMessage("app_esim_029")
        binding.infoText.text = LocalizedMessages.findMessage("app_esim_030")
        binding.removalButton.text = LocalizedMessages.findMessage("app_esim_031")
        binding.ageText.text = LocalizedMessages.findMessage("app_esim_032")
        // Shows the number placeholder grouped two digits at a time.
        binding.federalText.text = PhoneFormatter.groupInPairs(args.mdnPlaceHolder)
        AppState.setSelectedLanguageKey(args.mdnPlaceHolder)
        binding.dateText.isVisible = false

        // A click on the root view starts the OTP request.
        binding.root.setOnClickListener { view -> onSendOtpClick(view) }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // null values are skipped.
        sendOtpViewModel.sendOtpV2Data.observe(
            viewLifecycleOwner
        ) { state -> state?.let { observeSendOtpState(it) } }
        // The container1 click starts the identity document route instead.
        binding.container1.setOnClickListener { view -> onProceedClick(view) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // requireParentFragment throws if this fragment has no parent fragment, so it must be
        // hosted inside one.
        TextUtils.handleBackPress(requireParentFragment())
        return view
    }

    /**
     * Only records analytics here. Sending the new code is not done in this method.
     */
    override fun onResendOtp() {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1206_aff_sur_num_otp_non_recu"
        )
    }

    override fun onConfirmOtp() {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1205_aff_sur_num_num_saisi_otp"
        )
    }

    /**
     * This and the identity callbacks that follow only log an event. If there is no active line,
     * the segment is passed as null.
     */
    override fun onIdentityChoiceConfirmClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1208_aff_sur_id_choix_doc"
        )
    }

    override fun onIdentityScanRectoClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1209_aff_sur_id_scan_recto"
        )
    }

    override fun onIdentityScanVersoClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1210_aff_sur_id_scan_verso"
        )
    }

    override fun onIdentityScanConfirmClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1211_aff_sur_id_valid_scan"
        )
    }

    override fun onIdentityRecapConfirmClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1212_aff_sur_id_valid_donnee"
        )
    }

    override fun onIdentityRescanClick(documentType: String, actionCode: String) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1213_aff_sur_id_rescan"
        )
    }

    override fun onBackClick() {
        OtpCallbackHelper.onOtpSent(this)
    }

    /**
     * A non-empty token opens the QR display and pops the OTP screen inclusively, so Back does not
     * return to code entry. An empty token pops the OTP screen and shows an error popup on the
     * host MainActivity.
     */
    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        if (otpToken.isNotEmpty()) {
            findNavController().navigate(
                ViewIds.action_global_ESIMQRCodeDisplayFragment,
                bundleOf(
                    "title" to args.title,
                    "eligibility_token" to args.eligibilityToken,
                    "verification_token" to otpToken,
                    "state_handler" to args.stateHandler,
                    "service_type" to EsimServiceType.DISPLAY,
                ),
                navOptions { buildPopUpToOtpOptions() },
            )
        } else {
            findNavController().popBackStack(ViewIds.eltaRaOtpFragment, true)
            getActivity().let {
                val activity = it as MainActivity
                activity.showErrorPopupConfig("")
            }
        }
    }

    override fun onIdentityBackToDashboardClick(documentType: String, actionCode: String) {
        // Pops everything up to and including the eSIM screen, leaving the identity flow entirely.
        findNavController().popBackStack(ViewIds.esimFragment, true)
    }

    /**
     * Forwards the error text to the host activity's popup, which receives true as its second
     * argument.
     */
    override fun onIdentityFailure(error: String) {
        getActivity().let {
            val activity = it as MainActivity
            activity.showErrorPopup(error, true)
        }
    }

    override fun onIdentitySuccess(
        ocrToken: String,
        actionCode: String,
        documentType: String,
        lifeCycleOwner: LifecycleOwner
    ) {
        // Same navigation as the OTP success path, but the verification token is the OCR token and
        // the identity choice screen is the one popped.
        if (ocrToken.isNotEmpty()) {
            findNavController().navigate(
                ViewIds.action_global_ESIMQRCodeDisplayFragment,
                bundleOf(
                    "title" to args.title,
                    "eligibility_token" to args.eligibilityToken,
                    "verification_token" to ocrToken,
                    "state_handler" to args.stateHandler,
                    "service_type" to EsimServiceType.DISPLAY,
                ),
                navOptions { buildPopUpToChoiceOptions() },
            )
        } else {
            findNavController().popBackStack(ViewIds.eltaRaIdentityChoiceFragment, true)
            // Clears the identity choice screen before handing failure handling to the shared
            // superFailure extension.
            this.superFailure()
        }
    }

    override fun onIdentityNotVerified(titleButton: String, identityActionCode: String) {
        // Delegates to the shared document capture check, passing the button title and action code
        // unchanged.
        this.validateDocumentCapture(titleButton, identityActionCode)
    }

    /**
     * Used for the identity route: removes the identity choice screen as well as everything above
     * it.
     */
    private fun NavOptionsBuilder.buildPopUpToChoiceOptions() {
        popUpTo(ViewIds.eltaRaIdentityChoiceFragment) {
            popUpToInclusiveChoice()
        }
    }

    private fun PopUpToBuilder.popUpToInclusiveChoice() {
        inclusive = true
    }

    /**
     * The view argument is unused. It exists only to match the click listener signature.
     */
    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Logs the entry event, then requests a code for the active line's number on the MDN channel.
     * If there is no active line, the number falls back to an empty string.
     */
    private fun onSendOtpClick(view: View) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1204_init_aff_sur_num"
        )
        val otpRequest = RequestOtpV2(
            ActionCode.ESIM_RECUPERATION.code,
            OfferManager.getActiveLine()?.mdn ?: "",
            OTPChannels.MDN.channel,
        )
        // The number is saved in AppState before the request is sent, not after it succeeds.
        AppState.setCurrentPhoneNumber(OfferManager.getActiveLine()?.mdn ?: "")
        sendOtpViewModel.callSendOtpV2(request = otpRequest)
    }

    /**
     * Loading shows the spinner. Success and Failure both hide it, act on the result, then clear
     * it.
     */
    private fun observeSendOtpState(state: UiResult<*>) {
        when (state) {
            UiResult.Loading -> {
                binding.progress.visibility = View.VISIBLE
            }

            is UiResult.Success<*> -> {
                AppState.setAutoPaymentOn(false)
                binding.progress.visibility = View.GONE
                // Opens the OTP screen with this fragment as callback, so onValidOtpCheck and the
                // analytics callbacks come back here. replace and isV2 are passed as true.
                findNavController().navigate(
                    AppNavDirections.factory.createOtp(
                        this,
                        args.title,
                        title = "app_esim_033",
                        description = "app_esim_034",
                        buttonText = "app_esim_035",
                        mdn = OfferManager.getActiveLine()?.mdn ?: "",
                        action = ActionCode.ESIM_RECUPERATION.code,
                        replace = true,
                        isV2 = true,
                        showMdn = true,
                    )
                )
                // Clearing after navigating stops this same stored result from navigating again
                // when the view re-observes after the user returns.
                sendOtpViewModel.clearSendOtpV2()
            }

            is UiResult.Failure -> {
                AppState.setAutoPaymentOn(false)
                binding.progress.visibility = View.GONE
                handleOtpFailure(state)
                sendOtpViewModel.clearSendOtpV2()
            }
        }
    }

    /**
     * Reads the server message as JSON looking for blocPeriod. For example, {"blocPeriod":"5"}
     * opens the OTP screen with blocPeriod "5" rather than an error. Plain text such as "Service
     * unavailable" makes the JSONObject constructor throw, so that text is shown in the popup. A
     * missing key makes getString throw, with the same result.
     */
    private fun handleOtpFailure(failure: UiResult.Failure) {
        try {
            // A null message becomes the string "null", which fails to parse and falls through to
            // the catch with an empty popup text.
            val jsonObject = JSONObject(failure.detail.messageServer.toString())
            val blocPeriod = jsonObject.getString("blocPeriod")
            if (blocPeriod.isNotEmpty()) {
                findNavController().navigate(
                    AppNavDirections.factory.createOtp(
                        this,
                        args.title,
                        title = "app_esim_033",
                        description = "app_esim_034",
                        buttonText = "app_esim_035",
                        mdn = OfferManager.getActiveLine()?.mdn ?: "",
                        action = ActionCode.ESIM_RECUPERATION.code,
                        blocPeriod = blocPeriod,
                        replace = true,
                        isV2 = true,
                        showMdn = true,
                    )
                )
            } else {
                // Reached when the key exists but is empty; the whole JSON text is shown as the
                // error.
                MainActivity.activityInstance.showErrorPopupConfig(failure.detail.messageServer ?: "")
            }
        } catch (_: Exception) {
            MainActivity.activityInstance.showErrorPopupConfig(failure.detail.messageServer ?: "")
        }
    }

    /**
     * Used for the OTP route: removes the OTP screen as well as everything above it.
     */
    private fun NavOptionsBuilder.buildPopUpToOtpOptions() {
        popUpTo(ViewIds.eltaRaOtpFragment) {
            popUpToInclusiveOtp()
        }
    }

    private fun PopUpToBuilder.popUpToInclusiveOtp() {
        inclusive = true
    }

    private fun onProceedClick(view: View) {
        AnalyticsEvents.trackEsimDisplay(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            SIMType.ESIM,
            "MI1207_init_aff_sur_id"
        )
        // Starts the identity flow with the eSIM recovery action code and legacyMode set to true.
        // Its results come back through the identity callbacks above.
        findNavController().navigate(
            ESIMIdentityConfirmChoiceFragmentDirections.actionToEltaRaIdentityChoiceFragment(
                this,
                args.title,
                ActionCode.ESIM_RECUPERATION.code,
                legacyMode = true,
            )
        )
    }
}
