/*
 * Runs the screen where the user enters a six-digit one-time code, then routes the result through
 * one of several flows chosen by the navigation flags fromSwipe, fromMyLine and fromMyforfait,
 * with a default path when none is set. onCreateView inflates the layout, collects the six fields
 * and calls initComponents, which sets up the countdown, the header and the LiveData observers. A
 * code can reach the fields by typing or through the SMS user-consent broadcast and launcher.
 * submitOtp sends the code to the view model, and the observed results either store a token and
 * navigate, or parse a JSON error that drives the error display, the attempt counter and the
 * countdown. startTimer and the tick callbacks share the minutesLeft and secondsLeft counters, and
 * resetOtpInput leaves the fields disabled until a resend or a fresh unblocked init calls
 * enableOtpFields again.
 */
package com.eltara.ma.app.ui.identification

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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AddressFormBinding2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.assistance.SimSwapRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.ui.broadcastReciever.SmsBroadcastReceiver
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.identification.identity.IdentificationStepsFragment
import com.eltara.ma.app.ui.identification.identity.VerifyIdentityViewModel
import com.eltara.ma.app.ui.myLine.Migration.MigrationStepsFragment
import com.eltara.ma.app.ui.myLine.Migration.SavaLigneDetailFragment
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.image.TextUtils
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import org.json.JSONObject
import unnamed.OtpKeyListener
import unnamed.OtpTextWatcher
import app.analytics.AnalyticsLogger
import app.smartlook.setSensitive

/**
 * Methods test the navigation flags in different orders: sendOtp checks fromSwipe first,
 * navigateAfterOtpSuccess checks fromMyLine first, and submitOtp has no fromMyforfait branch, so
 * that flow falls through to its default. If more than one flag is set, which branch runs depends
 * on the method.
 */
class EnterOtpIdentificationFragment : Fragment() {

    /**
     * Assigned in onCreateView. Every other member reads it, including onDestroy, so none of them
     * may run before the view has been inflated.
     */
    private lateinit var binding: AddressFormBinding2

    /**
     * Holds the one active countdown. startTimer cancels the previous timer before replacing it,
     * so two timers never write the same text view. Outside callers can read it but cannot assign
     * it.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    /**
     * Counts failed verifications. Only handleOtpError increments it, and the success analytics in
     * the swipe and default flows report its value.
     */
    private var failedAttempts: Int = 0
    /**
     * Whole minutes of the last startTimer call. It decides whether the minute or the second timer
     * is built.
     */
    private var totalMinutes: Int = 0
    /**
     * Shared countdown counters. startTimer seeds them and each timer tick decrements them, so the
     * text shown comes from these values and not from millisUntilFinished.
     */
    var secondsLeft: Int = 0
    var minutesLeft: Int = 0
    /**
     * Holds at most one receiver that this class registered. registerSmsReceiver unregisters the
     * previous one before creating the next.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    private var storedUserValue: String = ""
    /**
     * Two-digit seconds text that the tick callbacks rebuild before writing the timer label.
     */
    var secondsText: String = "00"
    /**
     * The six code fields in digit order. Index i holds digit i+1, and the same list is handed to
     * every key listener and text watcher.
     */
    private val otpFields = ArrayList<EditText>()
    private val mobileClientViewModel: EnterOtpMobileClientViewModel by viewModel()
    val verifyIdentityViewModel: VerifyIdentityViewModel by viewModel()
    private val myLineViewModel: MyLineViewModel by viewModel()
    val navArgs: EnterOtpIdentificationFragmentArgs by navArgs()

    /**
     * Registered while the fragment object is constructed, because the Activity Result API must be
     * registered before the fragment is created. Only a RESULT_OK with data passes the SMS body to
     * fillOtpFromSms; a denial or a cancel leaves the fields untouched.
     */
    private val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                fillOtpFromSms(intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not nested inside another fragment, so
        // this screen must be hosted as a child fragment.
        val fragmentToHandle =
            requireParentFragment()
        TextUtils.handleBackPress(fragmentToHandle)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_enter_otp_identification,
            container,
            false
        )
        // Marks the whole code container through setSensitive, so its digits are flagged as
        // sensitive for the session tooling that the extension belongs to.
        binding.otpInputContainer.setSensitive(true)

        // The order of this list must match the digit order. The watchers, the key listeners and
        // the SMS fill all depend on it.
        otpFields.addAll(
            listOf(
                binding.otpFirstNumberET,
                binding.otpSecondNumberET,
                binding.otpThirdNumberET,
                binding.otpFourthNumberET,
                binding.otpFifthNumberET,
                binding.otpSixthNumberET
            )
        )
        // Runs before the SMS hooks so that the fields, the timer and the observers are in place
        // before a consent message can fill digits.
        initComponents()
        // The receiver is registered before startSmsUserConsent so that the SMS_RETRIEVED_ACTION
        // broadcast caused by the listener has somewhere to land.
        registerSmsReceiver()
        startSmsListener()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they cannot keep writing to the binding views after the fragment is
        // gone.
        countDownTimer?.cancel()

        // Unregisters the last receiver registered by registerSmsReceiver. The field keeps its
        // reference afterward.
        smsBroadcastReceiver?.let { receiver ->
            activity?.unregisterReceiver(receiver)
        }
        // Hides the keyboard that onViewCreated opened on the first field.
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.otpFirstNumberET.windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Showing the keyboard is posted to the first field with a 200 ms delay rather than called
        // directly during view creation.
        binding.otpFirstNumberET.postDelayed({
            showKeyboard()
        },200)
        try {
            // When the screen is opened with fromDialogIdent, a code is requested right away. Any
            // exception from sendOtp, such as missing arguments, is only logged, so the screen
            // still shows.
            if (navArgs.fromDialogIdent){
                sendOtp()
            }
        }catch (e:Exception){
            Logger.instance.forTag("tag").error("error while requesting OTP")
        }

    }


    private fun initComponents() {
        val blocPeriod = navArgs.blocPeriod

        // A non-empty blocPeriod means the user arrives already blocked. The countdown runs for
        // that many seconds and the fields are cleared and disabled until it ends. For example,
        // "90" starts a 1:30 countdown. A non-numeric value throws NumberFormatException, both in
        // the log call and in the timer start.
        if (blocPeriod != null && blocPeriod.isNotEmpty()) {
            Logger.instance.forTag("hell").info("initComponents: %s", navArgs.blocPeriod?.toInt())
            binding.attemptsTextView.visibility = View.VISIBLE
            binding.attemptsTextView.text = LocalizedMessages.findMessage("app_prof_047")
            binding.textView2.text = LocalizedMessages.findMessage("app_w_0149")
            navArgs.blocPeriod?.let { startTimer(it.toInt()) }
            resetOtpInput()

        } else {
            binding.textView2.visibility = View.VISIBLE
            binding.timerTextView.visibility = View.VISIBLE
            binding.attemptsTextView.visibility = View.GONE
            // In the normal path, the countdown length comes from AppState.getMaxInputLength() in
            // seconds. If it is null, no timer starts, but the fields are still enabled and
            // cleared.
            AppState.getMaxInputLength()?.let { startTimer(it.toInt()) }

            enableOtpFields()
            clearOtpFields()

        }
        // Assigning paintFlags replaces any existing flags with UNDERLINE_TEXT_FLAG alone instead
        // of adding to them.
        binding.resendOtpTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Resend requests a new code and undoes the blocked state: it hides the attempts text,
        // re-enables and clears the fields, and makes Next clickable again after
        // showRemainingAttempts turned it off. It then restarts consent listening.
        // registerSmsReceiver first unregisters the old receiver, so repeated resends keep a
        // single registration.
        binding.resendOtpTextView.setOnClickListener {
            sendOtp()
            binding.attemptsTextView.visibility = View.GONE
            binding.attemptsTextView.text = ""

            Logger.instance.forTag("resendOtp").info("initBindedViews: ")
            enableOtpFields()
            binding.nextBtn.isClickable = true
            clearOtpFields()
            startSmsListener()
            registerSmsReceiver()
        }
        // The in-screen header with its step counter and progress bar appears only for the swipe
        // and my-line flows. The other flows rely on the host steps fragment instead.
        binding.header.visibility = if (navArgs.fromSwipe || navArgs.fromMyLine) View.VISIBLE else View.GONE

        if (navArgs.fromSwipe) {
            binding.stepCounterTextView.text = "4/4"
            binding.titleTextView.text = LocalizedMessages.findMessage("app_id_155")
            binding.subtitleTextView.text = LocalizedMessages.findMessage("app_id_156")
            // The progress values, 300 here and 100 in the my-line branch, go straight into the
            // progress bar. Their meaning depends on the bar's max in the layout.
            binding.progressBar.progress = 300
            Logger.instance.forTag("Tag").info("initComponents: s")
        }
        else if (navArgs.fromMyLine){
            binding.stepCounterTextView.text = "1/3"
            binding.titleTextView.text = LocalizedMessages.findMessage("app_id_155")
            binding.subtitleTextView.text = LocalizedMessages.findMessage("app_id_156")
            binding.progressBar.progress = 100
            Logger.instance.forTag("Tag").info("initComponents: l")
        } else{
            // Without the header, constraintLayout3 is pinned to the parent's top so the content
            // moves up into the space the header would use.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.constraintLayout5)

            constraintSet.connect(binding.constraintLayout3.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.applyTo(binding.constraintLayout5)

            // getInstance may return null, and then the step highlight is skipped without error.
            // The migration flow marks step 1 as "clientInfoStep", and the identification flow
            // marks it as "identificationStep".
            if (navArgs.fromMyforfait) {
                val fragment = MigrationStepsFragment.getInstance()
                fragment?.selectStep(1, "clientInfoStep")
            } else {
                val fragment = IdentificationStepsFragment.getInstance()
                fragment?.selectStep(1, "identificationStep")
            }
        }

        // Observers and listeners are attached after the text and visibility set above, so any
        // result they deliver lands on views that are already configured.
        observeViewModels()
        initHeader()
        bindOtpTextWatchers()
        bindOtpKeyListeners()
        observeLoadingState()
    }

    /**
     * reset feeds handleSendOtpResult, sendOtpData feeds handleVerifyOtpResult, and checkOtpData
     * feeds handleVerifyIdentityOtpResult. All use viewLifecycleOwner, so they stop when the view
     * is destroyed.
     */
    private fun observeViewModels() {
        verifyIdentityViewModel.reset.observe(viewLifecycleOwner) { result ->
            handleSendOtpResult(result)
        }

        mobileClientViewModel.sendOtpData.observe(viewLifecycleOwner) { result ->
            handleVerifyOtpResult(result)
        }

        mobileClientViewModel.checkOtpData.observe(viewLifecycleOwner) { result ->
            handleVerifyIdentityOtpResult(result)
        }
    }

    private fun handleSendOtpResult(result: UiResult<*>?) {
        when (result) {
            is UiResult.Success<*> -> {
                // On success the app navigates to the confirmation screen, then clears the reset
                // value. Without the clear, LiveData would hand the same success to a new observer
                // and navigate again.
                findNavController().navigate(
                    IdentityChoiceDirections
                        .toConfirmationFragment()
                )
                verifyIdentityViewModel.clearReset()
            }

            is UiResult.Failure -> onOtpVerificationFailed()

            else -> {}
        }
    }

    private fun handleVerifyOtpResult(result: UiResult<*>?) {
        when (result) {
            is UiResult.Success<*> -> {
                // The cast assumes a success always carries an OtpToken. Any other payload throws
                // ClassCastException.
                val token = result.data as OtpToken
                // The token is stored before navigation so the next screens can read it from
                // AppState.
                AppState.setCurrentToken(token.otpToken)
                navigateAfterOtpSuccess(token)
                mobileClientViewModel.clearCheckOtpResult()
            }

            is UiResult.Failure -> {val message = result.detail.messageServer
                // A failure without a server message is ignored, which leaves the previous error
                // display as it was.
                if (message != null) {
                    handleOtpError(message)
                }
            }

            else -> {}
        }
    }

    private fun handleVerifyIdentityOtpResult(result: UiResult<*>?) {
        when (result) {
            is UiResult.Success<*> -> {
                // Same token handling as the send path, but errors go to handleOtpErrorSimple.
                // That path skips the migration analytics and the failedAttempts counter.
                val token = result.data as OtpToken
                // The token must be stored before navigateAfterVerifyIdentity runs, because the
                // swipe branch reads it back through AppState.getCurrentToken() to build the SIM
                // swap request.
                AppState.setCurrentToken(token.otpToken)

                navigateAfterVerifyIdentity(token.otpToken)
                mobileClientViewModel.clearCheckOtpResult()
            }

            is UiResult.Failure -> { val message = result.detail.messageServer
                if (message != null) {
                    handleOtpErrorSimple(message)
                }
            }

            else -> {}
        }
    }

    /**
     * Each field gets a key listener paired with the field before it, and null for the first one.
     * All listeners share the Next button, the error text and the full otpFields list.
     */
    fun bindOtpKeyListeners() {
        binding.otpFirstNumberET.setOnKeyListener(
            OtpKeyListener(
                currentView = binding.otpFirstNumberET,
                previousField = null,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
        binding.otpSecondNumberET.setOnKeyListener(
            OtpKeyListener(
                currentView = binding.otpSecondNumberET,
                previousField = binding.otpFirstNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
        binding.otpThirdNumberET.setOnKeyListener(
            OtpKeyListener(
                currentView = binding.otpThirdNumberET,
                previousField = binding.otpSecondNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
        binding.otpFourthNumberET.setOnKeyListener(
            OtpKeyListener(
                currentView = binding.otpFourthNumberET,
                previousField = binding.otpThirdNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
        binding.otpFifthNumberET.setOnKeyListener(
            OtpKeyListener(
                currentView = binding.otpFifthNumberET,
                previousField = binding.otpFourthNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
        binding.otpSixthNumberET.setOnKeyListener(
            OtpKeyListener(
                currentView = binding.otpSixthNumberET,
                previousField = binding.otpFifthNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
    }

    /**
     * Each field gets a text watcher paired with the field after it, and null for the last one.
     * All watchers share the Next button, the error text and otpFields.
     */
    private fun bindOtpTextWatchers() {
        binding.otpFirstNumberET.addTextChangedListener(
            OtpTextWatcher(
                currentView = binding.otpFirstNumberET,
                nextField = binding.otpSecondNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )

        binding.otpSecondNumberET.addTextChangedListener(
            OtpTextWatcher(
                currentView = binding.otpSecondNumberET,
                nextField = binding.otpThirdNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )

        binding.otpThirdNumberET.addTextChangedListener(
            OtpTextWatcher(
                currentView = binding.otpThirdNumberET,
                nextField = binding.otpFourthNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )

        binding.otpFourthNumberET.addTextChangedListener(
            OtpTextWatcher(
                currentView = binding.otpFourthNumberET,
                nextField = binding.otpFifthNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )

        binding.otpFifthNumberET.addTextChangedListener(
            OtpTextWatcher(
                currentView = binding.otpFifthNumberET,
                nextField = binding.otpSixthNumberET,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )

        binding.otpSixthNumberET.addTextChangedListener(
            OtpTextWatcher(
                currentView = binding.otpSixthNumberET,
                nextField = null,
                buttonNext = binding.nextBtn,
                errorText = binding.messageErrorTextView,
                arrayOfEditText = otpFields
            )
        )
    }

    private fun showKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a soft request, so the system may decline to show the keyboard.
        inputMethodManager.showSoftInput(binding.otpFirstNumberET, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun startSmsListener() {
        val activity = requireActivity()
        // A null sender tells the consent API to accept a matching SMS from any sender. Success
        // and failure are only logged, and the code then arrives through the receiver and
        // consentLauncher.
        SmsRetriever.getClient(activity)
            .startSmsUserConsent(null)
            .addOnSuccessListener { onSmsListenerSuccess(it) }
            .addOnFailureListener { onSmsListenerFailure(it) }
    }

    private fun onSmsListenerSuccess(aVoid: Void?) {
        Logger.instance.forTag("tag").info("LISTENING_SUCCESS")
    }

    private fun onSmsListenerFailure(e: Exception) {
        Logger.instance.forTag("tag").info("LISTENING_FAILURE")
    }

    private fun registerSmsReceiver() {
        // Unregisters the previous receiver first, so a resend does not leave two registered
        // receivers that both launch the consent screen.
        smsBroadcastReceiver?.let { activity?.unregisterReceiver(it) }
        smsBroadcastReceiver = SmsBroadcastReceiver().apply {
            setListener(object : SmsBroadcastReceiver.SmsRetrieverListener {
                // The receiver passes the consent intent here. Launching it shows the system
                // consent prompt, and the answer comes back to consentLauncher. A null intent is
                // ignored, and a failed launch is logged.
                override fun onConsent(intent: Intent?) {
                    if (intent != null) {
                        try {
                            consentLauncher.launch(intent)
                        } catch (ex: Exception) {
                            Logger.instance.forTag("SMSReceiver").error(ex)
                        }
                    }
                }

                override fun onFailure() {
                    Logger.instance.forTag("tag").warn("onFailure: ")
                }
            })
        }

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // From API 33 the overload with explicit flags is used. RECEIVER_EXPORTED is needed
        // because the broadcast comes from another app, and SEND_PERMISSION limits delivery to
        // senders holding the SMS Retriever permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // Older API levels use the two-argument overload, which has no sender permission.
            @Suppress("DEPRECATION")
            activity?.registerReceiver(smsBroadcastReceiver, intentFilter)
        }
    }


    fun sendOtp() {
            // The swipe flow sends to the value from AppState.getSelectedCity() with the tag
            // "sim-swap". If that value is null, nothing is sent.
            if (navArgs.fromSwipe) {
                AppState.getSelectedCity()
                    ?.let { mobileClientViewModel.sendOtp(it, "sim-swap") }
            } else if (navArgs.fromMyLine) {
                // The other flows need a selected position other than -1 and a non-empty
                // transaction cache. If either check fails, no code is requested and nothing is
                // shown. A missing active line sends an empty number.
                if (AppState.getSelectedPosition() != -1) {
                    val transactions = AppState.getCachedTransactions()
                    if (transactions != null && !transactions.isEmpty()) {
                        mobileClientViewModel.sendOtp(
                            OfferManager.getActiveLine()?.mdn ?: "",
                            "sim-swap"
                        )
                    }
                }
            } else if (navArgs.fromMyforfait) {
                if (AppState.getSelectedPosition() != -1) {
                    val transactions = AppState.getCachedTransactions()
                    if (transactions != null && !transactions.isEmpty()) {
                        mobileClientViewModel.sendOtp(
                            OfferManager.getActiveLine()?.mdn ?: "",
                            "signup"
                        )
                    }
                }
            } else {
                if (AppState.getSelectedPosition() != -1) {
                    val transactions = AppState.getCachedTransactions()
                    if (transactions != null && !transactions.isEmpty()) {
                        mobileClientViewModel.sendOtp(
                            OfferManager.getActiveLine()?.mdn ?: "",
                            "identification"
                        )
                    }
                }
            }

    }

    private fun fillOtpFromSms(message: String?): String {
        var code = ""
        // A null message throws from the !! before anything is parsed. Only the text between the
        // first and second colon is used. "Code: 123456" gives "123456", while "Code: 123456.
        // Expires: 5 min" gives "123456. Expires", which fails the digit check.
        if (message!!.contains(":")) {
            code = message.split(":")[1].trim()
        }
        // Needs at least six characters, all digits. A longer run such as "12345678" fills the
        // fields with its first six digits, and a message with no colon yields "" and fills
        // nothing. The caller ignores the returned code.
        if (code.length >= 6 && android.text.TextUtils.isDigitsOnly(code)) {
            binding.otpFirstNumberET.setText(code[0].toString())
            binding.otpSecondNumberET.setText(code[1].toString())
            binding.otpThirdNumberET.setText(code[2].toString())
            binding.otpFourthNumberET.setText(code[3].toString())
            binding.otpFifthNumberET.setText(code[4].toString())
            binding.otpSixthNumberET.setText(code[5].toString())
        }
        return code
    }


    fun observeLoadingState() {
        mobileClientViewModel.otpRequestData.observe(viewLifecycleOwner) { result ->
            handleLoadingState(result)
        }
    }

    private fun submitSimSwap(request: SimSwapRequest) {
        val preferences = PreferencesHolder.getPreferences()
        // The access token comes from the "connectedUser" JSON in preferences. A missing entry
        // makes Gson return null, so the call goes out with an empty token.
        myLineViewModel.callGetSimSwap(
            request,
            GsonBuilder().create().fromJson(preferences.getString("connectedUser", null), ClientResponse::class.java)?.accessToken
                ?: ""
        )
        // This observer is attached on each call to submitSimSwap.
        myLineViewModel.simSwapLive.observe(
            viewLifecycleOwner
        ) { result: UiResult<*>? ->
            if (result is UiResult.Success<*>) {
                // Pops this screen inclusively before going to confirmation, so Back from
                // confirmation does not return to the code entry.
                findNavController().popBackStack(R.id.enter_otp_identification_fragment, true)
                findNavController().navigate(IdentityChoiceDirections.toConfirmationFragment())
                myLineViewModel.clearSimSwap()
            } else if (result is UiResult.Failure) {
                // Clears the result before showing the popup, so a re-attached observer does not
                // show the same failure again.
                myLineViewModel.clearSimSwap()
                (activity as MainActivity?)!!.showErrorPopupConfig(result.detail.messageServer)
            }
        }
    }

    /**
     * Handles a successful verify result from sendOtpData. Only the swipe and default branches log
     * the attempt event, and they pass the number of failures seen before this success.
     */
    fun navigateAfterOtpSuccess(token: OtpToken) {
        if (navArgs.fromMyLine) {
                findNavController().navigate(
                    IdentityChoiceDirections.toNavigateToIccFragment(
                        null, PostOcrResponse(), true, token.otpToken
                    )
                )
        } else if (navArgs.fromMyforfait) {
            // Migration flow → analytics, then pop backstack and go to Identity choice
            sendMigrationAnalytics()

            // Pop backstack to remove current OTP screen from the stack
            findNavController().popBackStack(R.id.migrationOtpFragment, true)

            // Go to the migration identity choice screen
            findNavController().navigate(R.id.migrationIdentityChoiceFragment,
                bundleOf(
                    "fromSwipe" to false,
                    "fromMyforfait" to true
                )
            )
        }
        else if (navArgs.fromSwipe) {
            // Swipe flow → pop backstack with inclusive = true, then navigate
            findNavController().popBackStack(R.id.enter_otp_identification_fragment, true)

            // The navigation happens before the analytics call, so an exception in the logger does
            // not block it.
            findNavController().navigate(R.id.identity_choice_Fragment)

            // Analytics: Swipe success
            AnalyticsLogger.logAttemptEvent(
                "M703_id_valider_code_confirmation",
                requireContext(),
                failedAttempts,
                true
            )
        } else {
            // Simplified/Identification flow → pop backstack with inclusive = true, then navigate
            findNavController().popBackStack(R.id.identificationOtpFragment, true)

            // The default flow pops identificationOtpFragment instead of this fragment's own id,
            // so it relies on that destination being on the back stack.
            findNavController().navigate(R.id.identificationIdentityChoiceFragment)


            // Analytics: Identification success
            AnalyticsLogger.logAttemptEvent(
                "M703_id_valider_code_confirmation",
                requireContext(),
                failedAttempts,
                true
            )
        }
    }


    fun navigateAfterVerifyIdentity(otpToken: String) {
        if (navArgs.fromMyLine) {
               // The ICC screen receives no prefilled data, an empty PostOcrResponse, true and the
               // OTP token, in that order.
               findNavController().navigate(
                   IdentityChoiceDirections.toNavigateToIccFragment(
                       null,  PostOcrResponse(), true, otpToken
                   )
               )
        } else if (navArgs.fromSwipe) {
                // Builds the SIM swap request from AppState values, the active line number and the
                // token just stored, with false as the last field. The navigation waits for
                // submitSimSwap's own result.
                submitSimSwap(
                    SimSwapRequest(
                        AppState.getSelectedServiceName(),
                        AppState.getSelectedBillingAccount(),
                        OfferManager.getActiveLine()?.mdn,
                        AppState.getSelectedCity(),
                        AppState.getCurrentToken(),
                        false
                    )
                )
        } else {
            findNavController().navigate(R.id.identity_choice_Fragment)
            findNavController().popBackStack(R.id.enter_otp_identification_fragment, true)
        }
    }


    fun onOtpVerificationFailed() {
        // Logs the failure event with a bundle built from context and the P015_M934 string, then
        // clears reset so the failure is not delivered again.
        AnalyticsTracker.logEvent(
            "M930_As_verif_cin_echec",
            AnalyticsBundles.buildOtpFailureBundle(context, R.string.P015_M934)
        )
        verifyIdentityViewModel.clearReset()
    }

    private fun handleLoadingState(result: UiResult<*>?) {
        // The progress bar shows only while the request is Loading. Every other state, including
        // null, hides it.
        binding.barprogress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE

        if (result is UiResult.Success<*>) {
            // A successful request restarts the countdown with the same length the non-blocked
            // init uses.
            AppState.getMaxInputLength()?.let { startTimer(it.toInt()) }
        } else if (result is UiResult.Failure) {
            try {
                var obj : JSONObject
                // A null server message becomes "", which is not valid JSON, so it reaches the
                // catch and the generic popup.
                val error = result.detail.messageServer ?: ""
                obj = JSONObject(error)
                // Only "otp_0004" gets its own handling here: blocked text, a countdown of
                // blocPeriod seconds and disabled fields. Any other well-formed error code is
                // ignored without a message, while a missing "error" key throws JSONException and
                // shows the popup.
                if (obj.getString("error") == "otp_0004") {
                    binding.textView2.text = LocalizedMessages.findMessage("app_w_0149")
                    startTimer(obj.getString("blocPeriod").toInt())
                    binding.attemptsTextView.visibility = View.VISIBLE
                    binding.attemptsTextView.text = LocalizedMessages.findMessage("app_prof_047")
                    resetOtpInput()
                }
            } catch (e: Exception) {
                MainActivity.activityInstance.showErrorPopup()
            }
        }
    }


    private fun submitOtp() {
        // Does nothing until all six characters are present, so Next has no effect on a partial
        // code.
        if (isOtpComplete()) {
            // The my-line and swipe flows call checkOtp, whose result reaches
            // handleVerifyIdentityOtpResult. They send the active line number or the selected city
            // value, a null second field, the code and the stored access token, which is empty if
            // there is no connected user.
            if (navArgs.fromMyLine) {
                    mobileClientViewModel.checkOtp(
                        CheckOtp(
                            OfferManager.getActiveLine()?.mdn ?: "",
                            null,
                            getEnteredOtp()
                        ),
                        GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("connectedUser", null),
                            ClientResponse::class.java
                        )?.accessToken ?: ""
                    )
            }
            else if (navArgs.fromSwipe) {
                    mobileClientViewModel.checkOtp(
                        CheckOtp(
                            AppState.getSelectedCity() ?: "",
                            null,
                            getEnteredOtp()
                        ),
                        GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("connectedUser", null),
                            ClientResponse::class.java
                        )?.accessToken ?: ""
                    )
                // The analytics event is logged right after the request is queued, whatever the
                // result turns out to be.
                AnalyticsTracker.logEvent(
                    "M928_Saisie_code_confirmation",
                    AnalyticsBundles.buildScreenBundle(context, R.string.P015_M932)
                )
            }

            else {

                    // The default branch, which includes the migration flow, calls callSendOtp
                    // with the active line number in both number fields and no access token.
                    mobileClientViewModel.callSendOtp(
                        CheckOtp(
                            OfferManager.getActiveLine()?.mdn ?: "",
                            OfferManager.getActiveLine()?.mdn ?: "",
                            getEnteredOtp()
                        )
                    )
            }
        }
    }

    fun sendMigrationAnalytics() {
        // Each offer field is filled only when SavaLigneDetailFragment has a selected forfait, and
        // otherwise is "". The segment is lowercased and then passed through capitalizeFirst, so
        // "PREMIUM" becomes "Premium". The line's plan type is uppercased.
        val bundle = AnalyticsEvents.buildMigrationBundle(
            requireContext(),
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerName else "",
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase() else "",
            OfferManager.getActiveLine()?.planType?.uppercase(),
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase()
                ?.let { TextUtils.capitalizeFirst(it) } else "",
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase()
            else TextUtils.capitalizeFirst("")
        )
        AnalyticsTracker.logEvent(
            "M1705_Migration_valider_code_confirma",
            bundle
        )
        // The fixed event token is passed unchanged to AnalyticsEvents.trackAdjustEvent.
        AnalyticsEvents.trackAdjustEvent("qd22ys")
    }

    private fun clearOtpFields() {
        // setText fires each field's OtpTextWatcher, so clearing also runs whatever the watchers
        // do on empty input.
        binding.otpFirstNumberET.setText("")
        binding.otpSecondNumberET.setText("")
        binding.otpThirdNumberET.setText("")
        binding.otpFourthNumberET.setText("")
        binding.otpFifthNumberET.setText("")
        binding.otpSixthNumberET.setText("")
        // Resets the Next button background to the transparent gradient. If the fragment is
        // detached, context is null and the background is set to null.
        binding.nextBtn.setBackground(
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.transparent_gradient_deep_purple_bg
                )
            }
        )
    }

    fun getEnteredOtp(): String {
        // The leading "" makes the concatenation use String.plus, turning each Editable into text.
        // The result is a plain String of up to six field contents.
        return "" + binding.otpFirstNumberET.text + binding.otpSecondNumberET.text + binding.otpThirdNumberET.text + binding.otpFourthNumberET.text + binding.otpFifthNumberET.text + binding.otpSixthNumberET.text
    }

    fun isOtpComplete(): Boolean {
        // Checks only the total length of the joined fields, so six one-digit fields pass and five
        // do not.
        return getEnteredOtp().length == 6
    }

    fun enableOtpFields() {
        // Restores the editable state and the white background. Unlike disableOtpFields, it also
        // sets isFocusable, while disable leaves focusability unchanged.
        binding.otpFirstNumberET.isEnabled = true
        binding.otpFirstNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }
                binding.otpFirstNumberET.isFocusable = true
                binding.otpSecondNumberET.isEnabled = true
                binding.otpSecondNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }
                binding.otpSecondNumberET.isFocusable = true
                binding.otpThirdNumberET.isEnabled = true
                binding.otpThirdNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }
                binding.otpThirdNumberET.isFocusable = true
                binding.otpFourthNumberET.isEnabled = true
                binding.otpFourthNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }
                binding.otpFourthNumberET.isFocusable = true
                binding.otpFifthNumberET.isEnabled = true
                binding.otpFifthNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }
                binding.otpFifthNumberET.isFocusable = true
                binding.otpSixthNumberET.isEnabled = true
                binding.otpSixthNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle) }
                binding.otpSixthNumberET.isFocusable = true

    }

    private fun disableOtpFields() {
        // Turns off input and applies the disabled background. The text is left as is, so
        // resetOtpInput clears the fields before calling this.
        binding.otpFirstNumberET.isEnabled = false
        binding.otpFirstNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle_disable) }
        binding.otpSecondNumberET.isEnabled = false
        binding.otpSecondNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle_disable) }
        binding.otpThirdNumberET.isEnabled = false
        binding.otpThirdNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle_disable) }
        binding.otpFourthNumberET.isEnabled = false
        binding.otpFourthNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle_disable) }
        binding.otpFifthNumberET.isEnabled = false
        binding.otpFifthNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle_disable) }
        binding.otpSixthNumberET.isEnabled = false
        binding.otpSixthNumberET.background = context?.let { ContextCompat.getDrawable(it, R.drawable.white_rounded_rectangle_disable) }


    }

    private fun startTimer(seconds: Int) {
        // Starting a countdown always hides Resend and shows the timer, the label and the attempts
        // text. The tick callbacks reverse this when they reach zero.
        binding.resendOtpTextView.visibility = View.GONE
        binding.attemptsTextView.visibility = View.VISIBLE
        binding.textView2.visibility = View.VISIBLE
        binding.timerTextView.visibility = View.VISIBLE
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        // Splits the seconds into minutes and seconds. For example, 90 gives 1 and 30, and 45
        // gives 0 and 45.
        totalMinutes = seconds / 60
        secondsLeft = seconds % 60
        minutesLeft = totalMinutes
        // An exact number of minutes is shown as one minute less plus 59 seconds. For example, 120
        // gives 1:59 and 60 gives 0:59, since minutesLeft stays 0 when totalMinutes is 1 and 1 - 1
        // = 0. An input of 0 gives 0:59 on the second timer.
        if (secondsLeft == 0) {
            secondsLeft = 59
            if (totalMinutes > 0) {
                minutesLeft = totalMinutes - 1
            }
        }
        secondsText = "00"
        // Inputs of one minute or more use the minute timer, and shorter ones use the second
        // timer. For example, 60 takes the minute path even though it shows as 0:59.
        countDownTimer = if (totalMinutes > 0) {
            Logger.instance.log("timer min> 0")
             createMinuteTimer(totalMinutes)
        } else {
            createSecondTimer()
        }
        countDownTimer?.start()
    }

    fun handleOtpError(errorJson: String) {
        try {
            if (navArgs.fromMyforfait) {
                AnalyticsLogger.logSubscriptionEvent(
                    "M1703_Migration_echec",
                    requireContext(),
                    false
                )
            }

            // The result is cleared before handling, so a re-delivered failure does not count
            // twice. It is cleared again at the end in its own try.
            mobileClientViewModel.clearCheckOtpResult()
            // The counter goes up before parsing, so even a failure that cannot be parsed counts
            // toward the attempts logged on success.
            failedAttempts++
            Logger.instance.forTag("tag").warn("observeData: %s", errorJson)

            val errorObj = JSONObject(errorJson)
            // "otp_0002" is a wrong code with a remaining-attempts count, "otp_0004" is a block
            // with blocPeriod seconds, and "otp_0005" only shows the error. Any other code, or
            // JSON that cannot be parsed, opens the generic error popup from MainActivity.
            when (errorObj.getString("error")) {
                "otp_0002" -> {
                    val remaining = errorObj.getString("nombreTentativeRestantes")
                    // Remaining attempts other than zero show the red error state. Zero clears and
                    // disables the fields instead. Either way, showRemainingAttempts then updates
                    // the text and, at zero, switches the screen to Resend.
                    if (remaining.toInt() != 0) {
                        showOtpError(errorJson)
                    } else {
                        resetOtpInput()
                    }
                    showRemainingAttempts(errorJson)
                }
                "otp_0004" -> {
                    try {
                        // A missing or non-numeric blocPeriod is logged, and no countdown starts.
                        startTimer(errorObj.getString("blocPeriod").toInt())
                    } catch (ex: Exception) {
                        Logger.instance.forTag("error").warn(ex.message.toString())
                    }
                }
                "otp_0005" -> {
                    showOtpError(errorJson)
                }
                else -> {
                    // Unknown error
                    (activity as MainActivity).showErrorPopupConfig(errorJson)
                }
            }
        } catch (e: Exception) {
            (activity as MainActivity).showErrorPopupConfig(errorJson)
        }

        try {
            mobileClientViewModel.clearCheckOtpResult()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun handleOtpErrorSimple(errorJson: String) {
        // Same error mapping as handleOtpError, but without the migration analytics, without
        // incrementing failedAttempts and without the final clear.
        try {
            mobileClientViewModel.clearCheckOtpResult()
            Logger.instance.forTag("tag").warn("observeData: %s", errorJson)

            val errorObj = JSONObject(errorJson)
            when (errorObj.getString("error")) {
                "otp_0002" -> {
                    val remaining = errorObj.getString("nombreTentativeRestantes")
                    if (remaining.toInt() != 0) {
                        showOtpError(errorJson)
                    } else {
                        resetOtpInput()
                    }
                    showRemainingAttempts(errorJson)
                }
                "otp_0004" -> {
                    try {
                        startTimer(errorObj.getString("blocPeriod").toInt())
                    } catch (ex: Exception) {
                        Logger.instance.forTag("error").warn(ex.message.toString())
                    }
                }
                "otp_0005" -> {
                    showOtpError(errorJson)
                }
                else -> {
                    // Unknown error
                    (activity as MainActivity).showErrorPopupConfig(errorJson)
                }
            }
        } catch (e: Exception) {
            (activity as MainActivity).showErrorPopupConfig(errorJson)
        }
    }

    private fun showRemainingAttempts(errorJson: String?) {
        binding.attemptsTextView.visibility = View.VISIBLE
        // Builds the message by inserting the count before the second-to-last word of the
        // "app_prof_045" template. For the template "A B C" and count 2, the result is " A 2 B C"
        // with a leading space. A one-word template gets no count, because size - 2 is -1.
        var finalx = ""
        try {
            val json = JSONObject(errorJson ?: "")
            val xx = LocalizedMessages.findMessage("app_prof_045")
            val xxxx = json.getString("nombreTentativeRestantes") ?: ""

            // The !! throws if the template is missing. Like bad JSON or a non-numeric count, that
            // reaches the catch, which falls back to showOtpError.
            val splitted = xx!!.split(" ").toTypedArray()
            for ((i, x) in splitted.withIndex()) {
                Logger.instance.forTag("TAG").info("initComponents: %s", x)
                finalx = if (i == splitted.size - 2) {
                    "$finalx ${xxxx.trim()} ${x.trim()}"
                } else {
                    "$finalx ${x.trim()}"
                }
            }
            binding.attemptsTextView.text = finalx
            // With no attempts left, the screen goes into resend mode: the labels are hidden, Next
            // stops taking clicks, the countdown is cancelled and zeroed, and Resend appears. Only
            // the resend handler makes Next clickable again.
            if (xxxx.toInt() == 0) {
                binding.textView2.visibility = View.GONE
                binding.attemptsTextView.visibility = View.GONE
                binding.nextBtn.isClickable = false
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                binding.timerTextView.text = "00:00"
                binding.timerTextView.visibility = View.GONE
                binding.resendOtpTextView.visibility = View.VISIBLE
                binding.nextBtn.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.transparent_gradient_deep_purple_bg
                    )
                )
            }
        } catch (e: Exception) {
            if (errorJson != null) {
                showOtpError(errorJson)
            }
        }
    }

    private fun createSecondTimer(): CountDownTimer {
        // The duration passed to CountDownTimer only bounds how long ticks keep arriving. The
        // shown countdown comes from secondsLeft, one step per 1000 ms tick, and onFinish does
        // nothing.
        return object : CountDownTimer((secondsLeft * 10000 ).toLong(),  1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops at zero, so secondsLeft never goes negative. For example, 45 shows "00:44"
                // on the first tick, and 9 shows "00:09".
                if (secondsLeft > 0) {
                    secondsLeft--
                }
                secondsText = if (secondsLeft < 10) "0$secondsLeft" else secondsLeft.toString()
                binding.timerTextView.text = "00:$secondsText"
                // The timer ends itself when both counters reach zero. It hides the label and the
                // timer, shows Resend, clears the attempts text and leaves the fields cleared and
                // disabled until a resend.
                if (minutesLeft == 0 && secondsLeft == 0) {
                    Logger.instance.log("m=0,sec=0")
                    countDownTimer?.cancel()
                    binding.textView2.visibility = View.GONE
                    binding.timerTextView.visibility = View.GONE
                    binding.resendOtpTextView.visibility = View.VISIBLE
                    binding.attemptsTextView.text = ""
                    resetOtpInput()
                }
            }

            override fun onFinish() {}
        }
    }

    private fun createMinuteTimer(totalMinutes7: Int): CountDownTimer {
        // As with the second timer, ticks run on 1000 ms steps while the counters drive the
        // display. All ending work happens in onTick when both counters reach zero, which is why
        // onFinish is empty.
        return object : CountDownTimer(totalMinutes7.toLong() * 600000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // When the seconds reach zero, a minute is borrowed. For example, 1:00 becomes
                // 0:59 on the next tick. At 0:00 nothing is borrowed and the end check below
                // fires.
                if (secondsLeft > 0) {
                    secondsLeft--
                } else {
                    if (minutesLeft > 0) {
                        minutesLeft--
                        secondsLeft = 59
                    }
                    Logger.instance.log("timer sec< 0")
                }
                secondsText = if (secondsLeft < 10) "0$secondsLeft" else secondsLeft.toString()
                // Minutes and seconds are padded to two digits, so 1 minute 5 seconds shows as
                // "01:05".
                binding.timerTextView.text = (if (minutesLeft < 10) "0$minutesLeft" else minutesLeft.toString()) + ":$secondsText"
                if (minutesLeft == 0 && secondsLeft == 0) {
                    countDownTimer?.cancel()
                    countDownTimer?.cancel()
                    // The expiry text is set on textView2 just before that view is hidden. The
                    // fields are then cleared and disabled until Resend is used.
                    binding.textView2.text = LocalizedMessages.findMessage("app_prof_046")
                    binding.textView2.visibility = View.GONE
                    binding.timerTextView.visibility = View.GONE
                    binding.resendOtpTextView.visibility = View.VISIBLE
                    resetOtpInput()
                    binding.attemptsTextView.text = ""
                }
            }

            override fun onFinish() {}
        }
    }

    private fun showOtpError(errorMessage: String) {
        // Every field gets the red-stroke background. enableOtpFields, which runs on resend or
        // unblocked init, puts the white background back.
        binding.otpFirstNumberET.setBackground(context?.let { ContextCompat.getDrawable(it,
            R.drawable.white_rounded_rectangle_red_stroke) })
        binding.otpSecondNumberET.setBackground(context?.let { ContextCompat.getDrawable(it,
            R.drawable.white_rounded_rectangle_red_stroke) })
        binding.otpThirdNumberET.setBackground(context?.let { ContextCompat.getDrawable(it,
            R.drawable.white_rounded_rectangle_red_stroke) })
        binding.otpFourthNumberET.setBackground(context?.let { ContextCompat.getDrawable(it,
            R.drawable.white_rounded_rectangle_red_stroke) })
        binding.otpFifthNumberET.setBackground(context?.let { ContextCompat.getDrawable(it,
            R.drawable.white_rounded_rectangle_red_stroke) })
        binding.otpSixthNumberET.setBackground(context?.let { ContextCompat.getDrawable(it,
            R.drawable.white_rounded_rectangle_red_stroke) })
        // The raw error JSON string is passed to findErrorMessage to resolve the localized text
        // shown under the fields.
        binding.messageErrorTextView.text = LocalizedMessages.findErrorMessage(errorMessage)
    }

    fun resetOtpInput() {
        // Clears first, so the text watchers see empty fields, then disables the fields. Only
        // enableOtpFields makes them usable again.
        clearOtpFields()
        disableOtpFields()
    }

    fun initHeader() {
        storedUserValue = AppState.getCurrentPhoneNumber() ?: ""
        // The swipe flow shows the value from AppState.getSelectedCity(), while the other flows
        // show the active line number. A null value becomes "", leaving only the label in the
        // HTML.
        val phoneNumberMessage = (if (navArgs.fromSwipe) "<font color=#818488>" + LocalizedMessages.findMessage(
                "app_id_158"
            ) + "\n</font> <font font-weight: bold; color=#582E71> <b>\u200e" + (AppState.getSelectedCity() ?: "") + "</b>  </font>"
            else "<font color=#818488>" + LocalizedMessages.findMessage("app_id_158") + "\n</font> <font font-weight: bold; color=#582E71> <b>\u200e" + (OfferManager.getActiveLine()
                ?.mdn ?: "") + "</b>  </font>")
        AppState.setCurrentPhoneNumber(OfferManager.getActiveLine()?.mdn ?: "")
        // From API 24 the mode-taking overload is used with FROM_HTML_MODE_LEGACY. Older devices
        // use the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textView3.text = Html.fromHtml(
                phoneNumberMessage,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.textView3.text = Html.fromHtml(phoneNumberMessage)
        }


        // Next is the only path to submitOtp, and submitOtp does nothing until all six characters
        // are entered.
        binding.nextBtn.setOnClickListener(View.OnClickListener { v: View? -> submitOtp() })
        // The back handler pops first, then logs the migration cancel event only in the migration
        // flow.
        binding.backButton.setOnClickListener { v: View? ->
            findNavController().popBackStack()
            if (navArgs.fromMyforfait) {
                AnalyticsLogger.logSubscriptionEvent(
                    "M1719_Migration_annulation_identif",
                    requireContext(),
                    false
                )
            }
        }
    }
}
