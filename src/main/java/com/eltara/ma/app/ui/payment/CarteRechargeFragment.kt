/*
 * Screen where the user enters a scratch-card serial and a captcha, has the card's amount checked,
 * then pays with it. Text watchers on both inputs ask CardRechargeViewModel for the amount once
 * both are filled. The observed rechargeResult, scratchCardResult and captchaResult UiResult
 * values drive the progress bar, error texts, amount field and pay button. The loaded Captcha is
 * kept in a field, and its reqId goes with every amount check and with the payment request. A
 * successful payment opens the final screen, and the refresh, pay and success steps send
 * analytics.
 */
package com.eltara.ma.app.ui.payment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import app.image.hideKeyboard
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.payment.Captcha
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.payment.ScratchAmountPayment
import com.eltara.ma.app.data.models.payment.ScratchCardPaymentRequest
import com.eltara.ma.app.data.net.NetConstants
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.analytics.AnalyticsLogger
import androidx.core.content.ContextCompat
import app.databinding.FormDetailBinding
import app.image.capitalizeFirst
import app.image.removeWhitespace
import phone.format.PhoneFormatter
import kotlinx.coroutines.runBlocking
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import org.json.JSONObject
import retrofit2.Response
import app.session.OfferManager
import analytics.AnalyticsTracker

class CarteRechargeFragment : Fragment() {
    private lateinit var binding: FormDetailBinding
    /**
     * The factory resolves the view model through the app component for this fragment, so the
     * instance is scoped to the fragment.
     */
    private val viewModel: CardRechargeViewModel by viewModels {
        CardRechargeViewModelFactory(this)
    }

    private var amount: String = "0"
    /**
     * Latest captcha input text. Both watchers read it to decide whether an amount check can
     * start.
     */
    private var captchaText = ""
    /**
     * Raw serial text as typed, including the group spaces. The 19-character checks below count
     * those spaces.
     */
    private var serialNumber = ""
    /**
     * Null until the first captcha loads. While it is null, both watchers skip the amount request.
     */
    private var captcha: Captcha? = null
    val navArgs: CarteRechargeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding must be inflated before initComponent and the observers run, since they all
        // touch its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carte_recharge, container, false)
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        initComponent()
        observeScratchAmount()
        observePaymentResult()
        return binding.root
    }

    private fun initComponent() {
        // Labels come from LocalizedMessages keys through getMessage, not from Android string
        // resources.
        binding.footerText.setText("app_conso_011".getMessage())
        binding.captchaInputLayout.setHint("app_conso_012".getMessage())
        binding.captchaInput.setHint("app_conso_011".getMessage())

        binding.captchaInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Runs the amount check once the captcha reaches six or more characters. It uses
            // whatever serialNumber currently holds and does not check the serial length here.
            override fun afterTextChanged(s: Editable) {
                captchaText = ""
                captchaText = s.toString()
                if (s.length > 5) {
                    if (captcha != null) runBlocking { viewModel.getAmount(serialNumber, captcha!!.reqId, captchaText) }
                    binding.serialNumberLayout.hideKeyboard()
                    updateSubmitButton()
                }
            }
        })

        loadCaptcha()
        // Sends the scan analytics event with the same bundle fields as trackPayClick, then
        // requests a fresh captcha image.
        binding.refreshCaptchaButton.setOnClickListener {
            val ctx = requireContext()
            val paymentType = navArgs.paymentMethode
            val cachedAmount = if (navArgs.fromFacture)
                // With a null cachedPlans the nullable sum prints as the string "null". For
                // example, prices "10.5" and "4.5" give "15.0".
                AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }.toString()
            else null
            val cachedPaymentAmount = if (!navArgs.fromFacture)
                AppState.cachedLines?.sumOf { it.pricing?.finalPrice?.toInt() ?: 0 }.toString()
            else null
            val offerName = OfferManager.getActiveLine()?.offerName?.lowercase()
            val offerType = OfferManager.getActiveLine()?.offerType?.lowercase()
            val planType = OfferManager.getActiveLine()?.planType?.uppercase()
            val segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst()
            val subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst()
            val planName = if (!navArgs.fromFacture)
                // Product names are joined with ";", for example "A;B". An empty list becomes null
                // through takeIf.
                AppState.cachedLines?.map { it.productName ?: "" }?.takeIf { it.isNotEmpty() }?.joinToString(";")
            else null

            AnalyticsTracker.trackEvent(
                "M314_P_CR_scan", AnalyticsEvents.buildPaymentBundle(
                    ctx, paymentType,
                    billsAmount = cachedAmount,
                    rechargesAmount = cachedPaymentAmount,
                    offerName = offerName,
                    offerType = offerType,
                    planType = planType,
                    segment = segment,
                    subscriptionType = subscriptionType,
                    rechargeType = planName
                )
            )
            loadCaptcha()
        }
        // Initial display value. A successful amount check overwrites it with the card's amount.
        binding.amountText.setText("25")
        val b = Bundle().apply {
            putString("valeur_panier", RechargeFragment.calculateCartTotal(AppState.cachedLines).toString())
        }
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.payButton.setOnClickListener {
            trackPayClick()
            onSubmitClick()
        }
        // The hint shows the expected layout: four groups of four characters plus three spaces, 19
        // characters in all. This matches the length tested in onTextChanged.
        binding.serialNumber.hint = "xxxx xxxx xxxx xxxx"
        PhoneFormatter.attachQuadSpacing(binding.serialNumber)
        binding.serialNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Logger.tag("beforeTextChanged").debug("beforeTextChanged: ")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit of the serial clears earlier serial and captcha errors before the new
                // text is checked.
                clearFormFields()
                serialNumber = s.toString()
                Logger.tag("carte recharge : ").info("onTextChanged: %s%s", s.toString(), s.toString().length)
                // The serial side of the trigger: the serial is complete at 19 characters and the
                // captcha has at least six. Whichever field is completed last starts the check.
                if (s != null && (s.length == 19) && captchaText.length > 5) {
                    if (captcha != null) runBlocking { viewModel.getAmount(s.toString(), captcha!!.reqId, captchaText) }
                    requireView().hideKeyboard()
                    updateSubmitButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Logger.tag("beforeTextChanged").debug("beforeTextChanged: ")
            }
        })
    }

    private fun onSubmitClick() {
        Logger.tag("CarteRechargeFragment").debug("initComponent: ")
        // Builds the request with the serial stripped of whitespace, the fixed type "recharge",
        // and the current captcha's reqId and text.
        runBlocking {
            val request = ScratchCardPaymentRequest(
                AppState.selectedUsername,
                removeWhitespace(
                    binding.serialNumber.text.toString()
                ),
                "recharge",
                captcha?.reqId,
                captchaText
            )

            viewModel.getScratchCardPayment(
                request,
                GsonBuilder().create()
                    .fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken
                    .orEmpty()
            )
        }
    }

    private fun observeScratchAmount() {
        viewModel.rechargeResult.observe(viewLifecycleOwner) { y ->
            handleScratchAmountState(
                y
            )
        }
    }

    private fun handleScratchAmountState(y: UiResult<*>) {
        // The progress bar is shown only while the amount check is Loading and hidden for every
        // other state.
        binding.progress.visibility = if (y is UiResult.Loading) View.VISIBLE else View.GONE
        when (y) {

            is UiResult.Failure -> {
                MainActivity.activityInstance.enableInteraction()
                binding.amountLayout.setVisibility(View.GONE)
                try {
                    // Expects messageServer to be JSON with a "message" field. A null value,
                    // non-JSON text or a missing key all land in the catch below.
                    val errorBody = JSONObject(y.detail.messageServer!!)
                    val errorMessage = errorBody.getString("message")
                    showError(errorMessage)
                } catch (e: Exception) {
                    Logger.tag("Exception").error(e)
                    // Fallback treats messageServer as a localization key. Nothing is shown when
                    // getMessage returns null.
                    val s = (y.detail.messageServer ?: "").getMessage()
                    if (s != null) showError(s)
                }
                // Clears the captcha input and loads a new one after any failed check, so the next
                // attempt uses a new captcha and its reqId.
                binding.captchaInput.text?.clear()
                loadCaptcha()
            }

            is UiResult.Success -> {
                MainActivity.activityInstance.enableInteraction()
                val scratch = y.data as ScratchAmountPayment
                binding.amountText.setText(scratch.amount)
                binding.amountLayout.setVisibility(View.VISIBLE)
                binding.amountText.setText(scratch.amount)
                // Keeps "0" when the server returns no amount.
                amount = scratch.amount ?: "0"
                // This is the only place in this class that turns the pay button on.
                // updateSubmitButton turns it off while a check is pending.
                binding.payButton.isEnabled = true
                binding.serialNumberLayout.isErrorEnabled = false
                binding.serialNumberError.setText("")
                binding.captchaError.setText("")
            }

            else -> {}
        }
    }

    fun observePaymentResult() {
        viewModel.scratchCardResult.observe(viewLifecycleOwner) { y ->
            handlePaymentResultState(
                y
            )
        }
    }
    private fun handlePaymentResultState(y: UiResult<*>){
        binding.progress.visibility = if (y is UiResult.Loading) View.VISIBLE else View.GONE
        when (y) {

            is UiResult.Failure -> {
                MainActivity.activityInstance.enableInteraction()
                binding.amountLayout.setVisibility(View.GONE)
                Logger.tag("tag").debug("observeDataScratchCardPayment:%s ", y.detail.messageServer)
                y.detail.messageServer?.let { showError(it) }
            }

            is UiResult.Success -> {
                MainActivity.activityInstance.enableInteraction()
                // A Response can arrive as Success while carrying an HTTP error. Codes of 400 and
                // above only have their error body parsed, with exceptions logged, and never
                // navigate.
                if ((y.data as Response<*>).code() >= 400) {
                    try {
                        Gson()
                            .fromJson(
                                y.data.errorBody()?.string(),
                                NetConstants::class.java
                            )
                    } catch (e: Exception) {
                        Logger.tag("Exception").error(e)
                    }
                } else navigateToFinal(y.data)
            }

            else -> {}
        }
    }

    private fun showError(s: String) {
        // Messages containing "capt" go under the captcha field. All others are shown on the
        // serial number layout.
        if (s.contains("capt")) {
            binding.captchaError.setText(s)
        } else {
            binding.serialNumberLayout.error = s
            binding.serialNumberLayout.isErrorEnabled = true
            // When the layout holds exactly two children, the second is hidden. The same text is
            // also written to serialNumberError.
            if (binding.serialNumberLayout.childCount == 2) (binding.serialNumberLayout.getChildAt(1)).visibility = View.GONE
            binding.serialNumberError.setText(s)
            binding.serialNumberLayout.errorIconDrawable =
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_error) }
        }
    }

    fun loadCaptcha() {
        // Triggers a new captcha request, and the result reaches renderCaptchaState through
        // captchaResult.
        viewModel.getcapch()
        observeCaptcha()
    }

    private fun observeCaptcha() {
        viewModel.captchaResult.observe(viewLifecycleOwner) { state -> renderCaptchaState(state) }
    }

    private fun renderCaptchaState(state: UiResult<*>) {
        when (state) {
            UiResult.Loading -> binding.progress.visibility = View.VISIBLE
            is UiResult.Success -> {
                // Stores the captcha so its reqId is available to later amount checks and to the
                // payment request.
                captcha = state.data as Captcha
                binding.progress.visibility = View.GONE
                Glide.with(requireContext())
                    .load(state.data.captcha)
                    .into(binding.captchaImage)
            }

            is UiResult.Failure -> binding.progress.visibility = View.GONE
        }
    }

    // The pay button is enabled again once the scratch amount check succeeds.
    fun updateSubmitButton() {
        // Both watchers call this right after starting an amount check, so the button stays off
        // while that check is pending. With an empty captcha or a serial that is not 19 characters
        // long, the button keeps its current state.
        if (captchaText.isNotEmpty() && serialNumber.length == 19) {
            binding.payButton.isEnabled = false
        }
    }


    fun navigateToFinal(data: Response<*>) {
        val bundle = Bundle().apply {
            // The body is cast to CreditCardPaymentUrlResponse. A null body gives a null
            // refNumber.
            putString("refNumber", (data.body() as CreditCardPaymentUrlResponse?)?.refNumber)
            // An empty paymentMethode argument falls back to "scratchcard", here and in the
            // analytics bundle.
            putString("paymentMethode", navArgs.paymentMethode.ifEmpty { "scratchcard" })
        }
        findNavController().navigate(R.id.navigateToFinalFragment, bundle)

        val paymentResultBundle = Bundle().apply {
            putString("valeur_panier", RechargeFragment.calculateCartTotal(AppState.cachedLines).toString())
            putString("type_paiement", navArgs.paymentMethode.ifEmpty { "scratchcard" })
            putString("type_recharge", AppState.cachedLines?.joinToString(", ") { it.productTypeName ?: "" })
            // Final prices are joined with ", ". For example, lines priced "20" and "50" give "20,
            // 50", and a missing price contributes an empty entry.
            putString("montant_recharge", AppState.cachedLines?.joinToString(", ") { it.pricing?.finalPrice ?: "" })
        }
        AnalyticsLogger.sendEventWithBundle(
            "M316_P_CR_reussi",
            getString(R.string.P009),
            requireContext(),
            paymentResultBundle
        )

    }

    private fun clearFormFields() {
        // Resets every error display that showError or a failed check may have set.
        binding.serialNumberLayout.error = ""
        binding.serialNumberLayout.isErrorEnabled = false
        binding.serialNumberError.setText("")
        binding.errorView.visibility = View.GONE
        binding.captchaError.setText("")
    }

    fun trackPayClick() {
        val ctx = requireContext()
        val paymentType = navArgs.paymentMethode
        // Invoice flows report the summed plan prices as billsAmount. Recharge flows instead
        // report summed integer line prices and the joined product names, and the fields of the
        // other flow stay null.
        val cachedAmount = if (navArgs.fromFacture)
            AppState.cachedPlans?.sumOf { it.price?.toDouble() ?: 0.0 }.toString()
        else null
        val cachedPaymentAmount = if (!navArgs.fromFacture)
            AppState.cachedLines?.sumOf { it.pricing?.finalPrice?.toInt() ?: 0 }.toString()
        else null
        // Each offer field reads the active line again and is normalized in case, for example
        // segment lowercased and then capitalized by capitalizeFirst.
        val offerName = OfferManager.getActiveLine()?.offerName?.lowercase()
        val offerType = OfferManager.getActiveLine()?.offerType?.lowercase()
        val planType = OfferManager.getActiveLine()?.planType?.uppercase()
        val segment = OfferManager.getActiveLine()?.segment?.lowercase()?.capitalizeFirst()
        val subscriptionType = OfferManager.getActiveLine()?.subscriptionType?.lowercase()?.capitalizeFirst()
        val planName = if (!navArgs.fromFacture)
            AppState.cachedLines?.map { it.productName ?: "" }?.takeIf { it.isNotEmpty() }?.joinToString(";")
        else null

        AnalyticsTracker.trackEvent(
            "M315_P_CR_clic_payer", AnalyticsEvents.buildPaymentBundle(
                ctx, paymentType,
                billsAmount = cachedAmount,
                rechargesAmount = cachedPaymentAmount,
                offerName = offerName,
                offerType = offerType,
                planType = planType,
                segment = segment,
                subscriptionType = subscriptionType,
                rechargeType = planName
            )
        )
    }
}
