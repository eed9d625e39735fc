/*
 * Runs the six-box one-time-code screen shared by the add-line, settings deletion, change-number,
 * offer-change, contact-line and call-history flows, chosen by boolean navigation arguments.
 * onCreateView registers the SMS consent receiver, starts the retriever, wires fields, buttons and
 * LiveData observers, and starts a countdown from the passed blocking period or from
 * AppState.getMaxInputLength. Typed or SMS-filled codes go through submitOtp to checkOtp. The
 * verify observer then sends a token to the flow's next step, and sends errors to red fields, an
 * attempts message or a blocking countdown. One CountDownTimer and one receiver are kept, each
 * replaced only after the previous one is cancelled or unregistered.
 */
package com.eltara.ma.app.ui.lineManagement

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.profile.DeleteAccount
import com.eltara.ma.app.ui.broadcastReciever.SmsBroadcastReceiver
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import com.eltara.ma.app.ui.changeForfaitHome.RecapChangeForfaitFragment
import com.eltara.ma.app.ui.chooseNumber.ChooseNumberViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.home.CallViewModels
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.di.appComponent
import com.eltara.ma.app.util.viewModel
import app.databinding.OtpVerificationBinding
import app.image.capitalizeFirst
import app.image.handleBackPress
import phone.format.PhoneFormatter
import app.image.hide
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import org.json.JSONException
import org.json.JSONObject
import unnamed.OtpKeyListener
import unnamed.OtpTextWatcher
import java.util.Locale

/**
 * When more than one mode flag is true, each when or else-if chain below takes the first match in
 * its own order, and those orders differ between resend, verify success and view setup.
 */
class EnterOtpAddLineFragment : Fragment() {
    // region State
    private lateinit var binding: OtpVerificationBinding
    /**
     * Safe Args holder; the mode flags, blocPeriod and canal are read from it throughout the
     * class.
     */
    val navArgs: EnterOtpAddLineFragmentArgs by navArgs()
    /**
     * Only one timer is kept: startCountdown cancels it before creating a new one, and onDestroy
     * cancels it so no tick writes to the views afterwards.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Incremented once per six-character submission in submitOtp.
     */
    private var attemptCount: Int = 0
    /**
     * Whole minutes of the last countdown length, set by startCountdown; it decides between the
     * minute timer and the second timer.
     */
    private var totalMinutes: Int = 0
    /**
     * Remaining seconds within the current minute; the tick handlers decrement this field instead
     * of reading millisUntilFinished.
     */
    var seconds: Int = 0
    /**
     * Remaining whole minutes shown before the colon; the minute timer decrements it when seconds
     * is already 0.
     */
    var minutes: Int = 0
    /**
     * Created in registerSmsReceiver; the isInitialized checks keep unregisterReceiver from
     * running before a receiver has ever been registered.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    // ViewModels
    val callViewModel: CallViewModels by viewModel {
        // Used only in the call-history branch, to fetch calls after the code is verified.
        appComponent.callViewModels
    }
    private val enterOtpViewModel: EnterOtpMobileClientViewModel by viewModel {
        // Sends codes for the change-number, new-contact and signup resends, verifies codes, and
        // exposes otpRequestData and checkOtpData, both observed here.
        appComponent.enterOtpMobileClientViewModel
    }
    private val enterMobileNumberViewModel: EnterMobileNumberClientViewModel by viewModel {
        // Used only to resend the code for the current contact line; this fragment does not
        // observe its result, so that resend does not restart the countdown from here.
        appComponent.enterMobileNumberClientViewModel
    }
    val chooseNumberViewModel: ChooseNumberViewModel by viewModel {
        // Sends the settings-deletion and offer-change codes; its getState LiveData is handled in
        // handleChooseNumberState.
        appComponent.chooseNumberViewModel
    }
    private val homeViewModel: HomeViewModel by viewModel {
        // Deletes the account and adds the line; exposes deleteAccountResult and addLineResult,
        // both observed here.
        appComponent.homeViewModel
    }

    // State
    private val logTag = "OtpMobileClientFragment"
    /**
     * Number the code is verified against. It is filled from AppState in onCreateView and
     * setupClickListeners, and empty when none is stored. submitOtp replaces it in the settings
     * and change-number modes.
     */
    private var phoneNumber: String = ""
    /**
     * Two-digit seconds part of the countdown label, e.g. 7 becomes 07.
     */
    var secondsText: String = "00"
    /**
     * The six fields in order; the same list is handed to every text watcher and key listener.
     */
    private val otpEditTexts = ArrayList<EditText>()
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; it launches the SMS consent screen and passes the outcome to
     * onSmsResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onSmsResult(result)
        }
    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment has no parent
        // fragment.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because every later step reads its views from binding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_mobile_otp,
            container,
            false
        )
        // Filled before setupViews builds the watchers and key listeners, which all receive this
        // list.
        otpEditTexts.addAll(
            listOf(
                binding.otpFirstNumberET,
                binding.otpSecondNumberET,
                binding.otpThirdNumberET,
                binding.otpFourthNumberET,
                binding.otpFifthNumberET,
                binding.otpSixthNumberET
            )
        )

        // Empty string when no current number is stored; setupClickListeners reads it again.
        phoneNumber = AppState.getCurrentPhoneNumber() ?: ""
        // The receiver is registered before the retriever task starts, so a consent broadcast
        // caused by that task finds a receiver.
        registerSmsReceiver()
        startSmsRetriever()
        setupViews()
        // Observers are bound to viewLifecycleOwner, so they stop receiving values when the view
        // is destroyed.
        observeSendOtpState()
        observeChooseNumberState()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred by 200 ms so the first field is attached and laid out before showSoftInput is
        // asked to open the keyboard for it.
        binding.otpFirstNumberET.postDelayed(
            { showKeyboard() },
            200L
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the tick handlers, which write to binding, from running after destruction.
        countDownTimer?.cancel()
        // The receiver is lateinit, so it is unregistered only if registerSmsReceiver created it.
        if (this::smsBroadcastReceiver.isInitialized) {
            activity?.unregisterReceiver(smsBroadcastReceiver)
        }

        // Hides the keyboard through the first field's window token; skipped if the fragment is
        // already detached and context is null.
        context?.let {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            val currentFocusedView =
                binding.otpFirstNumberET
            inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken,
                0
            )
        }
    }
    // endregion

    // region Setup

    private fun setupViews() {
        // initCountdownState runs before attachTextWatchers, so the setText("") calls in its reset
        // do not reach the OtpTextWatchers on this first pass.
        initCountdownState()
        setupClickListeners()
        observeDeleteAccountState()
        observeVerifyOtpState()
        attachTextWatchers()
        setKeyListeners()
    }

    /**
     * Picks the starting state. With a blocPeriod argument the screen opens blocked: it shows the
     * block message, counts down blocPeriod seconds, and clears and disables the fields. Without
     * it the fields are cleared and enabled, and the countdown starts from
     * AppState.getMaxInputLength, or not at all when that is null.
     */
    private fun initCountdownState() {
        val timerValue = navArgs.blocPeriod
        if (!timerValue.isNullOrEmpty()) {
            binding.valueText.visibility = View.VISIBLE
            binding.valueText.text =
                LocalizedMessages.findMessage("app_prof_047")
            binding.captionText.text =
                LocalizedMessages.findMessage("app_w_0149")
            // Example: blocPeriod "90" gives totalMinutes 1 and seconds 30, so the minute timer
            // runs and its first tick shows 01:29.
            navArgs.blocPeriod?.let { value ->
                startCountdown(Integer.parseInt(value))
            }
            resetOtpInput()
            // Parsed again only for the debug log; the isNullOrEmpty check above keeps the !! from
            // meeting null.
            val seconds =
                Integer.parseInt(navArgs.blocPeriod!!)
            Logger.tag("hell").debug(
                "%s%s",
                "initComponents: ",
                seconds
            )
        } else {
            binding.amountText.visibility = View.VISIBLE
            binding.captionText.visibility = View.VISIBLE
            binding.valueText.visibility = View.GONE
            // The stored value is treated as seconds by startCountdown; when it is null no timer
            // starts.
            AppState.getMaxInputLength()?.let { maxInputLength ->
                startCountdown(
                    maxInputLength.toInt()
                )
            }
            enableOtpInputs()
            clearOtpFields()
        }
        // Underlines the resend link, whose click goes to onResendClick.
        binding.unitText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Each field gets a watcher built with itself and the field after it, and the sixth gets null
     * for the next field. All six share the next button, the error text and the full field list.
     */
    private fun attachTextWatchers() {
        binding.otpFirstNumberET.addTextChangedListener(
            OtpTextWatcher(
                binding.otpFirstNumberET,
                binding.otpSecondNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        Logger.debug("initEditTexts")
        binding.otpSecondNumberET.addTextChangedListener(
            OtpTextWatcher(
                binding.otpSecondNumberET,
                binding.otpThirdNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpThirdNumberET.addTextChangedListener(
            OtpTextWatcher(
                binding.otpThirdNumberET,
                binding.otpFourthNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpFourthNumberET.addTextChangedListener(
            OtpTextWatcher(
                binding.otpFourthNumberET,
                binding.otpFifthNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpFifthNumberET.addTextChangedListener(
            OtpTextWatcher(
                binding.otpFifthNumberET,
                binding.otpSixthNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpSixthNumberET.addTextChangedListener(
            OtpTextWatcher(
                binding.otpSixthNumberET,
                null,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
    }

    /**
     * Mirror of attachTextWatchers for key events: each listener gets its field and the field
     * before it, and the first gets null.
     */
    private fun setKeyListeners() {
        binding.otpFirstNumberET.setOnKeyListener(
            OtpKeyListener(
                binding.otpFirstNumberET,
                null,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpSecondNumberET.setOnKeyListener(
            OtpKeyListener(
                binding.otpSecondNumberET,
                binding.otpFirstNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpThirdNumberET.setOnKeyListener(
            OtpKeyListener(
                binding.otpThirdNumberET,
                binding.otpSecondNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpFourthNumberET.setOnKeyListener(
            OtpKeyListener(
                binding.otpFourthNumberET,
                binding.otpThirdNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpFifthNumberET.setOnKeyListener(
            OtpKeyListener(
                binding.otpFifthNumberET,
                binding.otpFourthNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
        binding.otpSixthNumberET.setOnKeyListener(
            OtpKeyListener(
                binding.otpSixthNumberET,
                binding.otpFifthNumberET,
                binding.nextBtn,
                binding.messageErrorTextView,
                otpEditTexts
            )
        )
    }
    // endregion

    // region Click handlers

    fun setupClickListeners() {
        // Mode-dependent layout is applied before the description text is built from the same
        // flags.
        updateViewsForMode()
        phoneNumber = AppState.getCurrentPhoneNumber() ?: ""
        // Captured once here. Later changes to phoneNumber, such as submitOtp rewriting it in the
        // settings and change-number modes, do not change the number sent by the new-contact and
        // default signup resends.
        val resendNumber = phoneNumber
        // Passes the current line's number, or an empty string when there is no current line;
        // setDescriptionText shows it only in the change-number case and the mobile offer-change
        // case.
        setDescriptionText(OfferManager.getCurrentLine()?.mdn ?: "")
        binding.unitText.setOnClickListener {
            onResendClick(
                this,
                resendNumber,
                it
            )
        }
        binding.nextBtn.setOnClickListener {
            onNextClick(
                this,
                it
            )
        }
        binding.iconImage.setOnClickListener {
            onCloseClick(
                this,
                it
            )
        }
    }

    /**
     * Requests a new code through the first true mode flag in the order shown, then reopens input:
     * it hides the previous status text, enables and clears the fields, and restarts SMS
     * listening. The countdown is not restarted here; it restarts when handleSendOtpState or
     * handleChooseNumberState sees Success.
     */
    private fun onResendClick(
        fragment: EnterOtpAddLineFragment,
        s1: String,
        it: View
    ) {
        when {
            navArgs.fromSetting ->
                chooseNumberViewModel.sendDeleteAccountOtp()

            navArgs.fromChangeNumber ->
                enterOtpViewModel.sendOtp(
                    OfferManager.getCurrentLine()?.mdn ?: "",
                    "change-number"
                )

            navArgs.fromchangeForfait ->
                chooseNumberViewModel.sendChangeOfferOtp()

            navArgs.fromChangeContactLine ->
                enterMobileNumberViewModel.callSendOtp(
                    RequestOtp(
                        "oldContactNumber",
                        OfferManager.getCurrentLine()?.mdn ?: "",
                        "contact"
                    ).also {
                        // also runs after the request object is built and before callSendOtp
                        // receives it, so the old contact number is stored first.
                        AppState.setOldContactNumber(OfferManager.getCurrentLine()?.mdn ?: "")
                    }
                )

            // Both this case and the default signup case send the number captured in
            // setupClickListeners, not the current line's number.
            navArgs.fromNewContactLine ->
                enterOtpViewModel.sendOtp(
                    s1,
                    "newContactNumber"
                )

            else ->
                enterOtpViewModel.sendOtp(
                    s1,
                    "signup"
                )
        }

        binding.valueText.visibility = View.GONE
        binding.valueText.text = ""
        Logger.tag("resendOtp").debug("initBindedViews: ")

        // Re-enables fields that a block or an expiry may have disabled; clearOtpFields then
        // empties them and resets the button background.
        enableOtpInputs()
        binding.nextBtn.isClickable = true

        clearOtpFields()
        // A fresh consent request and receiver are set up for the new code; registerSmsReceiver
        // unregisters the previous receiver first.
        startSmsRetriever()
        registerSmsReceiver()
    }

    /**
     * Logs the analytics event for the mode, either the offer-change bundle or the generic
     * confirmation event, and then submits. When the fragment has no context, nothing happens,
     * including the submission.
     */
    private fun onNextClick(
        fragment: EnterOtpAddLineFragment,
        view: View
    ) {
        context?.let { ctx ->
            if (navArgs.fromchangeForfait) {
                // The offer-change bundle uses the selected offer and the current line's fields in
                // a fixed case: offer type lowercase, plan type uppercase, and segment and
                // subscription type lowercased then passed through capitalizeFirst.
                AnalyticsTracker.logEvent(
                    "M15021_chang_forf_saisi_OTP",
                    AnalyticsEvents.buildChangeOfferBundle(
                        ctx,
                        RecapChangeForfaitFragment.selectedOffer?.offerName,
                        OfferManager.getCurrentLine()?.offerType
                            ?.lowercase(Locale.ROOT),
                        OfferManager.getCurrentLine()?.planType
                            ?.uppercase(Locale.ROOT),
                        OfferManager.getCurrentLine()?.segment?.lowercase(Locale.ROOT)
                            ?.let { it.capitalizeFirst() },
                        OfferManager.getCurrentLine()?.subscriptionType?.lowercase(Locale.ROOT)
                            ?.let { it.capitalizeFirst() }
                    )
                )
            } else {
                AnalyticsTracker.logEvent(
                    "M1805_GL_saisie_code_confirmation",
                    AnalyticsBundles.build(
                        ctx,
                        R.string.P023_M1805
                    )
                )
            }
            submitOtp()
        }
    }

    /**
     * Clears the pending OTP data in AppState and navigates up without verifying anything.
     */
    private fun onCloseClick(
        fragment: EnterOtpAddLineFragment,
        view: View
    ) {
        AppState.setPendingOtpData(null)
        findNavController().navigateUp()
    }
    // endregion

// region OTP input handling

    private fun submitOtp() {
        // The number to verify depends on the mode. Settings uses the first user line flagged
        // main, or empty when there is none. Change number uses the current line's number. Other
        // modes keep phoneNumber.
        if (navArgs.fromSetting) {
            this.phoneNumber = AppState.getUserLines()
                ?.firstOrNull { it.isMain!! }
                ?.mdn ?: ""
        }
        if (navArgs.fromChangeNumber) {
            this.phoneNumber = OfferManager.getCurrentLine()?.mdn!!
        }
        val currentMobileNumber =
            this.phoneNumber
        // The same number fills both of the first two CheckOtp arguments; the code is the six
        // fields joined in order.
        val otp = CheckOtp(
            currentMobileNumber,
            currentMobileNumber,
            "" +
                binding.otpFirstNumberET.text +
                binding.otpSecondNumberET.text +
                binding.otpThirdNumberET.text +
                binding.otpFourthNumberET.text +
                binding.otpFifthNumberET.text +
                binding.otpSixthNumberET.text
        )
        // Submits only when the joined text is exactly six characters. For example, five filled
        // boxes give length 5 and nothing is sent; a field holding more than one character also
        // changes the length.
        if (otp.otp.length == 6) {
            attemptCount++
            enterOtpViewModel.checkOtp(
                otp,
                GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences()
                        .getString(
                            "connectedUser",
                            null
                        ),
                    ClientResponse::class.java
                )?.accessToken.let {
                    // The connectedUser preference is parsed as ClientResponse; with no stored
                    // user Gson returns null, so an empty access token is passed.
                    if (it != null) it else ""
                }
            )
        }
    }

    /**
     * Disables all six fields and gives them the disabled background, or a null background if the
     * fragment has no context. Focusability is left unchanged, and enableOtpInputs sets it back to
     * true.
     */
    private fun disableOtpInputs() {
        binding.otpFirstNumberET.isEnabled = false
        binding.otpFirstNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle_disable
                )
            }
        binding.otpSecondNumberET.isEnabled = false
        binding.otpSecondNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle_disable
                )
            }
        Logger.debug("disableEditTexts")
        binding.otpThirdNumberET.isEnabled = false
        binding.otpThirdNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle_disable
                )
            }
        binding.otpFourthNumberET.isEnabled = false
        binding.otpFourthNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle_disable
                )
            }
        binding.otpFifthNumberET.isEnabled = false
        binding.otpFifthNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle_disable
                )
            }
        binding.otpSixthNumberET.isEnabled = false
        binding.otpSixthNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle_disable
                )
            }
    }

    /**
     * Inverse of disableOtpInputs: enables each field, restores the normal background and makes
     * the field focusable again.
     */
    private fun enableOtpInputs() {
        binding.otpFirstNumberET.isEnabled = true
        binding.otpFirstNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle
                )
            }
        binding.otpFirstNumberET.isFocusable = true
        binding.otpSecondNumberET.isEnabled = true
        binding.otpSecondNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle
                )
            }
        binding.otpSecondNumberET.isFocusable = true
        binding.otpThirdNumberET.isEnabled = true
        binding.otpThirdNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle
                )
            }
        binding.otpThirdNumberET.isFocusable = true
        binding.otpFourthNumberET.isEnabled = true
        binding.otpFourthNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle
                )
            }
        binding.otpFourthNumberET.isFocusable = true
        binding.otpFifthNumberET.isEnabled = true
        binding.otpFifthNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle
                )
            }
        binding.otpFifthNumberET.isFocusable = true
        binding.otpSixthNumberET.isEnabled = true
        binding.otpSixthNumberET.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.white_rounded_rectangle
                )
            }
        binding.otpSixthNumberET.isFocusable = true
    }

    /**
     * Empties all six fields and resets the next button background. setText on an EditText
     * notifies its TextWatchers, so once attachTextWatchers has run, each clear also runs that
     * field's OtpTextWatcher.
     */
    private fun clearOtpFields() {
        binding.otpFirstNumberET.setText("")
        binding.otpSecondNumberET.setText("")
        binding.otpThirdNumberET.setText("")
        binding.otpFourthNumberET.setText("")
        binding.otpFifthNumberET.setText("")
        binding.otpSixthNumberET.setText("")
        binding.nextBtn.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.transparent_gradient_deep_purple_bg
                )
            }
    }

    /**
     * Used wherever input must stop: a server block, attempts used up, or countdown expiry.
     */
    fun resetOtpInput() {
        clearOtpFields()
        disableOtpInputs()
    }

    /**
     * Marks all six fields with the red-stroke background and shows the localized message looked
     * up from the raw server body. Backgrounds become null if the fragment has no context.
     */
    private fun showOtpError(responseBody: String) {
        binding.otpFirstNumberET.background =
            if (context != null) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_rounded_rectangle_red_stroke
                )
            } else {
                null
            }
        binding.otpSecondNumberET.background =
            if (context != null) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_rounded_rectangle_red_stroke
                )
            } else {
                null
            }
        binding.otpThirdNumberET.background =
            if (context != null) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_rounded_rectangle_red_stroke
                )
            } else {
                null
            }
        binding.otpFourthNumberET.background =
            if (context != null) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_rounded_rectangle_red_stroke
                )
            } else {
                null
            }
        Logger.error("showOtpError")
        binding.otpFifthNumberET.background =
            if (context != null) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_rounded_rectangle_red_stroke
                )
            } else {
                null
            }
        binding.otpSixthNumberET.background =
            if (context != null) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.white_rounded_rectangle_red_stroke
                )
            } else {
                null
            }
        binding.messageErrorTextView.text =
            LocalizedMessages.lookupErrorMessage(responseBody)
    }

    /**
     * Puts the server's remaining-attempt count into the localized message. At zero attempts it
     * stops the countdown, hides the count and caption, shows the resend link and makes the next
     * button unclickable. Any failure, such as a body that is not JSON, a missing key, a missing
     * message or a non-numeric count, goes to the catch, which shows the body as an OTP error.
     */
    private fun showRemainingAttempts(stringOtp: String?) {
        binding.valueText.visibility = View.VISIBLE
        var value = ""
        try {
            // A null body makes the JSONObject constructor throw, which ends in the catch below.
            val jsonObject = JSONObject(stringOtp ?: "")
            val translated =
                LocalizedMessages.findMessage("app_prof_045")
            val numbers = jsonObject.getString(
                "nombreTentativeRestantes"
            ) ?: ""
            val words =
                translated?.split(" ")!!
            // Example: message words A B C with count 2 give " A 2 B C". The count is placed
            // before the word at index size - 2, and every word is prefixed with a space, so the
            // text starts with one.
            var num = 0
            for (word in words) {
                Logger.tag("TAG").debug(
                    "%s%s",
                    "initComponents: ",
                    word
                )
                // the remaining attempt count goes before the last word of the message
                value = if (num == words.size - 2) {
                    value + " " + numbers.trim() + " " + word.trim()
                } else {
                    value + " " + word.trim()
                }
                num++
            }
            binding.valueText.text = value
            // A count of 0 stops the countdown and leaves only the resend link active; the fields
            // are not cleared here.
            if (Integer.parseInt(numbers) == 0) {
                binding.captionText.visibility = View.GONE
                binding.valueText.visibility = View.GONE
                binding.nextBtn.isClickable = false
                countDownTimer?.cancel()
                binding.amountText.text = "00:00"
                binding.amountText.visibility = View.GONE
                binding.unitText.visibility = View.VISIBLE
                Logger.error(
                    "handleCheckOtpError"
                )
                context?.let {
                    binding.nextBtn.background =
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.transparent_gradient_deep_purple_bg
                        )
                }
            }
        } catch (e: Exception) {
            Logger.error("Exception")
            if (stringOtp != null) {
                showOtpError(stringOtp)
            }
        }
    }

    /**
     * Builds the HTML instruction text with a number in bold. The key is app_w_0028, unless the
     * mode is change contact line and no language key is selected, which gives app_otp_001. The
     * mdn argument is shown for change number, or for a mobile offer change when user lines exist.
     * Otherwise the selected language key is shown normalized if set, else phoneNumber.
     */
    fun setDescriptionText(mdn: String) {
        val messageKey =
            if (!AppState.getSelectedLanguageKey().isNullOrEmpty() || !navArgs.fromChangeContactLine) {
                "app_w_0028"
            } else {
                "app_otp_001"
            }
        val userLines = AppState.getUserLines()
        val html =
            if (navArgs.fromChangeNumber ||
                (!userLines.isNullOrEmpty() &&
                    OfferManager.getCurrentLine()?.subscriptionType == "mobile" &&
                    navArgs.fromchangeForfait)
            ) {
                "<font color=#818488>" + LocalizedMessages.findMessage(messageKey) +
                    "\n</font> <font font-weight: bold; color=#582E71> <b>\u200e" +
                    PhoneFormatter.normalizePhone(mdn) + "</b>  </font>"
            } else {
                val displayedNumber =
                    AppState.getSelectedLanguageKey()?.let { PhoneFormatter.normalizePhone(it) }
                        ?: PhoneFormatter.normalizePhone(phoneNumber)
                "<font color=#818488>" + LocalizedMessages.findMessage(messageKey) +
                    "\n</font> <font font-weight: bold; color=#582E71> <b>\u200e" +
                    displayedNumber + "</b>  </font>"
            }
        Logger.tag("0000").debug("initBindedViews: %s", html)
        // Html.fromHtml with a mode flag exists from API 24 (N); older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.enterOtpDecriptionTxt.text =
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.enterOtpDecriptionTxt.text =
                Html.fromHtml(html)
        }
    }
    // endregion

    // region Countdown

    private fun startCountdown(t: Int) {
        // Treats t as seconds. The countdown views are shown and the resend link is hidden while
        // it runs.
        binding.unitText.visibility = View.GONE
        binding.valueText.visibility = View.VISIBLE
        binding.captionText.visibility = View.VISIBLE
        binding.amountText.visibility = View.VISIBLE
        // Cancels any running timer so that two timers never decrement the shared fields.
        countDownTimer?.cancel()
        // Splits t into minutes and seconds. For example, t = 125 gives totalMinutes 2, seconds 5
        // and minutes 2, and the first tick shows 02:04.
        this.totalMinutes = t / 60
        this.seconds = t % 60
        this.minutes = totalMinutes
        // A whole number of minutes borrows one: t = 120 gives seconds 59 and minutes 1, so the
        // first tick shows 01:58. For t = 0, seconds becomes 59, minutes stays 0 and the second
        // timer counts down from there.
        if (seconds == 0) {
            seconds = 59
            if (totalMinutes > 0) {
                minutes = totalMinutes - 1
            }
        }
        secondsText = "00"
        // The minute timer runs only for at least 60 seconds. For example, t = 45 uses the second
        // timer and its first tick shows 00:44.
        countDownTimer = if (totalMinutes > 0) {
            createMinuteTimer(totalMinutes)
        } else {
            createSecondTimer()
        }
        countDownTimer?.start()
    }

    /**
     * Counts seconds only, decrementing the shared seconds field on each 1000 ms tick. When
     * minutes and seconds are both 0 it cancels itself, hides the countdown and caption, shows the
     * resend link, clears the status text and resets the fields. onFinish does nothing, so expiry
     * is handled only in onTick.
     */
    private fun createSecondTimer(): CountDownTimer {
        return object : CountDownTimer(
            this.seconds.toLong() * 10000,
            1000L
        ) {
            override
            fun onTick(millisUntilFinished: Long) {
                if (seconds > 0) {
                    seconds--
                }
                secondsText = if (seconds < 10) "0$seconds" else "$seconds"
                binding.amountText.text = "00:$secondsText"
                if (minutes == 0 && seconds == 0) {
                    countDownTimer?.cancel()
                    binding.captionText.visibility = View.GONE
                    binding.amountText.visibility = View.GONE
                    binding.unitText.visibility = View.VISIBLE
                    binding.valueText.text = ""
                    resetOtpInput()
                }
            }

            override fun onFinish() {
            }
        }
    }

    /**
     * Each tick takes one second; when seconds is already 0 it takes one minute and sets seconds
     * to 59, e.g. 01:00 becomes 00:59. At 00:00 it sets the caption text and then hides the
     * caption, shows the resend link, resets the fields and clears the status text. onFinish does
     * nothing.
     */
    private fun createMinuteTimer(i: Int): CountDownTimer {
        return object : CountDownTimer(
            i.toLong() * 600000,
            1000L
        ) {
            override fun onTick(
                millisUntilFinished: Long
            ) {
                if (seconds > 0) {
                    seconds--
                } else if (minutes > 0) {
                    minutes--
                    seconds = 59
                }
                secondsText = if (seconds < 10) {
                    "0$seconds"
                } else {
                    "$seconds"
                }
                // Minutes get a single leading 0, so 5 minutes shows as 05.
                binding.amountText.text = "0$minutes:$secondsText"
                if (minutes == 0 && seconds == 0) {
                    countDownTimer?.cancel()
                    binding.captionText.text =
                        LocalizedMessages.findMessage(
                            "app_prof_046"
                        )
                    binding.captionText.visibility = View.GONE
                    binding.amountText.visibility = View.GONE
                    binding.unitText.visibility = View.VISIBLE
                    resetOtpInput()
                    binding.valueText.text = ""
                }
            }

            override fun onFinish() {
            }
        }
    }
    // endregion

    // region SMS retrieval
    private fun registerSmsReceiver() {
        // Unregisters the previous receiver first, because the resend handler calls this again and
        // the old receiver would otherwise stay registered.
        if (this::smsBroadcastReceiver.isInitialized) {
            activity?.unregisterReceiver(smsBroadcastReceiver)
        }
        smsBroadcastReceiver =
            SmsBroadcastReceiver()
        // onConsent launches the consent intent, and the user's choice returns through
        // activityResultLauncher to onSmsResult; launch errors are logged, not rethrown.
        smsBroadcastReceiver.setListener(
            object :
                SmsBroadcastReceiver
                    .SmsRetrieverListener {
                override fun onConsent(
                    intent: Intent?
                ) {
                    try {
                        intent?.let {
                            activityResultLauncher.launch(
                                it
                            )
                        }
                    } catch (e: Exception) {
                        Logger
                            .tag("SMSReceiver")
                            .logException(e)
                    }
                }

                override fun onFailure() {
                    Logger
                        .tag(logTag)
                        .error("onFailure: ")
                }
            }
        )
        val filter =
            IntentFilter(
                "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
            )
        // Context.RECEIVER_EXPORTED exists from API 33 (TIRAMISU), so older versions use the
        // overload without flags. Both branches require senders to hold
        // SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.TIRAMISU
        ) {
            activity?.registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    private fun startSmsRetriever() {
        // requireActivity throws if the fragment is not attached; this runs from onCreateView and
        // from the resend handler.
        val client =
            SmsRetriever.getClient(requireActivity())
        // A null sender lets a message from any sender trigger the consent prompt; the success and
        // failure listeners only log.
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener { aVoid ->
            onSmsListenerSuccess(aVoid)
        }
        task.addOnFailureListener { e ->
            onSmsListenerFailure(e)
        }
    }

    private fun onSmsListenerSuccess(aVoid: Void?) {
        Logger
            .tag(logTag)
            .debug("LISTENING_SUCCESS")
    }

    /**
     * Only an accepted consent that carries data fills the fields; a declined prompt leaves them
     * unchanged.
     */
    private fun onSmsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                fillOtpFromSms(
                    intent.getStringExtra(
                        SmsRetriever.EXTRA_SMS_MESSAGE
                    )
                )
            }
        }
    }

    private fun onSmsListenerFailure(it: Exception) {
        Logger
            .tag(logTag)
            .debug("LISTENING_FAILURE")
    }

    /**
     * Takes the trimmed text between the first and second colon of the message and, if it is at
     * least six digits, fills the six fields with its first six characters and submits. "Code:
     * 123456" yields 123456. "Code: 123456 valid" is not all digits, so nothing is filled; the
     * same happens when the message has no colon.
     */
    private fun fillOtpFromSms(sms: String?): String {
        val code: String =
            if (sms!!.contains(":")) {
                val parts = sms.split(":")
                parts[1].trim()
            } else {
                ""
            }
        if (code.length >= 6 &&
            TextUtils.isDigitsOnly(code)
        ) {
            binding.otpFirstNumberET.setText(
                code[0].toString()
            )
            binding.otpSecondNumberET.setText(
                code[1].toString()
            )
            binding.otpThirdNumberET.setText(
                code[2].toString()
            )
            binding.otpFourthNumberET.setText(
                code[3].toString()
            )
            binding.otpFifthNumberET.setText(
                code[4].toString()
            )
            binding.otpSixthNumberET.setText(
                code[5].toString()
            )
            // Submitting here bypasses the next button, so the analytics events in onNextClick are
            // not logged for SMS-filled codes.
            submitOtp()
        }
        return code
    }
    // endregion

    // region Observers
    private fun observeChooseNumberState() {
        // Handles the settings and offer-change send results; null values are skipped.
        chooseNumberViewModel.getState()
            .observe(viewLifecycleOwner) { state ->
                state?.let(::handleChooseNumberState)
            }
    }

    /**
     * Shows the loading overlay only while the state is Loading. Success stores the chosen number
     * under CONTACT_NUMBER and restarts the countdown from getMaxInputLength. Failure reacts only
     * to otp_0004: it counts down blocPeriod seconds from the server body, shows the block message
     * and disables the fields. Other codes are ignored, and a body that cannot be parsed shows the
     * generic error popup.
     */
    private fun handleChooseNumberState(state: UiResult<*>) {
        binding.loadingContainer.visibility =
            if (state is UiResult.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (state is UiResult.Success<*>) {
            PreferencesHolder.saveObject(
                chooseNumberViewModel.getPhoneNumber(),
                "CONTACT_NUMBER"
            )
            AppState.getMaxInputLength()?.let { maxInputLength ->
                startCountdown(
                    maxInputLength.toInt()
                )
            }
            // Resetting keeps LiveData from delivering this Success again to a reattached
            // observer, which would restart the countdown.
            chooseNumberViewModel.resetState()
        } else if (state is UiResult.Failure) {
            try {
                val responseBody =
                    state.detail.messageServer ?: ""
                val errorObj = JSONObject(responseBody)
                if (errorObj.getString("error") ==
                    "otp_0004"
                ) {
                    binding.captionText.text =
                        LocalizedMessages.findMessage(
                            "app_w_0149"
                        )
                    // A missing blocPeriod key or a non-numeric value throws into the catch below,
                    // which shows the generic popup.
                    startCountdown(
                        Integer.parseInt(
                            errorObj.getString(
                                "blocPeriod"
                            )
                        )
                    )
                    binding.valueText.visibility =
                        View.VISIBLE
                    binding.valueText.text =
                        LocalizedMessages.findMessage(
                            "app_prof_047"
                        )
                    resetOtpInput()
                }
            } catch (e: Exception) {
                MainActivity.activityInstance
                    .showErrorPopup()
            }
            chooseNumberViewModel.resetState()
        }
    }

    private fun observeSendOtpState() {
        // Receives the results of sends made through enterOtpViewModel, including the resends from
        // onResendClick.
        enterOtpViewModel.otpRequestData
            .observe(viewLifecycleOwner) { state ->
                state?.let(::handleSendOtpState)
            }
    }

    /**
     * Same handling as handleChooseNumberState, except that the number is not stored and the state
     * is not reset; an unparseable failure body is logged before the generic popup.
     */
    private fun handleSendOtpState(state: UiResult<*>) {
        binding.loadingContainer.visibility =
            if (state is UiResult.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (state is UiResult.Success<*>) {
            AppState.getMaxInputLength()?.let { maxInputLength ->
                startCountdown(
                    maxInputLength.toInt()
                )
            }
        } else if (state is UiResult.Failure) {
            try {
                val body =
                    state.detail.messageServer ?: ""
                val errorObj = JSONObject(body)
                if (errorObj.getString("error") ==
                    "otp_0004"
                ) {
                    binding.captionText.text =
                        LocalizedMessages.findMessage(
                            "app_w_0149"
                        )
                    startCountdown(
                        Integer.parseInt(
                            errorObj.getString(
                                "blocPeriod"
                            )
                        )
                    )
                    binding.valueText.visibility =
                        View.VISIBLE
                    binding.valueText.text =
                        LocalizedMessages.findMessage(
                            "app_prof_047"
                        )
                    resetOtpInput()
                }
            } catch (e: Exception) {
                Logger.error(
                    e.message.toString()
                )
                MainActivity.activityInstance
                    .showErrorPopup()
            }
        }
    }

    private fun observeDeleteAccountState() {
        homeViewModel.deleteAccountResult
            .observe(viewLifecycleOwner) { result ->
                handleDeleteAccountState(result)
            }
    }

    /**
     * Success clears the pending OTP data, sets the account-deleted flag, clears the cache and
     * logs out. Failure hides the overlay and shows the server message.
     */
    private fun handleDeleteAccountState(
        result: UiResult<*>
    ) {
        if (result is UiResult.Loading) {
            binding.loadingContainer.visibility =
                View.VISIBLE
        } else if (result is UiResult.Success<*>) {
            AppState.setPendingOtpData(null)
            binding.loadingContainer.visibility = View.GONE
            AppState.setAccountDeleted(true)
            Logger
                .tag("delete_account")
                .debug("handleSuccessResource: ")
            MainActivity.activityInstance
                .removeCacheOnRemveAccount()
            MainActivity.activityInstance
                .logout(true)
        } else if (result is UiResult.Failure) {
            binding.loadingContainer.visibility =
                View.GONE
            Logger
                .tag("delete failed")
                .error(
                    "%s %s",
                    "handleSuccessResource: ",
                    result.detail.messageServer
                )
            (activity as MainActivity)
                .showErrorPopupConfig(
                    result.detail.messageServer
                )
        }
    }

    // endregion

    // region Verify OTP

    fun observeVerifyOtpState() {
        // Null values are skipped; handleVerifyOtpState clears the result after each Success or
        // Failure.
        enterOtpViewModel.checkOtpData
            .observe(viewLifecycleOwner) { result ->
                result?.let(::handleVerifyOtpState)
            }
    }

    /**
     * Verification shows no loading overlay. Failure is cleared before handling, so a reattached
     * observer does not show the same error twice.
     */
    private fun handleVerifyOtpState(
        result: UiResult<*>
    ) {
        if (result is UiResult.Success<*>) {
            handleOtpTokenSuccess(result.data as OtpToken)
        } else if (result is UiResult.Failure) {
            enterOtpViewModel.clearCheckOtpResult()
            handleOtpFailure(result)
        }
    }

    /**
     * Stores the verified token in AppState and continues the flow, checking flags in this order.
     * Settings deletes the account. Offer change pops back. Change number marks itself validated
     * and pops. The two contact modes log analytics and return with otpSuccess. Call history
     * fetches calls. Any other case adds the line. The result is cleared at the end so the token
     * is not handled again.
     */
    private fun handleOtpTokenSuccess(token: OtpToken) {
        AppState.setCurrentToken(token.otpToken)
        if (navArgs.fromSetting) {
            Logger
                .tag("try remove")
                .debug("handleSuccessResource: ")
            // The account is deleted with the stored access token and the token that
            // setCurrentToken has just saved.
            homeViewModel.deleteAccount(
                GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString(
                        "connectedUser",
                        null
                    ),
                    ClientResponse::class.java
                )?.accessToken.let {
                    if (it != null) it else ""
                },
                DeleteAccount(
                    AppState.getCurrentToken()
                )
            )
        } else if (navArgs.fromchangeForfait) {
            AppState.setPendingOtpData(null)
            AppState.setAutoPaymentOn(true)
            // A home line pops two back-stack entries; any other line pops one.
            if (OfferManager.getCurrentLine()?.subscriptionType!! == "home") {
                findNavController().popBackStack()
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack()
            }
        } else if (navArgs.fromChangeNumber) {
            AppState.setChangeNumberValidated(true)
            AppState.setPendingOtpData(null)
            findNavController().popBackStack()
        } else if (navArgs.fromChangeContactLine) {
            context?.let { ctx ->
                AnalyticsEvents.trackVerification(
                    ctx,
                    OfferManager.getCurrentLine()?.segment,
                    OfferManager.getCurrentLine()?.subscriptionType,
                    eventName = "MI2003_otp_valider_num_actuel"
                )
            }
            navigateBackWithSuccess()
        } else if (navArgs.fromNewContactLine) {
            context?.let { ctx ->
                AnalyticsEvents.trackVerification(
                    ctx,
                    OfferManager.getCurrentLine()?.segment,
                    OfferManager.getCurrentLine()?.subscriptionType,
                    eventName = "MI2012_otp_valider_nouv_num"
                )
            }
            navigateBackWithSuccess()
        } else if (navArgs.fromCallHistory) {
            requestCallOtp(
                OfferManager.getCurrentLine()?.mdnSegmentationToken ?: ""
            )
        } else {
            // Default add-line path: sends the number and the verified token to
            // homeViewModel.addLine, and navigation happens in handleChangeNumberState.
            requestNewOtp(
                AppState.getCurrentPhoneNumber() ?: "",
                AppState.getCurrentToken()
            )
        }
        enterOtpViewModel.clearCheckOtpResult()
    }

    /**
     * Parses the server body as JSON and hands it to the settings-only handler or to the shared
     * fallback. If parsing or either handler throws, the raw body is shown in the config popup. A
     * null body also makes parsing throw, and in that case nothing is shown.
     */
    fun handleOtpFailure(
        otpFailure: UiResult.Failure
    ) {
        try {
            val errorBody =
                otpFailure.detail.messageServer
            val jsonObject = JSONObject(errorBody ?: "")
            if (navArgs.fromSetting) {
                handleOtpErrorCode(
                    otpFailure,
                    jsonObject
                )
            } else {
                handleOtpErrorFallback(
                    otpFailure,
                    jsonObject
                )
            }
        } catch (e: Exception) {
            if (otpFailure.detail.messageServer != null) {
                (activity as MainActivity)
                    .showErrorPopupConfig(
                        otpFailure.detail.messageServer
                            ?: ""
                    )
            }
        }
    }

    /**
     * Settings-mode errors, keyed on the error field. otp_0002 shows the remaining attempts.
     * otp_0004 blocks with a countdown. otp_0005 and otptoken_0001 mark the fields red.
     * accesstoken_0001 goes to showErrorOtp, and any other code goes to the config popup. A
     * missing error field throws JSONException back to handleOtpFailure.
     */
    @Throws(JSONException::class)
    fun handleOtpErrorCode(
        otpFailure: UiResult.Failure,
        jsonObject: JSONObject
    ) {
        Logger.tag("failure").debug(
            "%s%s",
            "initComponents: ",
            otpFailure.detail.messageServer
        )
        val error = jsonObject.getString("error")
        var errorBody =
            otpFailure.detail.messageServer
        when (error) {
            "otp_0002" -> {
                if (errorBody != null) {
                    try {
                        val tentatives =
                            JSONObject(errorBody)
                                .getString("nombreTentativeRestantes")
                        // A non-zero count marks the fields red, while zero or an unreadable count
                        // clears and disables them. showRemainingAttempts runs afterwards in every
                        // case and handles the zero case's countdown and button.
                        if (Integer.parseInt(tentatives ?: "") != 0) {
                            showOtpError(errorBody)
                        } else {
                            resetOtpInput()
                        }
                    } catch (e: Exception) {
                        resetOtpInput()
                    }
                    showRemainingAttempts(errorBody)
                }
            }
            "otp_0004" -> {
                if (otpFailure.detail.messageServer != null) {
                    try {
                        val blocPeriod =
                            JSONObject(
                                otpFailure.detail.messageServer
                                    ?: ""
                            )
                                .getString("blocPeriod")
                        binding.valueText.visibility =
                            View.VISIBLE
                        binding.valueText.text =
                            LocalizedMessages.findMessage(
                                "app_prof_047"
                            )
                        // Unlike the fallback handler, this path also shows the block message; the
                        // fields are not reset here.
                        startCountdown(
                            Integer.parseInt(
                                blocPeriod!!
                            )
                        )
                    } catch (e: Exception) {
                        otpFailure.detail.messageServer
                        (activity as MainActivity)
                            .showErrorPopupConfig(
                                otpFailure.detail
                                    .messageServer
                            )
                    }
                }
            }
            "otp_0005" -> {
                if (otpFailure.detail.messageServer != null) {
                    showOtpError(errorBody ?: "")
                }
            }
            "accesstoken_0001" -> {
                (activity as MainActivity)
                    .showErrorOtp(
                        otpFailure.detail.messageServer!!
                    )
            }
            "otptoken_0001" -> {
                if (otpFailure.detail.messageServer != null) {
                    showOtpError(
                        otpFailure.detail.messageServer ?: ""
                    )
                }
            }
            else -> {
                (activity as MainActivity)
                    .showErrorPopupConfig(
                        otpFailure.detail.messageServer
                    )
            }
        }
    }

    /**
     * Handles errors for every mode except settings. otp_0002 and otp_0005 are handled as in
     * handleOtpErrorCode. otp_0004 restarts the countdown without the block message. Other codes,
     * including accesstoken_0001 and otptoken_0001, go to the config popup. A failing blocPeriod
     * parse is only logged.
     */
    @Throws(JSONException::class)
    fun handleOtpErrorFallback(
        otpFailure: UiResult.Failure,
        jsonObject: JSONObject
    ) {
        if (jsonObject.getString("error") ==
            "otp_0002"
        ) {
            val errorBody =
                otpFailure.detail.messageServer
            if (errorBody != null) {
                try {
                    val tentatives =
                        JSONObject(errorBody)
                            .getString("nombreTentativeRestantes")
                    if (Integer.parseInt(tentatives ?: "") != 0) {
                        showOtpError(errorBody)
                    } else {
                        resetOtpInput()
                    }
                } catch (e: Exception) {
                    resetOtpInput()
                }
                showRemainingAttempts(errorBody)
            }
        } else if (jsonObject.getString("error") ==
            "otp_0004"
        ) {
            try {
                val blocPeriod =
                    JSONObject(
                        otpFailure.detail.messageServer ?: ""
                    )
                        .getString("blocPeriod")
                startCountdown(
                    Integer.parseInt(blocPeriod!!)
                )
            } catch (e: Exception) {
                Logger
                    .tag("error")
                    .logException(e)
            }
        } else if (jsonObject.getString("error") ==
            "otp_0005"
        ) {
            if (otpFailure.detail.messageServer != null) {
                showOtpError(
                    otpFailure.detail.messageServer ?: ""
                )
            }
        } else {
            (activity as MainActivity)
                .showErrorPopupConfig(
                    otpFailure.detail.messageServer
                )
        }
    }

    /**
     * addLineResult is reset before the call so that a stale Success is not delivered to the new
     * observer. All whitespace is removed from the token, e.g. "ab 12\n" becomes "ab12".
     */
    fun requestNewOtp(
        currentPhoneNumber: String,
        currentToken: String?
    ) {
        homeViewModel.resetAddLineResult()
        homeViewModel.addLine(
            currentPhoneNumber,
            (currentToken ?: "")
                .replace(
                    "\\s".toRegex(),
                    ""
                ),
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences()
                    .getString(
                        "connectedUser",
                        null
                    ),
                ClientResponse::class.java
            )?.accessToken.let {
                if (it != null) it else ""
            }
        )
        homeViewModel.addLineResult
            .observe(viewLifecycleOwner) { changeData ->
                handleChangeNumberState(
                    changeData
                )
            }
    }

    /**
     * Success clears the pending OTP data and opens the final add-line screen, and Failure shows
     * the server message. Both reset addLineResult so each outcome is handled once.
     */
    private fun handleChangeNumberState(
        changeData: UiResult<Any>
    ) {
        if (changeData is UiResult.Success<*>) {
            AppState.setPendingOtpData(null)
            binding.loadingContainer.visibility =
                View.GONE
            findNavController().navigate(
                R.id.finalAddLineFragment
            )
            homeViewModel.resetAddLineResult()
        } else if (changeData is UiResult.Failure) {
            binding.loadingContainer.visibility =
                View.GONE
            homeViewModel.resetAddLineResult()
            (activity as MainActivity)
                .showErrorPopupConfig(
                    changeData.detail.messageServer
                )
        } else if (changeData is UiResult.Loading) {
            binding.loadingContainer.visibility =
                View.VISIBLE
        }
    }

    /**
     * Fetches call history with the line's segmentation token, the stored access token and the
     * verified token; a missing value becomes an empty string.
     */
    private fun requestCallOtp(mdn: String) {
        callViewModel.getCalls(
            mdn,
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences()
                    .getString(
                        "connectedUser",
                        null
                    ),
                ClientResponse::class.java
            )?.accessToken.let {
                if (it != null) it else ""
            },
            AppState.getCurrentToken() ?: ""
        )
        callViewModel.calls
            .observe(viewLifecycleOwner) { result ->
                handleCallOtpState(result)
            }
    }

    /**
     * On Success the token is saved under OtpHistoryCall and the list is cached in AppState. This
     * screen is then popped inclusively before frag_calls opens, so going back from the calls
     * screen does not return to code entry. Either outcome clears the calls LiveData.
     */
    private fun handleCallOtpState(
        result: Any?
    ) {
        if (result is UiResult.Success<*>) {
            PreferencesHolder.saveObject(
                AppState.getCurrentToken(),
                "OtpHistoryCall"
            )
            AppState.cachedItems = result.data as List<*>
            findNavController().popBackStack(
                R.id.enterOtpAddLineFragment,
                true
            )
            findNavController().navigate(
                R.id.frag_calls
            )
            callViewModel.clearCalls()
        } else if (result is UiResult.Failure) {
            MainActivity.activityInstance
                .showErrorPopupConfig(
                    result.detail.messageServer ?: ""
                )
            callViewModel.clearCalls()
        }
    }
    // endregion

    // region Keyboard and navigation
    private fun showKeyboard() {
        // SHOW_IMPLICIT requests the keyboard without marking it as explicitly asked for; skipped
        // when the fragment is detached.
        context?.let {
            val imm =
                it.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.showSoftInput(
                binding.otpFirstNumberET,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * The flag is written to the previous entry's SavedStateHandle before popping, while that
     * entry is still the previous one, so the returning screen can read otpSuccess.
     */
    fun navigateBackWithSuccess() {
        AppState.setPendingOtpData(null)
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("otpSuccess", true)
        findNavController().popBackStack()
    }
    // endregion

// region UI mode update

    private fun updateViewsForMode() {
        // The header is hidden only in the offer-change mode.
        binding.header.visibility =
            if (navArgs.fromchangeForfait) View.GONE
            else View.VISIBLE
        if (navArgs.fromSetting) {
            binding.summaryLayout.visibility =
                View.GONE
            binding.divider.visibility =
                View.GONE
            binding.captionText.visibility =
                View.VISIBLE
            binding.captionText.text =
                LocalizedMessages.findMessage(
                    "app_prof_019"
                )
        } else if (navArgs.fromChangeNumber) {
            binding.summaryLayout.visibility =
                View.GONE
            binding.divider.visibility =
                View.GONE
            binding.captionText.visibility =
                View.VISIBLE
            binding.captionText.text =
                LocalizedMessages.findMessage(
                    "app_w_521"
                )
        } else if (navArgs.fromchangeForfait) {
            // clone copies the current constraints of subtotalLayout, so only the container's top
            // connection to the parent top changes.
            val cs = ConstraintSet()
            cs.clone(binding.subtotalLayout)
            cs.connect(
                binding.container.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )
            cs.applyTo(binding.subtotalLayout)
            // Step index 2 when the segment equals cameleon ignoring case, otherwise 1; nothing
            // happens if ChangeOfferStepsFragment.instance is null.
            ChangeOfferStepsFragment
                .instance?.updateStep(
                    if (OfferManager
                            .getCurrentLine()?.segment
                            .equals("cameleon", ignoreCase = true)
                    ) {
                        2
                    } else {
                        1
                    },
                    "confirmationStep"
                )
        } else if (navArgs.fromChangeContactLine) {
            // The description is hidden when no language key is selected, but setDescriptionText
            // still sets its text.
            if (AppState.getSelectedLanguageKey().isNullOrEmpty()) {
                binding.enterOtpDecriptionTxt.hide()
            }
            binding.summaryLayout.visibility =
                View.VISIBLE
            binding.divider.visibility =
                View.VISIBLE
            binding.captionText.visibility =
                View.GONE
            binding.infoLayout.visibility =
                View.GONE
            binding.titleText.visibility =
                View.GONE
            binding.hintText.visibility =
                View.VISIBLE
            binding.hintText.text =
                LocalizedMessages.findMessage(
                    "app_chn_contact_001"
                )
        } else if (navArgs.fromNewContactLine) {
            binding.summaryLayout.visibility =
                View.VISIBLE
            binding.divider.visibility =
                View.VISIBLE
            binding.captionText.visibility =
                View.GONE
            binding.infoLayout.visibility =
                View.GONE
            binding.titleText.visibility =
                View.GONE
            binding.hintText.visibility =
                View.VISIBLE
            binding.hintText.text =
                LocalizedMessages.findMessage(
                    "app_chn_contact_001"
                )
        } else if (navArgs.fromCallHistory) {
            // Call history only changes the title; the other views keep their layout visibility.
            binding.titleText.text =
                LocalizedMessages.findMessage(
                    "app_conso_001"
                )
        } else {
            binding.summaryLayout.visibility =
                View.VISIBLE
            binding.divider.visibility =
                View.VISIBLE
            binding.captionText.visibility =
                View.GONE
        }
        // Change contact line sets progress 100 with max 300, a third full. The other cases fill
        // the bar (100 of 100) and pick the label by canal or, in the default case, by whether
        // analytics is enabled. A new contact line with any other canal falls through to the
        // default case.
        if (navArgs.fromChangeContactLine) {
            binding.loadingBar.progress = 100
            binding.loadingBar.max = 300
            binding.summaryText.text =
                getString(
                    R.string._1_3
                )
        } else if (navArgs.fromNewContactLine &&
            navArgs.canal ==
            "OTP"
        ) {
            binding.loadingBar.progress = 100
            binding.loadingBar.max = 100
            binding.summaryText.text =
                getString(
                    R.string._3_3
                )
        } else if (navArgs.fromNewContactLine &&
            navArgs.canal ==
            "OCR"
        ) {
            binding.loadingBar.progress = 100
            binding.loadingBar.max = 100
            binding.summaryText.text =
                getString(
                    R.string._5_5
                )
        } else {
            binding.loadingBar.progress = 100
            binding.loadingBar.max = 100
            if (AppState.getAnalyticsEnabled()) {
                binding.summaryText.text =
                    getString(
                        R.string._2_2
                    )
            } else {
                binding.summaryText.text =
                    getString(
                        R.string._3_3
                    )
            }
        }
    }
    // endregion

    companion object
}
