/*
 * Collects a mobile number for adding a line, checks it, and then starts one of two verification
 * flows depending on AppState.analyticsEnabled. When the flag is true, an OTP is sent to the
 * number through checkOtpViewModel and handleBlockState moves on. When it is false, the number's
 * contact is fetched through viewModel, saved to preferences, and the contact OTP screen opens.
 * The fragment passes itself to the navigation directions, and later screens call back into it
 * through the callback interfaces, ending with homeViewModel.addLine and the shared
 * addLineObserver. Each step that needs the number reads it again from the edit text through
 * toLatinDigits.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.di.appComponent
import app.databinding.LoginFormBinding
import app.analytics.AnalyticsLogger
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.callbacks.CINCallback
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import phone.format.PhoneFormatter
import app.image.handleBackPress
import app.image.hideKeyboard
import app.image.optJsonValue
import app.image.applyInsetsMargins
import app.image.toLatinDigits
import com.google.gson.GsonBuilder
import org.json.JSONObject

class EnterMobileNumberAddLineFragment : Fragment(), HomeChooseCanalCallback,
    OTPCallback, CINCallback {

    /**
     * Set in onCreateView. Later callbacks from other screens also read phoneNumberEditText from
     * it, so they rely on this view still being alive.
     */
    private lateinit var binding: LoginFormBinding

    /**
     * Its sendOtpData can have two observers at once: handleBlockState, tied to this view's
     * lifecycle, and handleContactOtpState, tied to the owner passed to onContactOtpSelected.
     */
    val checkOtpViewModel: EnterMobileNumberClientViewModel by viewModel {
        appComponent.clientViewModel()
    }

    /**
     * Does the contact lookup for the path where the flag is false; its result goes to
     * handleContactSentState.
     */
    private val viewModel: EnterWifiNumberViewModel by viewModel {
        appComponent.wifiViewModel()
    }

    /**
     * Performs the final add-line request for both the CIN path and the OTP path.
     */
    private val homeViewModel: HomeViewModel by viewModel {
        appComponent.homeViewModel()
    }

    /**
     * Shared by the CIN and OTP validation paths. On success it pops up to and including
     * eltaRaOtpFragment, so back from the final screen skips the verification screens.
     * resetAddLineResult runs on both success and error, never on loading.
     */
    private val addLineObserver: (UiResult<*>?) -> Unit = { state ->
        (activity as MainActivity).handleLoadingState(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                AppState.selectedLanguageKey = null
                findNavController().navigate(R.id.finalAddLineFragment, null, navOptions {
                    popUpTo(R.id.eltaRaOtpFragment) {
                        inclusive = true
                    }
                })
                // The result is reset after navigating because addLineObserver is registered again
                // on each validation callback. Without the reset, a new LiveData observer would
                // get the old Success and navigate again. A null value falls into else and only
                // hides loading.
                homeViewModel.resetAddLineResult()
            }

            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                homeViewModel.resetAddLineResult()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_mobile_one,
            container,
            false
        )
        // requireParentFragment throws IllegalStateException if this fragment is not hosted inside
        // another fragment.
        val callback = requireParentFragment()

        handleBackPress(callback)

        // Observers are registered before the listeners are attached, so results from earlier
        // requests are handled as soon as the view exists.
        observeClientViewModel()
        observeWifiViewModel()
        setupListeners()
        return binding.root
    }
    /**
     * Runs when hintText is tapped. It logs the event, hides the keyboard and checks the number
     * using the two-argument isValidPhone call. The text watcher uses the one-argument call, so
     * the button can look active while this check still fails.
     */
    private fun onNextClick(view: View) {

        val bundle = Bundle()
        AnalyticsLogger.sendEvent(bundle, requireContext(), getString(R.string.P023_M1803), "M1803_GL_saisie_num_ligne")
        view.hideKeyboard()
        val rawInput = toLatinDigits(binding.phoneNumberEditText.text.toString())
        if (PhoneFormatter.isValidPhone(rawInput, true)) {
            AppState.currentPhoneNumber = rawInput
            AppState.currentPhoneNumber = rawInput
            AppState.selectedCode = rawInput

            // Flag true sends an OTP on the MDN channel, and the result is handled in
            // handleBlockState. Flag false looks up the contact, and the result is handled in
            // handleContactSentState.
            if (AppState.analyticsEnabled) {
                val request = RequestOtp(
                    action = ActionCode.ADD_LINE.code,
                    mdn = rawInput,
                    receivedChannel = OTPChannels.MDN.channel
                )
                checkOtpViewModel.callSendOtp(request)
            } else {
                viewModel.getContact(rawInput)
            }
        } else {
            // Only errorText is set here; inputLayout keeps no error state for this case.
            binding.errorText.text = LocalizedMessages.findErrorMessage("clientgeneral_0004")
        }
    }

    /**
     * Called on every text change. It first clears both error displays, so an error from showError
     * or onNextClick disappears as soon as the user types. The background swap is only visual,
     * because the click listener stays active for invalid input.
     */
    fun updateNextButtonState(input: String) {
        binding.inputLayout.error = ""
        binding.inputLayout.isErrorEnabled = false
        binding.errorText.text = ""

        if (PhoneFormatter.isValidPhone(toLatinDigits(input))) {
            binding.hintText.background = context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg) }
        } else {
            binding.hintText.background = context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
        }
    }
    private fun onBackButtonClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Shows the raw message on the input layout and the parsed form in errorText. When the layout
     * has exactly two children, the second one is hidden.
     */
    private fun showError(message: String) {
        binding.inputLayout.apply {
            error = message
            isErrorEnabled = true

            if (childCount == 2)
            getChildAt(1).visibility = View.GONE

            errorIconDrawable = this@EnterMobileNumberAddLineFragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_error)
            }
        }

        binding.errorText.text = LocalizedMessages.parseErrorMessage(message)
    }

    /**
     * primaryProgress is visible only while Loading. Success and Failure both clear the result
     * afterwards; observeWifiViewModel skips the null values.
     */
    private fun handleContactSentState(state: UiResult<*>) {
        binding.primaryProgress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiResult.Success -> {
                // Saved under "contact" so navigateToOtpFragment can read the email back later
                // through Gson. The cast below throws ClassCastException if the data is not a
                // UserContact.
                PreferencesHolder.saveObject(state.data, "contact")
                findNavController().navigate(
                    AppNavDirections.createContactOtp(
                        this,
                        title = "app_w_0313",
                        firstDescription = "app_addline_home_otp_001",
                        secondDescription = "app_addline_home_otp_002",
                        thirdDescription = "app_addline_home_otp_003",
                        fourthDescription = "app_addline_home_otp_004",
                        labelLink = "app_w_0041",
                        showMobileNumber = false,
                        email = (state.data as UserContact).usernameContact,
                        messageChecked=true,
                        labelsSecondaryButton = "app_w_0026",
                        labelsPrimaryButton = getString(R.string._2_3),
                        progress = 66
                    )
                )
                viewModel.clearResult()
            }

            is UiResult.Failure -> {
                // A Failure with a null messageServer shows nothing, but the result is still
                // cleared.
                state.detail.messageServer?.let { showError(it) }
                viewModel.clearResult()
            }

            else -> {}
        }
    }
    /**
     * Called only from handleContactOtpState, with progress 100 and the CONTACT channel. If no
     * "contact" entry was saved, getString returns null, Gson's fromJson returns null for it, and
     * email is passed as null. blocPeriod stays null unless a block period was found.
     */
    private fun navigateToOtpFragment(progress: Int, labelsPrimaryButton:String,otpChannels: OTPChannels, blocPeriod:String? = null) {
        findNavController().navigate(
            AppNavDirections.createOtp(
                this,
                title = "app_w_0313",
                labelsEditText= "app_w_0027",
                labelCheckbox1= "app_w_0028",
                labelCheckBoxText= "app_w_0045",
                mdn =  toLatinDigits(binding.phoneNumberEditText.text.toString()),
                actionCode  = ActionCode.ADD_LINE.code,
                blockPeriod = blocPeriod,
                messageChecked=true,
                showMobileNumber=true,
                isSecurityScreen=true,
                progress = progress,
                OTPChannels = otpChannels,
                email =  GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("contact", null), UserContact::class.java
                )?.usernameContact,
                labelsSecondaryButton = "app_w_0026",
                labelsPrimaryButton = labelsPrimaryButton

            )
        )
    }

    /**
     * The success and failure branches act only when AppState.analyticsEnabled is true.
     * handleContactOtpState does the opposite, and both can observe the same otpState, so this
     * flag decides which handler moves on.
     */
    private fun handleBlockState(state: UiResult<*>) {
        binding.primaryProgress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE

        when (state) {
            is UiResult.Success -> {
             // When the flag is false, Success is left alone here; handleContactOtpState handles
             // and clears it.
             if (AppState.analyticsEnabled) {
                 findNavController().navigate(R.id.enterOtpAddLineFragment)
                 checkOtpViewModel.clearCheckOtp()
             }
            }

            is UiResult.Failure -> {
                // When the flag is false, the failure is left for handleContactOtpState, which
                // also clears it.
                if (!AppState.analyticsEnabled) return
                // An error carrying a block period still opens the OTP screen with that period
                try {
                    // JSONObject throws if messageServer is null, is not JSON, or has no
                    // "blocPeriod" key; the catch below handles all of these. For example,
                    // {"blocPeriod":"24"} opens the OTP screen with "24", while a plain text
                    // message goes to showError.
                    val durationInPeriodBloc =
                       JSONObject(state.detail.messageServer).getString("blocPeriod")
                    findNavController().navigate(
                        R.id.enterOtpAddLineFragment,
                        bundleOf("blocPeriod" to durationInPeriodBloc)
                    )

                }
                catch (e: Exception){
                    // If showError itself throws, a fixed message is shown instead.
                    try {
                        state.detail.messageServer?.let { showError(it) }
                    } catch (e: Exception) {
                        showError("erreur serveur")
                    }

                }
                // Reached after either branch, so the failure is cleared whether or not navigation
                // happened.
                checkOtpViewModel.clearCheckOtp()
            }

            else -> {}
        }
    }

    /**
     * updateProgress runs once here. If the flag changes later, the bar keeps its old value until
     * the view is created again.
     */
    private fun setupListeners()  = with(binding) {
        updateProgress()
        root.applyInsetsMargins()
        PhoneFormatter.attachPairSpacing(phoneNumberEditText)

        hintText.setOnClickListener { onNextClick(it) }
        logoImage.setOnClickListener { onBackButtonClick(it) }
        phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is converted to Latin digits before the check, so Arabic-Indic digits
                // typed in the field are validated the same way.
                val inputText = toLatinDigits(s.toString())
                updateNextButtonState(inputText)
            }
        })
    }
    fun observeWifiViewModel() {
        // Null values, which clearResult is expected to produce, are skipped by ?.let.
        viewModel.result.observe(viewLifecycleOwner) { it?.let(::handleContactSentState) }
    }

    fun observeClientViewModel() {
        // This observer and the one added in onContactOtpSelected both see every sendOtpData
        // value; AppState.analyticsEnabled decides which one acts.
        checkOtpViewModel.sendOtpData.observe(viewLifecycleOwner) { it?.let(::handleBlockState) }
    }


    /**
     * Flag true sets the bar to 50; otherwise it is set to 33, which fits the 66 and 100 used by
     * later screens in that path.
     */
    fun updateProgress() {
        with(binding) {
            if (AppState.analyticsEnabled) {
                secondaryProgress.progress = 50
                binding.footerText.text = getString(R.string._1_2)
            } else {
                secondaryProgress.progress = 33
                binding.footerText.text = getString(R.string._1_3)
            }
        }
    }

    /**
     * Sent when the user picks CIN or contact OTP. The language is stored as a JSON string under
     * "LANG" and falls back to "fr" when it is missing. If there is no active line, each offer
     * field is put as null.
     */
    fun sendLineAnalytics() {
        val bundle = Bundle().apply {
            putString("langue_choisie", GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("LANG", null), String::class.java) ?: "fr")
            putString("plan_type", OfferManager.getActiveLine()?.planType)
            putString("subscription_type", OfferManager.getActiveLine()?.subscriptionType)
            putString("segment", OfferManager.getActiveLine()?.segment)
            putString("offer_type",OfferManager.getActiveLine()?.offerType)
            putString("offer_name", OfferManager.getActiveLine()?.offerName)
            putString("reccuring_amount", OfferManager.getActiveLine()?.recurringAmount)
            putString(getString(R.string.fire_base_cle_parcours), getString(R.string.P023_M1804))
        }
        AnalyticsTracker.trackEvent("M1804_GL_choix_ligne", bundle)
    }
    /**
     * The CIN path goes straight to 100 progress. Unlike the OTP requests, it passes the
     * ActionCode enum itself rather than its code.
     */
    override fun onCinSelected() {
        sendLineAnalytics()

        findNavController().navigate(
            AppNavDirections.createCinValidation(
                this,
                title = "app_w_0313",
                labelsEditText = "app_w_0078",
                labelCinAndFile = "app_w_0148",
                labelCheckBoxText= "app_w_0045",
                mdn =  toLatinDigits(binding.phoneNumberEditText.text.toString()),
                actionCode  = ActionCode.ADD_LINE,
                messageChecked=true,
                labelsSecondaryButton = "app_w_0026",
                labelsPrimaryButton = getString(R.string._3_3),
                progress = 100,
                isSecurityScreen = true
            )
        )
    }

    /**
     * The owner comes from the calling screen, so this extra observer lives as long as that
     * screen. It is added before callSendOtp so the Loading and result values for this request
     * reach it.
     */
    override fun onContactOtpSelected(viewLifecycleOwner: LifecycleOwner) {
        sendLineAnalytics()
        checkOtpViewModel.sendOtpData.observe(
            viewLifecycleOwner
        ) { it?.let(::handleContactOtpState) }
        checkOtpViewModel.callSendOtp(
            RequestOtp(
                action = ActionCode.ADD_LINE.code,
                mdn = toLatinDigits(binding.phoneNumberEditText.text.toString()),
                receivedChannel = OTPChannels.CONTACT.channel
            )
        )
    }



    /**
     * Acts only when the flag is false; otherwise it just clears. For example, a Failure whose
     * messageServer is {"blocPeriod":"2"} still opens the OTP screen with "2" as the block period.
     * A failure without a block period shows the message, or an empty string if there is none.
     */
    private fun handleContactOtpState(state: UiResult<*>) {

        (activity as MainActivity).handleLoadingState(state is UiResult.Loading)

        when (state) {
            is UiResult.Success -> {
                if (!AppState.analyticsEnabled){
                    navigateToOtpFragment(100,getString(R.string._3_3), OTPChannels.CONTACT)
                }
                checkOtpViewModel.clearCheckOtp()
            }

            is UiResult.Failure -> {
                val hours = optJsonValue(state.detail.messageServer, "blocPeriod", "")
                if(hours.isNotEmpty()&&!AppState.analyticsEnabled){
                    navigateToOtpFragment(100,getString(R.string._3_3), OTPChannels.CONTACT,hours)
                }else{
                    showError(state.detail.messageServer ?: "")
                }

                checkOtpViewModel.clearCheckOtp()
            }

            else -> {}
        }
    }


    /**
     * These overrides only forward to the interface defaults.
     */
    override fun onContactOtpHighlighted() {
        super.onContactOtpHighlighted()
    }
    override fun onBackClick() {
        super.onBackClick()
    }
    override fun onResendOtp() {
        super.onResendOtp()
    }

    override fun onConfirmOtp() {
        super.onConfirmOtp()
    }

    override fun onCINHighlighted() {
        super.onCINHighlighted()
    }

    override fun onCinValidationCallback(token: String, viewLifecycleOwner: LifecycleOwner) {
        // Setting the flag to false makes the OTP handlers above take the contact path from now
        // on. It also changes the progress values used whenever this view is next created.
        AppState.analyticsEnabled=false
        homeViewModel.addLineResult.observe(
            viewLifecycleOwner,
            addLineObserver
        )
        // The CIN token is passed as cinImageToken, and the result arrives through
        // addLineObserver.
        homeViewModel.addLine(
            msisdn = toLatinDigits(binding.phoneNumberEditText.text.toString()),
            cinImageToken = token,
            accessToken = PreferencesHolder.accessToken
        )
    }

    /**
     * Unlike the CIN callback, this leaves AppState.analyticsEnabled unchanged. The OTP token is
     * passed in the same cinImageToken slot of addLine.
     */
    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        val bundle = AnalyticsBundles.createBundle(context, R.string.P023_M1805)
        AnalyticsTracker.trackEvent("M1805_GL_saisie_code_confirmation", bundle)
        homeViewModel.addLineResult.observe(
            viewLifecycleOwner,
            addLineObserver
        )
        homeViewModel.addLine(
            msisdn = toLatinDigits(binding.phoneNumberEditText.text.toString()),
            cinImageToken = otpToken,
            accessToken = PreferencesHolder.accessToken
        )
    }

}
