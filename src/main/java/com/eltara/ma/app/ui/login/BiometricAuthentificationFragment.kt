/*
 * Signs a returning user in with credentials stored as JSON under BIOMETRIC_CREDENTIAL once the
 * device's biometric check succeeds. Sign-in results arrive through LiveData on the login view
 * model and are routed to top-level handler functions. Certain server error codes divert to a
 * contact lookup or an MDN OTP send, and from there the user reaches channel-choice, OTP or CIN
 * screens that call back into this fragment through the implemented callback interfaces. Those
 * callbacks retry sign-in with a token, and a successful sign-in updates stored counters and users
 * before opening the trusted-device screen (with a token) or the dashboard (without). Every
 * handler clears its view model's state after a failure, and most also clear it after a success.
 */
package com.eltara.ma.app.ui.login

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.gson.GsonBuilder
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.callbacks.CINCallback
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.LoginRequestV2
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import app.databinding.ProfilePageBindingImpl
import app.image.optJsonValue
import phone.format.PhoneFormatter

class BiometricAuthentificationFragment : Fragment(), OTPCallback, HomeChooseCanalCallback,
    CINCallback {
    companion object {
        /**
         * Static handle to the live fragment. It is set in onCreateView and cleared in onDestroy
         * only while it still points to this instance.
         */
        var instance: BiometricAuthentificationFragment? = null
    }

    private lateinit var binding: ProfilePageBindingImpl
    private var mypopupWindow: PopupWindow? = null
    val loginviewModel: LoginViewModel by viewModels { LoginViewModelFactory(this) }

    val otpViewModel: EnterMobileNumberClientViewModel by viewModels {
        EnterMobileNumberViewModelFactory(this)
    }
    /**
     * Channel of the OTP send triggered by an IAM_055 login failure; it is set to MDN just before
     * that send.
     */
    private var lastChannel = OTPChannels.MDN
    val contactViewModel: EnterWifiNumberViewModel by viewModels {
        EnterWifiNumberViewModelFactory(this)
    }
    /**
     * Contact username returned by a successful contact lookup, passed as the hint to the
     * channel-choice and OTP screens; it stays null until a lookup succeeds.
     */
    private var lastHint: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets these two global flags each time the fragment is created, before any view exists.
        AppState.onboardingDone = false
        AppState.networkAvailable = false
    }
/**
 * Builds nav options that pop the back stack down to loginFragment but keep loginFragment itself;
 * used only when opening the trusted-device screen.
 */
private fun navOptionsPopUpToLogin(builder: NavOptionsBuilder) {
    builder.popUpTo(R.id.loginFragment) {
        inclusive = false
    }
}

/**
 * Tapping the banner re-runs the same biometric setup that onResume performs.
 */
private fun onBiometricButtonClick(fragment: BiometricAuthentificationFragment, view: View) {
    fragment.checkBiometricsAvailability()
}

private fun onLoginLinkClick(fragment: BiometricAuthentificationFragment, view: View) {
    fragment.findNavController().navigate(R.id.loginFragment)
}

private fun onCancelClick(fragment: BiometricAuthentificationFragment, view: View) {
    fragment.findNavController().navigate(R.id.loginFragment)
}

private fun handleLoginResult(fragment: BiometricAuthentificationFragment, result: UiResult<*>) {
    // The loading indicator is shown only while the result is Loading; any other state hides it.
    MainActivity.activityInstance.handleLoadingState(result is UiResult.Loading)
    when (result) {
        is UiResult.Success<*> -> {
            // Stored globally first because handleSignInSuccess reads AppState.clientResponse to
            // save the connected user.
            AppState.clientResponse = result.data as ClientResponse
            fragment.logSignInSuccessEvent()
            // Called without a token, so handleSignInSuccess takes the dashboard branch.
            fragment.handleSignInSuccess()
            fragment.loginviewModel.clearSignInV2State()
        }

        is UiResult.Failure -> {
            // The error code comes from the server message's "error" field, with
            // "generic_exception" passed as the fallback, so a message without a code ends in the
            // generic error popup.
            val errorName = result.detail.messageServer.optJsonValue("error", "generic_exception")
            val entryObj =
                GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
                    BiometricCredential::class.java
                )
            // Username of the stored biometric credential. It is null when nothing is stored or
            // the entry has no user, and an empty string is then sent below.
            val username = entryObj?.user?.username
            // Codes are matched upper-cased, so "iam_055" behaves like "IAM_055". IAM_054 starts a
            // contact lookup whose result reaches handleContactLookupResult. IAM_055 sends an MDN
            // OTP whose result reaches handleMdnOtpResult.
            when (errorName.uppercase()) {
                "IAM_054" -> fragment.contactViewModel.getContact(username ?: "")
                "IAM_055" -> {
                    fragment.lastChannel = OTPChannels.MDN
                    fragment.otpViewModel.callSendOtpV2(
                        authorization = null,
                        RequestOtpV2(ActionCode.SIGN_IN_UNTRUSTED.code, username ?: "", lastChannel.channel)
                    )
                }

                else -> (fragment.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            }
            // Clearing the consumed result stops the LiveData from delivering the same failure
            // again when an observer re-attaches.
            fragment.loginviewModel.clearSignInV2State()
        }

        else -> Unit
    }
}

/**
 * Handles the sign-in retried with a CIN validation token. On success the token is forwarded, so
 * handleSignInSuccess opens the trusted-device screen.
 */
private fun handleCinValidationResult(
    fragment: BiometricAuthentificationFragment,
    token: String,
    result: UiResult<*>
) {
    (fragment.activity as MainActivity).handleLoadingState(result is UiResult.Loading)
    when (result) {
        is UiResult.Failure -> {
            (fragment.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            fragment.loginviewModel.clearSignInV2State()
        }

        is UiResult.Success<*> -> {
            AppState.clientResponse = result.data as ClientResponse
            fragment.logSignInSuccessEvent()
            fragment.handleSignInSuccess(token)
        }

        else -> Unit
    }
}

/**
 * Handles the OTP send for the contact channel picked on the channel-choice screen; the observer
 * is registered in onContactOtpSelected.
 */
private fun handleContactOtpResult(fragment: BiometricAuthentificationFragment, result: UiResult<*>?) {
    (fragment.activity as MainActivity).handleLoadingState(result is UiResult.Loading)
    when (result) {
        is UiResult.Success<*> -> {
            fragment.navigateToOtpFragment(OTPChannels.CONTACT, autoSend = true)
            fragment.otpViewModel.clearSendOtpV2()
        }

        is UiResult.Failure -> {
            // A non-empty blocPeriod still opens the OTP screen, carrying that period; only
            // failures without one show the popup. Example: a failure whose message holds
            // blocPeriod "120" navigates with blockPeriod "120".
            val blockPeriod = result.detail.messageServer.optJsonValue("blocPeriod", "")
            if (blockPeriod.isNotEmpty()) fragment.navigateToOtpFragment(
                OTPChannels.CONTACT,
                blockPeriod, autoSend = true
            )
            else (fragment.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            fragment.otpViewModel.clearSendOtpV2()
        }

        else -> Unit
    }
}

/**
 * Same flow as handleContactOtpResult but for the MDN channel; this observer is registered in
 * onCreateView.
 */
private fun handleMdnOtpResult(fragment: BiometricAuthentificationFragment, result: UiResult<*>?) {
    (fragment.activity as MainActivity).handleLoadingState(result is UiResult.Loading)
    when (result) {
        is UiResult.Success<*> -> {
            fragment.navigateToOtpFragment(OTPChannels.MDN, autoSend = true)
            fragment.otpViewModel.clearSendOtpV2()
        }

        is UiResult.Failure -> {
            val blockPeriod = result.detail.messageServer.optJsonValue("blocPeriod", "")
            if (blockPeriod.isNotEmpty()) fragment.navigateToOtpFragment(
                OTPChannels.MDN,
                blockPeriod, autoSend = true
            )
            else (fragment.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            fragment.otpViewModel.clearSendOtpV2()
        }

        else -> Unit
    }

}

/**
 * On success this stores the contact as lastHint and opens the channel-choice screen with this
 * fragment as the callback. That callback then receives onCinSelected or onContactOtpSelected.
 */
private fun handleContactLookupResult(
    fragment: BiometricAuthentificationFragment,
    result: UiResult<*>
) {
    (fragment.activity as MainActivity).handleLoadingState(result is UiResult.Loading)
    when (result) {
        is UiResult.Success<*> -> {
            val userContact = result.data as UserContact
            fragment.lastHint = userContact.usernameContact
            fragment.findNavController().navigate(
                LoginFragmentDirections.toEltaRaHomeChooseCanal(
                    fragment,
                    header = "app_trusted_device_001",
                    title = "app_trusted_device_010",
                    description = "app_trusted_device_011",
                    contactOtpTitle = "app_trusted_device_012",
                    cinTitle = "app_trusted_device_013",
                    buttonText = "app_trusted_device_014",
                    icon = R.drawable.ic_trusted_device,
                    iconVisible = true,
                    hint = fragment.lastHint
                )
            )
            fragment.contactViewModel.clearResult()
        }

        is UiResult.Failure -> {
            (fragment.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            fragment.contactViewModel.clearResult()
        }

        else -> Unit
    }
}

/**
 * Handles the sign-in retried with an OTP token and follows the same shape as
 * handleCinValidationResult.
 */
private fun handleOtpValidationResult(
    fragment: BiometricAuthentificationFragment,
    otpToken: String,
    result: UiResult<*>
) {
    (fragment.activity as MainActivity).handleLoadingState(result is UiResult.Loading)
    when (result) {
        is UiResult.Failure -> {
            (fragment.activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
            fragment.loginviewModel.clearSignInV2State()
        }

        is UiResult.Success<*> -> {
            // The cast here is nullable, so a Success carrying null data stores null instead of
            // throwing.
            AppState.clientResponse = result.data as ClientResponse?
            fragment.logSignInSuccessEvent()
            fragment.handleSignInSuccess(otpToken)
        }

        else -> Unit
    }
}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_biometric,
            container,
            false,
        )
        instance = this


        // All observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onCreateView.
        setupViews()
        observeLoginState()
        otpViewModel.sendOtpV2Data.observe(
            viewLifecycleOwner
        ) { result ->
            handleMdnOtpResult(this, result)
        }
        contactViewModel.result.observe(
            viewLifecycleOwner
        ) { result ->
            handleContactLookupResult(this, result)
        }


        return binding.root
    }

    private fun setupViews() {
        binding.titleText.text = getString(R.string.hello_text)
        // Shows the profile's first name, or empty text when no profile data is loaded.
        binding.badgeText.text = AppState.profileData?.firstName

        binding.bannerImage.setOnClickListener {
            onBiometricButtonClick(this, it)
        }

        binding.footerText.setOnClickListener {
            onLoginLinkClick(this, it)
        }
        binding.cancelButton.setOnClickListener {
            onCancelClick(this, it)
        }
    }

    private fun observeLoginState() {
        loginviewModel.signInV2StateLive.observe(
            viewLifecycleOwner
        ) { result ->
            handleLoginResult(this, result)
        }
    }


    /**
     * token is empty for a direct biometric sign-in and non-empty after OTP or CIN validation; it
     * alone decides the destination below.
     */
    fun handleSignInSuccess(token: String = "") {

        // Increment the stored connection counter
        val nbcnxString = PreferencesHolder.preferences.getString("NBR_CNX", null)

        var nbrCnx2 : Int? = null
        // Example: NBR_CNX stored as "3" parses to 3, and 4 is saved. When the key is absent the
        // string is null, Gson returns null, and null is saved.
        nbrCnx2 = GsonBuilder().create().fromJson(nbcnxString, Int::class.javaObjectType)




        PreferencesHolder.saveObject(nbrCnx2?.plus(1), key = "NBR_CNX")

        // Relies on the calling handler having set AppState.clientResponse just before.
        loginviewModel.saveConnectedUser(AppState.clientResponse)
        val biometricCredential =
            GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
                BiometricCredential::class.java
            )
        val lastUser = biometricCredential?.user
        // Saves the stored credential's user as the last user, and skips this when none is stored.
        if (lastUser != null) loginviewModel.saveLastUser(lastUser)
        AppState.selectedPosition = -1
        AppState.currentScreen = "home"
        PreferencesHolder.remove("SansCompte")
        // With a token, the trusted-device screen opens with the token in the bundle under
        // "token", after popping down to loginFragment. Without one, splash and login are popped
        // inclusively and the dashboard opens.
        if (token.isNotEmpty()) {
            findNavController().navigate(
                R.id.action_global_trustedDeviceFragment,
                bundleOf("token" to token),
                navOptions { navOptionsPopUpToLogin(this) })

        } else {
            findNavController().popBackStack(R.id.splashFragment, true)
            findNavController().popBackStack(R.id.loginFragment, true)
            findNavController().navigate(R.id.dashboardFragment)
        }
    }

    /**
     * blockPeriod is forwarded as blocPeriod and autoSend as isV2; every caller in this fragment
     * passes autoSend true.
     */
    fun navigateToOtpFragment(
        channel: OTPChannels,
        blockPeriod: String = "",
        autoSend: Boolean = false
    ) {
        val entryObj2 = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
            BiometricCredential::class.java
        )
        val username2 = entryObj2?.user?.username
        val isMdnChannel = channel == OTPChannels.MDN
        // Only the MDN channel checks that the stored username is a valid phone number; other
        // channels count as valid. Example: on MDN with a username that fails the check, the
        // screen gets description app_trusted_device_018 and showMdn false.
        val isLtr = if (isMdnChannel) PhoneFormatter.isValidPhone(username2 ?: "") else true
        findNavController().navigate(
            AppNavDirections.factory.createOtp(
                this,
                header = "app_trusted_device_001",
                title = "app_trusted_device_002",
                description = if (isLtr) "app_trusted_device_003" else "app_trusted_device_018",
                buttonText = "app_trusted_device_004",
                mdn = username2 ?: "",
                action = ActionCode.SIGN_IN_UNTRUSTED.code,
                blocPeriod = blockPeriod,
                showMdn = isLtr,
                legacyMode = false,
                isV2 = autoSend,
                isConnected = false,
                channel = channel,
                icon = R.drawable.ic_trusted_device,
                hint = lastHint
            )
        )
    }

    /**
     * Logs the authenticated-account event, with the journey key and value read from string
     * resources.
     */
    fun logSignInSuccessEvent() {
        val bundle = Bundle().apply {
            putString("connexion_mode", "Client")
            putString(getString(R.string.fire_base_cle_parcours), getString(R.string.P002_M015))
        }
        AnalyticsTracker.logEvent("M015_compte_authentifie", bundle)
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance that already replaced this one from being
        // cleared.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the biometric callback is set up again whenever the screen
        // returns to the foreground.
        checkBiometricsAvailability()
    }

    fun checkBiometricsAvailability() {
        // When biometrics are unavailable nothing happens here; the footer and cancel buttons
        // still lead to loginFragment.
        if (BiometricHardwareManager.isBiometricAvailable()) {
            BiometricHardwareManager.initialize(activity = activity as MainActivity, isEncrypting = false)
            BiometricHardwareManager.setCallback(object :
                BiometricHardwareManager.BiometricCallback {
                override fun onSuccess() {

                    val entryObj =
                        GsonBuilder().create().fromJson(
                            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
                            BiometricCredential::class.java
                        )
                    // Signs in without a token, and the result reaches handleLoginResult. With no
                    // stored user no request is made, but the event below is still logged.
                    if (entryObj?.user != null) loginviewModel.callSignInV2(
                        LoginRequestV2(
                            entryObj.user!!.username, entryObj.user!!.password
                        )
                    )
                    val bundle = Bundle().apply {
                        putString("connexion_mode", "Client")
                    }
                    AnalyticsTracker.logEvent("M012_choix_donnees_biometriques", bundle)
                }

                // A biometric failure is ignored, and the user stays on this screen.
                override fun onFailure() {}
            })

        }
    }

    /*****LOGIN WITH OTP ***/

    override fun onCinSelected() {
        // Opens the CIN validation screen for the stored username, with this fragment as the
        // callback that later receives onCinValidationCallback.
        val entryObj = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
            BiometricCredential::class.java
        )
        val username = entryObj?.user?.username
        findNavController().navigate(
            AppNavDirections.factory.createCinValidation(
                this,
                header = "app_trusted_device_001",
                title = "app_trusted_device_015",
                description = "app_trusted_device_016",
                buttonText = "app_trusted_device_017",
                username = username ?: "",
                action = ActionCode.SIGN_IN_UNTRUSTED
            )
        )
    }

    /**
     * This observer is bound to the owner passed in by the channel-choice screen, so it lasts only
     * as long as that screen's view.
     */
    override fun onContactOtpSelected(viewLifecycleOwner: LifecycleOwner) {
        otpViewModel.sendOtpV2Data.observe(
            viewLifecycleOwner
        ) { result ->
            handleContactOtpResult(this, result)
        }

        // The username may be null here and is passed through as is.
        val entryObj = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
            BiometricCredential::class.java
        )

         // The contact channel is sent, since the user chose it on the channel-choice screen.
         otpViewModel.callSendOtpV2(
            request = RequestOtpV2(ActionCode.SIGN_IN_UNTRUSTED.code, entryObj?.user?.username, OTPChannels.CONTACT.channel)
        )
    }


    /****CALLBACK FROM CIN FRAGMENT */
    override fun onCinValidationCallback(token: String, viewLifecycleOwner: LifecycleOwner) {
        // Removing the observers first stops repeated callbacks from the same owner from stacking
        // observers, so each result is handled once.
        loginviewModel.signInV2StateLive.removeObservers(viewLifecycleOwner)
        loginviewModel.signInV2StateLive.observe(
            viewLifecycleOwner
        ) { result ->
            handleCinValidationResult(this, token, result)
        }
        val entryObj = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
            BiometricCredential::class.java
        )
        // Uses the same stored credentials as the biometric sign-in plus the CIN token; no request
        // is made when no user is stored.
        if (entryObj?.user != null) loginviewModel.callSignInV2(
            LoginRequestV2(
                entryObj.user!!.username,
                entryObj.user!!.password,
                token
            )
        )
    }

    /******** CALLBACK FROM OTP FRAGMENT****/
    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        // As in onCinValidationCallback, removing first keeps one observer per owner for the
        // OTP-token retry.
        loginviewModel.signInV2StateLive.removeObservers(viewLifecycleOwner)
        loginviewModel.signInV2StateLive.observe(
            viewLifecycleOwner
        ) { result ->
            handleOtpValidationResult(this, otpToken, result)
        }
        val entryObj = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
            BiometricCredential::class.java
        )
        // Uses the stored credentials plus the OTP token; on success, handleOtpValidationResult
        // passes the token on to the trusted-device screen.
        if (entryObj?.user != null) loginviewModel.callSignInV2(
            LoginRequestV2(
                entryObj.user!!.username,
                entryObj.user!!.password,
                otpToken
            )
        )

    }
}
