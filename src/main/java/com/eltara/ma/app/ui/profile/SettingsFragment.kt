/*
 * Runs the profile settings screen: it toggles biometric login and notifications, shares the app,
 * and drives a multi-step account deletion. Deletion goes from a confirm sheet to a password
 * sheet, then callSignin and processLogin check the password through savViewModel. A main line
 * with subscriptionType "home" then fetches a contact through viewModel, whose observer in
 * onCreateView opens a channel-choice screen. Any other line sends an OTP by mdn through
 * sendOtpViewModel. Later screens receive `this` as handler and call back with a CIN or OTP token,
 * which deleteAccount sends to homeViewModel; success clears state and logs out. State is shared
 * through AppState, PreferencesHolder keys such as "contact" and the static instance.
 */
package com.eltara.ma.app.ui.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.callbacks.CINCallback
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.data.models.assistance.sav.CheckPasswordRequest
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.profile.DeleteAccount
import com.eltara.ma.app.ui.assistance.sav.SAVViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.profile.passwordModal.PasswordBottomSheetFragment
import com.eltara.ma.app.ui.profile.passwordModal.SuccessTouchIdBottomSheetFragment
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import app.analytics.AnalyticsLogger
import app.databinding.SettingsBinding
import app.di.appComponent
import app.localization.LocalizedMessages
import notifications.NotificationSettings
import logging.Logger
import app.session.OfferManager
import app.image.optJsonValue
import analytics.AnalyticsTracker
import org.json.JSONObject

/**
 * Implements the three callback interfaces so the fragment itself can be passed as `handler` to
 * the channel-choice, CIN validation and OTP screens, which report their results back through
 * these overrides.
 */
class SettingsFragment : Fragment(), OTPCallback, CINCallback, HomeChooseCanalCallback {
    /**
     * One sheet instance is reused for every opening, so showPasswordBottomSheet has to remove it
     * and check isAdded before showing it again.
     */
    private val passwordBottomSheet = PasswordBottomSheetFragment()
    /**
     * Each factory below ignores modelClass and returns the instance built by appComponent; `by
     * viewModels` scopes it to this fragment. This one runs the password check of the deletion
     * flow.
     */
    val savViewModel: SAVViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent.savViewModel() as T
        }
    }
    /**
     * Sends the deletion OTP for both the mdn channel (observeSendOtp) and the contact channel
     * (onContactOtpSelected); both paths observe the same sendOtpData.
     */
    private val sendOtpViewModel: EnterMobileNumberClientViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent.enterMobileNumberViewModel() as T
        }
    }
    /**
     * Used here only for getContact; its `result` is observed in onCreateView.
     */
    private val viewModel: EnterWifiNumberViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent.enterWifiNumberViewModel() as T
        }
    }
    /**
     * Sends the delete-account request; deleteAccount reads the outcome from getAddressData().
     */
    private val homeViewModel: HomeViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                appComponent.homeViewModel() as T
        }
    }
    private val touchiDSuccess = SuccessTouchIdBottomSheetFragment()
    /**
     * Assigned in onCreateView; setupListeners, onResume and the biometric callback all read it,
     * so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsBinding
    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is started. The result is only logged; the notification switch is refreshed in
     * onResume instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Logger.withTag("Permission : ").debug("granted")
            } else {
                Logger.withTag("Permission : ").debug("denied")
            }
        }

    companion object {
        /**
         * Holds the most recently created SettingsFragment, set in onCreate.
         */
        lateinit var instance: SettingsFragment
    }
    /**
     * Final deletion step, reached from onCinValidationCallback or onValidOtpCheck with the token
     * those screens produced. The observer is bound to the caller's lifecycle owner and attached
     * before the request is sent, so the activity spinner follows Loading and the outcome reaches
     * it.
     */
    private fun deleteAccount(viewLifecycleOwner: LifecycleOwner, authorizeToken: String) {
        homeViewModel.getAddressData().observe(viewLifecycleOwner) { result ->
            (activity as MainActivity).handleLoadingState(result is UiResult.Loading)
            when (result) {
                is UiResult.Success -> {
                     // On success the stored language key and subscription flag are reset and the
                     // cache is cleared before logout, so the next session starts without the
                     // deleted account's data.
                     AppState.selectedLanguageKey = null
                     AppState.isSubscribed = true
                     Logger.withTag("delete_account").info("handleSuccessResource: ")
                     MainActivity.activityInstance.removeCacheOnRemveAccount()
                     MainActivity.activityInstance.logout(isProgressVisible = true)

                }

                is UiResult.Failure -> {
                    Logger.withTag("delete failed").error("%s %s",
                        "handleSuccessResource: ",result.detail.messageServer
                    )
                    (activity as MainActivity).showErrorPopupConfig(
                        result.detail.messageServer
                    )
                }

                else -> {}
            }
        }
        // A null access token is sent as an empty string rather than skipping the call.
        homeViewModel.deleteAccount(PreferencesHolder.accessToken.orEmpty(), DeleteAccount(authorizeToken))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes this fragment through the companion's static instance.
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated before setupListeners, which reads the binding's views.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_settings, container, false)
        setupListeners()
        // Receives the contact fetched by getContact for "home" lines. On success the contact is
        // saved and the channel-choice screen opens with its username as hint. Both branches call
        // clearResult so the last value is not replayed, and the navigation repeated, when a new
        // view re-observes.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            (activity as MainActivity).handleLoadingState(result is UiResult.Loading)
            when (result) {
                is UiResult.Success -> {
                    // Saved under "contact" because navigateToOtpFragment reads this key back for
                    // its hint.
                    PreferencesHolder.saveObject(result.data, "contact")
                    findNavController().navigate(
                        AppNavDirections.factory.createHomeChooseCanal(
                            handler = this,
                            header = "app_prof_019",
                            title = "app_delete_account_home_otp_001",
                            description = "app_delete_account_home_otp_002",
                            contactOtpTitle = "app_delete_account_home_otp_003",
                            cinTitle = "app_delete_account_home_otp_004",
                            buttonText = "app_w_0041",
                            iconVisible = false,
                            hint = (result.data as UserContact).usernameContact,
                            showStepperHeader = false
                        )
                    )
                    viewModel.clearResult()
                }

                is UiResult.Failure -> {
                    // On failure the server message is logged and shown as a popup, and nothing is
                    // navigated.
                    Logger.withTag("mdn").info("getContact: %s", result.detail.messageServer)
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                    viewModel.clearResult()
                }

                else -> Unit
            }
        }
        return binding.root
    }

    private fun setupListeners() = with(binding) {

        // Opens the first sheet of the account deletion flow.
        sixthRow.setOnClickListener {
            showButtomSheetConfirm()
        }
        // The biometric row and its divider are shown only when the hardware reports biometrics; a
        // null context gives false, so both stay hidden.
        fourthRow.isVisible = context?.let { BiometricHardwareManager.isBiometricAvailable(it) }==true
        firstDivider.isVisible = context?.let { BiometricHardwareManager.isBiometricAvailable(it) }==true
        // The switch starts from the stored enablement, not from the hardware check.
        firstSwitch.isChecked = BiometricHardwareManager.isBiometricEnabled()
        backButton.setOnClickListener {
            // Clears the pending deeplink view before leaving, so it is not acted on again after
            // navigating up.
            MainActivity.deeplinkView = ""
            findNavController().navigateUp()
        }
        // Sharing always happens; the analytics event is sent only when cached transactions are
        // non-empty and a position is selected (selectedPosition != -1).
        eleventhRow.setOnClickListener {
            val myBundle = android.os.Bundle()

            val hideBottomBarLines = AppState.cachedTransactions
            val selectedPos = AppState.selectedPosition
            if (!hideBottomBarLines.isNullOrEmpty() && selectedPos != -1) {
                // LANG is stored as a JSON string; when it is absent, Gson returns null for the
                // null input and "fr" is used.
                myBundle.putString(
                    "langue_choisie",
                    GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences()
                            .getString("LANG", null), String::class.java
                    ) ?: "fr"
                )
                // Each offer field is null when there is no active line, and the bundle just
                // stores null.
                myBundle.putString("plan_type", OfferManager.getActiveLine()?.planType)
                myBundle.putString(
                    "subscription_type", OfferManager.getActiveLine()?.subscriptionType
                )
                myBundle.putString("segment", OfferManager.getActiveLine()?.segment)
                myBundle.putString("offer_type", OfferManager.getActiveLine()?.offerType)
                myBundle.putString("offer_name", OfferManager.getActiveLine()?.offerName)
                myBundle.putString(
                    "reccuring_amount", OfferManager.getActiveLine()?.recurringAmount
                )
                myBundle.putString(
                    getString(StringResources.fire_base_cle_parcours),
                    getString(StringResources.P010_421)
                )

                AnalyticsTracker.logEvent("M421_Profil_share_app", myBundle)
            }

            shareApp()
        }
        fourteenthRow.setOnClickListener { }
        // The row and the header both start the same notification permission or settings flow.
        secondRow.setOnClickListener {
            askNotificationPermission()
        }
        headerLayout.setOnClickListener {
            askNotificationPermission()
        }
        thirdRow.setOnClickListener {
            showPasswordBottomSheet()
        }
        // Sends the deactivate event when biometrics are enabled and the activate event otherwise,
        // then opens the password sheet. The switch is not changed here; it flips only in the
        // success callback of showBiometricAuthBottomSheet.
        fourthRow.setOnClickListener {
            if (BiometricHardwareManager.isBiometricEnabled()){
             val bundle = Bundle()
                AnalyticsLogger.sendEvent(
                    event = "M412_Profil_desactiv_face_touch_id",
                    parcoursName = getString(StringResources.P010_420),
                    context = requireContext(),
                    parms = bundle
                )
            }else{
                val bundle = Bundle()
                AnalyticsLogger.sendEvent(
                    event = "M411_Profil_activ_face_touch_id",
                    parcoursName = getString(StringResources.P010_411),
                    context = requireContext(),
                    parms = bundle
                )
            }
            showPasswordBottomSheet()
        }
    }

    /**
     * Rechecked on every resume because the user may change notification settings in the system
     * screen opened by askNotificationPermission. The matching on or off event is sent each time,
     * only on API 24 and above.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.notificationSwitch.isChecked =
                NotificationSettings.areNotificationsEnabled(requireContext())
            if (NotificationSettings.areNotificationsEnabled(requireContext())) {
                val bundle = Bundle()
                AnalyticsLogger.sendEvent(
                    context = requireContext(),
                    event = "M418_Profil_activ_notif",
                    parcoursName = getString(StringResources.P010_418),
                    parms = bundle
                )
            } else {
                val bundle = Bundle()
                AnalyticsLogger.sendEvent(
                    context = requireContext(),
                    event = "M419_Profil_desactiv_notif",
                    parcoursName = getString(StringResources.P010_419),
                    parms = bundle
                )
            }
        }
    }

    private fun showPasswordBottomSheet() {
        // The shared instance is removed first, and shown only if it is not still added, so the
        // same fragment is not added twice.
        requireActivity().supportFragmentManager.beginTransaction().remove(passwordBottomSheet)
            .commit()
        if (activity != null) {
            if (!passwordBottomSheet.isAdded)
                passwordBottomSheet.show(requireActivity().supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Starts an encrypting biometric prompt through MainActivity. On success the credential saved
     * under CLIENT_CREDENTIAL is stored again under BIOMETRIC_CREDENTIAL, tagged with a type
     * picked from the switch state before it flips. Example: switch off gives FINGERPRINT, the
     * switch turns on and M413 is logged; switch on gives NONE, the switch turns off and M414 is
     * logged.
     */
    fun showBiometricAuthBottomSheet() {
        Logger.withTag("tag").info("showBiometricAuthBottomSheet: ")
        BiometricHardwareManager.initialize(activity = activity as MainActivity, isEncrypting = true)

        BiometricHardwareManager.setCallback(object : BiometricHardwareManager.BiometricCallback {
            override fun onSuccess() {
                Logger.withTag("tag").info("onSuccess: ")
                val preferenceManager = PreferencesHolder
                val loginRequest = GsonBuilder().create().fromJson(
                    preferenceManager.getPreferences()
                        .getString("CLIENT_CREDENTIAL", null),
                    LoginRequest::class.java
                )
                val currentType = if (!binding.firstSwitch.isChecked) {
                    BiometricHardwareManager.BiometricType.FINGERPRINT
                } else {
                    BiometricHardwareManager.BiometricType.NONE

                }
                preferenceManager.saveObject(
                    BiometricCredential(loginRequest, currentType),
                    "BIOMETRIC_CREDENTIAL"
                )
                // Reads the stored credential back only to log its biometric type.
                Logger.withTag("BiometricAuthBottom").error("onSuccess: %s",
                    GsonBuilder().create().fromJson(
                    preferenceManager.getPreferences()
                        .getString("BIOMETRIC_CREDENTIAL", null),
                    BiometricCredential::class.java
                )?.biometricType)
                // Marks the biometric sheet as already shown.
                preferenceManager.saveObject(true, "IS_APPEARED_BOTTOM_SHEET")
                binding.firstSwitch.isChecked = !binding.firstSwitch.isChecked
                if (binding.firstSwitch.isChecked) {
                    AnalyticsLogger.logClientEvent("M413_touch_id", requireContext())

                }else{
                    AnalyticsLogger.logClientEvent("M414_touch_id_anul", requireContext())

                }

            }

            // A failed prompt changes nothing: the switch and the stored credential stay as they
            // were.
            override fun onFailure() {
            }
        })
    }


    /**
     * First deletion step. Confirm cancels this dialog and opens the password sheet one second
     * later on the handler's looper; cancel just closes it.
     */
    fun showButtomSheetConfirm() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(LayoutIds.layout_confirm_rm_account)

        val name = bottomSheetDialog.findViewById<TextView>(ViewIds.title)
        // Views are looked up with findViewById, so any view missing from the layout is skipped by
        // the safe calls instead of failing.
        name?.text = LocalizedMessages.findMessage("app_prof_004")

        val email = bottomSheetDialog.findViewById<TextView>(ViewIds.description)
        email?.text = LocalizedMessages.findMessage("app_prof_005")

        val confirmBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.confirm_btn)
        confirmBtn?.text = LocalizedMessages.findMessage("app_prof_006")
        val cancelBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.cancel_btn)
        cancelBtn?.text = LocalizedMessages.findMessage("app_prof_007")
        val handler = Handler()
        confirmBtn?.setOnClickListener {
            bottomSheetDialog.cancel()
            handler.postDelayed({
                showButtomSheetValidatePassword()
            }, 1000L)
        }
        cancelBtn?.setOnClickListener {
            bottomSheetDialog.cancel()

        }
        bottomSheetDialog.show()
    }


    /**
     * Second deletion step. An empty password shows a local error without any request; otherwise
     * callSignin checks that a main line exists before the password is verified.
     */
    fun showButtomSheetValidatePassword() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(LayoutIds.layout_enter_pw_bottom_sheet)

        val name = bottomSheetDialog.findViewById<TextView>(ViewIds.title)
        name?.text = LocalizedMessages.findMessage("app_prof_008")

        val email = bottomSheetDialog.findViewById<TextView>(ViewIds.description)
        email?.text = LocalizedMessages.findMessage("app_prof_009")
        val passwordLayout = bottomSheetDialog.findViewById<TextInputLayout>(ViewIds.password_layout)
        passwordLayout?.hint = LocalizedMessages.findMessage("app_prof_010")
        val password = bottomSheetDialog.findViewById<TextInputEditText>(ViewIds.password)
        password?.hint = "********"
        val confirmBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.confirm_btn)
        val loading = bottomSheetDialog.findViewById<ConstraintLayout>(ViewIds.loading)
        confirmBtn?.text = LocalizedMessages.findMessage("app_prof_011")
        confirmBtn?.setOnClickListener {
            if (password?.text!!.isEmpty()) {

                bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
                    ?.text = LocalizedMessages.parseErrorMessage("{\"error\":\"iamgeneral_0002\"}")
                passwordLayout?.isErrorEnabled = true
                bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
                    ?.visibility = View.VISIBLE
                // Removing the error icon leaves the separate message view to show the error.
                passwordLayout?.errorIconDrawable = null

            } else {
                callSignin("${password?.text}", passwordLayout, loading, bottomSheetDialog)
            }

        }
        MainActivity.activityInstance.stopHandler()
        bottomSheetDialog.show()
    }

    /**
     * Sends the password check with the DELETE_ACCOUNT_VERIFY_PASSWORD action, drops earlier
     * observers on this view lifecycle so repeated confirms do not stack handlers, then observes.
     * Loading toggles the sheet's own loading view, not the activity spinner.
     */
    private fun processLogin(
        password: String,
        passwordLayout: TextInputLayout?,
        loading: ConstraintLayout?,
        bottomSheetDialog: BottomSheetDialog
    ) {
        savViewModel.callCheckPassword(
            PreferencesHolder.accessToken,
            OfferManager.getCurrentMdnSegmentationToken(),
            CheckPasswordRequest(
                ActionCode.DELETE_ACCOUNT_VERIFY_PASSWORD.code, password
            )
        )
        savViewModel.checkPasswordLiveData.removeObservers(viewLifecycleOwner)
        savViewModel.checkPasswordLiveData
            .observe(viewLifecycleOwner) { state ->
                loading?.isVisible = (state is UiResult.Loading)
                when (state) {
                    is UiResult.Success -> {
                        bottomSheetDialog.cancel()
                        // callSignin has already checked that a main line exists; its mdn falls
                        // back to "" if absent.
                        val line = AppState.cachedTransactions?.firstOrNull {
                            it.isMain == true
                        }
                        val mdnToSend = line?.mdn ?: ""
                        val force_new = RequestOtp(
                            "delete-account",
                            mdnToSend,
                            "mdn"
                        )
                        // Example: a main line with subscriptionType "home" fetches its contact
                        // and goes to the channel choice; any other type, such as a mobile line,
                        // gets an OTP by mdn with action "delete-account".
                        if (line?.subscriptionType == "home") {
                            getContact("${line?.mdn}",loading)
                        } else {
                            // The phone number is stored in AppState before the OTP request is
                            // sent.
                            AppState.currentPhoneNumber = line?.mdn ?: ""
                            sendOtpViewModel.callSendOtp(force_new)
                            observeSendOtp(loading)
                        }
                        // Clearing stops the Success state being replayed to a later observer,
                        // which would send a second OTP.
                        savViewModel.clearCheckPassword()

                    }

                    is UiResult.Failure -> {
                        // A wrong password keeps the sheet open and shows the parsed server
                        // message under the field.
                        passwordLayout?.isErrorEnabled = true
                        bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
                            ?.visibility = View.VISIBLE
                        passwordLayout?.errorIconDrawable = null

                        bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
                            ?.text = LocalizedMessages.parseErrorMessage(state.detail.messageServer!!)
                        savViewModel.clearCheckPassword()
                    }

                    else -> Unit
                }
            }
    }
    /**
     * If notifications are off on API 33+ and the permission is already granted, the system
     * settings open; if it is not granted, the runtime permission is requested. When notifications
     * are on, or below API 33, settings open directly. Example: API 34 and never granted shows the
     * permission dialog; API 30 always opens settings.
     */
    fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    NotificationSettings.openNotificationSettings(requireContext())
                }

                else -> {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            NotificationSettings.openNotificationSettings(requireContext())
        }

    }

    /**
     * Shares the store link as plain text through the system chooser, with no chooser title.
     */
    fun shareApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.selfcare"
        )
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Precondition for the password check: cachedTransactions must hold a line with isMain true;
     * otherwise an error popup with an empty message is shown and no request is sent.
     */
    fun callSignin(
        password: String,
        passwordLayout: TextInputLayout?,
        loading: ConstraintLayout?,
        bottomSheetDialog: BottomSheetDialog
    ) {
        val line = AppState.cachedTransactions
        if (!line.isNullOrEmpty() && line.any { it.isMain == true }) {
            processLogin(password, passwordLayout, loading, bottomSheetDialog)
        } else {
            (activity as MainActivity).showErrorPopupConfig("")
        }

    }
    /**
     * Only starts the fetch; the result is handled by the observer set up in onCreateView.
     */
    fun getContact(mdn :String,loading:ConstraintLayout?){
        viewModel.getContact(mdn)
    }
    /**
     * Success opens the OTP entry screen with fromSetting set. On failure the server message is
     * parsed as JSON for "blocPeriod" and, if found, the same screen opens with it; a non-JSON
     * message or missing key makes org.json throw, and the catch shows the raw message instead.
     */
    fun observeSendOtp(loading:ConstraintLayout?) {
        sendOtpViewModel.sendOtpData.observe(
            viewLifecycleOwner
        ) { resource ->
            loading?.isVisible = (resource is UiResult.Loading)
            when (resource) {
                is UiResult.Success -> {
                    Logger.withTag("otp").info("observeSendOtp: ")
                    val bundle = Bundle().apply {
                        putBoolean("fromSetting", true)
                    }
                    findNavController().navigate(
                        ViewIds.enterOtpAddLineFragment, bundle
                    )

                    sendOtpViewModel.clearSendOtp()
                }

                is UiResult.Failure -> {
                    try {
                        val jsonObjectMessage = JSONObject(resource.detail.messageServer);
                        if (jsonObjectMessage.getString("blocPeriod") != null) {
                            val featureCurrentBlockPeriod =
                                jsonObjectMessage.getString("blocPeriod")
                            val bundle = Bundle().apply {
                                putString(
                                    "blocPeriod", featureCurrentBlockPeriod
                                )
                                putBoolean("fromSetting", true)
                            }
                            findNavController().navigate(
                                ViewIds.enterOtpAddLineFragment, bundle
                            )
                        }

                    } catch (e: Exception) {
                        MainActivity.activityInstance.showErrorPopupConfig(resource.detail.messageServer.orEmpty())
                    }
                    // Cleared in both branches so the same result is not handled twice.
                    sendOtpViewModel.clearSendOtp()
                }

                else -> Unit
            }
        }
    }

    /**
     * Called when the user picks identity-card validation on the channel-choice screen; the CIN
     * screen reports its token back through onCinValidationCallback.
     */
    override fun onCinSelected() {
        findNavController().navigate(
            AppNavDirections.factory.createCinValidation(
                handler = this,
                header = "app_prof_019",
                title = "app_prof_026",
                description = "app_prof_027",
                buttonText = "app_prof_029",
                username = OfferManager.getCurrentMdn(),
                action = ActionCode.DELETE_ACCOUNT,
                showStepperHeader = false,
                isConnected = true
            )
        )
    }

    /**
     * The CIN token serves as the deletion authorization.
     */
    override fun onCinValidationCallback(token: String, viewLifecycleOwner: LifecycleOwner) {
        deleteAccount(viewLifecycleOwner, token)
    }

    /**
     * Only logs which contact mode was highlighted; nothing is sent.
     */
    override fun onContactOtpHighlighted() {
        val myBundle = android.os.Bundle()
        myBundle.putString("connexion_mode", "Client")
        myBundle.putString("telephone_de_réception", OfferManager.getCurrentMdn())
        AnalyticsTracker.logEvent("M019_choix_mode_contact", myBundle)
    }
    /**
     * Builds the same language and offer bundle as the share event, with a different journey key
     * and event name.
     */
    private fun logLineChoiceEvent() {
        val myBundle = android.os.Bundle()
        myBundle.putString(
            "langue_choisie",
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences()
                    .getString("LANG", null), String::class.java
            ) ?: "fr"
        )
        myBundle.putString("plan_type", OfferManager.getActiveLine()?.planType)
        myBundle.putString("subscription_type", OfferManager.getActiveLine()?.subscriptionType)
        myBundle.putString("segment", OfferManager.getActiveLine()?.segment)
        myBundle.putString("offer_type", OfferManager.getActiveLine()?.offerType)
        myBundle.putString("offer_name", OfferManager.getActiveLine()?.offerName)
        myBundle.putString("reccuring_amount", OfferManager.getActiveLine()?.recurringAmount)
        myBundle.putString(
            getString(StringResources.fire_base_cle_parcours),
            getString(StringResources.P023_M1804)
        )

        AnalyticsTracker.logEvent("M1804_GL_choix_ligne", myBundle)
    }
    /**
     * Logs the line choice, attaches the observer to the calling screen's lifecycle, then requests
     * a DELETE_ACCOUNT OTP over the contact channel for the current mdn. On failure optJsonValue
     * returns "" when there is no blocPeriod; a non-empty value opens the OTP screen in its locked
     * state, and otherwise the server message is shown.
     */
    override fun onContactOtpSelected(viewLifecycleOwner: LifecycleOwner) {
        logLineChoiceEvent()
        sendOtpViewModel.sendOtpData.observe(
            viewLifecycleOwner
        ) { resource ->
            (activity as MainActivity).handleLoadingState(resource is UiResult.Loading)
            when (resource) {
                is UiResult.Success -> {
                    navigateToOtpFragment(
                        otpType =
                            OTPChannels.CONTACT
                    )
                    sendOtpViewModel.clearSendOtp()
                }

                is UiResult.Failure -> {
                    val blocPeriod = optJsonValue(
                        resource.detail.messageServer,
                        "blocPeriod", ""
                    )
                    if (blocPeriod.isNotEmpty()) {
                        navigateToOtpFragment(
                            otpType = OTPChannels.CONTACT, bloc_period = blocPeriod
                        )
                    } else
                        (activity as MainActivity).showErrorPopupConfig(
                            resource.detail.messageServer
                        )
                    sendOtpViewModel.clearSendOtp()
                }

                else -> Unit
            }
        }
        val requestOtp = RequestOtp(ActionCode.DELETE_ACCOUNT.code, OfferManager.getCurrentMdn(), OTPChannels.CONTACT.channel)
        sendOtpViewModel.callSendOtp(requestOtp)
    }
    /**
     * A null channel falls back to MDN. The hint is the contact saved under "contact" by the
     * onCreateView observer, and is null if none was saved.
     */
    private fun navigateToOtpFragment(
        otpType: OTPChannels?, bloc_period: String? = null
    ) {
        findNavController().navigate(
            AppNavDirections.factory.createOtp(
                handler = this,
                header = "app_prof_019",
                title = "app_w_0027",
                description = "app_w_0028",
                buttonText = "app_w_0045",
                mdn = OfferManager.getCurrentMdn(),
                action = ActionCode.DELETE_ACCOUNT.code,
                blocPeriod = bloc_period,
                isConnected =true,
                isV2 = true,
                channel = otpType ?: OTPChannels.MDN,
                hint = GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("contact", null),
                    UserContact::class.java
                )?.usernameContact,
                showStepperHeader = false
            )
        )

    }

    /**
     * The validated OTP token serves as the deletion authorization.
     */
    override fun onValidOtpCheck(otpToken: String, viewLifecycleOwner: LifecycleOwner) {
        deleteAccount(viewLifecycleOwner, otpToken)
    }
}
