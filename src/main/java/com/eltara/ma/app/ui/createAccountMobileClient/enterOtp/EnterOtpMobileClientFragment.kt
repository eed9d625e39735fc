/*
 * Runs the six-box one-time-code step: the boxes are filled by hand or from an SMS, the joined
 * code is checked on the server, and a countdown decides when the resend link shows. onCreateView
 * gathers the six fields, starts SMS listening, sets up the views and subscribes to the code view
 * model; onViewCreated adds the contact-check observer. After a successful check the token goes
 * into AppState, and AppState.getRetryLimit() picks the next call (sign-in, contact check or
 * contact-info fetch), each answered by its own observer that navigates on. Failures are read as
 * JSON from messageServer, and the countdown fields are shared by startResendTimer and the two
 * timer builders.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.enterOtp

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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.ErrorDetail
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientWithoutAccountRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.ui.broadcastReciever.SmsBroadcastReceiver
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.forgetPassword.CreateAccountFromForgetPasswordFragment
import com.eltara.ma.app.ui.login.LoginViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.di.obtainAppComponent
import app.databinding.FormBinding3
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import org.json.JSONObject
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.image.TextUtils
import unnamed.OtpKeyListener
import unnamed.OtpTextWatcher

@StabilityInferred(parameters = 0)
class EnterOtpMobileClientFragment : Fragment() {
    /**
     * The only running countdown; it is cancelled before startResendTimer replaces it, when
     * attempts run out in setSmsText, on expiry and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigned once in onCreateView and never cleared; every other method dereferences it with !!,
     * so none of them may run before onCreateView.
     */
    private var binding: FormBinding3? = null
    /**
     * Counts sends of a full six-digit code for analytics; it only grows, since nothing here
     * resets it.
     */
    private var attemptCount = 0

    /**
     * Countdown state written by startResendTimer and decremented by the timers' onTick; seconds
     * wraps to 59 each time a minute is taken from remainingMinutes.
     */
    var remainingMinutes = 0
    var seconds = 0
    private var minutes = 0
    /**
     * One bottom-sheet instance kept for the fragment's life; showOtpBottomSheet swaps its
     * arguments each time and shows it only while it is not added.
     */
    private val forgetPasswordFragment: CreateAccountFromForgetPasswordFragment = CreateAccountFromForgetPasswordFragment()

    /**
     * Registered unconditionally as a property initializer, so registration happens during
     * creation, before the fragment is started, as the Activity Result API requires; every result
     * goes to handleSmsResult.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> this.handleSmsResult(result) }

    /**
     * The six boxes in order, first to sixth, filled in onCreateView and handed to every text
     * watcher and key listener.
     */
    private val otpEditTexts = ArrayList<EditText>()

    /**
     * blocPeriod chooses between the blocked and normal start in setupViewsFromArgs;
     * isHomeForgetPassword changes progress, step text and the extras sent to the new-password
     * screen.
     */
    val navArgs: EnterOtpMobileClientFragmentArgs by navArgs<EnterOtpMobileClientFragmentArgs>()

    /**
     * All three view models are scoped to this fragment and built by the nested factories below
     * from the app component.
     */
    val otpViewModel: EnterOtpMobileClientViewModel by viewModels<EnterOtpMobileClientViewModel> { EnterOtpViewModelFactory(this) }

    private val loginViewModel: LoginViewModel by viewModels<LoginViewModel> { LoginViewModelFactory(this) }

    val mobileNumberViewModel: EnterMobileNumberClientViewModel by viewModels<EnterMobileNumberClientViewModel> { EnterMobileNumberViewModelFactory(this) }

    private val logTag: String = "OtpMobileClientFragment"

    var secondsText = "00"

    /**
     * Receiver currently registered on the activity, or null before the first registration.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    /**
     * Read from AppState in onCreateView and again in bindHeaderViews; used by the code check, the
     * resend request and each next-step call.
     */
    private var phoneNumber: String = ""

    /**
     * Unregisters any earlier receiver before making a new one, so the repeated calls from
     * resendOtp leave a single registration. The listener passes the consent intent it gets to
     * activityResultLauncher; a launch that throws is only logged, and onFailure only logs.
     */
    fun registerSmsReceiver() {
        smsReceiver?.let { activity?.unregisterReceiver(it) }
        smsReceiver = SmsBroadcastReceiver().apply {
            setListener(object : SmsBroadcastReceiver.SmsRetrieverListener {
                override fun onConsent(intent: Intent?) {
                    intent?.let {
                        try {
                            activityResultLauncher.launch(it)
                        } catch (e: Exception) {
                            Logger.registry.entry("SMSReceiver").error(e)
                        }
                    }
                }
                override fun onFailure() {
                    Logger.registry.entry(logTag).debug("onFailure BroadcastReceiver")
                }
            })
        }
        // The SMS_RETRIEVED action with SmsRetriever.SEND_PERMISSION as broadcast permission means
        // only senders holding that permission reach the receiver.
        val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        val activity = activity
        // The overload that takes an export flag exists only from API 33. Older versions use the
        // form without the flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            activity?.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * The box list is built before setupViews hands it to the watchers, and phoneNumber is read
     * before any request can use it. setupViews also starts the first countdown through
     * setupViewsFromArgs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_enter_otp_mobile_client, container, false)

        otpEditTexts.addAll(listOf(
            binding!!.otpFirstNumberET, binding!!.otpSecondNumberET,
            binding!!.otpThirdNumberET, binding!!.otpFourthNumberET,
            binding!!.otpFifthNumberET, binding!!.otpSixthNumberET
        ))

        phoneNumber = AppState.getCurrentPhoneNumber()

        registerSmsReceiver()
        startSmsRetriever()
        setupViews()
        observeOtpState()
        observeVerifyState()

        return binding!!.root
    }

    /**
     * Cancels the countdown so no onTick writes to the views later, unregisters the receiver from
     * the activity it was registered on, and hides the keyboard through the first box's window
     * token; binding is never cleared, so it is still set here.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()

        if (smsReceiver != null && activity != null) {
            activity!!.unregisterReceiver(smsReceiver)
        }
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding!!.otpFirstNumberET.windowToken, 0)
    }

    override fun onResume() {
        super.onResume()
        AppState.setSimpleMode(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted with a 200 ms delay instead of called at once, so showSoftInput runs after the
        // view is attached and can take input.
        binding!!.otpFirstNumberET.postDelayed({ showKeyboard() }, 200)

        // Results of mobileNumberViewModel.checkContact, called from onOtpTokenReceived when the
        // retry limit is 3, arrive here.
        mobileNumberViewModel.checkContactData
            .observe(viewLifecycleOwner) { y -> this.handleVerifyResult(y) }
    }

    /**
     * Only RESULT_OK with a data intent is used: the message text in EXTRA_SMS_MESSAGE goes to
     * autoFillOtp; a cancelled or empty result is ignored.
     */
    private fun handleSmsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return

            val message = data.getStringExtra(
                "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
            )

            autoFillOtp(message)
        }
    }

    private fun onSmsRetrieverSuccess() {
        Logger.registry.entry(logTag).info("LISTENING_SUCCESS SmsRetriever")
    }

    private fun onSmsRetrieverFailure(it: Exception) {
        Logger.registry.entry(logTag).info("LISTENING_FAILURE SmsRetriever")
    }

    /**
     * Contact-info results come from getClientContactInfo, which onOtpTokenReceived calls when the
     * retry limit is neither 1 nor 3.
     */
    fun observeVerifyState() {
        otpViewModel.contactInfoData
            .observe(viewLifecycleOwner) { y -> this.observeContactResult(y) }
    }

    /**
     * Loading shows the overlay, turns simple mode on and blocks input on MainActivity. Success
     * and Failure both hide it, unblock input, pop this screen inclusively and open the
     * account-info screen with the current token under otpToken; only Success stores the response
     * in AppState and adds it under USER_CONTACT_INFO. A null value matches no branch and does
     * nothing.
     */
    private fun observeContactResult(y: UiResult<*>?) {
        val bundle = Bundle()
        bundle.putString("otpToken", AppState.getCurrentToken())

        if (y == UiResult.Loading) {
            AppState.setSimpleMode(true)
            binding!!.loadingContainer.visibility = View.VISIBLE
            MainActivity.activityInstance.disableInteraction()
        } else if (y is UiResult.Success) {
            binding!!.loadingContainer.visibility = View.GONE
            MainActivity.activityInstance.enableInteraction()
            Logger.registry.entry("otp").info("observeGetContact: %s", y.data)
            AppState.setContactResponse(y.data as GetContactClientContactResponse?)
            findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
            bundle.putSerializable("USER_CONTACT_INFO", AppState.getContactResponse())
            findNavController().navigate(ViewIds.enter_account_info_mobile_client_fragment, bundle)

        } else if (y is UiResult.Failure) {
            binding!!.loadingContainer.visibility = View.GONE
            MainActivity.activityInstance.enableInteraction()
            findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
            Logger.registry.entry("otp").info("observeGetContact: e")
            findNavController().navigate(ViewIds.enter_account_info_mobile_client_fragment, bundle)
        }
    }

    /**
     * The args-driven state (timer and box state) is set first, then the header, the two
     * observers, and last the box listeners.
     */
    private fun setupViews() {
        setupViewsFromArgs()

        // This replaces every paint flag with underline only; bindHeaderViews later ORs underline
        // into the flags again.
        binding!!.labelFour.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        bindHeaderViews()
        observeTokenState()
        observeLoginState()
        setupOtpTextWatchers()
        setupKeyListeners()
    }


    /**
     * Each box gets a watcher holding its next box (null for the sixth), the next button, the text
     * under the boxes and the whole list; what it does with them is up to OtpTextWatcher.
     */
    private fun setupOtpTextWatchers() {
        binding!!.otpFirstNumberET.addTextChangedListener(
            OtpTextWatcher(binding!!.otpFirstNumberET, binding!!.otpSecondNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpSecondNumberET.addTextChangedListener(
            OtpTextWatcher(binding!!.otpSecondNumberET, binding!!.otpThirdNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpThirdNumberET.addTextChangedListener(
            OtpTextWatcher(binding!!.otpThirdNumberET, binding!!.otpFourthNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpFourthNumberET.addTextChangedListener(
            OtpTextWatcher(binding!!.otpFourthNumberET, binding!!.otpFifthNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpFifthNumberET.addTextChangedListener(
            OtpTextWatcher(binding!!.otpFifthNumberET, binding!!.otpSixthNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpSixthNumberET.addTextChangedListener(
            OtpTextWatcher(binding!!.otpSixthNumberET, null, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )
    }

    /**
     * Mirror of the watchers: each box gets a key listener holding its previous box (null for the
     * first), the next button, the text under the boxes and the whole list, handled by
     * OtpKeyListener.
     */
    fun setupKeyListeners() {
        binding!!.otpFirstNumberET.setOnKeyListener(
            OtpKeyListener(binding!!.otpFirstNumberET, null, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpSecondNumberET.setOnKeyListener(
            OtpKeyListener(binding!!.otpSecondNumberET, binding!!.otpFirstNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpThirdNumberET.setOnKeyListener(
            OtpKeyListener(binding!!.otpThirdNumberET, binding!!.otpSecondNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpFourthNumberET.setOnKeyListener(
            OtpKeyListener(binding!!.otpFourthNumberET, binding!!.otpThirdNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpFifthNumberET.setOnKeyListener(
            OtpKeyListener(binding!!.otpFifthNumberET, binding!!.otpFourthNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )

        binding!!.otpSixthNumberET.setOnKeyListener(
            OtpKeyListener(binding!!.otpSixthNumberET, binding!!.otpFifthNumberET, binding!!.nextBtn, binding!!.messageErrorTextView, otpEditTexts)
        )
    }

    /**
     * Joins the six boxes in order and sends only a code of exactly six characters: attemptCount
     * goes up, two analytics events are logged and checkOtp runs with the stored access token,
     * whose answer reaches handleOtpTokenResult. For example boxes 1, 2, empty, 4, 5, 6 join to
     * "12456", five characters, so nothing is sent and no message is shown.
     */
    fun submitOtp() {
        val otpCode: String =(binding!!.otpFirstNumberET.text.toString() + binding!!.otpSecondNumberET.text.toString() + binding!!.otpThirdNumberET.text.toString() + binding!!.otpFourthNumberET.text.toString() + binding!!.otpFifthNumberET.text.toString() + binding!!.otpSixthNumberET.text.toString())
        val req = CheckOtp(phoneNumber, null, otpCode)

        if (req.otp.length == 6) {
            attemptCount++
            val bundle = Bundle()
            bundle.putString("connexion_mode", "Client")
            bundle.putString("nombre_tentatives", attemptCount.toString())
            AnalyticsTracker.track("M009_CC_saisie_code_confirm", bundle)
            AnalyticsEvents.trackAccPassword(requireContext(), OfferManager.getActiveLine()?.segment, "MI2103_valid_code_otp")
            otpViewModel.checkOtp(req, PreferencesHolder.accessToken)
        }
    }

    /**
     * Reads nombreTentativeRestantes from the JSON in result and builds cancelText from the
     * localized message app_prof_045 with that count inserted. When the count parses to 0 the code
     * entry closes: timer cancelled and hidden, attempts texts hidden, next button unclickable and
     * restyled, resend link shown. Any exception, such as text that isn't JSON, a missing key or
     * message, or a non-numeric count, falls back to showOtpError with the raw text.
     */
    private fun setSmsText(result: String?) {
        binding!!.cancelText.visibility = View.VISIBLE
        try {
            val jsonObject = JSONObject(result ?: "")
            val concatenateMessage = LocalizedMessages.findMessage("app_prof_045")

            var text: String? = jsonObject.getString("nombreTentativeRestantes")
            if (text == null) {
                text = ""
            }
            var message = ""
            var i = 0
            val word: List<String> = concatenateMessage!!.split(" ")
            // Example: message "x y z" with count 2 gives " x 2 y z": the count goes before the
            // word at index size - 2, and the result keeps the leading space from the empty start.
            for (splitText in word) {
                Logger.registry.entry("TAG").info("initComponents: %s", splitText)
                // The remaining attempts count goes before the last word of the message
                message = if (i == concatenateMessage.split(" ").size - 2)
                    "$message ${text.trim()} ${splitText.trim()}"
                else "$message ${splitText.trim()}"
                i++
            }

            binding!!.cancelText.text = message

            // A non-numeric count throws here and is handled by the catch below.
            if ((Integer.parseInt(text)) == 0) {
                binding!!.labelOne.visibility = View.GONE
                binding!!.cancelText.visibility = View.GONE
                binding!!.nextBtn.isClickable = false
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                binding!!.helpText.text = "00:00"
                binding!!.helpText.visibility = View.GONE
                binding!!.labelFour.visibility = View.VISIBLE
                binding!!.nextBtn.background =
                    ContextCompat.getDrawable(requireContext(),
                        DrawableIds.transparent_gradient_deep_purple_bg
                    )
            }
        } catch (e: Exception) {
            if (result != null) {
                showOtpError(result)
            }
        }
    }

    /**
     * Gives all six boxes the red-stroke background and shows LocalizedMessages.parseErrorMessage
     * of the raw text under them; the boxes stay enabled and keep their text.
     */
    fun showOtpError(message: String) {
        binding!!.otpFirstNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_red_stroke)
        }

        binding!!.otpSecondNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_red_stroke)
        }

        binding!!.otpThirdNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_red_stroke)
        }

        binding!!.otpFourthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_red_stroke)
        }

        binding!!.otpFifthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_red_stroke)
        }

        binding!!.otpSixthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_red_stroke)
        }
        binding!!.messageErrorTextView.text = LocalizedMessages.parseErrorMessage(message)
    }

    /**
     * Shows the timer texts, hides the resend link, cancels any running timer and splits the total
     * into minutes and seconds. Example: 125 gives minutes 2, seconds 5 and remainingMinutes 2, so
     * the minute timer runs; 45 gives minutes 0, so the second timer runs and reads the seconds
     * field set here.
     */
    fun startResendTimer(remainingTimeInSeconds: Int) {

        binding!!.labelFour.visibility = View.GONE
        binding!!.labelOne.visibility = View.VISIBLE
        binding!!.helpText.visibility = View.VISIBLE
        binding!!.cancelText.visibility = View.VISIBLE

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        minutes = remainingTimeInSeconds / 60
        seconds = remainingTimeInSeconds % 60
        remainingMinutes = minutes

        // A total with no leftover seconds borrows a minute up front: 120 becomes remainingMinutes
        // 1 and seconds 59, and 0 becomes 0 minutes and 59 seconds.
        if (seconds == 0) {
            seconds = 59
            if (remainingMinutes > 0) {
                remainingMinutes--
            }
        }
        secondsText = "00"
        if (minutes > 0) {
            countDownTimer = createMinuteTimer(minutes)
            Logger.registry.info("timer minute > 0")
        } else {
            countDownTimer = createSecondTimer()
        }
        countDownTimer?.start()
    }

    /**
     * Each one-second tick takes one from seconds, or at 0 takes a minute and resets seconds to
     * 59, then draws "0" + remainingMinutes + ":" + secondsText. Example: remainingMinutes 1 and
     * seconds 0 become 0 and 59, drawn "00:59". When both reach 0 the tick calls onTimerExpired,
     * which cancels this timer; onFinish only makes labelOne clickable.
     */
    fun createMinuteTimer(minutes: Int): CountDownTimer {
        return object : CountDownTimer(minutes.toLong() * 600000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (seconds > 0) {
                    Logger.registry.info("timer minute > 0")
                    seconds = seconds - 1
                } else if (remainingMinutes > 0) {
                    remainingMinutes = remainingMinutes - 1
                    seconds = 59
                }
                secondsText = if (seconds < 10) "0$seconds" else seconds.toString()
                binding!!.helpText.text = "0$remainingMinutes:$secondsText"
                if (remainingMinutes == 0 && seconds == 0) this@EnterOtpMobileClientFragment.onTimerExpired()
            }

            override fun onFinish() {
                binding!!.labelOne.isClickable = true
            }
        }
    }

    /**
     * Counts the seconds field down once per tick and draws "00:" + secondsText, so seconds must
     * be set before this is built. Expiry comes from the tick check when both fields are 0, since
     * onFinish does nothing.
     */
    fun createSecondTimer(): CountDownTimer {
        return object : CountDownTimer(seconds.toLong() * 10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (seconds > 0) seconds = seconds - 1
                secondsText = if (seconds < 10) "0$seconds" else seconds.toString()
                binding!!.helpText.text = "00:$secondsText"
                if (remainingMinutes == 0 && seconds == 0) this@EnterOtpMobileClientFragment.onTimerExpired()
            }

            override fun onFinish() {
            }
        }
    }

    /**
     * Stops the countdown, hides the timer text, shows the resend link and clears then disables
     * the boxes; only resendOtp re-enables them. labelOne gets the app_prof_046 text but is hidden
     * in the same step.
     */
    private fun onTimerExpired() {
        countDownTimer?.cancel()
        binding!!.labelOne.text = LocalizedMessages.findMessage("app_prof_046")
        binding!!.labelOne.visibility = View.GONE
        binding!!.helpText.visibility = View.GONE
        binding!!.labelFour.visibility = View.VISIBLE
        clearOtpFields()
        disableOtpFields()
        binding!!.cancelText.text = ""
    }

    /**
     * Restores each box to enabled, focusable and the normal rounded background, undoing both
     * disableOtpFields and the red error style.
     */
    fun enableOtpFields() {
        binding!!.otpFirstNumberET.isEnabled = true
        binding!!.otpFirstNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle)
        }
        binding!!.otpFirstNumberET.isFocusable = true

        binding!!.otpSecondNumberET.isEnabled = true
        binding!!.otpSecondNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle)
        }
        binding!!.otpSecondNumberET.isFocusable = true

        binding!!.otpThirdNumberET.isEnabled = true
        binding!!.otpThirdNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle)
        }
        binding!!.otpThirdNumberET.isFocusable = true

        binding!!.otpFourthNumberET.isEnabled = true
        binding!!.otpFourthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle)
        }
        binding!!.otpFourthNumberET.isFocusable = true

        binding!!.otpFifthNumberET.isEnabled = true
        binding!!.otpFifthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle)
        }
        binding!!.otpFifthNumberET.isFocusable = true

        binding!!.otpSixthNumberET.isEnabled = true
        binding!!.otpSixthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle)
        }
        binding!!.otpSixthNumberET.isFocusable = true
    }

    /**
     * Disables each box with the disabled background; focusability is left as it is.
     */
    fun disableOtpFields() {
        binding!!.otpFirstNumberET.isEnabled = false
        binding!!.otpFirstNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_disable)
        }

        binding!!.otpSecondNumberET.isEnabled = false
        binding!!.otpSecondNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_disable)
        }

        binding!!.otpThirdNumberET.isEnabled = false
        binding!!.otpThirdNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_disable)
        }

        binding!!.otpFourthNumberET.isEnabled = false
        binding!!.otpFourthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_disable)
        }

        binding!!.otpFifthNumberET.isEnabled = false
        binding!!.otpFifthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_disable)
        }

        binding!!.otpSixthNumberET.isEnabled = false
        binding!!.otpSixthNumberET.background = context?.let {
            ContextCompat.getDrawable(it, DrawableIds.white_rounded_rectangle_disable)
        }
    }

    /**
     * Takes the part of the message between the first and second colon, trimmed. Only when it has
     * at least six characters, all digits, are the first six copied into the boxes and the code
     * submitted. Examples: "Code: 1234567" fills 123456 and submits; "Code: 12:34" gives "12" and
     * fills nothing. The extracted text is returned either way, or "" when there is no colon.
     */
    fun autoFillOtp(message: String?): String {
        var otp = ""

        if (message!!.contains(":")) {
            val parts = message.split(":")
            otp = parts[1].trim()
        }

        if (otp.length >= 6 && android.text.TextUtils.isDigitsOnly(otp)) {
            binding!!.otpFirstNumberET.setText(otp[0].toString())
            binding!!.otpSecondNumberET.setText(otp[1].toString())
            binding!!.otpThirdNumberET.setText(otp[2].toString())
            binding!!.otpFourthNumberET.setText(otp[3].toString())
            binding!!.otpFifthNumberET.setText(otp[4].toString())
            binding!!.otpSixthNumberET.setText(otp[5].toString())
            submitOtp()
        }

        return otp
    }

    /**
     * Empties the boxes, which also fires each box's OtpTextWatcher, and resets the next button
     * background.
     */
    fun clearOtpFields() {
        binding!!.otpFirstNumberET.setText("")
        binding!!.otpSecondNumberET.setText("")
        binding!!.otpThirdNumberET.setText("")
        binding!!.otpFourthNumberET.setText("")
        binding!!.otpFifthNumberET.setText("")
        binding!!.otpSixthNumberET.setText("")
        binding!!.nextBtn.background = context?.let {
            ContextCompat.getDrawable(
                it,
                com.eltara.ma.app.DrawableIds.transparent_gradient_deep_purple_bg
            )
        }
    }

    /**
     * Asks Play services to start SMS listening for the host activity; the outcome is only logged.
     * Called on creation and on every resend.
     */
    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity() as Activity)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { y: Void? -> this@EnterOtpMobileClientFragment.onSmsRetrieverSuccess() }
            .addOnFailureListener { it: Exception -> this@EnterOtpMobileClientFragment.onSmsRetrieverFailure(it) }
    }

    /**
     * Puts the token and phone number on the shared bottom-sheet instance, commits its removal,
     * then shows it only when it isn't added. Reached from handleVerifyResult after a successful
     * contact check.
     */
    fun showOtpBottomSheet(token: String, phoneNumber: String) {
        val bundle = Bundle()
        bundle.putString("otpToken", token)
        bundle.putString("stringPhoneNumber", phoneNumber)

        forgetPasswordFragment.setArguments(bundle)
        val fragmentManager: FragmentManager = requireActivity().getSupportFragmentManager()

        fragmentManager.beginTransaction()
            .remove(forgetPasswordFragment)
            .commit()

        val activity = activity
        if (activity is FragmentActivity && !forgetPasswordFragment.isAdded) {
            forgetPasswordFragment.show(
               activity.supportFragmentManager,
               "ModalBottomSheet"
            )
        }
    }


    // ========================= Action methods =========================
    private fun resendOtp(phoneNumber: String, v: View) {
        // resendOtp requests a new code with action signup, hides the attempts text, re-enables
        // and clears the boxes, makes the next button clickable again and restarts SMS listening;
        // the new countdown starts only when handleOtpState sees the request succeed.
        binding!!.cancelText.visibility = View.GONE
        otpViewModel.sendOtp(phoneNumber, "signup")
        binding!!.cancelText.visibility = View.GONE
        binding!!.cancelText.text = ""
        Logger.registry.entry("resendOtp").info("initBindedViews: ")
        enableOtpFields()
        binding!!.nextBtn.isClickable = true
        clearOtpFields()
        startSmsRetriever()
        registerSmsReceiver()
    }
    private fun onNextClicked(v: View) { submitOtp() }
    private fun onBackClicked(v: View) { findNavController().popBackStack() }

    /**
     * Sets progress and step texts from AppState.getRetryLimit(): 1 gives 100 with app_w_0162, 2
     * gives 60, 3 gives 75 or 70 depending on isHomeForgetPassword with app_w_0152; any other
     * value keeps app_w_0012 and the layout defaults. Then it writes the code-sent message with
     * the bold number, underlines the resend link and binds the three click handlers.
     */
    fun bindHeaderViews() {
        binding!!.labelOne.isClickable = false
        binding!!.labelTwo.text = LocalizedMessages.findMessage("app_w_0012")
        when (AppState.getRetryLimit()) {
            1 -> {
                binding!!.progressBar.setProgress(100)
                binding!!.labelTwo.text = LocalizedMessages.findMessage("app_w_0162")
                binding!!.submitText.text=getString(StringResources._2_2)
            }
            2 -> {
                binding!!.progressBar.setProgress(60)
                binding!!.submitText.text=getString(StringResources._3_5)
            }
            3 -> {
                binding!!.progressBar.setProgress(if (navArgs.isHomeForgetPassword) 75 else 70)
                binding!!.labelTwo.text = LocalizedMessages.findMessage("app_w_0152")
                binding!!.submitText.text=getString(if (navArgs.isHomeForgetPassword) StringResources._3_4 else StringResources._2_3)
            }
        }
        phoneNumber = AppState.getCurrentPhoneNumber()
        val otpSentMessage = LocalizedMessages.findMessage("app_w_0028")
        // The bold part comes from AppState.getSelectedLanguageKey() when it is non-null and from
        // phoneNumber otherwise, both passed through TextUtils.spaceEveryTwoChars.
        val width = AppState.getSelectedLanguageKey()?.let {
            TextUtils.spaceEveryTwoChars(it)
        } ?: TextUtils.spaceEveryTwoChars(phoneNumber)

        val htmlString = ("<font color=#818488>$otpSentMessage\n</font>" + " <font font-weight: bold; color=#582E71> <b>\u200E$width</b>  </font>")


        // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument form. The
        // text lands in messageErrorTextView, which showOtpError later overwrites.
        binding!!.messageErrorTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlString)
        }
        binding!!.labelFour.paintFlags = binding!!.labelFour.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.labelFour.setOnClickListener { v -> resendOtp(phoneNumber, v) }
        binding!!.nextBtn.setOnClickListener { v -> onNextClicked(v) }
        binding!!.logo.setOnClickListener { v -> onBackClicked(v) }
    }
    /**
     * Sign-in results come from signInWithoutAccount, called by onOtpTokenReceived when the retry
     * limit is 1.
     */
    fun observeLoginState() {
        loginViewModel.signInStateLive.observe(
            viewLifecycleOwner
        ) { y -> handleLoginResult(y) }
    }
    /**
     * Handles resend requests: Success hides the overlay and restarts the countdown from
     * AppState.getMaxInputLength(), Failure goes to handleBlockedOtp, Loading shows the overlay,
     * and null after a clear is ignored.
     */
    private fun handleOtpState(y: UiResult<*>?) {
        if (y is UiResult.Success) {
            binding!!.loadingContainer.visibility = View.GONE
            AppState.getMaxInputLength()?.let { startResendTimer(it.toInt()) }
        } else if (y is UiResult.Failure) {
            handleBlockedOtp(y.detail)
        } else if (y == UiResult.Loading) {
            binding!!.loadingContainer.visibility = View.VISIBLE
        }
    }
    /**
     * A non-empty blocPeriod means the user arrives blocked: the blocked texts show, the countdown
     * starts from blocPeriod seconds and the boxes are cleared and disabled. Otherwise the
     * countdown uses AppState.getMaxInputLength() and the boxes are enabled and cleared. A
     * non-numeric blocPeriod makes Integer.parseInt throw here.
     */
    fun setupViewsFromArgs() {
        if (!navArgs.blocPeriod.isNullOrEmpty()) {
            binding!!.cancelText.visibility = View.VISIBLE
            binding!!.cancelText.text = LocalizedMessages.findMessage("app_prof_047")
            binding!!.labelOne.text = LocalizedMessages.findMessage("app_w_0149")

            navArgs.blocPeriod?.let { startResendTimer(Integer.parseInt(it)) }
            clearOtpFields()
            disableOtpFields()
        } else {
            binding!!.helpText.visibility = View.VISIBLE
            binding!!.labelOne.visibility = View.VISIBLE
            binding!!.cancelText.visibility = View.GONE

            AppState.getMaxInputLength()?.let { startResendTimer(it.toInt()) }
            enableOtpFields()
            clearOtpFields()
        }
    }
    private fun observeOtpState() {
        otpViewModel.otpRequestData.observe(viewLifecycleOwner) { y -> handleOtpState(y) }
    }
    /**
     * Results of checkOtp, sent by submitOtp, arrive here.
     */
    fun observeTokenState() {
        otpViewModel.checkOtpData.observe(
            viewLifecycleOwner
        ) { y -> handleOtpTokenResult(y) }
    }
    /**
     * Loading shows the overlay; any other value hides it. Success passes the token to
     * onOtpTokenReceived. Failure first clears both code results to null, so an observer attached
     * later gets null rather than this failure, then shows the attempts text and handles the
     * error.
     */
    private fun handleOtpTokenResult(y: UiResult<*>?) {
        binding!!.loadingContainer.visibility = if (y is UiResult.Loading) View.VISIBLE else View.GONE
        if (y is UiResult.Success) {
            val token = y.data as OtpToken
            Logger.registry.entry(logTag).debug("initComponents: sucess")
            onOtpTokenReceived(token)
        } else if (y is UiResult.Failure) {
            otpViewModel.clearCheckOtpAndOtpRequest()
            Logger.registry.entry(logTag).debug("initComponents: Failure")
            binding!!.cancelText.visibility = View.VISIBLE
            handleOtpError(y)
        }
    }
    /**
     * Success saves the user under connectedUser, pops this screen, enables payment, opens the
     * dashboard and resets selection to -1, screen to home and cached transactions to empty.
     * Failure goes to handleVerifyError.
     */
    private fun handleLoginResult(y: UiResult<*>) {
        binding!!.loadingContainer.visibility = if (y is UiResult.Loading) View.VISIBLE else View.GONE
        if (y is UiResult.Success) {
            PreferencesHolder.saveObject(y.data,"connectedUser")
            findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
            AppState.setPaymentEnabled(true)
            findNavController().navigate(ViewIds.dashboardFragment)
            AppState.setSelectedPosition(-1)
            AppState.setCurrentScreen("home")
            AppState.setCachedTransactions(ArrayList())

        } else if (y is UiResult.Failure) {
            handleVerifyError(y)
        }
    }
    private fun showKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding!!.otpFirstNumberET, InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * Handles the contact check from the retry-limit 3 path. Success opens the bottom sheet only
     * when AppState holds a token. A failure whose error is clientgeneral_0011, compared ignoring
     * case, leads to the new-password screen with the token and isHomeForgetPassword; any other
     * failure pops this screen and shows the server message in a popup. Both outcomes then call
     * clearCheckContact.
     */
    private fun handleVerifyResult(y: UiResult<*>?) {
        binding!!.loadingContainer.visibility = if (y is UiResult.Loading) View.VISIBLE else View.GONE

        if (y is UiResult.Success) {
            val token = AppState.getCurrentToken()
            if (token != null) {
                showOtpBottomSheet(token, AppState.getCurrentPhoneNumber())
            }
            mobileNumberViewModel.clearCheckContact()
        } else if (y is UiResult.Failure) {
            val e = y.detail
            if (TextUtils.optJsonValue(e.messageServer, "error", "").equals("clientgeneral_0011", true)) {
                findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
                findNavController().navigate(
                    ViewIds.forgetPasswordNewPasswordFragment,
                    bundleOf(
                        "otpToken" to AppState.getCurrentToken(),
                        "is_home_forget_password" to navArgs.isHomeForgetPassword
                    )
                )
            } else {
                findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
                (activity as MainActivity).showErrorPopupConfig(e.messageServer)
            }
            mobileNumberViewModel.clearCheckContact()
        }
    }
    /**
     * Handles a failed resend. Once messageServer parses as JSON the server popup is shown; if its
     * error is otp_0004 the countdown also restarts from the blocPeriod it carries, with the
     * blocked texts and cleared, disabled boxes. Any exception, such as text that isn't JSON or a
     * missing or non-numeric blocPeriod, shows the generic popup, after the server popup if that
     * had already appeared.
     */
    fun handleBlockedOtp(e: ErrorDetail) {
        binding!!.loadingContainer.visibility = View.GONE
        try {
            val jsonObject = JSONObject(e.messageServer ?: "")
            (activity as MainActivity).showErrorPopupConfig(e.messageServer)
            if (jsonObject.has("error") && jsonObject.getString("error") == "otp_0004") {
                binding!!.labelOne.text = LocalizedMessages.findMessage("app_w_0149")
                val otpErrorResult = jsonObject.getString("blocPeriod")
                startResendTimer(Integer.parseInt(otpErrorResult))
                binding!!.cancelText.visibility = View.VISIBLE
                binding!!.cancelText.text = LocalizedMessages.findMessage("app_prof_047")
                clearOtpFields()
                disableOtpFields()
            }
        } catch (exception: Exception) {
            MainActivity.activityInstance.showErrorPopup()
        }
    }
    /**
     * Stores the token in AppState, then the retry limit picks the next call: 1 signs in without
     * an account (handleLoginResult), 3 checks the contact (handleVerifyResult), any other value
     * fetches contact info (observeContactResult). Afterwards the selected plan name is reset and
     * both code results are cleared.
     */
    fun onOtpTokenReceived(token: OtpToken) {
        val bundle = Bundle()
        bundle.putString("otpToken", token.otpToken)
        AppState.setCurrentToken(token.otpToken)
        val limit = AppState.getRetryLimit()
        when (limit) {
            1 -> {
                loginViewModel.signInWithoutAccount(
                    ClientWithoutAccountRequest(
                        AppState.getCurrentToken()!!,
                        phoneNumber
                    )
                )
            }

            3 -> {
                mobileNumberViewModel.checkContact(phoneNumber)
            }

            else -> {
                otpViewModel.getClientContactInfo(token.otpToken, phoneNumber)
            }
        }
        AppState.setSelectedPlanName(null)
        // Cleared with postValue, so the null arrives after this handler returns and the Success
        // just handled is not replayed to later observers.
        otpViewModel.clearCheckOtpAndOtpRequest()
    }
    /**
     * Only error otp_0002 is acted on. A nonzero remaining count marks the boxes red; zero clears
     * and disables them; then setSmsText writes the count and, at zero, closes the entry. Example:
     * {"error":"otp_0002","nombreTentativeRestantes":"2"} gives red boxes and the count 2 in the
     * attempts text. Other error codes do nothing here, and text that isn't JSON is only logged.
     */
    fun handleOtpError(y: UiResult.Failure) {
        try {
            val jsonObject = JSONObject(y.detail.messageServer ?: "")
            if (jsonObject.has("error") && jsonObject.getString("error") == "otp_0002") {
                try {
                    val otpErrorResult = jsonObject.getString("nombreTentativeRestantes")
                    if (Integer.parseInt(otpErrorResult ?: "") != 0) showOtpError(y.detail.messageServer ?: "")
                    else {
                        clearOtpFields()
                        disableOtpFields()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setSmsText(y.detail.messageServer ?: "")
            }
        } catch (e: Exception) {
            Logger.registry.entry("Error").debug(e.message.toString())
        }
    }

    /**
     * Handles a failed sign-in: the error code from messageServer is shown under the boxes;
     * clientgeneral_0011 pops this screen and opens the login screen, any other code shows the
     * server message in a popup. If parsing or reading the error key fails, the popup shows the
     * raw text.
     */
    fun handleVerifyError(y: UiResult.Failure) {
        try {
            var otpErrorResult = JSONObject(y.detail.messageServer ?: "")
            if (otpErrorResult.toString().length == 0) otpErrorResult = JSONObject("{\"error\":\"generic_exception\"}")
            showOtpError(otpErrorResult.getString("error"))
            if (otpErrorResult.getString("error") == "clientgeneral_0011") {
                findNavController().popBackStack(ViewIds.enter_otp_mobile_client_fragment, true)
                findNavController().navigate(ViewIds.loginFragment)
            } else (activity as MainActivity).showErrorPopupConfig(y.detail.messageServer)
        } catch (e: Exception) {
            (activity as MainActivity).showErrorPopupConfig(y.detail.messageServer)
            Logger.registry.entry("Error").debug(e.message.toString())
        }
    }

    /**
     * Each factory ignores modelClass and returns the view model from the app component with an
     * unchecked cast, so it only fits the property it is passed to.
     */
    class EnterOtpViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = obtainAppComponent(fragment)
            return component.enterOtpMobileClientViewModel() as T
        }
    }

    class LoginViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = obtainAppComponent(fragment)
            return component.loginViewModel() as T
        }
    }

    class EnterMobileNumberViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val component = obtainAppComponent(fragment)
            return component.enterMobileNumberClientViewModel() as T
        }
    }
}
