/*
 * Runs the OTP step of the store purchase flow: it sends a code to an email or phone number,
 * checks the typed code, and then, depending on the store type in the arguments, passes the OTP
 * token to the cart or to client registration before moving the parent flow on. The result of
 * checking the code arrives through the mobile view model's LiveData and branches by store type.
 * Registration, custom-option and cart results come back through their own observers, which chain
 * cart loading into navigation to the registration step. The countdown view serves both a block
 * timer after a server lockout and a timer started after each successful send, and both end with
 * the input disabled. Shared state lives outside the fragment: the parent flow fragment's static
 * instance holds the cart id and the card and cart responses, and AppState holds the selected
 * client id.
 */
package com.eltara.ma.app.ui.boutique

import analytics.AnalyticsTracker
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.customViews.CountDownTextView
import com.eltara.ma.app.data.models.boutique.infoClient.InfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.OcrInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.ResponseInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequest
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequestMdn
import com.eltara.ma.app.data.models.otp.CheckOTPRequestV2
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.models.store.CustomOption
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.RequestAddProductMDN
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import app.databinding.OtpLayoutBinding
import app.di.getAppComponent
import errors.ErrorResponse
import app.image.TextUtils
import app.image.ViewUtils
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import org.json.JSONObject
import phone.format.PhoneFormatter

/**
 * Reads all its inputs from the arguments bundle and must run inside StoreOfferActivity with
 * FirstPostPayForfaitFragment.instance already set, because the handlers cast the activity and
 * call the parent instance directly.
 */
class StoreOtpFragment : Fragment() {
    private lateinit var binding: OtpLayoutBinding

    /**
     * Returns the component's view model for whatever class is requested; the unchecked cast holds
     * only because viewModels asks for the type this factory is attached to.
     */
    class EnterMobileNumberViewModelFactory(private val fragment: StoreOtpFragment) :
        androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(
            modelClass: Class<T>,
        ): T = fragment.getAppComponent().enterMobileNumberViewModel as T
    }

    /**
     * Same pattern as the factory above, for the registration view model.
     */
    class RegistrationViewModelFactory(private val fragment: StoreOtpFragment) :
        androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(
            modelClass: Class<T>,
        ): T = fragment.getAppComponent().registrationViewModel as T
    }

    /**
     * Read once in onViewCreated; proceedToNextStep needs it to open the basket sheet.
     */
    private var productItem: ProductItemStoreItem? = null
    /**
     * Read from the "cart" argument; only the eSIM header update in showEsimButtonIfNeeded uses
     * it.
     */
    private var cartResponse: CartResponse? = null
    /**
     * Chooses the branch taken after a verified OTP, e.g. "storeFtth" or "storeForfaitPostpaid";
     * null falls to the default branch.
     */
    private var storeType: String? = null

    private val mobileViewModel: EnterMobileNumberClientViewModel by viewModels { EnterMobileNumberViewModelFactory(this) }

    /**
     * Computed on every access, with no backing field, so it always reflects the current
     * arguments; every store type except postpaid reads it.
     */
    private val infoClient: InfoClient?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("clientInfo", InfoClient::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("clientInfo") as InfoClient?
        }

    /**
     * Reads the same "clientInfo" key as infoClient but as OcrInfoClient; only the postpaid branch
     * uses it.
     */
    val infoClient2: OcrInfoClient?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("clientInfo", OcrInfoClient::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("clientInfo") as OcrInfoClient?
        }

    /**
     * Same product as productItem but re-read on each access; the storeFtth branch takes its
     * productId from here.
     */
    val cartProduct: ProductItemStoreItem?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
        }

    private val registrationViewModel: RegistrationViewModel by viewModels { RegistrationViewModelFactory(this) }

    /**
     * Same pattern again, for the store view model that handles custom options and cart loading.
     */
    class StoreViewModelFactory(private val fragment: StoreOtpFragment) :
        androidx.lifecycle.ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(
            modelClass: Class<T>,
        ): T = fragment.getAppComponent().storeViewModel as T
    }

    val storeViewModel: StoreViewModel by viewModels { StoreViewModelFactory(this) }

    // Shows the otp_0004, otp_0002 and otp_0005 errors in the OTP layout; any other error opens an error dialog
    private fun handleOtpError(rawMessage: String?) {
        // Any parsing failure, including a null message hitting the !! or a missing "error" key,
        // lands in the outer catch and opens the error dialog with the raw message.
        try {
            // Parse payload
            val json = JSONObject(rawMessage!!)
            val errorCode = json.getString("error")

            when (errorCode) {

                // --- otp_0004: blocked, show the countdown ---
                "otp_0004" -> {
                    try {
                        // Example: blocPeriod "5" gives 5 and sets the countdown text to "5000"; a
                        // non-numeric value leaves the countdown hidden and its text null.
                        val minutes = json.getString("blocPeriod").toIntOrNull()
                        binding.hintView.text =
                            "app_prof_048".getMessage()
                        binding.otpTentative.text =
                            "app_prof_047".getMessage()
                        ViewUtils.showView(binding.otpTentative)
                        if (minutes != null) {
                            binding.countDown.visibility = View.VISIBLE
                        }
                        val durationMs = minutes?.times(1000)
                        binding.countDown.text = durationMs?.toString()
                        // When this countdown ends, resetOtpTimer clears and disables the input,
                        // so a new code has to be requested.
                        binding.countDown.startCountDown(onFinish = {
                            resetOtpTimer()
                        })

                    } catch (e: Exception) {
                        // Failures while drawing the blocked state are only logged; no dialog is
                        // shown.
                        Logger.forTag("EltaRaOtpFragment").logError(e)
                    }
                }

                // --- otp_0002: remaining attempts ---
                "otp_0002" -> {
                    showRemainingAttempts(json, rawMessage)
                }

                // --- otp_0005 ---
                "otp_0005" -> {
                    binding.otpInput.updateBackgrounds(true)
                    binding.otpError.visibility = View.VISIBLE
                    binding.otpError.text =
                        LocalizedMessages.lookupErrorMessage("otp_0005")
                }

                // --- Unknown error: fallback ---
                else -> {
                    (activity as StoreOfferActivity).showErrorDialog(rawMessage)
                }
            }
        } catch (e: Exception) {
            Logger.forTag("EltaRaOtpFragment").logError(e)
            (activity as StoreOfferActivity).showErrorDialog(rawMessage)
        }
    }

    /**
     * Locks the form when no attempts remain and otherwise shows the count. Example: "0" or "abc"
     * clears and disables both the input and the confirm button; "2" keeps them enabled and shows
     * the otp_0002 message.
     */
    private fun showRemainingAttempts(json: JSONObject, rawMessage: String?) {
        try {
            val remaining = json.getString("nombreTentativeRestantes")
            val getNbr = remaining.toIntOrNull()
            if(getNbr == 0 ||remaining.toIntOrNull() == null){
                binding.otpInput.clearAll()
                binding.otpInput.isEnabled = false
                binding.otpTentative.visibility = View.VISIBLE
                binding.otpTentative.text = "app_prof_047".getMessage()
                binding.hintView.text =
                    "app_prof_022".getMessage()
                binding.confirmBtn.isEnabled = false
                binding.otpError.visibility = View.GONE
                binding.countDown.visibility = View.GONE
                binding.countDown.text = "0"
            }else {
                binding.otpTentative.visibility = View.VISIBLE
                binding.otpInput.isEnabled = true
                binding.confirmBtn.isEnabled = true
                binding.otpInput.updateBackgrounds(true)
                binding.otpError.visibility = View.VISIBLE
                binding.otpError.text =
                    LocalizedMessages.lookupErrorMessage("otp_0002")
                binding.hintView.text =
                    "app_prof_048".getMessage()
                val errorText = "app_prof_045".getMessage()
                    ?.replace("  ", " $remaining ")
                binding.otpTentative.text = errorText
            }
        } catch (e: Exception) {
            // If the normal path throws, e.g. when the "nombreTentativeRestantes" key is missing,
            // the input is cleared and disabled under the otp_0002 message; only a second failure
            // falls back to the error dialog.
            try {
                binding.otpInput.clearAll()
                binding.otpInput.updateBackgrounds(true)
                binding.otpError.visibility = View.VISIBLE
                binding.otpError.text =
                    LocalizedMessages.lookupErrorMessage("otp_0002")
                binding.hintView.text =
                    "app_prof_048".getMessage()
                binding.otpInput.isEnabled = false
                binding.otpTentative.visibility = View.GONE}catch (e: Exception) {
                Logger.forTag("EltaRaOtpFragment").logError(e)
                (activity as StoreOfferActivity).showErrorDialog(rawMessage)}
        }
    }

    /**
     * Called when the otp_0004 countdown ends.
     */
    private fun resetOtpTimer() {
        resetOtpState()
    }

    /**
     * The view argument is ignored; this is bound to the parent's validate button in the eSIM
     * case.
     */
    private fun onSkipClick(text: View) {
        proceedToNextStep()
    }

    /**
     * Hands off to the registration child of the parent flow. It gives the child this fragment's
     * own arguments Bundle object, so the "cities" key added here shows through both fragments;
     * cities are copied only when a RegistrationFragment instance exists.
     */
    private fun navigateToForfaitStep() {
        val instance = FirstPostPayForfaitFragment.instance
        instance.setLoading(false)
        (activity as StoreOfferActivity).enableInteraction()
        arguments?.let { bundle ->
            val cities = ArrayList<String>()
            RegistrationFragment.instance?.let { registration ->
                cities.addAll(registration.citiesModel)
                bundle.putStringArrayList("cities", cities)
            }
            instance.storeRegistrationFragment.arguments = bundle
        }
        instance.binding.priceLayout.visibility = View.VISIBLE
        instance.binding.progressBar1.visibility = View.GONE
        // Marks step one complete and step two partly filled in the parent's header.
        instance.binding.stepsHeader.progress1.progress = 100
        instance.binding.stepsHeader.progress2.progress = 35
        instance.showChildFragment(instance.storeRegistrationFragment, true)
        // Clears the typed code once the step has changed.
        binding.otpInput.clearAll()
    }

    /**
     * Shared end state for both timers: stops and hides the countdown and disables the input,
     * leaving the hint view as the way to request a new code.
     */
    private fun resetOtpState() {
        binding.countDown.text = "0"
        binding.countDown.stop()
        ViewUtils.hideView(binding.countDown)
        binding.hintView.text = "app_prof_022".getMessage()?.trim()
        binding.otpInput.clearAll()
        binding.otpInput.isEnabled = false
        ViewUtils.hideView(binding.otpTentative)
    }

    /**
     * Observer of the check-OTP result. On success the OtpToken is forwarded according to
     * storeType; for storeFtth the result returns through handleCreateCardState, for the others
     * through handleRegistrationState. On failure the server message goes to handleOtpError.
     */
    private fun handleClientInfoState(result: UiResult<*>?) {
        // The spinner shows only while loading and hides for every other state, including null.
        binding.progress.visibility =
            if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when (result) {
            is UiResult.Success<*> ->{
                when (storeType) {
                    "storeFtth" -> {
                        val otpToken = (result.data as OtpToken).otpToken
                        val options = arrayListOf(
                            CustomOption(name = "otpToken", value = otpToken)
                        )
                        arguments?.let {
                            // Bundle.getDouble returns 0.0 for a missing key, so altitude and
                            // latitude are always added, as "0.0" when absent.
                            val altitude = it.getDouble("altitude")
                            options.add(CustomOption("altitude", altitude.toString()))
                        }
                        arguments?.let {
                            val latitude = it.getDouble("latitude")
                            options.add(CustomOption("latitude", latitude.toString()))
                        }
                        // The mdn option is added only when the client's phone number is present.
                        infoClient?.contact?.phoneNumber?.let {
                            options.add(
                                CustomOption("mdn", it)
                            )
                        }
                        // Without a product in the arguments no request is sent and nothing
                        // further happens after the check.
                        cartProduct?.let { item ->
                            storeViewModel.addCustomOptionsToCart(
                                FirstPostPayForfaitFragment.instance.cartId ?: "",
                                RequestAddProductMDN(qty = 1, customOptions = options),
                                productId = item.productId
                            )
                        }
                    }

                    "storeForfaitPostpaid" -> {
                        // An "otp_email" argument takes precedence over the email in the client
                        // info; the cart id falls back to an empty string when the parent has
                        // none.
                        infoClient2?.let { info ->
                            registrationViewModel.updateClientId(
                                UpdateClientInfoRequest(
                                    email = arguments?.getString("otp_email")
                                        ?: info.contact.email,
                                    cartId = FirstPostPayForfaitFragment.instance.cartId
                                        ?: "",
                                    otpToken = (result.data as OtpToken).otpToken
                                )
                            )
                        }
                    }

                    "storeAdsl", "storeIdar" -> {
                        // These two store types update the client through the phone-number
                        // variant, using the cart id carried in the client info.
                        infoClient?.let { client ->
                            registrationViewModel.updateClientIdMdn(
                                UpdateClientInfoRequestMdn(
                                    client.cartId,
                                    (result.data as OtpToken).otpToken,
                                    client.contact.phoneNumber
                                )
                            )
                        }
                    }

                    else -> {
                        // Any other store type, a null storeType included, uses the email and cart
                        // id from the client info.
                        infoClient?.let { client ->
                            registrationViewModel.updateClientId(
                                UpdateClientInfoRequest(
                                    email = client.contact.email,
                                    cartId = client.cartId,
                                    otpToken = (result.data as OtpToken).otpToken
                                )
                            )
                        }
                    }
                }
                // Reset after each handled result, since LiveData redelivers its last value when
                // an observer registers again.
                mobileViewModel.clearCheckOtpV2()
            }

            is UiResult.Failure -> {
                handleOtpError(result.detail.messageServer)
                mobileViewModel.clearCheckOtpV2()
            }
            else -> {}
        }
    }

    /**
     * Observer of the client update result. Loading disables interaction on the activity; success
     * stores the returned client id in AppState and then either takes the eSIM path (email flow)
     * or navigates to the registration step; failure shows the generic error.
     */
    private fun handleRegistrationState(result: UiResult<*>?) {
        when(result){
            UiResult.Loading ->{
                FirstPostPayForfaitFragment.instance.setLoading(false)
                (activity as StoreOfferActivity).disableInteraction()
            }
            is UiResult.Success<*> -> {
                // Treat the OTP as coming from email when the explicit flag is passed
                val fromEmail = arguments?.getBoolean("from_email") == true
                // In the email flow the id is stored even when empty, and only the postpaid eSIM
                // case moves on; other store types stop here.
                if (fromEmail) {
                    (result.data as ResponseInfoClient).clientId?.let {
                        AppState.setSelectedDeviceId(it)
                    }
                    showEsimButtonIfNeeded()
                    registrationViewModel.clearUpdateResult()
                } else {
                    // Outside the email flow an empty id is skipped, so a device id already held
                    // in AppState from earlier still lets navigation proceed.
                    val clientId = (result.data as ResponseInfoClient).clientId?.takeIf { it.isNotEmpty() }
                    if (clientId != null) {
                        AppState.setSelectedDeviceId(clientId)
                    }
                    if (AppState.getSelectedDeviceId().isNotEmpty()) {
                        navigateToForfaitStep()
                    } else {
                        // With no id at all, the parent is released and an error dialog opens with
                        // an empty message.
                        FirstPostPayForfaitFragment.instance.setLoading(false)
                        (activity as StoreOfferActivity).enableInteraction()
                        (activity as StoreOfferActivity).showErrorDialog("")
                    }
                    registrationViewModel.clearUpdateResult()
                }
            }
            is UiResult.Failure->{
                handleFailure(result)
                registrationViewModel.clearUpdateResult()
            }
            else ->{

            }
        }
    }

    /**
     * Observer of the add-custom-options call made in the storeFtth branch. On success it loads
     * the cart with the id and key the parent kept from card creation; if the parent has no
     * createCardResponse, no cart is loaded and the flow stops here.
     */
    private fun handleCreateCardState(result: UiResult<*>?) {
        when(result){
            UiResult.Loading ->{
                FirstPostPayForfaitFragment.instance.setLoading(false)
                (activity as StoreOfferActivity).disableInteraction()
            }
            is UiResult.Success<*> ->{
                val cardResponse = FirstPostPayForfaitFragment.instance.createCardResponse
                if (cardResponse != null) {
                    storeViewModel.loadCart(
                        cartId = cardResponse.cartId,
                        key = cardResponse.key,
                        withJourney = true
                    )
                }
                storeViewModel.clearAddCustomOptions()
            }
            is UiResult.Failure ->{
                handleFailure(result)
                storeViewModel.clearAddCustomOptions()
            }
            else ->{}
        }
    }

    /**
     * Last link of the storeFtth chain: the loaded cart is stored on the parent fragment before
     * navigating, so the next step can read it from there.
     */
    private fun handleCartState(result: UiResult<*>?) {
        when(result){
            UiResult.Loading ->{
                FirstPostPayForfaitFragment.instance.setLoading(false)
                (activity as StoreOfferActivity).disableInteraction()
            }
            is UiResult.Success<*> ->{
                FirstPostPayForfaitFragment.instance.cartResponse = result.data as CartResponse
                navigateToForfaitStep()
                storeViewModel.clearCart()
            }
            is UiResult.Failure->{
                handleFailure(result)
                storeViewModel.clearCart()
            }
            else ->{}
        }
    }

    /**
     * Resend handler on the hint view. The recipient is the "otp_email" argument when present,
     * otherwise the client's phone with whitespace removed and normalized, and null if both are
     * missing. Action defaults to the acquisition code and channel to "mdn".
     */
    private fun onSendOtpClick(view: View) {
        val viewModel = mobileViewModel
        val authToken = PreferencesHolder.accessToken
        val action = arguments?.getString("otp_action") ?: ActionCode.ACQUISITION.code
        val destination = arguments?.getString("otp_email")
            ?: infoClient?.contact?.phoneNumber?.let { TextUtils.removeWhitespace(it) }?.let { TextUtils.normalizePhone(it) }
        val channel = arguments?.getString("otp_channel") ?: "mdn"
        viewModel.callSendOtpV2(authToken, RequestOtpV2(action = action, recipient = destination, channel = channel))
    }

    private fun onVerifyOtpClick(view: View) {
        // Analytics are recorded only in the email flow, that is when "otp_email" is non-empty.
        if (!arguments?.getString("otp_email").isNullOrEmpty()) {
            val ctx = requireContext()
            val category = StringResources.PSP_MI000
            AnalyticsTracker.trackEvent(
                "MI0036_valid_otp",
                AnalyticsEvents.buildEventBundle(
                    context = ctx,
                    cleParcours = getString(category),
                    offerName = arguments?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)?.productName
                        } else {
                            @Suppress("DEPRECATION")
                            (it.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?)?.productName
                        }
                    } ?: "",
                    offerType = "mobile",
                    subscriptionType = "Primo-souscription",
                    typeSim = SIMType.ESIM.type.lowercase(),
                    documentType = arguments?.getString("document_id")
                )
            )
        }
        // Derived the same way as the recipient in onSendOtpClick so the code is checked against
        // the same address, but falls back to an empty string instead of null.
        val phone = arguments?.getString("otp_email")
            ?: infoClient?.contact?.phoneNumber
                ?.let { TextUtils.removeWhitespace(it) }
                ?.let { TextUtils.normalizePhone(it) }
                .orEmpty()
        val viewModel = mobileViewModel
        val otpValue = binding.otpInput.getOtp()
        val authToken = PreferencesHolder.accessToken
        viewModel.callCheckOTPV2(authToken, CheckOTPRequestV2(recipient = phone, otp = otpValue))
    }

    /**
     * Observer of the send result. Success restarts the timer with a cleared, enabled input; a
     * failure whose JSON has "blocPeriod" starts the block timer, and any other failure opens the
     * error dialog with the raw server message.
     */
    private fun handleSendOtpState(result: UiResult<*>?) {
        binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        when(result) {
            is UiResult.Success<*> -> {
                setupResendCountdown()
                mobileViewModel.clearSendOtpV2()
            }

            is UiResult.Failure -> {
                try {
                    val json = JSONObject(result.detail.messageServer!!)
                    val blocP = json.getString("blocPeriod")
                    startBlockTimer(blocP)
                } catch (e: Exception) {
                    Logger.forTag("EltaRaOtpFragment").logError(e)
                    (activity as StoreOfferActivity).showErrorDialog(result.detail.messageServer)
                }
                mobileViewModel.clearSendOtpV2()
            }
            else ->{}
        }
    }

    /**
     * Shows the blocked state and counts down; the hint is made unclickable so no code can be
     * requested until the timer ends. Example: "60" sets the countdown text to "60000"; a
     * non-numeric value keeps the countdown hidden but startCountDown is still called.
     */
    private fun startBlockTimer(blockPeriod: String) {
        binding.otpTentative.visibility = View.VISIBLE
        binding.otpTentative.text =
            "app_prof_047".getMessage()
        binding.hintView.text =
            "app_prof_048".getMessage()?.trim()
        binding.hintView.isClickable = false
        val blockDuration = blockPeriod.toIntOrNull()
        if (blockDuration != null) {
            binding.countDown.visibility = View.VISIBLE
        }
        binding.countDown.text = blockDuration?.times(1000)?.toString()
        binding.otpInput.isEnabled = false
        binding.countDown.startCountDown(onFinish = {
            onBlockTimerFinished()
        })
    }

    /**
     * Makes the hint clickable again before resetting, so a code can be requested once the block
     * ends.
     */
    private fun onBlockTimerFinished() {
        binding.hintView.isClickable = true
        resetOtpState()
    }

    /**
     * Runs after each successful send and on first display when no block period is passed. The
     * duration comes from AppState.getMaxInputLength(), e.g. 120 sets the countdown text to
     * "120000"; when it is null the countdown is hidden and the input stays enabled with no time
     * limit.
     */
    private fun setupResendCountdown() {
        binding.otpTentative.visibility = View.GONE
        binding.hintView.text = "app_prof_048".getMessage()?.trim()
        binding.otpInput.isEnabled = true
        binding.hintView.isClickable = true
        binding.otpInput.clearAll()
        val validationTimeout = AppState.getMaxInputLength()?.toInt()
        if (validationTimeout != null) {
            ViewUtils.showView(binding.countDown)
            val durationMs = validationTimeout.times(1000)
            binding.countDown.text = durationMs.toString()
            binding.countDown.startCountDown(onFinish = {
                onResendTimerFinished()
            })
        } else {
            ViewUtils.hideView(binding.countDown)
        }
    }

    /**
     * Only the input is disabled; the hint stays clickable so a new code can be sent.
     */
    private fun onResendTimerFinished() {
        binding.otpInput.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; binding is lateinit, so every handler must run after this.
        binding = OtpLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All arguments are read here, before view setup, the first timer and observer
        // registration.
        storeType = arguments?.getString("PARAM_STORE")
        cartResponse = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("cart", CartResponse::class.java)
            else
                @Suppress("DEPRECATION") it.getSerializable("cart") as CartResponse?
        }
        productItem = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
            else
                @Suppress("DEPRECATION") it.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
        }
        // Requires the parent flow's static instance to exist when this view is created.
        FirstPostPayForfaitFragment.instance.setupStepNavigation()
        binding.otpInput.setUpListeners(binding.confirmBtn, binding.otpError)
        binding.hintView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.countDown.setCountDownUnit(CountDownTextView.CountDownUnit.SECOND)
        binding.countDown.setFormat("MM:SS")
        // The eSIM title key is used only for postpaid with sim_type equal to the eSIM type; every
        // other case uses the default key.
        val titleKey = if (storeType == "storeForfaitPostpaid" && arguments?.getString("sim_type") == SIMType.ESIM.type) {
            "app_acqu_esim_type_015"
        } else {
            "app_w_0028"
        }
        val titleTemplate = titleKey.getMessage()
        // In the email flow the address is appended to the template in coloured font; otherwise
        // the normalized phone, grouped in pairs, coloured and bolded, is formatted into the
        // template. A null template gives a null subtitle.
        val formattedTitle = if (!arguments?.getString("otp_email").isNullOrEmpty()) {
            val end = titleTemplate?.let { TextUtils.appendAll(it, arrayOf("<font color='#582E71'>" + arguments?.getString("otp_email").orEmpty() + "</font>")) }?.let { TextUtils.toSpanned(it) }
            end
        } else if (titleTemplate != null) {
            val hashedContact = infoClient?.contact?.phoneNumber
                ?.let { TextUtils.removeWhitespace(it) }
                ?.let { TextUtils.normalizePhone(it) }
                ?: ""
            val colored = TextUtils.wrapInFontColor(PhoneFormatter.groupInPairs(hashedContact), "#582e71")
            val hashedColored = TextUtils.toBold(colored)
            TextUtils.formatArgs(titleTemplate, hashedColored)?.let { TextUtils.toSpanned(it) }
        } else null
        binding.subtitleView.text = formattedTitle

        val blockPeriod = arguments?.getString("blocPeriod")
        // The confirm button starts enabled only when a block period was passed in.
        binding.confirmBtn.isEnabled = !blockPeriod.isNullOrEmpty()
        // A non-empty block period opens the screen locked; otherwise the send timer starts at
        // once.
        if (!blockPeriod.isNullOrEmpty()) startBlockTimer(blockPeriod) else setupResendCountdown()

        binding.hintView.setOnClickListener(::onSendOtpClick)
        binding.confirmBtn.setOnClickListener(::onVerifyOtpClick)

        // Observe OTP, registration and cart results
        mobileViewModel.sendOtpV2Data.observe(viewLifecycleOwner, Observer(::handleSendOtpState))
        // Observers are tied to viewLifecycleOwner, so they stop with the view and get the latest
        // LiveData value when registered again.
        mobileViewModel.checkOtpV2Data.observe(viewLifecycleOwner, Observer(::handleClientInfoState))
        registrationViewModel.updateLiveData.observe(viewLifecycleOwner, Observer(::handleRegistrationState))
        storeViewModel.addCustomOptionsData.observe(viewLifecycleOwner, Observer(::handleCreateCardState))
        storeViewModel.cartData.observe(viewLifecycleOwner, Observer(::handleCartState))

        binding.otpInput.clearAll()
    }

    /**
     * Acts only for postpaid with an eSIM sim_type: if a cart is known it rewrites the parent
     * header with the formatted cart total and binds the validate button to onSkipClick, then
     * calls proceedToNextStep in either case. Any other case does nothing.
     */
    fun showEsimButtonIfNeeded() {
        if (storeType == "storeForfaitPostpaid") {
            if (arguments?.getString("sim_type") == SIMType.ESIM.type) {
                cartResponse?.let {
                    FirstPostPayForfaitFragment.instance.updateOfferHeader(
                        AppUtils.formatNumber(it.total) + " " + LocalizedMessages.findMessage(
                            "app_sub_230"
                        ),
                        "",
                        null,
                        "app_sub_061".getMessage()
                    )
                    FirstPostPayForfaitFragment.instance.binding.validateButton.setOnClickListener {
                        onSkipClick(it)
                    }
                }
                proceedToNextStep()
            }
        }
    }

    /**
     * Releases the parent screen and opens the generic error dialog; the throw sends every path, a
     * Gson parse failure included, into the catch.
     */
    fun handleFailure(result: UiResult.Failure) {
        FirstPostPayForfaitFragment.instance.setLoading(false)
        (activity as StoreOfferActivity).enableInteraction()
        try {
            val json = Gson().fromJson(result.detail.messageServer, ErrorResponse::class.java)
            throw Exception()
        } catch (e: Exception) {
            (activity as StoreOfferActivity).showGenericErrorDialog()
        }
    }

    /**
     * Copies "otp_email" into "email" on the arguments Bundle itself, or on a new one when there
     * are no arguments, then opens the parent's basket sheet. Nothing opens unless productItem and
     * its productSpecs.generosity are both non-null.
     */
    fun proceedToNextStep() {
        val bundle = arguments ?: Bundle()
        bundle.apply {
            putString(
                "email",
                getString("otp_email")
            )
        }
        productItem?.let { item ->
            item.productSpecs?.generosity?.let { offer ->
                FirstPostPayForfaitFragment.instance
                    .showBasketSheet(item.productId, offer, null, item, bundle)
            }
        }
    }
}
