/*
 * Lets the user enter a new mobile number for a campus line swap, confirm it by OTP, and then
 * shows the outcome. A click on the title text checks the number and requests an OTP through the
 * send-OTP view model, and its observed state opens the OTP screen. That screen calls back through
 * OTPCallback, and a non-empty token starts the swap in CampusViewModel, whose observed result
 * leads to the result screen. The number is read again from the input at each step rather than
 * stored.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.callbacks.OtpCallbackHelper
import app.di.appComponent
import app.image.removeWhitespace
import app.localization.LocalizedMessages
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.basefragments.EltaRaPhoneInputFragment
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.myLine.CampusSwapRequest
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import logging.Logger
import org.json.JSONObject
import phone.format.PhoneFormatter
import app.session.OfferManager

class CampusNewLineFragment : EltaRaPhoneInputFragment(), OTPCallback {
    /**
     * Runs the swap call; its result is observed only once a token arrives in onValidOtpCheck.
     */
    internal val viewModel: CampusViewModel by viewModel { appComponent.campusViewModel() }
    /**
     * Sends the OTP to the entered number; its sendOtpData is observed for the lifetime of the
     * view.
     */
    private val sendOtpViewModel: EnterMobileNumberClientViewModel by viewModel { appComponent.enterMobileNumberViewModel() }
    /**
     * campusOtpToken becomes mdnToken in the swap request next to the new number's token, and
     * campusMdn is passed on to the result screen.
     */
    val args: CampusNewLineFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // The title text acts as the submit control for the entered number.
        binding.titleText.setOnClickListener { onSubmitMobileNumber(view) }
        // Null values are skipped, so only real states reach handleSendOtpState.
        sendOtpViewModel.sendOtpData.observe(viewLifecycleOwner) { it?.let(::handleSendOtpState) }
    }
    private fun setup() = binding.run {
        // header layout
        logoImage.setImageResource(DrawableIds.ic_advantages)
        header.setWording("app_campus_001")
        header.setBackIcon(DrawableIds.ic_back)
        errorText.text = LocalizedMessages.findMessage("app_campus_015")
        subtitleText.text = LocalizedMessages.findMessage("app_campus_016")
        titleText.text = LocalizedMessages.findMessage("app_campus_011")
    }

    private fun onSubmitMobileNumber(view: View) {
        // Whitespace is stripped so a spaced entry is checked and sent as one run of characters.
        val number = binding.phoneInput.text.toString().removeWhitespace()
        // An invalid number returns quietly: no error is shown and no OTP is requested.
        if (!PhoneFormatter.isValidPhone(number)) return
        AnalyticsEvents.trackCampus(requireContext(), OfferManager.getActiveLine()?.segment, "MI808_saisi_ligne_cible")
        // The same action value is passed to the OTP screen in both navigation branches of
        // handleSendOtpState.
        sendOtpViewModel.callSendOtp(
            RequestOtp(
                action = "NEW_SWAP_CAMPUS",
                mdn = binding.phoneInput.text.toString().removeWhitespace(),
                receivedChannel = "mdn"
            )
        )
    }

    private fun handleSendOtpState(state: UiResult<*>) {
        // The loading bar shows only while the state is Loading, and Success or Failure hides it.
        binding.loadingBar.isVisible = state is UiResult.Loading
        if (state is UiResult.Success) {
            // The OTP screen receives localized message keys for its texts plus this number and
            // action, not the texts themselves.
            findNavController().navigate(
                AppNavDirections.factory.createOtp(
                    this,
                    header = "app_campus_001",
                    iconHeader = DrawableIds.ic_back,
                    title = "app_campus_017",
                    description = "app_campus_018",
                    buttonText = "app_campus_014",
                    mdn = binding.phoneInput.text.toString().removeWhitespace(),
                    action = "NEW_SWAP_CAMPUS",
                )
            )
            // Clears the handled state in the view model after navigating.
            sendOtpViewModel.clearSendOtp()
        } else if (state is UiResult.Failure) {
            // A failure carrying a blocking period still opens the OTP screen
            try{
                    // A null messageServer throws at !!, and a body that is not JSON or lacks
                    // blocPeriod throws JSONException. Both fall to the catch below, which shows
                    // an inline error instead of navigating.
                    val blocperiode = JSONObject(state.detail.messageServer!!).getString("blocPeriod")
                    findNavController().navigate(
                AppNavDirections.factory.createOtp(
                    this,
                    header = "app_campus_001",
                    iconHeader = DrawableIds.ic_back,
                    title = "app_campus_017",
                    description = "app_campus_018",
                    buttonText = "app_campus_014",
                    mdn = binding.phoneInput.text.toString().removeWhitespace(),
                    action = "NEW_SWAP_CAMPUS",
                    blocPeriod = blocperiode
                )
            )
                } catch (e: Exception) {
                                    // With a null messageServer the error is parsed from an empty
                                    // string.
                                    binding.phoneInputLayout.isErrorEnabled = true
        binding.phoneInputLayout.error =
            LocalizedMessages.parseErrorMessage(state.detail.messageServer ?: "")
                }
            sendOtpViewModel.clearSendOtp()
        }
    }


    override fun onBackClick() {
        OtpCallbackHelper.onOtpSent(this);
    }

    override fun onConfirmOtp() {
        // Only records the analytics event.
        AnalyticsEvents.trackCampus(requireContext(), OfferManager.getActiveLine()?.segment, "MI809_saisi_otp_cible")
    }

    override fun onResendOtp() {
        AnalyticsEvents.trackCampus(requireContext(), OfferManager.getActiveLine()?.segment, "MI810_renvoi_code_otp_cible")

    }

    /**
     * Receives an OTP token and a lifecycle owner from the OTP screen.
     */
    override fun onValidOtpCheck(
        otpToken: String,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // An empty token means no swap is made, and the OTP screen is popped off the back stack,
        // itself included.
        if (otpToken.isNotEmpty()) {
            // The swap result is observed on the lifecycle owner passed in, so this observer is
            // tied to that lifecycle rather than to this fragment's view.
            viewModel.result.observe(viewLifecycleOwner) { handleSwapState(it) }
            // With no active line, an empty segmentation token is sent.
            viewModel.callCampusSwap(
                authorization = PreferencesHolder.accessToken,
                mdnSegmentationToken = OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                request = CampusSwapRequest(
                    mdnToken = args.campusOtpToken,
                    newMdnToken = otpToken
                )
            )
        } else {
            findNavController().popBackStack(ViewIds.eltaRaOtpFragment, true)
        }

    }

    private fun handleSwapState(state: UiResult<*>) {
        binding.loadingBar.isVisible = state is UiResult.Loading
        if (state is UiResult.Success) {
            AnalyticsEvents.trackCampus(requireContext(), OfferManager.getActiveLine()?.segment, "MI811_transfert_reussi")
            goToCampusResult(true, args.campusMdn)
            viewModel.clearResult()
        } else if (state is UiResult.Failure) {
            // Takes the server's error key, so a body of {"error":"X"} gives "X". A null body, a
            // non-JSON body or a missing key is logged and falls back to generic_exception.
            val error = try {
                JSONObject(state.detail.messageServer!!).getString("error")
            } catch (e: Exception) {
                Logger.tag("CampusNewLineFragment").error(e)
                "generic_exception"
            }
            // Both outcomes go to the same result screen with campusMdn.
            goToCampusResult(false, args.campusMdn, error)
            viewModel.clearResult()
        }

    }

    /**
     * Passes the keys is_success, mdn and error, and error defaults to empty for the success case.
     */
    fun goToCampusResult(isSuccess: Boolean, mdn: String, error:String = "") {
        findNavController().navigate(
            ViewIds.action_global_campusSwapResultFragment,
            bundleOf(
                "is_success" to isSuccess,
                "mdn" to mdn,
                "error" to error
            ),
            navOptions {
                // Pops up to and including the OTP screen, so going back from the result does not
                // return to it.
                popUpTo(ViewIds.eltaRaOtpFragment) {
                    inclusive = true
                }
            }
        )

    }
}
