/*
 * Runs the client login screen and the flows that branch from it: sign-in, untrusted-device
 * verification, and visitor shortcuts to recharge, bill payment, order tracking and store offers.
 * A login attempt goes through LoginViewModel.callSignInV2, and signInV2StateLive carries the
 * result back to observeLoginState. Success saves the session and opens the dashboard. The error
 * codes IAM_054 and IAM_055 instead start a contact lookup or an OTP send, and the OTP and CIN
 * screens call back into this fragment with a token so sign-in can be repeated. Cross-screen state
 * is shared through AppState, PreferencesHolder, UuidStore, ActionCodeStore and the static
 * instance, and several handlers reset those stores before they navigate.
 */
package com.eltara.ma.app.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.DividerItemDecoration
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.callbacks.CINCallback
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.client.LoginRequestV2
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.models.store.Store
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.bills.BillsViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.chooseClientType.ChooseClientRequestType
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.ui.recharge.RechargeViewModel
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.UuidStore
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import com.eltara.ma.app.util.viewModel
import app.adapters.ShortcutsAdapter
import app.adapters.StoreAdapter
import analytics.AnalyticsTracker
import app.databinding.AddressFormBinding
import app.image.TextUtils
import app.image.ViewUtils
import listeners.ItemClickListener
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.localization.LocalizedMessages.getErrorMessage
import logging.Logger
import app.session.OfferManager
import org.json.JSONException
import org.json.JSONObject
import phone.format.PhoneFormatter
import java.util.ArrayList

/**
 * Serves as its own click listener for the store and shortcut adapters and as the callback target
 * that the OTP, channel-chooser and CIN screens receive through navigation. Results from those
 * screens therefore return here as interface calls, not as navigation results.
 */
class LoginFragment : Fragment(),ItemClickListener,
    OTPCallback, HomeChooseCanalCallback, CINCallback {
    /**
     * Assigned in onCreateView before initComponents and observeLoginState run. Every listener and
     * observer reads it, so none of them may run before the view is created.
     */
    private lateinit var binding: AddressFormBinding
    val args: LoginFragmentArgs by navArgs()
    private var mypopupWindow: PopupWindow? = null
    /**
     * Set only when a contact lookup succeeds. It is passed as the hint both to the channel
     * chooser and to the later OTP screen, and it stays null until that lookup has run.
     */
    private var lastHint: String?=null
    private val billViewModel: BillsViewModel by viewModel()
    private val viewModelRecharge: RechargeViewModel by viewModel()

    private val loginviewModel: LoginViewModel by viewModel()
    /**
     * These are the only shortcut action codes that onShortcutsItemClick reacts to. Any other code
     * coming from the configuration is ignored.
     */
    private val shortCutItems= listOf("paimentFactureProcheKeyLogin", "rechargeProcheKeyLogin", "orderTracking")
    private val otpViewModel: EnterMobileNumberClientViewModel by viewModel()
    private var untrustedDeviceToken: String = ""

    private val contactViewModel: EnterWifiNumberViewModel by viewModel()
    /**
     * Starts as MDN. onContactOtpSelected switches it to CONTACT and the IAM_055 branch sets it
     * back to MDN, and its channel value is sent inside RequestOtpV2.
     */
    private var lastChannel : OTPChannels = OTPChannels.MDN
    /**
     * Non-null only while a biometric sign-in is in flight, because attemptLogin clears it.
     * handleSignInSuccess prefers it over the field text, so the saved last user is the stored
     * credential rather than whatever is typed.
     */
    private var biometricUser: LoginRequest? = null

    companion object {
        /**
         * Reassigned in both onCreate and onViewCreated, so it always points at the most recently
         * created login fragment.
         */
        lateinit var instance: LoginFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // Store and shortcut clicks set these two flags to true. A freshly created screen starts
        // with both false.
        AppState.onboardingDone = false
        AppState.networkAvailable = false
    }
    @SuppressLint("NewApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<AddressFormBinding>(
            inflater, R.layout.fragment_login_review, container, false
        )
        // The local binding shadows the field. Copying it here is what lets every other method in
        // the class reach the views.
        this.binding = binding
        val params = Bundle()
        // LANG is stored as a JSON string and decoded with Gson. A missing preference gives null,
        // and the code then falls back to "fr".
        params.putString("langue_choisie",
            GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("LANG", null), String::class.java) ?: "fr"
        )
        params.putString(
            getString(R.string.fire_base_cle_parcours), getString(R.string.P002_M013)
        )
        AnalyticsTracker.logEvent("M004_init_parcours", params)
        // Order matters here: initComponents restores the saved user and wires the listeners, and
        // only then does observeLoginState start receiving sign-in results.
        initComponents()
        observeLoginState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instance = this
        // Consumes a deep link left by MainActivity. handleDeepLinks clears it, so it is acted on
        // only once.
        if (MainActivity.deeplinkView.isNotEmpty()) {
            handleDeepLinks(MainActivity.deeplinkView)
        }
        // The IAM_055 branch of observeLoginState triggers this result, and this observer sends it
        // to handleMdnOtpResult.
        otpViewModel.sendOtpV2Data.observe(viewLifecycleOwner) { result ->
            handleMdnOtpResult(result)
        }
        // The IAM_054 branch triggers this contact lookup, and its result goes to
        // handleContactResult.
        contactViewModel.contactResult.observe(viewLifecycleOwner) { result ->
            handleContactResult(result)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground. The journey uuid, the action code and the cached
        // selections are wiped here so that a flow started elsewhere does not leak into the next
        // one from this screen.
        UuidStore.clearUuid()
        ActionCodeStore.clearActionCode()
        AppState.cachedTransactions = arrayListOf()
        AppState.cachedItems = arrayListOf()
        AppState.selectedItem = null
        AppState.itemSelected = false
        AppState.selectedDetails = null
    }

    private fun initComponents() {
        // When the screen is reached from settings with AppState.subscribed set, it clears the
        // username and shows the removal sheet. The flag is reset before that, so the sheet shows
        // only once.
        val from_settings = args.fromSetting
        if (from_settings) {
            if (AppState.subscribed) {
                AppState.subscribed = false
                Logger.tag("000000").debug("initComponents: ")
                binding.streetInput.text?.clear()
                showRemoveAccountDialog()
            }
        }
        // The saved user is restored before the checkbox is read, so stay_connected is saved to
        // match the restored isConnected state.
        restoreLastUser()
        AppState.retryLimit = 0
        if (binding.agreeCheckBox.isChecked) {
            PreferencesHolder.save(true, "stay_connected")
        } else {
            PreferencesHolder.save(false, "stay_connected")
        }
        // Each toggle persists stay_connected, but only turning it on is logged to analytics.
        binding.agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val params = Bundle()
                params.putString(
                    "connexion_mode",
                    "Client"
                )
                params.putString(
                    getString(R.string.fire_base_cle_parcours),
                    getString(R.string.P002_M014)
                )
                AnalyticsTracker.logEvent("M014_Auth_activ_rester_connecte", params)
                PreferencesHolder.save(true, "stay_connected")
            } else {
                PreferencesHolder.save(false, "stay_connected")
            }
        }
        setupTextWatchers()
        // Decodes the stored language and lowercases it. For example, "EN" becomes "en" and the
        // label shows "EN", "ar" shows R.string.ar, and any other value or a missing one shows
        // R.string.fr.
        val lang = GsonBuilder().create()
            .fromJson(PreferencesHolder.preferences.getString("LANG", null), String::class.java)?.lowercase() ?: "fr".lowercase()
        binding.actionText.text = if (lang == "ar".lowercase()) {
            getString(R.string.ar)
        } else if (lang == "en") {
            "en".uppercase()
        } else {
            getString(R.string.fr)
        }
        // The biometric entry is visible only when the hardware is available and biometrics are
        // enabled, and both checks are needed.
        updateTouchIdVisibility()
        setupClickListeners()
        setupShortcuts()
        setupRegisterLink()

    }
    /**
     * viewLifecycleOwner throws once the view is gone, so this getter returns null instead. The
     * recharge sheet callback relies on that, because it can fire after the view is destroyed.
     */
    val viewLifecycleOwnerOrNull: LifecycleOwner?
        get() = if (view != null) viewLifecycleOwner else null

    fun setupTextWatchers() {
        // Typing in the username field clears the error state that showLoginError set on both
        // layouts and hides the hint and icons.
        binding.streetInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?,  start: Int, before: Int,  count: Int) {
                binding.cityInputLayout.error = ""
                binding.cityInputLayout.isErrorEnabled = false
                binding.streetInputLayout.error = ""
                binding.streetInputLayout.isErrorEnabled = false
                binding.hintText.text = ""
                binding.clearIcon.visibility = View.GONE
                binding.cityIcon.visibility = View.GONE
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        (binding.addressInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.cityInputLayout.error = ""
                binding.cityInputLayout.isErrorEnabled = false
                binding.streetInputLayout.error = ""
                binding.streetInputLayout.isErrorEnabled = false
                binding.hintText.text = ""
                binding.hintText.visibility = View.GONE
                binding.clearIcon.visibility = View.GONE
                binding.cityIcon.visibility = View.GONE

                // The end icon of streetInputLayout is tinted according to whether the password
                // field has text: a filled field uses pass_toogle_color and an empty one uses
                // gray_login.
                if(s.toString().isNotEmpty()){
                    binding.streetInputLayout.setEndIconTintList(context?.let { ContextCompat.getColorStateList(it, R.color.pass_toogle_color) })
                }else{
                    binding.streetInputLayout.setEndIconTintList(context?.let { ContextCompat.getColorStateList(it, R.color.gray_login) })

                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupClickListeners() {
        // Tapping the biometric container only starts the prompt. The sign-in result comes back
        // through observeLoginState.
        binding.touchContanier.setOnClickListener {
            checkBiometricsAvailability()
        }

        // errorText acts as the login button. It resets the visitor flags, hides the keyboard,
        // logs the attempt and then validates the fields.
        binding.errorText.setOnClickListener {
            AppState.onboardingDone = false
            AppState.networkAvailable = false
            ViewUtils.hideKeyboard(it)
            val params = Bundle()
            params.putString(
                "connexion_mode",
                "Client"
            )
            params.putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P002_M013)
            )
            AnalyticsTracker.logEvent("M013_Auth_saisie_identifiants", params)
            attemptLogin()
        }

        // subtitleText is the forgot-password link, and setupRegisterLink gives it underlined
        // text. Every journey started here gets a fresh uuid.
        binding.subtitleText.setOnClickListener {
            UuidStore.saveUuid(UuidStore.generateUuid())
            val params = Bundle()
            params.putString(
                "langue_choisie",
                GsonBuilder().create()
                    .fromJson(PreferencesHolder.preferences.getString("LANG", null), String::class.java) ?: "fr"
            )
            params.putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P001_M004)
            )
            AnalyticsTracker.logEvent("M004_init_parcours", params)
            navigateToForgotPassword()
        }

        // Opens account creation with a new journey uuid and retryLimit at 0.
        binding.titleText.setOnClickListener {
            UuidStore.saveUuid(UuidStore.generateUuid())
            AppState.retryLimit = 0
            AppState.onboardingDone = false
            AppState.networkAvailable=false
            val params2 = Bundle()
            params2.putString("connexion_mode", "Client")
            params2.putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P001_M004)
            )
            AnalyticsTracker.logEvent(
                "M004_init_parcours",
                params2
            )
            params2.putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P001_M004)
            )
            navigateToCreateAccount()
        }

        // Continues without an account. It empties pendingList, sets retryLimit to 1 and goes
        // straight to mobile number entry.
        binding.submitText.setOnClickListener {
            UuidStore.saveUuid(UuidStore.generateUuid())
            AppState.pendingList = ArrayList()
            val params3 = Bundle()
            params3.putString("connexion_mode", "Sans compte")
            params3.putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P004_M004)
            )
            AnalyticsTracker.logEvent(
                "M004_init_parcours",
                params3
            )
            AppState.retryLimit = 1
            AppState.onboardingDone = false
            AppState.networkAvailable=false
            findNavController().navigate(R.id.enterMobileNumberMobileClient)
        }

        binding.bottomLayout.setOnClickListener {
            (requireActivity() as MainActivity).showChangeLanguageBottomSheet()
        }
    }

    /**
     * Returns without doing anything when biometrics are disabled. On success it decodes
     * BIOMETRIC_CREDENTIAL and signs in with the stored username and password, and
     * observeLoginState handles the outcome. When the credential or its user is missing, no
     * request is sent but the event is still logged.
     */
    private fun checkBiometricsAvailability() {
        if (!BiometricHardwareManager.isBiometricEnabled()) return
        BiometricHardwareManager.initialize(activity as MainActivity, false)
        BiometricHardwareManager.setCallback(object : BiometricHardwareManager.BiometricCallback {
            override fun onSuccess() {
                val credential =
                    GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null), BiometricCredential::class.java)
                credential?.user?.let { user ->
                    biometricUser = LoginRequest(user.username, user.password)
                    loginviewModel.callSignInV2(
                        LoginRequestV2(
                            user.username,
                            user.password
                        )
                    )

                }
                val params = Bundle()
                params.putString("connexion_mode", "Client")

                AnalyticsTracker.logEvent("M012_choix_donnees_biometriques", params)
            }
            override fun onFailure() {

            }

        })
    }

    /**
     * Also called from outside the fragment, so it checks availability again each time rather than
     * caching the result.
     */
    fun updateTouchIdVisibility() {
        if (BiometricHardwareManager.isBiometricAvailable(requireContext()) && BiometricHardwareManager.isBiometricEnabled()) {
            ViewUtils.show(binding.touchContanier)
        } else { ViewUtils.hide(binding.touchContanier) }
    }
    override fun onBackClick() {
        super.onBackClick()
    }
    /**
     * Called by the CIN screen with its token. It adds a second observer, scoped to the caller's
     * lifecycle, whose success path passes the token to handleSignInSuccess so the user lands on
     * the trusted-device screen. The observer is registered before the call so the Loading state
     * is seen.
     */
    override fun onCinValidationCallback(token: String, viewLifecycleOwner: LifecycleOwner) {
        loginviewModel.signInV2StateLive.observe(viewLifecycleOwner) { result ->
            handleDeviceTokenResult(token, result)
        }
        loginviewModel.callSignInV2(LoginRequestV2(binding.streetInput.text.toString(),binding.addressInput.text.toString(), token))
    }
    /**
     * Works the same way as the CIN callback, but takes the validated OTP token. It repeats
     * sign-in with the current field values and that token.
     */
    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        loginviewModel.signInV2StateLive.observe(viewLifecycleOwner) { result ->
            handleOtpValidationResult(otpToken, result)
        }
        loginviewModel.callSignInV2(LoginRequestV2(binding.streetInput.text.toString(),binding.addressInput.text.toString(), otpToken))

    }
    /**
     * The device-token, OTP and plain sign-in success paths all log authentication through this
     * one method.
     */
    private fun trackAuthenticatedEvent() {
        val params = Bundle()
        params.putString(
            "connexion_mode",
            "Client"
        )
        params.putString(
            getString(R.string.fire_base_cle_parcours),
            getString(R.string.P002_M015)
        )
        AnalyticsTracker.logEvent("M015_compte_authentifie", params)
    }
    /**
     * Called from the channel chooser. It switches to the contact channel, watches the send result
     * with the chooser's lifecycle owner and requests an untrusted sign-in OTP for the typed
     * username.
     */
    override fun onContactOtpSelected(viewLifecycleOwner: LifecycleOwner) {
        lastChannel = OTPChannels.CONTACT
        otpViewModel.sendOtpV2Data.observe(viewLifecycleOwner) { result ->
            handleContactOtpResult(result)
        }

        otpViewModel
            .callSendOtpV2(request = RequestOtpV2(ActionCode.SIGN_IN_UNTRUSTED.code, binding.streetInput.text.toString(), lastChannel.channel))

    }
    /**
     * Passes this fragment as the callback, so a validated CIN comes back through
     * onCinValidationCallback with the typed username.
     */
    override fun onCinSelected() {
        findNavController().navigate(
            AppNavDirections.factory.createCinValidation(this,
                header = "app_trusted_device_001",
                title = "app_trusted_device_015",
                description = "app_trusted_device_016",
                buttonText = "app_trusted_device_017",
                username = binding.streetInput.text.toString(),
                action = ActionCode.SIGN_IN_UNTRUSTED
            )
        )
    }

    override fun onContactOtpHighlighted() {
        super.onContactOtpHighlighted()
    }

    override fun onCINHighlighted() {
        super.onCINHighlighted()
    }

    override fun onConfirmOtp() {
        super.onConfirmOtp()
    }

    override fun onResendOtp() {
        super.onResendOtp()
    }

    /**
     * isValidPhone is tested only for the MDN channel, on the username with whitespace removed;
     * every other channel counts as valid. An invalid number switches the description to key 018
     * and hides the MDN. blocCode is forwarded as the block period.
     */
    private fun navigateToOtpFragment(otpChannel: OTPChannels, blocCode: String = "", isFromAlternativeChannel : Boolean= false){
        val isValidPhone = if (otpChannel == OTPChannels.MDN) PhoneFormatter.isValidPhone(
            TextUtils.removeWhitespace(binding.streetInput.text.toString())
        ) else true
        findNavController().navigate(
            AppNavDirections.factory.createOtp(this,
                header ="app_trusted_device_001",
                title ="app_trusted_device_002",
                description = if (isValidPhone) "app_trusted_device_003" else "app_trusted_device_018",
                buttonText ="app_trusted_device_004",
                mdn = binding.streetInput.text.toString(), action = ActionCode.SIGN_IN_UNTRUSTED.code,
                blocPeriod = blocCode,
                showMdn = isValidPhone,
                isConnected = false,
                isV2 = true,
                channel = otpChannel,
                icon = R.drawable.ic_trusted_device, hint = lastHint
            )

        )
    }
    /**
     * Empty fields produce JSON error strings, which showLoginError parses. For example, an empty
     * username yields {"error":"iamgeneral_0001"}, and the hint then shows the error message for
     * iamgeneral_0001. The username is checked first.
     */
    fun attemptLogin() {
        if (binding.streetInput.text.toString().isEmpty()) {
            showLoginError("{\"error\":\"iamgeneral_0001\"}")
        } else if (binding.addressInput.text.toString().isEmpty()) {
            showLoginError("{\"error\":\"iamgeneral_0002\"}")
        } else {
            // Clearing biometricUser makes a manual login save the typed credentials, even if an
            // earlier biometric attempt had set them.
            biometricUser = null
            loginviewModel.callSignInV2(LoginRequestV2(binding.streetInput.text.toString(),binding.addressInput.text.toString()))
        }
    }

    /**
     * This is the main consumer of sign-in results. Each terminal state is cleared after handling
     * so the same result is not delivered again to this or any later observer.
     */
    private fun observeLoginState() {
        loginviewModel.signInV2StateLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    binding.progres.visibility = View.GONE
                    MainActivity.activityInstance.enableInteraction()
                    AppState.clientResponse = result.data
                    trackAuthenticatedEvent()
                    handleSignInSuccess()
                    loginviewModel.clearSignInV2State()
                }
                is UiResult.Failure -> {
                    binding.progres.visibility = View.GONE
                    MainActivity.activityInstance.enableInteraction()
                    // The error code is read from the server JSON, defaults to generic_exception
                    // and is uppercased. For example, {"error":"iam_055"} becomes IAM_055 and
                    // takes the OTP branch.
                    val error = TextUtils.optJsonValue(
                        result.detail.messageServer,
                        "error",
                        "generic_exception"
                    ).uppercase()
                    when (error) {
                        "IAM_054" -> {
                            // IAM_054 starts the contact lookup. handleContactResult then opens
                            // the channel chooser.
                            contactViewModel.getContact(binding.streetInput.text.toString())
                        }
                        "IAM_055" -> {
                            // IAM_055 sends an OTP to the typed number. handleMdnOtpResult then
                            // opens the OTP screen.
                            lastChannel = OTPChannels.MDN
                            otpViewModel.callSendOtpV2(null,
                                RequestOtpV2(ActionCode.SIGN_IN_UNTRUSTED.code, binding.streetInput.text.toString(), lastChannel.channel))
                        }
                        else -> {
                            showLoginError(result.detail.messageServer ?: "")
                        }
                    }
                    loginviewModel.clearSignInV2State()
                }
                // While the request is in flight, the spinner is shown and interaction with the
                // activity is disabled. Both terminal branches undo this.
                UiResult.Loading -> {
                    binding.progres.visibility = View.VISIBLE
                    MainActivity.activityInstance.disableInteraction()
                }
                else -> {}
            }
        }
    }


    /**
     * With an untrusted-device token it opens the trusted-device screen and keeps login underneath
     * it. Without one it clears splash and login from the back stack and opens the dashboard.
     * Session persistence runs in both cases.
     */
    private fun handleSignInSuccess(untrusted_token:String="") {
        AnalyticsEvents.trackAdjustEvent("60d3mj")
        PreferencesHolder.save(2, "PlusTard")
        // The stored biometric credential wins over the text in the fields.
        val loginUser = biometricUser ?: LoginRequest(binding.streetInput.text.toString(),binding.addressInput.text.toString() )
        loginviewModel.saveConnectionInfo(binding.agreeCheckBox.isChecked,loginUser.username)
        loginviewModel.saveConnectedUser(AppState.clientResponse)
        loginviewModel.saveLastUser(loginUser)
        loginviewModel.clearSignInV2State()
        // Reset state
        AppState.selectedIndex=-1
        AppState.selectedPosition=-1
        AppState.selectedTabIndex=0
        AppState.currentScreen="home"
        AppState.cachedTransactions = arrayListOf()
        // NBR_CNX is stored as a JSON integer and incremented, so a stored 4 becomes 5. When
        // nothing is stored, null is saved.
        val c= GsonBuilder().create()
            .fromJson(PreferencesHolder.preferences.getString("NBR_CNX", null), Int::class.javaObjectType)
        PreferencesHolder.save(if (c != null) c + 1 else null, "NBR_CNX")
        PreferencesHolder.remove("SansCompte")

        if (untrusted_token.isNotEmpty()){
            // popUpTo loginFragment with inclusive false removes any screens above login but
            // leaves login on the stack below the trusted-device screen.
            findNavController().navigate(R.id.action_global_trustedDeviceFragment, bundleOf("token" to untrusted_token), navOptions {
                popUpTo(R.id.loginFragment) {
                    inclusive = false
                }
            })
            return
        }
        // Navigate to home
        findNavController().popBackStack(R.id.splashFragment, true)
        findNavController().popBackStack(R.id.loginFragment, true)
        findNavController().navigate(R.id.dashboardFragment)

    }


    /**
     * Clears the username and city fields and unchecks stay-connected before showing the sheet.
     * Its confirm button only cancels the sheet.
     */
    private fun showRemoveAccountDialog() {
        binding.streetInput.text?.clear()
        binding.cityInputLayout.editText?.setText("")
        binding.agreeCheckBox.isChecked = false

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetView = R.layout.layout_final_remove_account
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.findViewById<TextView>(R.id.title)?.text= "app_prof_030".getMessage()
        bottomSheetDialog.findViewById<TextView>(R.id.description)?.text= "app_prof_031".getMessage()
        bottomSheetDialog.findViewById<TextView>(R.id.confirm_btn)?.text= "app_prof_032".getMessage()
        bottomSheetDialog.findViewById<TextView>(R.id.confirm_btn)?.setOnClickListener{
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.show()
    }
    /**
     * Shortcut clicks set onboardingDone to true before opening the recharge sheet, so a recharge
     * started from this screen is logged as Visitor.
     */
    fun trackRechargeInitiation()
    {
        val params = Bundle()
        params.putString(
            "langue_choisie",
            GsonBuilder().create()
                .fromJson(PreferencesHolder.preferences.getString("LANG", null), String::class.java) ?: "fr"
        )
        if (AppState.onboardingDone){
            params.putString("connexion_mode", "Visitor")
        }else{
            params.putString("connexion_mode", "Client")
        }

        AnalyticsTracker.logEvent( "M200_Rech_initiation", params)
    }
    /**
     * Visitor recharge sheet: a number entered here is looked up with getRechargeList, and on
     * success the recharge screen opens for it without a login.
     */
    private fun showConnectBottomSheet() {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val sheetView = R.layout.bottom_sheet_layout_connect
        bottomSheetDialog.setContentView(sheetView)
        val errorText =
            bottomSheetDialog.findViewById<TextView>(R.id.message_error_text_view)
        val phoneNumber = bottomSheetDialog.findViewById<EditText>(R.id.phone)
        val myLineTextView = bottomSheetDialog.findViewById<TextView>(R.id.login_text)
        myLineTextView?.text = "app_w_648".getMessage()
        val serviceNotEnabledTextView = bottomSheetDialog.findViewById<TextView>(R.id.service_not_enabled_text)
        serviceNotEnabledTextView?.text = "app_w_649".getMessage()
        val loginPhoneTextView = bottomSheetDialog.findViewById<TextInputLayout>(R.id.phone_layout)
        loginPhoneTextView?.hint = "app_w_650".getMessage()
        phoneNumber?.hint="app_w_651".getMessage()
        val loadingBar =
            bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val connectToVisitor = bottomSheetDialog.findViewById<TextView>(R.id.visitor_connect_button)
        connectToVisitor?.text = "app_w_652".getMessage()
        val lineList: ArrayList<Line> = arrayListOf()
        val backArrow = bottomSheetDialog.findViewById<ImageView>(R.id.back_arrow)
        phoneNumber?.let {
            PhoneFormatter.attachPairSpacing(it)
        }
        backArrow?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        connectToVisitor?.setOnClickListener {
            // The length is counted on the text as typed, before whitespace is removed, so any
            // spacing in the field counts toward the minimum of 8.
            if (phoneNumber?.text?.length!! >= 8) {
                loadingBar?.visibility = View.VISIBLE
                AppState.visitorNumber = TextUtils.removeWhitespace(phoneNumber.text.toString())
                viewModelRecharge.getRechargeList(TextUtils.removeWhitespace(phoneNumber.text.toString()))
                // Previous observers are removed first so that repeated taps do not stack them.
                // When the view is already gone, no observer is attached.
                viewLifecycleOwnerOrNull?.let { owner ->
                    viewModelRecharge.rechargeState.removeObservers(owner)
                    viewModelRecharge.rechargeState.observe(owner) { result ->
                        binding.progres.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
                        loadingBar?.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
                        if (result is UiResult.Failure) {
                            errorText?.text = result.detail.messageServer
                            // Clearing the state after an error or a success means that reopening
                            // the sheet does not replay the old result into the new observer.
                            viewModelRecharge.clearRechargeState()
                        } else if (result is UiResult.Success<*>) {
                            bottomSheetDialog.dismiss()
                            // lineList is created once per sheet, and openRecharge appends the
                            // entered number to it before navigating.
                            openRecharge(lineList, phoneNumber)
                            trackRechargeInitiation()
                            viewModelRecharge.clearRechargeState()
                        }
                    }
                }
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Bill payment for another number: the typed number is rewritten, bills are fetched with
     * fetchBillsForOther, and on success the user is taken to billsOtherFragment.
     */
    private fun showBillPayBottomSheet() {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val sheetView = R.layout.bottom_sheet_payer_proche_facture
        bottomSheetDialog.setContentView(sheetView)
        val underText = bottomSheetDialog.findViewById<TextView>(R.id.under_text)
        val errorText =
            bottomSheetDialog.findViewById<TextView>(R.id.message_error_text_view)
        underText?.text = "app_w_696".getMessage()
        bottomSheetDialog.findViewById<TextView>(R.id.description_text)?.text =
            "app_w_697".getMessage()
        val phoneNumberInputLayout = bottomSheetDialog.findViewById<TextInputLayout>(R.id.email_layout)
        val phoneNumberText = bottomSheetDialog.findViewById<TextInputEditText>(R.id.numberEditText)
        val error_ic = bottomSheetDialog.findViewById<ImageView>(R.id.error_ic)
        val loadingBar = bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        phoneNumberInputLayout?.hint = "app_w_645".getMessage()
        phoneNumberText?.hint = "app_w_647".getMessage()
        val displayBTN = bottomSheetDialog.findViewById<TextView>(R.id.confirm_Btn)
        displayBTN?.text = "app_w_700".getMessage()
        val fatourati = bottomSheetDialog.findViewById<ImageView>(R.id.back_arrow)
        MainActivity.activityInstance.stopHandler()

        phoneNumberText?.let {
            PhoneFormatter.attachPairSpacing(it)

        }
        // The button starts disabled. ValidationTextWatcher receives it along with the layout and
        // error views.
        displayBTN?.isEnabled=false
        phoneNumberText?.addTextChangedListener(ValidationTextWatcher(phoneNumberInputLayout,errorText,error_ic,displayBTN,this))
        displayBTN?.setOnClickListener {
            // Replaces the first digit of the typed number with the 212 prefix
            billViewModel.fetchBillsForOther(
                "212" + phoneNumberText?.text?.toString()?.removeRange(0, 1)?.let { TextUtils.removeWhitespace(it) }
            )
        }
        val billData = billViewModel.billsForOtherLiveData
        // The observer is tied to the fragment's view lifecycle rather than to the sheet, and old
        // observers are removed so that each opening of the sheet has only one.
        billData.removeObservers(viewLifecycleOwner)
        billData.observe(viewLifecycleOwner){result->
            when (result) {
                is UiResult.Success<*> -> {
                    loadingBar?.visibility = View.GONE
                    val bundle = Bundle()
                    val otherNumber=phoneNumberText?.text?.toString() ?: ""
                    bundle.putString("other_number",otherNumber)
                    // The number is passed exactly as typed, before any rewriting, under the key
                    // other_number.
                    findNavController().navigate(R.id.billsOtherFragment,bundle)

                    bottomSheetDialog.dismiss()
                    billViewModel.clearBillsForOther()

                }
                is UiResult.Failure -> {
                    loadingBar?.visibility = View.GONE
                    phoneNumberInputLayout?.apply {
                        error = result.detail.messageServer
                        isErrorEnabled = true
                        // When the layout has exactly two children the second one is hidden, which
                        // is the same rule showLoginError applies to the login fields.
                        if (this.childCount == 2) {

                            this.getChildAt(1)?.visibility = View.GONE
                        }
                        this.errorIconDrawable=this@LoginFragment.context?.let {
                            ContextCompat.getDrawable(
                                it, R.drawable.ic_error
                            )
                        }
                    }
                    errorText?.text = result.detail.messageServer
                    billViewModel.clearBillsForOther()
                }
                UiResult.Loading -> {
                    loadingBar?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        // Closing the sheet clears the bills result so the next opening starts clean.
        fatourati?.setOnClickListener {
            bottomSheetDialog.dismiss()
            billViewModel.clearBillsForOther()

        }
        bottomSheetDialog.show()
    }

    fun setupShortcuts() {
        // Reads the cached configuration, takes the service whose segment is "Ecran login", keeps
        // only the visible entries and sorts them with the comparators. A missing configuration or
        // segment leaves both lists empty, and empty lists hide their sections.
        val storeList = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
            AppConfiguration::class.java
        )?.services?.firstOrNull {  it.segment.equals("Ecran login") }?.serviceConfigurations?.stores?.filter {
            it.visible == true
        }?.sortedWith(StoreOrderComparator()) ?: emptyList()
        val lineList = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null),
            AppConfiguration::class.java
        )?.services?.firstOrNull {  it.segment.equals("Ecran login") }?.serviceConfigurations?.maLigne?.filter {
            it.visible == true
        }?.sortedWith(MaligneOrderComparator()) ?: emptyList()

        if (storeList.isNotEmpty()) {
            ViewUtils.show(binding.shopLayout)
            binding.resultsList.apply {
                // The adapters receive this fragment as the listener, so taps reach
                // onStoreItemClick and onShortcutsItemClick.
                adapter = StoreAdapter(storeList, this@LoginFragment)
                layoutManager = LinearLayoutManager(this.context)
                addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(requireContext(),
                    R.drawable.item_divider)))
            }
        }else{
            ViewUtils.hide(binding.shopLayout)
        }

        if (lineList.isNotEmpty()) {
            ViewUtils.show(binding.shortcutsLayout)
            binding.suggestionsList.apply {
                adapter = ShortcutsAdapter(lineList, this@LoginFragment)
                layoutManager = LinearLayoutManager(this.context)
                addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(requireContext(),
                    R.drawable.item_divider)))
            }
        } else {
            ViewUtils.hide(binding.shortcutsLayout)

        }
    }

    fun setupRegisterLink() {
        val htmlString = "<font><u>${"app_w_0072".getMessage()}</u></font>"
        // From API 24 (N) the mode-taking fromHtml overload is used, and older versions use the
        // single-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.subtitleText.text = Html.fromHtml(htmlString , Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.subtitleText.text = Html.fromHtml(htmlString)
        }
        // Any exception thrown by enableInteraction is logged and ignored so that the rest of the
        // screen setup is not interrupted.
        try {
            MainActivity.activityInstance.enableInteraction()
        } catch (e: Exception) {
            Logger.tag("enable interaction").debug("initComponents: %s", e.message)
        }
    }

    fun handleDeepLinks(viewId:String?) {
        // A null argument falls back to the pending deep link. Both the pending link and
        // lastNotificationId are cleared before dispatch, so only an unrecognized link is kept.
        val deeplink= viewId?: MainActivity.deeplinkView
        MainActivity.deeplinkView = ""
        AppState.lastNotificationId=""
        if (deeplink.isNotEmpty()) {
            MainActivity.deeplinkView = ""
            // For example, "resetPassword" opens the forgot-password flow. Any unknown value is
            // stored in lastNotificationId for handling later.
            when (deeplink) {
                "createAccount" -> navigateToCreateAccount()
                "resetPassword" -> navigateToForgotPassword()
                "acquisition_idar_not_connected" -> onStoreItemClick(Store(actionCode = "storeIdar", visible = false, isAddItem = false))
                "acquisition_forfait_not_connected", "acquisition_psp_not_connected" ->onStoreItemClick(Store(actionCode = "storeForfaitPostpaid", visible = false, isAddItem = false))
                else ->AppState.lastNotificationId=deeplink
            }

        }
    }

    fun navigateToForgotPassword() {
        // Forgot-password sets retryLimit to 3 and passes the FORGET_PASSWORD type to the client
        // type screen. Account creation uses 0 and passes no type.
        AppState.retryLimit = 3
        AppState.onboardingDone = false
        AppState.networkAvailable = false
        findNavController().navigate(R.id.clientTypeFragment, bundleOf("type" to ChooseClientRequestType.FORGET_PASSWORD))

    }

    fun navigateToCreateAccount() {
        AppState.retryLimit = 0
        AppState.onboardingDone = false
        AppState.networkAvailable=false
        findNavController().navigate(R.id.clientTypeFragment)
    }

    /**
     * Adds a line built from the entered number, whitespace removed, both as the generosity value
     * and as the line number. It navigates with that list and position 0.
     */
    fun openRecharge(lineList: ArrayList<Line>, phoneNumber: EditText) {
        val bundle = Bundle()
        lineList.add(
            Line(
                listOf(Generosity("", TextUtils.removeWhitespace(phoneNumber.text.toString()), "", "", null)),
                true,
                TextUtils.removeWhitespace(phoneNumber.text.toString()),
                "", "", "", "", "", "", "", "", "", "", "", "", "", ""
            )
        )
        bundle.putSerializable("list_line_offer", lineList)
        bundle.putInt("main_position", 0)
        findNavController().navigate(R.id.myRechargeFragment, bundle)
    }

    /**
     * Only codes listed in shortCutItems act. Each one starts a new journey uuid, records its
     * action code and sets both visitor flags to true before opening its target.
     */
    override fun onShortcutsItemClick(item: Maligne) {
      if (shortCutItems.contains(item.actionCode)){
          UuidStore.saveUuid(UuidStore.generateUuid())
          item.actionCode?.let { ActionCodeStore.saveActionCode(it) }
          AppState.onboardingDone = true
          AppState.networkAvailable = true
          when (item.actionCode) {
              "rechargeProcheKeyLogin" -> showConnectBottomSheet()
              "paimentFactureProcheKeyLogin" -> showBillPayBottomSheet()
              "orderTracking" -> findNavController().navigate(LoginFragmentDirections.toOrderTrackingInfo())
          }
      }
    }
    /**
     * Only codes in AppState.storeKeys open StoreOfferActivity. Four known codes log their own
     * analytics first, and any other allowed code opens the store without an event. The action
     * code is passed as PARAM_STORE.
     */
    override fun onStoreItemClick(item: Store) {
        if (AppState.storeKeys.contains(item.actionCode)){
            UuidStore.saveUuid(UuidStore.generateUuid())
            item.actionCode?.let { ActionCodeStore.saveActionCode(it) }
            AppState.networkAvailable = true
            AppState.onboardingDone = true
            val intent = Intent(MainActivity.activityInstance, StoreOfferActivity::class.java)
            when (item.actionCode) {
                "storeIdar" -> {
                    val params = AnalyticsEvents.buildEventBundle(
                        requireContext(),
                        getString(R.string.IDAR_MI100),
                        offerType = "i-dar",
                        subscriptionType = "Primo-souscription"
                    )
                    AnalyticsTracker.logEvent("MI101_init_idar", params)
                }
                "storeFtth" -> {
                    val params = AnalyticsEvents.buildSegmentBundle(
                        requireContext(),
                        getString(R.string.FTTH_MI1500),
                        segment = OfferManager.getActiveLine()?.segment
                    )
                    AnalyticsTracker.logEvent("MI1501_init_FTTH", params)
                }
                "storeAdsl" -> {
                    AnalyticsEvents.trackAcquisitionAdsl(requireContext(), cleBloc = "MI2301_init_adsl")
                }
                "storeForfaitPostpaid" ->{
                    val params = AnalyticsEvents.buildEventBundle(
                        requireContext(),
                        getString(R.string.PSP_MI000),
                        offerType = "mobile",
                        subscriptionType = "Primo-souscription"
                    )
                    AnalyticsTracker.logEvent("MI001_init_forfait", params)

                }


            }

            intent.putExtra("PARAM_STORE", item.actionCode)
            MainActivity.activityInstance.startActivity(intent)
        }


    }

    /**
     * isConnected is decoded as a JSON boolean and only a true value checks the box, never
     * unchecks it. Only the username from LAST_USER_LOGGED_IN is put back, never the password.
     */
    fun restoreLastUser(){
        if (GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("isConnected", null),
            Boolean::class.javaObjectType
        ) == true) {
             binding.agreeCheckBox.isChecked = true
        }
        GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("LAST_USER_LOGGED_IN", null),
            LoginRequest::class.java
        )?.let {
            binding.streetInput.setText(GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("LAST_USER_LOGGED_IN", null),
                LoginRequest::class.java
            )?.username)


        }
    }
    /**
     * Handles the re-sign-in that carries the CIN token. Errors appear in an activity popup rather
     * than under the fields, and success passes the token on so the trusted-device screen opens.
     */
    private fun handleDeviceTokenResult(token:String ,result: UiResult<*>?){
        (activity as MainActivity).handleLoadingState(result is UiResult.Loading)
        when (result) {
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                loginviewModel.clearSignInV2State()
            }
            is UiResult.Success -> {
                AppState.clientResponse = result.data as ClientResponse
                trackAuthenticatedEvent()
                handleSignInSuccess(token)
            }
            else -> {}
        }
    }
    /**
     * A failure that carries a blocPeriod still opens the OTP screen, with the block period, so
     * the wait can be shown there. Any other failure shows a popup.
     */
    private fun handleContactOtpResult(result: UiResult<*>?){
        (activity as MainActivity).handleLoadingState(result is UiResult.Loading)
        when (result) {
            is UiResult.Success -> {
                navigateToOtpFragment(OTPChannels.CONTACT,  isFromAlternativeChannel = true)
                otpViewModel.clearSendOtp()
            }
            is UiResult.Failure -> {

                val jsonResponse = result.detail.messageServer
                val blocCode = TextUtils.optJsonValue(jsonResponse, "blocPeriod", "")
                if (blocCode.isNotEmpty()) {
                    navigateToOtpFragment(OTPChannels.CONTACT, blocCode, true)
                } else {
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }
                otpViewModel.clearSendOtp()
            }

            else -> {}
        }
    }
    /**
     * Handles the re-sign-in that carries the OTP token: a failure shows a popup and clears the
     * state, and a success continues to the trusted-device screen with that token.
     */
    private fun handleOtpValidationResult(token:String ,result: UiResult<*>?){
        (activity as MainActivity).handleLoadingState(result is UiResult.Loading)
        when (result) {
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                loginviewModel.clearSignInV2State()
            }
            is UiResult.Success -> {
                AppState.clientResponse = result.data as ClientResponse
                trackAuthenticatedEvent()
                handleSignInSuccess(token)
            }
            else -> {}
        }
    }

    /**
     * Follows the same block-period rule as the contact channel. Failures without a block period
     * are shown under the login fields instead of in a popup.
     */
    private fun handleMdnOtpResult(result: UiResult<*>?){
        binding.progres.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        (activity as MainActivity).handleInteraction(result is UiResult.Loading)
        when (result) {
            is UiResult.Success -> {
                navigateToOtpFragment(OTPChannels.MDN, isFromAlternativeChannel = true)
                otpViewModel.clearSendOtpV2()
            }
            is UiResult.Failure -> {
                val jsonResponse = result.detail.messageServer
                val blocCode = TextUtils.optJsonValue(jsonResponse, "blocPeriod", "")
                if (blocCode.isNotEmpty()) {
                    navigateToOtpFragment(OTPChannels.MDN, blocCode, true)
                } else {
                    showLoginError(result.detail.messageServer ?: "")
                }
                otpViewModel.clearSendOtpV2()
            }
            else -> {}
        }
    }
    /**
     * Keeps the returned usernameContact as lastHint and opens the channel chooser with this
     * fragment as its callback. The result is cleared afterward so it is not delivered twice.
     */
    private fun handleContactResult(result: UiResult<*>?){
        binding.progres.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        (activity as MainActivity).handleInteraction(result is UiResult.Loading)
        when (result) {
            is UiResult.Success -> {
                lastHint= (result.data as UserContact).usernameContact
                findNavController().navigate(
                    LoginFragmentDirections.toEltaRaHomeChooseCanal(
                        this,
                        header = "app_trusted_device_001",
                        icon = R.drawable.ic_trusted_device,
                        title = "app_trusted_device_010",
                        description ="app_trusted_device_011",
                        contactOtpTitle = "app_trusted_device_012",
                        cinTitle = "app_trusted_device_013",
                        buttonText = "app_trusted_device_014",
                        iconVisible = true,
                        hint = lastHint,
                    )
                )
                contactViewModel.clearResult()
            }
            is UiResult.Failure -> {
                showLoginError(result.detail.messageServer ?: "")
                contactViewModel.clearResult()
            }
            else -> {}
        }
    }

    /**
     * Puts the message on both layouts and hides their second child when each has exactly two
     * children. When msg is JSON with an error field, that code is passed through getErrorMessage.
     * Otherwise msg itself is treated as a message key. For example, {"error":"iamgeneral_0002"}
     * shows the error text for iamgeneral_0002.
     */
    private fun showLoginError(msg: String) {
        binding.cityInputLayout.error = msg
        binding.cityInputLayout.isErrorEnabled = true

        binding.streetInputLayout.isErrorEnabled = true
        binding.streetInputLayout.error = msg

        if (binding.cityInputLayout.childCount == 2) {
            binding.cityInputLayout.getChildAt(1).visibility = View.GONE
        }
        if (binding.streetInputLayout.childCount == 2) {
            binding.streetInputLayout.getChildAt(1).visibility = View.GONE
        }

        binding.hintText.visibility = View.VISIBLE
        binding.clearIcon.visibility = View.VISIBLE
        binding.cityIcon.visibility = View.VISIBLE

        binding.cityInputLayout.errorIconDrawable = null
        binding.streetInputLayout.errorIconDrawable = null
        try {
            binding.hintText.text = JSONObject(msg).getString("error").getErrorMessage()
        } catch (e: JSONException) {
            binding.hintText.text = msg.getMessage()

        }
    }

}
