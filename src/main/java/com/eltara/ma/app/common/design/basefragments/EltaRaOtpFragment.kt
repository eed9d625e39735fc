/*
 * Runs a one-time-code entry screen whose texts, icons, layout mode, phone number and callbacks
 * all come from navigation arguments. onViewCreated styles the views, then either starts a
 * blocking countdown or enables resend, and observes four view model results. Confirm and resend
 * clicks first notify the argument handler, then call the view model in either the V1 or the V2
 * request form, picked by isV2. Each observer toggles the progress bar, routes success or failure
 * into countdown, lock or error states, and then calls the matching clear method. The countdown
 * view, the resend link's clickability and the enabled state of the code input form shared state
 * that several methods overwrite.
 */
package com.eltara.ma.app.common.design.basefragments

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import phone.format.PhoneFormatter
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.customViews.CountDownTextView
import com.eltara.ma.app.data.models.otp.CheckOTPRequestV2
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.image.applyInsetsMargins
import app.image.colorToHex
import app.image.hide
import app.image.appendPhoneDirectional
import app.image.optJsonValue
import app.image.show
import app.image.toBold
import app.image.toHtmlSpanned
import app.image.wrapInFontColor
import app.databinding.EltaRaOtpBinding
import app.di.getAppComponent
import logging.Logger
import org.json.JSONObject
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

/**
 * The view model, the request models and the handler are all reached through navArgs, so the same
 * screen serves any flow that supplies those arguments.
 */
class EltaRaOtpFragment : Fragment() {

    /**
     * Assigned in onCreateView; every handler below reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: EltaRaOtpBinding

    private val navArgs: EltaRaOtpFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built through OtpViewModelFactory, so a new screen instance gets
     * its own view model from the app component.
     */
    private val viewModel: EnterMobileNumberClientViewModel by viewModels {
        OtpViewModelFactory(this)
    }

    class OtpViewModelFactory(
        private val fragment: Fragment
    ) : ViewModelProvider.Factory {
        /**
         * The requested modelClass is ignored and the component's view model is cast to T; this
         * holds only because the delegate above always asks for EnterMobileNumberClientViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = fragment.getAppComponent()
            return component.enterMobileNumberClientViewModel() as T
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EltaRaOtpBinding.inflate(inflater)
        // Bound to viewLifecycleOwner, so the callback is removed with the view; system back pops
        // this screen like the header back icons.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()
        with(binding) {
            otpInput.setUpListeners(confirmBtn, otpError)
            // Assignment replaces any existing paint flags with underline alone.
            errorText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            countDown.setCountDownUnit(CountDownTextView.CountDownUnit.SECOND)
            countDown.setFormat("MM:SS")
        }
        binding.helpText.text = navArgs.title.getMessage()
        binding.confirmBtn.text = navArgs.buttonText.getMessage()
        // The confirm button starts enabled only when a block period was passed in.
        binding.confirmBtn.isEnabled = !navArgs.blocPeriod.isNullOrEmpty()


        // indexOfChild picks the flipper child by view, so the choice still holds if the layout
        // reorders its children.
        binding.otpFlipper.displayedChild = binding.otpFlipper.indexOfChild(
            if (navArgs.showStepperHeader) binding.stepperHeader else binding.header
        )

        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (navArgs.iconWithFrame) binding.frameIconLayout else binding.icon
        )

        (if (navArgs.iconWithFrame) binding.logoView else binding.icon).let {
            // The icon goes into whichever view the flipper above shows: the framed logo or the
            // bare icon.
            it.setImageResource(navArgs.icon)
        }

        // Legacy mode hides the whole icon area, whichever child was chosen.
        binding.flipper.isVisible = !navArgs.legacyMode

        if (navArgs.showStepperHeader) {
            binding.cancelText.text = navArgs.header.getMessage()
            binding.submitText.text = navArgs.stepperHeaderDescription.getMessage()
            binding.infoText.text = navArgs.stepperHeaderStep
            // The percentage is truncated, for example 66.7 becomes 66, and read against a max of
            // 100.
            binding.verifyLoadingBar.progress = navArgs.stepperHeaderPercentage.toInt()
            binding.verifyLoadingBar.max = 100
            if (navArgs.iconHeader != 0) {
                binding.backIcon.setImageResource(navArgs.iconHeader)
            }
            binding.backIcon.setOnClickListener {
                onHeaderBackClick(it)
            }
        } else {
            binding.header.setWording(navArgs.header)
            if (navArgs.iconHeader != 0) {
                binding.header.setBackIcon(navArgs.iconHeader)
            }

            binding.header.setOnBackClickListener {
                onBackIconClick(it)
            }
        }
        // Hex color used to wrap the phone number: imperial in legacy mode, old_silver otherwise.
        val colorValue: String
        if (navArgs.legacyMode) {
            binding.helpText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.descriptionText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.codeFlow.setHorizontalBias(0f)
            binding.helpText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorRes.imperial)
            )
            binding.descriptionText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorRes.old_silver)
            )
            colorValue =
                ContextCompat.getColor(requireContext(), ColorRes.imperial)
                    .colorToHex()
        } else {
            binding.helpText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.descriptionText.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.codeFlow.setHorizontalBias(0.5f)
            binding.helpText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorRes.fandango)
            )
            binding.descriptionText.setTextColor(
                ContextCompat.getColor(requireContext(), ColorRes.my_line_button_color)
            )
            colorValue =
                ContextCompat.getColor(requireContext(), ColorRes.old_silver)
                    .colorToHex()
        }
        var fmdn = PhoneFormatter.groupDigitsInPairs(navArgs.mdn)
            .wrapInFontColor(colorValue).toBold()
        // A non-empty hint replaces the formatted and colored number entirely.
        if (!navArgs.hint.isNullOrEmpty()) {
            fmdn = navArgs.hint ?: ""
        }
        // The first branch checks the raw description argument for the variable, not the localized
        // text; when it matches, the variable inside the localized message is swapped for the
        // number. Without showMdn, the message is shown as plain text. In every other case, the
        // trimmed message gets the number appended and is rendered as HTML.
        val message = when {
            navArgs.showMdn && navArgs.replace && navArgs.variable.isNotEmpty() &&
                    navArgs.description.contains(navArgs.variable) ->
                navArgs.description.getMessage()
                    ?.replace(navArgs.variable, fmdn)
                    ?.toHtmlSpanned()

            // Plain text with no toHtmlSpanned(), so any markup in the message is not rendered.
            !navArgs.showMdn ->
                navArgs.description.getMessage()

            else ->
                navArgs.description.getMessage()?.trim()
                    ?.appendPhoneDirectional(fmdn)?.toHtmlSpanned()
        }
        binding.descriptionText.text = message
        // A supplied block period opens the screen in the blocked state; otherwise resend is
        // available at once.
        if (!navArgs.blocPeriod.isNullOrEmpty()) {
            startCountDown(navArgs.blocPeriod?:"")
        } else {
            enableResend()
        }

        // errorText serves as the resend link; startCountDown and enableResend toggle whether it
        // is clickable.
        binding.errorText.setOnClickListener {
            onResendClick(it)
        }
        binding.confirmBtn.setOnClickListener {
            onConfirmClick(it)
        }
        // V1 send results go to handleOtpCheckState, V1 check results to handleOtpRequestState, V2
        // send to handleOtpResendState, and V2 check to handleOtpTokenState.
        viewModel.sendOtpData.observe(viewLifecycleOwner) { state ->
            handleOtpCheckState(state)
        }

        viewModel.checkOtpData.observe(viewLifecycleOwner) { state ->
            handleOtpRequestState(state)
        }
        viewModel.sendOtpV2Data.observe(viewLifecycleOwner) { state ->
            handleOtpResendState(state)
        }

        viewModel.checkOtpV2Data.observe(viewLifecycleOwner) { state ->
            handleOtpTokenState(state)
        }
    }
    private fun navigateBack() {
        // Inclusive pop removes this destination along with anything above it.
        findNavController().popBackStack(ViewIds.eltaRaOtpFragment, true)
    }
    /**
     * Used by the otp_0004 block countdown; unlike onResendCountDownFinished, it does not make the
     * resend link clickable again.
     */
    private fun onCountDownFinished() {
        resetCountDown()
    }
    private fun onBackPressed() {
        navigateBack()
    }

    private fun onConfirmClick(view: View) {
        // The handler is told before the request is sent, whatever its outcome.
        navArgs.handler.onConfirmOtp()

        if (navArgs.isV2==true) {
            // The access token is only sent for connected users
            val accessToken = if (navArgs.isConnected==true) PreferencesHolder.accessToken.takeIf { it.isNotEmpty() } else null
            viewModel.callCheckOTPV2(
                authorization = accessToken,
             CheckOTPRequestV2(
                recipient = navArgs.mdn,
                otp = binding.otpInput.getOtp()
            )
            )
        } else {
            // mdnOtp and mdn both take the mdn, and a null mdn becomes an empty string.
            val otpRequest = CheckOtp(
                mdnOtp = navArgs.mdn ?: "",
                mdn = navArgs.mdn ?: "",
                otp = binding.otpInput.getOtp()
            )
            // V1 sends the stored token whether or not the user is connected, and null only when
            // it is empty.
            viewModel.callCheckOTP(otpRequest, token = PreferencesHolder.accessToken.takeIf { it.isNotEmpty() })
        }
    }

    private fun handleOtpCheckState(state: UiResult<*>?) {
        // Progress shows only while loading; a success, failure or null state hides it.
        binding.progress.isVisible = state is UiResult.Loading

        when (state) {
            is UiResult.Success -> {
                enableResend()
                viewModel.clearSendOtp()
            }

            is UiResult.Failure -> {
                // On failure the server message is read as JSON for a block period, and the resend
                // countdown is started from it.
                showBlockedCountDown(state.detail.messageServer)
                viewModel.clearSendOtp()
            }

            else -> Unit
        }
    }


    private fun handleOtpRequestState(state: UiResult<*>?) {
        binding.progress.isVisible = state is UiResult.Loading

        when (state) {
            is UiResult.Success -> {
                // The cast throws if the success data is anything but an OtpToken.
                val data = state.data as OtpToken
                notifyOtpValidated(data.otpToken)
                viewModel.clearCheckOtp()
            }
            is UiResult.Failure -> {
                handleOtpError(state.detail.messageServer)
                viewModel.clearCheckOtp()
            }

            else -> Unit
        }
    }

    private fun handleOtpResendState(state: UiResult<*>?) {
        binding.progress.isVisible = state is UiResult.Loading

        when (state) {
            is UiResult.Success -> {
                enableResend()
                viewModel.clearSendOtpV2()
            }
            is UiResult.Failure -> {
                showBlockedCountDown(state.detail.messageServer)
                viewModel.clearSendOtpV2()
            }

            else -> Unit
        }
    }

    private fun handleOtpTokenState(state: UiResult<*>?) {
        binding.progress.isVisible = state is UiResult.Loading

        when (state) {
            is UiResult.Success -> {
                val data = state.data as OtpToken
                notifyOtpValidated(data.otpToken)
                viewModel.clearCheckOtpV2()
            }
            is UiResult.Failure -> {
                handleOtpError(state.detail.messageServer)
                viewModel.clearCheckOtpV2()
            }
            else -> Unit
        }
    }


    private fun onHeaderBackClick(view: View) {
        navigateBack()
    }

    private fun onBackIconClick(view: View) {
        navigateBack()
    }

    private fun onResendClick(view: View) {
        // As with confirm, the handler is notified before the request is sent.
        navArgs.handler.onResendOtp()
        if (navArgs.isV2==true) {
            // The access token is only sent for connected users
            val accessToken = if (navArgs.isConnected==true) PreferencesHolder.accessToken.takeIf { it.isNotEmpty() } else null
            // V2 sends the number as recipient with the channel, and the token only for connected
            // users; V1 sends it as mdn with receivedChannel and no token.
            viewModel.callSendOtpV2(
                authorization = accessToken,
                RequestOtpV2(
                    action = navArgs.action,
                    recipient = navArgs.mdn,
                    channel = navArgs.channel.channel
                )
            )
        } else {
            viewModel.callSendOtp(
                RequestOtp(
                    action = navArgs.action,
                    mdn = navArgs.mdn,
                    receivedChannel = navArgs.channel.channel
                )
            )
        }
    }

    private fun onResendCountDownFinished() {
        // The resend link becomes clickable again before resetCountDown clears and disables the
        // code input.
        binding.errorText.isClickable = true
        resetCountDown()
    }

    private fun onInitialCountDownFinished() {
        // When the initial input window expires, only the input is disabled; the resend link keeps
        // its state.
        binding.otpInput.isEnabled = false
    }


    private fun notifyOtpValidated(token: String) {
        // The token and the view lifecycle owner are handed to the handler.
        navArgs.handler.onValidOtpCheck(token, viewLifecycleOwner)

    }

    /**
     * The cast throws if the fragment is hosted by any activity other than MainActivity.
     */
    private fun showErrorPopup(message: String?) {
        (activity as MainActivity).showErrorPopupConfig(message)
    }

    private fun logAndShowErrorPopup(e: Exception, message: String?) {
        Logger.tag("EltaRaOtpFragment").error(e)
        showErrorPopup(message)
    }



    /**
     * Handles error responses during OTP verification.
     */
    private fun handleOtpError(message: String?) {
        try {
            // A null message fails at !! and a non-JSON message fails in the parser; both reach
            // the outer catch, which logs and shows a popup with the raw message.
            val json = JSONObject(message!!)

            // A missing error key also lands in the outer catch; unknown codes show the raw
            // message in a popup.
            when (json.getString("error")) {
                "otp_0002" -> {
                    try {
                        // A missing key throws and falls to the inner catch, which clears and
                        // disables the input.
                        val remaining = json.getString("nombreTentativeRestantes")

                        // For example, "0" or a non-number such as "x" locks the screen, while "2"
                        // keeps input open and shows the remaining count.
                        if (remaining.toIntOrNull() == null || remaining.toIntOrNull() == 0) {
                            binding.otpInput.clearAll()
                            binding.otpInput.isEnabled = false
                            binding.otpTentative.isVisible = true
                            binding.otpTentative.text =
                                "app_prof_047".getMessage()
                            binding.errorText.text =
                                "app_prof_022".getMessage()
                            binding.confirmBtn.isEnabled = false
                            binding.otpError.isVisible = false
                            binding.countDown.isVisible = false
                            binding.countDown.text = "0"

                        } else {
                            binding.otpTentative.isVisible = true
                            binding.otpInput.isEnabled = true
                            binding.confirmBtn.isEnabled =true

                            binding.otpInput.updateBackgrounds(true)
                            binding.otpError.isVisible = true
                            binding.otpError.text =
                                LocalizedMessages.findErrorMessage("otp_0002")

                            binding.errorText.text =
                                "app_prof_048".getMessage()

                            val hintText =
                                "app_prof_045".getMessage()

                            // Every double space in the hint text becomes the count with spaces
                            // around it, so with remaining "2" the text "a  b" becomes "a 2 b";
                            // text without a double space is left unchanged.
                            binding.otpTentative.text =
                                hintText?.replace("  ", " $remaining ")
                        }

                    } catch (_: Exception) {
                        binding.otpInput.clearAll()
                        binding.otpInput.updateBackgrounds(true)
                        binding.otpError.isVisible = true
                        binding.otpError.text =
                            LocalizedMessages.findErrorMessage("otp_0002")
                        binding.errorText.text =
                            "app_prof_048".getMessage()
                        binding.otpInput.isEnabled = false
                        binding.otpTentative.isVisible = false
                    }
                }

                "otp_0004" -> {
                    try {
                        // A missing blocPeriod is only logged here; unlike other failures, no
                        // popup is shown.
                        val blocTime = json.getString("blocPeriod")

                        binding.errorText.text =
                            "app_prof_048".getMessage()
                        binding.otpTentative.text =
                            "app_prof_047".getMessage()

                        binding.otpTentative.show()
                        // Seconds become milliseconds, so "45" becomes "45000"; a non-number sets
                        // null text and leaves visibility unchanged, but the countdown still
                        // starts.
                        binding.countDown.text = blocTime.toIntOrNull()?.let {
                            binding.countDown.isVisible = true
                            (it * 1000).toString()
                        }

                        // When this countdown ends, resetCountDown runs, and the resend link's
                        // clickability is left as it was.
                        binding.countDown.start({
                            onCountDownFinished()
                        })
                    } catch (e: Exception) {
                        Logger.tag("EltaRaOtpFragment")
                            .error(e)
                    }
                }

                "otp_0005" -> {
                    // Only the error styling and message change; the input keeps its enabled state
                    // and contents.
                    binding.otpInput.updateBackgrounds(true)
                    binding.otpError.isVisible = true
                    binding.otpError.text =
                        LocalizedMessages.findErrorMessage("otp_0005")
                }

                else -> showErrorPopup(message)
            }
        } catch (e: Exception) {
            logAndShowErrorPopup(e, message)
        }
    }




    private fun resetCountDown() {
        // Leaves the screen in a spent state: countdown hidden and zeroed, input cleared and
        // disabled, attempts text hidden. Clickability of the resend link is left to callers.
        binding.countDown.text = "0"
        binding.countDown.reset()
        binding.countDown.hide()

        binding.errorText.text =
            "app_prof_022".getMessage()?.trim()

        binding.otpInput.clearAll()
        binding.otpInput.isEnabled = false

        binding.otpTentative.hide()
    }
    private fun showBlockedCountDown(message: String?) {
        try {
            // A missing blocPeriod yields the default "", which startCountDown turns into null
            // countdown text.
            val secondsToBlock = message.optJsonValue(
                "blocPeriod",
                ""
            )

            startCountDown(secondsToBlock)
        } catch (e: Exception) {
            logAndShowErrorPopup(e, message)
        }
    }

    private fun startCountDown(seconds: String) {
        // Blocks resend and code entry until the countdown ends, then onResendCountDownFinished
        // re-enables the link. For example, "60" becomes "60000" milliseconds.
        binding.otpTentative.isVisible = true
        binding.otpTentative.text =
            "app_prof_047".getMessage()

        binding.errorText.text =
            "app_prof_048".getMessage()?.trim()

        binding.errorText.isClickable = false

        binding.countDown.text = seconds.toIntOrNull()?.let {
            binding.countDown.isVisible = true
            (it * 1000).toString()
        }

        binding.otpInput.isEnabled = false

        binding.countDown.start({
            onResendCountDownFinished()
        })
    }

    private fun enableResend() {
        // Reopens code entry and the resend link and hides the attempts text.
        binding.otpTentative.isGone = true
        binding.errorText.text =
            "app_prof_048".getMessage()?.trim()

        binding.otpInput.isEnabled = true
        binding.errorText.isClickable = true
        binding.otpInput.clearAll()

        // A non-null max input length, for example 120, starts a 120000 ms input window that
        // disables input when it ends; when it is null, the countdown is hidden and input stays
        // open with no limit.
        AppState.getMaxInputLength()?.let { maxWait ->
            binding.countDown.show()
            binding.countDown.text = (maxWait * 1000).toString()

            binding.countDown.start({
                onInitialCountDownFinished()
            })
        } ?: run {
            binding.countDown.hide()
        }
    }



}
