/*
 * Drives a sign-up screen where the user types a phone number. The number is stripped of
 * whitespace, checked by PhoneFormatter, then checked through sendOtpViewModel, and on success
 * looked up through viewModel. A found contact is saved to preferences and AppState, and the user
 * moves to a channel-choice screen. The fragment passes itself as the callback target, so the
 * later OTP, CIN and channel screens call back into its callback methods. Those callbacks send an
 * OTP or fetch client contact info with a token, and each ends on the account-info screen. Every
 * request reads the number again from phoneNumberEditText, so the view binding must still exist
 * when a callback fires.
 */
package com.eltara.ma.app.ui.createAccountWifi.enterWifiNumber

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import androidx.core.os.bundleOf
import app.callbacks.HomeCanalCallbackHelper
import app.callbacks.OtpCallbackHelper
import androidx.core.content.ContextCompat
import app.databinding.InputCardBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.hideKeyboard
import app.image.optJsonValue
import app.image.removeWhitespace
import extensions.setupHideKeyboardOnTouch
import app.localization.LocalizedMessages
import phone.format.PhoneFormatter

import com.google.gson.GsonBuilder
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.callbacks.CINCallback
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.util.AppState

class EnterWifiNumberFragment : Fragment(), OTPCallback, CINCallback, HomeChooseCanalCallback {

    /**
     * Assigned in onCreateView. Any access before that, such as a callback arriving with no view,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InputCardBinding
    /**
     * The factory ignores modelClass and always returns the app component's wifi view model
     * through an unchecked cast. It only works because the delegate asks for exactly that type.
     */
    val viewModel: EnterWifiNumberViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent().createEnterWifiViewModel() as T
            }
        }
    }
    /**
     * This one view model carries four LiveData streams: the contact check, the OTP send, the
     * client contact lookup and their clear calls. Each handler below clears its own stream after
     * acting on a success or failure.
     */
    private val sendOtpViewModel: EnterMobileNumberClientViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent().createEnterMobileViewModel() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers back handling on the parent fragment. requireParentFragment throws
        // IllegalStateException if this fragment is not hosted inside another fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_enter_number_wifi_client,
            container,
            false
        )

        // Listeners and observers are wired while the new binding is in hand, before the root is
        // returned to the fragment manager.
        setupViews()
        observeViewModels()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Undoes the simple mode that handleWifiLookupState turns on while a lookup is loading, so
        // returning to this screen starts in normal mode.
        AppState.setSimpleMode(false)
    }

    private fun setupViews() = binding.run {
        root.setupHideKeyboardOnTouch()

        // Runs on every keystroke and wipes whatever showPhoneError put up: the layout error and
        // the parsed message in firstValue.
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.error = ""
                textInputLayout.isErrorEnabled = false
                firstValue.text = ""
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Every later read of the field strips whitespace before validating or sending, so spacing
        // in the displayed text never reaches the checks or requests.
        PhoneFormatter.attachPairSpacing(phoneNumberEditText)

        // thirdValue acts as the submit button. Its background is toggled by the second watcher
        // below.
        thirdValue.setOnClickListener {
            onSubmitClicked(it)
        }

        trailingIcon.setOnClickListener {
            animateContentOut()
        }

        // Highlights the submit button only while the entered number is valid
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "06 12 34 56 78" becomes "0612345678" before validation.
                val cleanNumber = s.toString().removeWhitespace()

                if (PhoneFormatter.isValidPhone(cleanNumber)) {
                    binding.thirdValue.background =
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                DrawableIds.gradient_deep_purple_bg
                            )
                        }

                } else {
                    binding.thirdValue.background =
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                DrawableIds.transparent_gradient_deep_purple_bg
                            )
                        }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        leadingIcon.setOnClickListener { navigateBack() }
    }

    fun observeViewModels() {
        // Null values are skipped, so a stream holding no state does not reach the handlers.
        viewModel.result.observe(viewLifecycleOwner) { it?.let(::handleWifiLookupState) }
        sendOtpViewModel.checkContactData.observe(viewLifecycleOwner) { it?.let(::handleWifiSendState) }
    }

    private fun onSubmitClicked(view: View) {
        binding.run {
            // The keyboard is hidden even when the number turns out invalid. An invalid number
            // returns silently, and the faded button is the only hint.
            view.hideKeyboard()
            val cleanNumber = binding.phoneNumberEditText.text.toString().removeWhitespace()

            val isValidNumber = PhoneFormatter.isValidPhone(cleanNumber)
            if (!isValidNumber)
                return

            // First step of the chain: a Success here reaches handleWifiSendState, which then
            // starts the contact lookup.
            sendOtpViewModel.checkContact(binding.phoneNumberEditText.text.toString().removeWhitespace())
        }
    }

    private fun animateContentOut() {
        binding.run {
            // Slides the card down by its own height while fading it. At the end it hides the card
            // and restores alpha to 1, so a later reshow is not transparent.
            cardView.animate().translationY(cardView.height.toFloat()).alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        cardView.visibility = View.GONE
                        cardView.alpha = 1f
                        trailingIcon.translationY = 0f
                    }
                })
        }
    }

    private fun navigateBack() = findNavController().navigateUp()

    private fun handleWifiLookupState(state: UiResult<Any>) {
        // The loader shows only while Loading. Success and Failure both hide it.
        binding.progressLoader.isVisible = state is UiResult.Loading
        when (state) {
            is UiResult.Success -> {
                // navigateToOtpFragment later reads this "contact" preference back as JSON into
                // UserContact for its hint. The stripped number is stored alongside it and in
                // AppState.
                PreferencesHolder.saveObject(state.data, "contact")
                PreferencesHolder.saveObject(binding.phoneNumberEditText.text.toString().removeWhitespace(), "CONTACT_NUMBER")
                AppState.setCurrentPhoneNumber(
                    binding.phoneNumberEditText.text.toString().removeWhitespace()
                )
                // Passes this fragment as the callback for the next screen, with the stepper at 40
                // percent. The CIN and OTP steps reached from there use 60.
                findNavController().navigate(
                    AppNavDirections.factory.createHomeChooseCanal(
                        this,
                        "app_w_0012",
                        title = "app_create_account_home_otp_001",
                        description = "app_create_account_home_otp_002",
                        contactOtpTitle = "app_create_account_home_otp_003",
                        cinTitle = "app_create_account_home_otp_004",
                        buttonText = "app_w_0041",
                        iconVisible = false,
                        hint = (state.data as UserContact).usernameContact,
                        showStepperHeader = true,
                        stepperHeaderDescription = "app_w_0026",
                        stepperHeaderStep = getString(StringResources._2_5),
                        stepperHeaderPercentage = 40
                    )
                )
                // Cleared only after navigation. If state.data is not a UserContact, the cast in
                // the hint argument throws before this line runs.
                viewModel.clearResult()
            }

            is UiResult.Failure -> {
                viewModel.clearResult()
                // A null server message becomes an empty error string, which still enables the
                // error state.
                showPhoneError(state.detail.messageServer ?: "")
            }

            is UiResult.Loading -> {
                // Only the lookup's Loading state enables simple mode. onResume is the only place
                // shown that turns it off.
                AppState.setSimpleMode(true)
            }
        }
    }

    /**
     * Each state both toggles the loader and blocks or restores input through the shared
     * MainActivity instance. Success and Failure re-enable input before doing anything else.
     */
    private fun handleWifiSendState(state: UiResult<*>) {
        when (state) {
            is UiResult.Success -> {
                binding.progressLoader.isVisible = false
                MainActivity.activityInstance.enableInteraction()
                // Success of the contact check starts the lookup with the same stripped number.
                // Its states then flow into handleWifiLookupState.
                viewModel.getContact(binding.phoneNumberEditText.text.toString().removeWhitespace())
                sendOtpViewModel.clearCheckContact()
            }

            is UiResult.Failure -> {
                binding.progressLoader.isVisible = false
                MainActivity.activityInstance.enableInteraction()
                // Unlike the lookup failure, a null server message here leaves the field without
                // an error.
                state.detail.messageServer?.let { showPhoneError(it) }
                sendOtpViewModel.clearCheckContact()
            }

            is UiResult.Loading -> {
                binding.progressLoader.isVisible = true
                MainActivity.activityInstance.disableInteraction()
            }
        }
    }

    /**
     * The raw message goes on the input layout, while firstValue gets LocalizedMessages' parsed
     * version of it.
     */
    fun showPhoneError(msg: String) {
        binding.run {
            textInputLayout.error = msg
            textInputLayout.isErrorEnabled = true
            // The layout's second child holds the built-in error view; keep it hidden
            if (textInputLayout.childCount == 2) {
                val iconView = textInputLayout.getChildAt(1)
                iconView.visibility = View.GONE
            }
            textInputLayout.setErrorIconDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        DrawableIds.ic_error
                    )
                }
            )
            firstValue.text = LocalizedMessages.parseErrorMessage(msg)
        }
    }

    /**
     * The OTP and channel callbacks below hand this fragment to the helper objects rather than
     * acting themselves.
     */
    override fun onConfirmOtp() {
        OtpCallbackHelper.onOtpVerified(this)
    }

    override fun onResendOtp() {
        OtpCallbackHelper.onOtpFailed(this)
    }

    override fun onBackClick() {
        OtpCallbackHelper.onOtpSent(this)
    }

    override fun onCINHighlighted() {
        HomeCanalCallbackHelper.onCanalSelected(this)
    }

    override fun onCinSelected() {
        // Chosen when the user picks CIN. The stepper moves to 60 percent and the stripped number
        // is passed as username.
        findNavController().navigate(
            AppNavDirections.factory.createCinValidation(
                this,
                "app_w_0012",
                title = "app_w_0078",
                description = "app_w_0081",
                buttonText = "app_w_0045",
                username = binding.phoneNumberEditText.text.toString().removeWhitespace(),
                action = ActionCode.SIGN_UP,
                showStepperHeader = true,
                stepperHeaderDescription = "app_w_0026",
                stepperHeaderStep = getString(StringResources._3_5),
                stepperHeaderPercentage = 60
            )
        )
    }

    override fun onContactOtpHighlighted() {
        HomeCanalCallbackHelper.onCanalReset(this)
    }

    override fun onContactOtpSelected(viewLifecycleOwner: LifecycleOwner) {
        // The observer is attached before the request, so the result is caught. Each call adds one
        // more observer, tied to the caller's lifecycle owner.
        sendOtpViewModel.sendOtpData.observe(viewLifecycleOwner,::handleContactOtpSendState)
        sendOtpViewModel.callSendOtp(
            RequestOtp(
                action = ActionCode.SIGN_UP.code,
                mdn = binding.phoneNumberEditText.text.toString().removeWhitespace(),
                receivedChannel = OTPChannels.CONTACT.channel
            )
        )
    }

    override fun onCinValidationCallback(
        token: String,
        viewLifecycleOwner: LifecycleOwner
    ) {
        // The token is stored before the lookup, so AppState holds it whether or not the lookup
        // succeeds.
        AppState.setCurrentToken(token)
        // Bound to the calling screen's lifecycle, so the observer is removed when that screen is
        // destroyed, not this one.
        sendOtpViewModel.clientContactData.observe(viewLifecycleOwner,
            { state -> handleContactLookupState(token, state) })
        sendOtpViewModel.getClientContactInfo(
            token,
            binding.phoneNumberEditText.text.toString().removeWhitespace()
        )
    }

    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        AppState.setCurrentToken(otpToken)
        sendOtpViewModel.clientContactData.observe(
            viewLifecycleOwner,
            { state ->
                handleOtpValidationState(
                    otpToken,
                    state
                )
            })
        sendOtpViewModel.getClientContactInfo(
            otpToken,
            binding.phoneNumberEditText.text.toString().removeWhitespace()
        )
    }

    /**
     * Both outcomes reach the account-info screen and pop this fragment inclusively. Success adds
     * the contact response to the bundle and AppState, while Failure passes only the token. Null
     * and Loading states only update the activity's loading indicator.
     */
    private fun handleContactLookupState(
        contactCin: String,
        state: UiResult<*>?
    ) {
        (activity as MainActivity).handleLoadingState(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                // A response of any type other than GetContactClientContactResponse throws
                // ClassCastException here, before navigation.
                AppState.setContactResponse(state.data as GetContactClientContactResponse)
                findNavController().navigate(
                    ViewIds.enter_account_info_mobile_client_fragment,
                    bundleOf("otpToken" to contactCin, "USER_CONTACT_INFO" to state.data),
                    navOptions {
                        popUpTo(ViewIds.enterWifiNumberFragment) {
                            inclusive = true
                        }
                    }
                )
                sendOtpViewModel.clearClientContact()
            }

            is UiResult.Failure -> {
                findNavController().navigate(
                    ViewIds.enter_account_info_mobile_client_fragment,
                    bundleOf("otpToken" to contactCin),
                    navOptions {
                        popUpTo(ViewIds.enterWifiNumberFragment) {
                            inclusive = true
                        }
                    }
                )
                sendOtpViewModel.clearClientContact()
            }

            else -> {}
        }
    }

    /**
     * Same outcome handling as handleContactLookupState, reached from the OTP path instead of the
     * CIN path. The token passed in is the OTP token.
     */
    private fun handleOtpValidationState(contactCin: String, state: UiResult<*>?) {
        (activity as MainActivity).handleLoadingState(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                AppState.setContactResponse(state.data as GetContactClientContactResponse)
                findNavController().navigate(
                    ViewIds.enter_account_info_mobile_client_fragment,
                    bundleOf("otpToken" to contactCin, "USER_CONTACT_INFO" to state.data),
                    navOptions {
                        popUpTo(ViewIds.enterWifiNumberFragment) {
                            inclusive = true
                        }
                    }
                )
                sendOtpViewModel.clearClientContact()
            }

            is UiResult.Failure -> {
                findNavController().navigate(
                    ViewIds.enter_account_info_mobile_client_fragment,
                    bundleOf("otpToken" to contactCin),
                    navOptions {
                        popUpTo(ViewIds.enterWifiNumberFragment) {
                            inclusive = true
                        }
                    }
                )
                sendOtpViewModel.clearClientContact()
            }

            else -> {}
        }
    }

    /**
     * Success opens the OTP screen at 60 percent on the contact channel.
     */
    private fun handleContactOtpSendState(state: UiResult<*>?) {
        (activity as MainActivity).handleLoadingState(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                navigateToOtpFragment(60, getString(StringResources._3_5), OTPChannels.CONTACT)
                sendOtpViewModel.clearSendOtp()
            }

            is UiResult.Failure -> {
                // A blocking period in the error still leads to the OTP screen
                val blockPeriod = state.detail.messageServer.optJsonValue("blocPeriod", "")
                if (blockPeriod.isNotEmpty())
                    navigateToOtpFragment(60, getString(StringResources._3_5), OTPChannels.CONTACT, blockPeriod)
                else
                    showPhoneError(state.detail.messageServer ?: "")
                sendOtpViewModel.clearSendOtp()
            }

            else -> {}
        }
    }

    /**
     * codeDigitAllowed is forwarded as stepperHeaderPercentage, and
     * subscribeCodeDigitIncorrectErrorMessage as stepperHeaderStep. Callers pass 60 and a step
     * string.
     */
    fun navigateToOtpFragment(
        codeDigitAllowed: Int,
        subscribeCodeDigitIncorrectErrorMessage: String,
        channels: OTPChannels,
        blockPeriod: String? = null
    ) {
        // If the "contact" preference is absent, getString returns null, Gson's fromJson returns
        // null for null input, and the hint is null. blocPeriod stays null unless the failure path
        // supplies one.
        findNavController().navigate(
            AppNavDirections.factory.createOtp(
                this,
                "app_w_0012",
                title = "app_w_0027",
                description = "app_w_0028",
                buttonText = "app_w_0045",
                mdn = binding.phoneNumberEditText.text.toString().removeWhitespace(),
                action = ActionCode.SIGN_UP.code,
                blocPeriod = blockPeriod,
                showMdn = true,
                isConnected = true,
                channel = channels,
                hint = GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("contact", null),
                    UserContact::class.java
                )?.usernameContact,
                showStepperHeader = true,
                stepperHeaderDescription = "app_w_0026",
                stepperHeaderStep = subscribeCodeDigitIncorrectErrorMessage,
                stepperHeaderPercentage = codeDigitAllowed
            )
        )
    }
}
