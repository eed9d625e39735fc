/*
 * Lets the user request a one-time code for the "SWAP_CAMPUS" operation on a phone number, then
 * hands over to the OTP screen and, once verified, to the new-line screen. A click on the title
 * text validates the number and asks the view model to send the code. The sendOtpData observer
 * drives the loading bar and the navigation. The fragment passes itself to the OTP screen as its
 * OTPCallback, so the OTP screen's back, confirm, resend and validation events come back to the
 * overrides below.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.basefragments.EltaRaPhoneInputFragment
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.callbacks.OtpCallbackHelper
import app.di.getAppComponent
import app.localization.LocalizedMessages
import org.json.JSONObject
import app.session.OfferManager
import app.image.removeWhitespace
import phone.format.PhoneFormatter

class CampusLineFragment : EltaRaPhoneInputFragment(), OTPCallback {

    class ViewModelFactory(
        private val fragment: CampusLineFragment
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds the app component's view model, so the unchecked
         * cast holds only because the delegate below requests EnterMobileNumberClientViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.getAppComponent().enterMobileNumberClientViewModel() as T
        }
    }

    private val sendOtpViewModel by viewModels<EnterMobileNumberClientViewModel> {
        ViewModelFactory(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logoImage.setImageResource(DrawableIds.ic_phone_number)
        binding.header.setWording("app_campus_001")
        binding.header.setBackIcon(DrawableIds.ic_back)
        binding.errorText.text = LocalizedMessages.findMessage("app_campus_009")
        binding.subtitleText.text = LocalizedMessages.findMessage("app_campus_010")
        binding.titleText.text = LocalizedMessages.findMessage("app_campus_011")

        // Only a number that PhoneFormatter accepts after whitespace removal logs the analytics
        // event and sends the request; invalid input does nothing here.
        binding.titleText.setOnClickListener {
            if (PhoneFormatter.isValidPhone(
                    binding.phoneInput.text.toString().removeWhitespace()
                )
            ) {
                AnalyticsEvents.trackCampus(requireContext(), OfferManager.getActiveLine()?.segment, "MI804_saisi_ligne_source")
                val otp = RequestOtp("SWAP_CAMPUS", binding.phoneInput.text.toString().removeWhitespace(),"mdn")
                sendOtpViewModel.callSendOtp(otp)
            }
        }
        sendOtpViewModel.sendOtpData.observe(viewLifecycleOwner) {
            // Shown only while the latest result is Loading, and hidden again by any Success or
            // Failure.
            binding.loadingBar.isVisible = (it is UiResult.Loading)
            when (it) {
                is UiResult.Success -> {
                    // The phone number is read from the field again at this point, so the OTP
                    // screen receives what the field holds when the result arrives.
                    findNavController().navigate(
                        AppNavDirections.factory.createOtp(
                            this,
                            "app_campus_001",
                            DrawableIds.ic_back,
                            "app_campus_012",
                            "app_campus_013",
                            "app_campus_014",
                            binding.phoneInput.text.toString().removeWhitespace(),
                            "SWAP_CAMPUS"
                        )
                    )
                    // Clears the stored result after it is handled so that re-attaching the
                    // observer does not navigate a second time.
                    sendOtpViewModel.clearSendOtp()
                }

                is UiResult.Failure -> {
                    try {
                        // A null messageServer makes the !! throw, and non-JSON text or a missing
                        // "blocPeriod" key makes these lines throw, so all of these cases fall to
                        // the catch below.
                        val jsonObject = JSONObject(it.detail.messageServer!!)
                        val blocPeriod = jsonObject.getString("blocPeriod")
                        // A server message like {"blocPeriod":"X"} still opens the OTP screen,
                        // with "X" passed as an extra argument.
                        findNavController().navigate(
                            AppNavDirections.factory.createOtp(
                                this,
                                "app_campus_001",
                                DrawableIds.ic_back,
                                "app_campus_012",
                                "app_campus_013",
                                "app_campus_014",
                                binding.phoneInput.text.toString().removeWhitespace(),
                                "SWAP_CAMPUS",
                                blocPeriod
                            )
                        )

                    } catch (e: Exception) {
                        // Any parsing failure shows the localized error for the raw server
                        // message, or for "" when the message is null.
                        binding.phoneInputLayout.isErrorEnabled = true
                        binding.phoneInputLayout.error = LocalizedMessages.lookupErrorMessage(
                            it.detail.messageServer ?: ""
                        )

                    }
                    sendOtpViewModel.clearSendOtp()
                }

                else -> Unit
            }
        }
    }

    /**
     * Runs when the user goes back from the OTP screen.
     */
    override fun onBackClick() {
        OtpCallbackHelper.onOtpSent(this)
    }

    override fun onConfirmOtp() {
        AnalyticsEvents.trackCampus(requireContext(), OfferManager.getActiveLine()?.segment, "MI806_saisi_otp_source")
    }

    override fun onResendOtp() {
        AnalyticsEvents.trackCampus(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            "MI807_renvoi_code_otp_source"
        )
    }

    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        // A non-empty token opens the new-line screen with the token and the cleaned number. An
        // empty token returns to this screen instead.
        if (otpToken.isNotEmpty()) {
            findNavController().navigate(
                ViewIds.action_global_campusNewLineFragment,
                bundleOf(
                    "campus_otp_token" to otpToken,
                    "campus_mdn" to binding.phoneInput.text.toString().removeWhitespace()
                ),
                navOptions {
                    // Removes the OTP screen from the back stack, so back from the new-line screen
                    // skips it.
                    popUpTo(ViewIds.eltaRaOtpFragment) {
                        inclusive = true
                    }
                })
        } else {
            // Pops the OTP screen and everything above it, which leaves this fragment on top.
            findNavController().popBackStack(
                destinationId = ViewIds.eltaRaOtpFragment,
                inclusive = true
            )
        }
    }


}
