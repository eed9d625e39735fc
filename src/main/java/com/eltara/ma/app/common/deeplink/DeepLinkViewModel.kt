/*
 * Runs the network requests that deep-link handling may need and publishes each outcome on its own
 * StateFlow for the UI to collect. Every fetch follows the same steps: it sets the flow to
 * UiResult.Loading, then calls a repository on the IO dispatcher with an sdata header built from
 * Base64Encoder and, for most calls, a bearer access token from PreferencesHolder. It then stores
 * result.toUiResult(). Each flow starts at null, and its clear function puts it back to null once
 * the UI has handled the result. Contact and OTP results are wrapped in ActionResult with the
 * UiAction that started them, and concurrent loyalty-profile requests are collapsed into one by a
 * flag.
 */
package com.eltara.ma.app.common.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltara.ma.app.common.ActionResult
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiAction
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.repositories.AssistanceRepository
import com.eltara.ma.app.data.repositories.BillsRepository
import com.eltara.ma.app.data.repositories.CallRepository
import com.eltara.ma.app.data.repositories.ChangeOfferRepository
import com.eltara.ma.app.data.repositories.GetContactRepository
import com.eltara.ma.app.data.repositories.HomeRepository
import com.eltara.ma.app.data.repositories.IdentificationRepository
import com.eltara.ma.app.data.repositories.LoyaltyProfileRepository
import com.eltara.ma.app.data.repositories.MyLineRepository
import com.eltara.ma.app.data.repositories.OtpRepository
import com.eltara.ma.app.data.repositories.RechargeRepository
import com.eltara.ma.app.util.AppState
import app.image.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import session.Base64Encoder

/**
 * sharedViewModel is public and is read here for three things: the UI-blocked check that gates
 * balance fetches, the balance refresh flag, and currentTag for the call list.
 */
class DeepLinkViewModel(
    private val homeRepository: HomeRepository,
    private val loyaltyProfileRepository: LoyaltyProfileRepository,
    private val billsRepository: BillsRepository,
    private val changeOfferRepository: ChangeOfferRepository,
    private val identificationRepository: IdentificationRepository,
    private val myLineRepository: MyLineRepository,
    private val rechargeRepository: RechargeRepository,
    private val otpRepository: OtpRepository,
    private val contactRepository: GetContactRepository,
    private val callsRepository: CallRepository,
    private val assistanceRepository: AssistanceRepository,
    val sharedViewModel: SharedViewModel
) : ViewModel() {
    /**
     * Checked and set under a lock, so only one caller starts the request. It is set before the
     * loyalty request starts and cleared only after its result is published.
     */
    @Volatile
    private var loyaltyInFlight: Boolean = false
    /**
     * Each flow keeps only its latest value, so a slow collector may skip Loading and see only the
     * final result. A collector that subscribes later still receives whatever was stored last.
     * StateFlow also drops a value equal to the current one, so resetting to null is what lets an
     * identical later result reach collectors again.
     */
    private val _balanceState = MutableStateFlow<UiResult<*>?>(null)
    val balanceFlow: StateFlow<UiResult<*>?> = _balanceState.asStateFlow()

    private val _loyaltyState = MutableStateFlow<UiResult<*>?>(null)
    val loyaltyFlow: StateFlow<UiResult<*>?> = _loyaltyState.asStateFlow()

    private val _billsForOtherState = MutableStateFlow<UiResult<*>?>(null)
    val billsForOtherFlow: StateFlow<UiResult<*>?> = _billsForOtherState.asStateFlow()

    private val _changeOfferState = MutableStateFlow<UiResult<*>?>(null)
    val changeOfferFlow: StateFlow<UiResult<*>?> = _changeOfferState.asStateFlow()

    private val _migrationState = MutableStateFlow<UiResult<*>?>(null)
    val migrationFlow: StateFlow<UiResult<*>?> = _migrationState.asStateFlow()

    private val _identificationState = MutableStateFlow<UiResult<*>?>(null)
    val identificationFlow: StateFlow<UiResult<*>?> = _identificationState.asStateFlow()


    private val _assistanceState = MutableStateFlow<UiResult<*>?>(null)
    val assistanceFlow: StateFlow<UiResult<*>?> = _assistanceState.asStateFlow()

    /**
     * The OTP state is an ActionResult rather than a bare UiResult, so collectors can tell which
     * UiAction asked for the code.
     */
    private val _otpState = MutableStateFlow<ActionResult?>(null)
    val otpFlow: StateFlow<ActionResult?> = _otpState.asStateFlow()
    private val _catalogState = MutableStateFlow<UiResult<*>?>(null)
    val catalogFlow: StateFlow<UiResult<*>?> = _catalogState.asStateFlow()
    private val _simInfoState = MutableStateFlow<UiResult<*>?>(null)
    val simInfoFlow: StateFlow<UiResult<*>?> = _simInfoState.asStateFlow()
    private val _rechargeState = MutableStateFlow<UiResult<*>?>(null)
    val rechargeFlow: StateFlow<UiResult<*>?> = _rechargeState.asStateFlow()

    private val _raffleState = MutableStateFlow<UiResult<*>?>(null)
    val raffleFlow: StateFlow<UiResult<*>?> = _raffleState.asStateFlow()
    private val _contactState = MutableStateFlow<ActionResult?>(null)
    val contactFlow: StateFlow<ActionResult?> = _contactState.asStateFlow()
    private val _callsState = MutableStateFlow<UiResult<*>?>(null)
    val callsFlow: StateFlow<UiResult<*>?> = _callsState.asStateFlow()
    private val _errorMessage = MutableSharedFlow<String?>()
    val errorMessage: SharedFlow<String?> = _errorMessage.asSharedFlow()

    /**
     * Suspends the caller until the balance call returns. The network work runs on Dispatchers.IO
     * through withContext, so this can be awaited from any dispatcher. The shared balance refresh
     * flag is raised before Loading is published.
     */
    suspend fun getBalance(segmentationToken: String) {
        sharedViewModel.setBalanceRefreshing(true)
        _balanceState.value = UiResult.Loading
        val result = withContext(Dispatchers.IO) {
            // The access token goes in the Authorization header and the segmentation token is
            // passed as a separate argument, both through toBearerToken. All whitespace, such as
            // line breaks, is stripped from the encoded sdata so the header value is a single
            // token.
            homeRepository.getBalance(
                hashMapOf(
                    "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                ), segmentationToken.toBearerToken()
            )
        }
        _balanceState.value = result.toUiResult()
    }

    /**
     * Clearing to null means there is nothing to show, and a screen that collects balanceFlow
     * again will not replay an old result.
     */
    fun clearBalanceState() { _balanceState.value = null }
    fun clearAssistanceState() { _assistanceState.value = null }
    /**
     * Unlike the other calls, this one puts the given token in the Authorization header instead of
     * the stored access token, and sends the username as the segmentation value. Both get the
     * Bearer prefix written inline here rather than through toBearerToken.
     */
    fun loadAssistanceConfig(
        username: String,
        token: String
    ) {
        // MutableStateFlow.value may be assigned from an IO thread; collectors receive the change
        // on their own dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            _assistanceState.value = UiResult.Loading

            val result = assistanceRepository.callConfig(
                headers = hashMapOf(
                    "Authorization" to "Bearer $token",
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                ),
                mdnSegmentation = "Bearer $username"
            )
            _assistanceState.value = result.toUiResult()
        }
    }
    /**
     * Each of these resets one flow to null, so its collector stops seeing the last result and an
     * equal result can be emitted again later.
     */
    fun clearIdentificationState() { _identificationState.value = null }
    fun clearRechargeState() { _rechargeState.value = null }
    fun clearCatalogState() { _catalogState.value = null }
    fun clearSimInfoState() { _simInfoState.value = null }
    fun clearRaffleState() { _raffleState.value = null }
    fun clearContactState() { _contactState.value = null }
    fun clearCallsState() { _callsState.value = null }
    fun clearChangeOfferState() { _changeOfferState.value = null }
    fun clearMigrationState() { _migrationState.value = null }

    /**
     * A second call made while a request is running returns at once without touching loyaltyFlow.
     * Its caller then sees the first request's Loading and result instead of starting another
     * request.
     */
    suspend fun getLoyaltyProfile(segmentationToken: String) {
        // Skip when a loyalty profile request is already running
        synchronized(this) {
            if (loyaltyInFlight) return
            loyaltyInFlight = true
        }
        // Loading is published only by the caller that set the flag inside the lock, so concurrent
        // callers do not reset a state another request already filled.
        _loyaltyState.value = UiResult.Loading
        val result = withContext(Dispatchers.IO) {
            loyaltyProfileRepository.callGetLoyaltyProfile(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                segmentationToken.toBearerToken()
            )
        }
        _loyaltyState.value = result.toUiResult()
        // The flag is lowered after the result is stored. A call arriving between these two lines
        // still returns early, but the result it would have fetched is already in loyaltyFlow.
        loyaltyInFlight = false
    }

    fun clearLoyaltyState() { _loyaltyState.value = null }

    /**
     * Launches getLoyaltyProfile in viewModelScope, so it is cancelled with the view model. The
     * in-flight check inside still applies to calls made this way.
     */
    fun fetchLoyaltyProfile(segmentationToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getLoyaltyProfile(segmentationToken)
        }
    }

    /**
     * Starts a balance request only when sharedViewModel.isUiBlocked() returns true. Otherwise
     * nothing is launched and balanceFlow keeps its current value.
     */
    fun fetchBalance(segmentationToken: String) {
        if (sharedViewModel.isUiBlocked()) {
         viewModelScope.launch(Dispatchers.IO) { getBalance(segmentationToken) }
        }
    }
    /**
     * Bills for another line are requested with just the mdn and sdata; no access token or
     * segmentation token is sent.
     */
    fun fetchBillsForOther(mdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _billsForOtherState.value = UiResult.Loading
            val result = billsRepository.getBills(mdn , Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""))
            _billsForOtherState.value = result.toUiResult()
        }
    }
    fun clearBillsForOtherState() { _billsForOtherState.value = null }

    /**
     * Sends the access token and sdata, plus the segmentation token in an mdn-segmentation-token
     * header. The mdn goes in an OfferRequest body.
     */
    fun fetchChangeOfferEligibility(mdn: String, mdnSegmentation: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set loading state before hitting the network
            _changeOfferState.value = UiResult.Loading

            val headers = hashMapOf<String, String>(
                "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                "mdn-segmentation-token" to mdnSegmentation.toBearerToken()
            )

            val body = OfferRequest(mdn = mdn)
            val result = changeOfferRepository.getCheckOfferEligibility(headers, body)

            _changeOfferState.value = result.toUiResult()
        }
    }

    /**
     * Uses the same headers as the change-offer check but without the segmentation token, and
     * calls the identification repository with the same OfferRequest body shape.
     */
    fun fetchIdentificationEligibility(mdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set loading state before hitting the network
            _identificationState.value = UiResult.Loading

            val headers = hashMapOf<String, String>(
                "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""))

            val body = OfferRequest(mdn = mdn)
            val result = identificationRepository.getIdentificationEligibility(headers, body)

            _identificationState.value = result.toUiResult()
        }
    }

    /**
     * Calls the same eligibility endpoint with the same inputs as fetchChangeOfferEligibility, but
     * publishes to migrationFlow. The two flows therefore hold separate results, and a migration
     * check never changes changeOfferFlow.
     */
    fun fetchMigrationEligibility(mdn: String, mdnSegmentation: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set loading state before hitting the network
            _migrationState.value = UiResult.Loading

            val headers = hashMapOf<String, String>(
                "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                "mdn-segmentation-token" to mdnSegmentation.toBearerToken())

            val body = OfferRequest(mdn = mdn)
            val result = changeOfferRepository.getCheckOfferEligibility(headers, body)

            _migrationState.value = result.toUiResult()
        }
    }

    /**
     * The repository takes sdata, the access token and the segmentation token positionally in that
     * order, so reordering these arguments would send each value in the wrong place.
     */
    fun fetchCatalogAvanceRecharge(mdnSegmentation: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _catalogState.value = UiResult.Loading
            val result = myLineRepository.getCatalogAvanceRecharge(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(), // solo access token
                mdnSegmentation.toBearerToken() // token de segmentación MDN
            )
            _catalogState.value = result.toUiResult()
        }
    }

    /**
     * The mdn is passed as is, not turned into a bearer token like the access token next to it.
     */
    fun fetchSimInfo(mdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _simInfoState.value = UiResult.Loading
            val result = myLineRepository.getSimInfo(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                mdn
            )
            _simInfoState.value = result.toUiResult()
        }
    }

    /**
     * Only sdata and the mdn are sent for the recharge list; no access token is attached.
     */
    fun fetchRechargeList(mdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _rechargeState.value = UiResult.Loading
            val result = rechargeRepository.getRecharge(Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), mdn)
            _rechargeState.value = result.toUiResult()
        }
    }

    /**
     * This call does not use the loyalty in-flight flag, so overlapping calls each publish, and
     * whichever finishes last is what raffleFlow holds.
     */
    fun fetchCurrentRaffle(segmentationToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _raffleState.value = UiResult.Loading
            // The raffle id is read from AppState when the request is built, so a later
            // selection change does not affect a request already sent.
            val result = loyaltyProfileRepository.getCurrentRaffle(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                segmentationToken.toBearerToken(),
                AppState.raffleId
            )
            _raffleState.value = result.toUiResult()
        }
    }

    /**
     * The action is attached to both the Loading value and the final value, so a collector can
     * ignore results for actions it did not start. The wifi number is sent as the username field
     * of the request model.
     */
    fun fetchContact(wifiNumber: String, action: UiAction) {
        viewModelScope.launch(Dispatchers.IO) {
            _contactState.value = ActionResult(action, UiResult.Loading)
            val result = contactRepository.getContact(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                GetContactRequestModel(username = wifiNumber)
            )
            _contactState.value = ActionResult(action, result.toUiResult())
        }
    }

    /**
     * The request argument is read from sharedViewModel.currentTag when the coroutine runs, not
     * taken as a parameter. The otpToken is passed through unchanged alongside the access-token
     * header.
     */
    fun fetchCalls(otpToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _callsState.value = UiResult.Loading
            val result = callsRepository.getCallList(
                headers = hashMapOf(
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                    "Authorization" to PreferencesHolder.accessToken.toBearerToken()
                ),
                request = sharedViewModel.currentTag.toBearerToken(),
                otpToken = otpToken
            )
            _callsState.value = result.toUiResult()
        }
    }

    /**
     * The channel defaults to OTPChannels.MDN, and action.code and canal.channel are the values
     * placed in the request. For example, sendOtp(number, code, trigger) sends through the MDN
     * channel and tags both the Loading and final states with trigger.
     */
    fun sendOtp(stringPhoneNumber: String, action: ActionCode, actionTrigger: UiAction, canal : OTPChannels = OTPChannels.MDN) {
        viewModelScope.launch(Dispatchers.IO) {
            _otpState.value = ActionResult(actionTrigger, UiResult.Loading)
            val result = otpRepository.sendOtp(
                sData = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
                otpRequest = RequestOtp(
                    action = action.code,
                    mdn = stringPhoneNumber ,
                    receivedChannel = canal.channel
                )
            )
            _otpState.value = ActionResult(actionTrigger, result.toUiResult())
        }
    }

    /**
     * Resets to null so a screen that collects otpFlow again, for example after navigating back,
     * does not replay the previous OTP result.
     */
    fun clearOtpState() { _otpState.value = null }
}
