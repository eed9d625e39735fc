/*
 * Backs the dashboard screen. It calls the home, bills, loyalty, notification, recharge-catalog
 * and VAS repositories and publishes each answer as a nullable UiResult in its own StateFlow,
 * where null means idle or cleared and Loading means a request is running. The main entry is
 * handleSelectedLineCalls. It cancels whatever is still running in viewModelScope, fetches the
 * dashboard sort list, and then starts the balance, loyalty, bills, What's New, identification,
 * notification-count, VAS-config and offers requests for the chosen line. Nearly every request
 * sends an "Authorization" bearer built from PreferencesHolder.accessToken and an "sdata" value
 * from Base64Encoder with all whitespace removed. State shared between calls includes
 * selectedLine, the cached voice audio with its language flag, the loyalty in-progress flag and
 * the bills cache, and sharedViewModel supplies tags and receives shortcut updates.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.GetBillsCache
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.identification.IdentificationStatusResponse
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse
import com.eltara.ma.app.data.models.balance.VoiceListModelRequest
import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.data.models.changeOffer.HomeUpgradeBannerData
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.data.models.dashboard.DashboardSortActionCode
import com.eltara.ma.app.data.models.dashboard.DashboardSortResponse
import com.eltara.ma.app.data.models.notification.NotificationCountRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.models.profile.RequestPassword
import com.eltara.ma.app.data.models.profile.UpdateUser
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.store.Store
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.data.repositories.BillsRepository
import com.eltara.ma.app.data.repositories.HomeRepository
import com.eltara.ma.app.data.repositories.LoyaltyProfileRepository
import com.eltara.ma.app.data.repositories.MyLineRepository
import com.eltara.ma.app.data.repositories.NotificationRepository
import com.eltara.ma.app.data.repositories.OtpRepository
import com.eltara.ma.app.data.repositories.RechargeRepository
import com.eltara.ma.app.data.repositories.VasRepository
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.ui.services.CategoryViewModel
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.linemanagement.LineManagementUtils

import util.DateFormatter
import session.Base64Encoder
import app.image.toBearerToken
import app.image.toVoiceModelRequest
import com.eltara.ma.app.util.AppState
import app.session.ShortcutRepository
import app.session.OfferManager
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import phone.format.PhoneFormatter

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

/**
 * The repositories stay private. sharedViewModel supplies currentTag, selectedLineState and the
 * guest flag, and it receives balance-refresh and shortcut updates. lineManager provides the line
 * used by postSignInCalls.
 */
class DashboardViewModel(
    private val homeRepository: HomeRepository,
    private val loyaltyProfileRepository: LoyaltyProfileRepository,
    private val billsRepository: BillsRepository,
    private val notificationRepository: NotificationRepository,
    private val myLineRepository: MyLineRepository,
    private val rechargeRepository: RechargeRepository,
    private val otpRepository: OtpRepository,
    private val vasRepository: VasRepository,
    val lineManager: ShortcutRepository,
    val sharedViewModel: SharedViewModel,
    val vasViewModel: CategoryViewModel
) : ViewModel() {

    // Language (French or not) in which the cached voice balance was fetched
    private var designFlag: Boolean? = null

    /**
     * Set to true when getLoyaltyProfile starts and back to false when it finishes, so a second
     * call that arrives in between returns without making a request.
     */
    private var loyaltyProfileLoading = false

    /**
     * The last line passed to handleSelectedLineCalls. A non-guest selection that equals it ends
     * early, without resetting caches or refetching.
     */
    private var selectedLine: Line? = null

    /**
     * In this pattern null means nothing has been requested or the result was cleared, Loading
     * means a request is in flight, and any other value is what toUiResult produced.
     */
    private val _profileResults = MutableStateFlow<UiResult<DataProfile>?>(null)
    val profileResults: StateFlow<UiResult<DataProfile>?> = _profileResults.asStateFlow()

    /**
     * This flow is publicly mutable. getProfile writes it only on success, so a failed refresh
     * keeps the previous profile.
     */
    val userProfileLiveData = MutableStateFlow<DataProfile?>(null)
    val userProfile: StateFlow<DataProfile?> = userProfileLiveData.asStateFlow()

    /**
     * Starts at Loading rather than null, so the balance area shows as loading before the first
     * fetch.
     */
    private val _balanceResults = MutableStateFlow<UiResult<Balance>?>(UiResult.Loading)
    val balanceResults: StateFlow<UiResult<Balance>?> = _balanceResults.asStateFlow()

    private val _whatsNewResults = MutableStateFlow<UiResult<WhatsNewResponse>?>(null)
    val whatsNewResults: StateFlow<UiResult<WhatsNewResponse>?> = _whatsNewResults.asStateFlow()

    private val _updateTopicsResults = MutableStateFlow<UiResult<*>?>(null)
    private val updateTopicsResults: StateFlow<UiResult<*>?> = _updateTopicsResults.asStateFlow()

    private val _connectionResults = MutableStateFlow<UiResult<*>?>(null)
    private val connectionResults: StateFlow<UiResult<*>?> = _connectionResults.asStateFlow()

    private val _identificationStatusResults = MutableStateFlow<UiResult<IdentificationStatusResponse>?>(null)
    val identificationStatusResults: StateFlow<UiResult<IdentificationStatusResponse>?> = _identificationStatusResults.asStateFlow()

    private val _loyaltyProfileResults = MutableStateFlow<UiResult<LoyaltyProfileResponse>?>(null)
    val loyaltyProfileResults: StateFlow<UiResult<LoyaltyProfileResponse>?> = _loyaltyProfileResults.asStateFlow()

    private val _kdoResults = MutableStateFlow<UiResult<*>?>(null)
    val kdoResults: StateFlow<UiResult<*>?> = _kdoResults.asStateFlow()

    private val _loyaltyProfile = MutableStateFlow<LoyaltyProfileResponse?>(null)
    val loyaltyProfile: StateFlow<LoyaltyProfileResponse?> = _loyaltyProfile.asStateFlow()

    private val _kdoList = MutableStateFlow<KdoResponse?>(null)
    val kdoList: StateFlow<KdoResponse?> = _kdoList.asStateFlow()

    private val _billsResults = MutableStateFlow<UiResult<*>?>(null)
    val billsResults: StateFlow<UiResult<*>?> = _billsResults.asStateFlow()

    /**
     * Reset to an empty GetBillsCache on every line change and at the start of getBills. It is
     * replaced with the reformatted due date and true only when the bills request returns a
     * non-empty list.
     */
    val billsCache = MutableStateFlow(GetBillsCache())

    private val _onboardingResults = MutableStateFlow<Any?>(null)
    private val onboardingResults: StateFlow<Any?> = _onboardingResults.asStateFlow()

    private val _selectedLineState = MutableStateFlow<Any?>(null)
    private val selectedLineState: StateFlow<Any?> = _selectedLineState.asStateFlow()

    private val _catalogAvanceRechargeResults = MutableStateFlow<UiResult<ArrayList<CatalogAvanceRechargeItem>>?>(null)
    val catalogAvanceRechargeResults: StateFlow<UiResult<ArrayList<CatalogAvanceRechargeItem>>?> = _catalogAvanceRechargeResults.asStateFlow()

    private val _rechargeResults = MutableStateFlow<Any?>(null)
    private val rechargeResults: StateFlow<Any?> = _rechargeResults.asStateFlow()

    private val _lineLoading = MutableStateFlow(false)
    val lineLoading: StateFlow<Boolean> = _lineLoading.asStateFlow()

    private val _vasItemsResults = MutableStateFlow<UiResult<*>?>(UiResult.Loading)
    val vasItemsResults: StateFlow<UiResult<*>?> = _vasItemsResults.asStateFlow()

    private val _avatarResults = MutableStateFlow<UiResult<*>?>(null)
    val avatarResults: StateFlow<UiResult<*>?> = _avatarResults.asStateFlow()

    private val _avatarBytes = MutableStateFlow<ByteArray?>(null)
    val avatarBytes: StateFlow<ByteArray?> = _avatarBytes.asStateFlow()

    /**
     * Holds the audio bytes of the last voice balance. It is cleared on line change and, together
     * with designFlag, decides whether callBalanceVoice can replay the audio without a request.
     */
    private val voiceBytes = MutableStateFlow<ByteArray?>(null)

    /**
     * The flow has no replay and no buffer. emit suspends until the current collectors take the
     * bytes, and with no collector the audio is simply dropped.
     */
    private val _voiceEvents = MutableSharedFlow<ByteArray>()
    val voiceEvents: SharedFlow<ByteArray> = _voiceEvents.asSharedFlow()

    private val _notificationsCountResults = MutableStateFlow<UiResult<Int>?>(null)
    val notificationsCountResults: StateFlow<UiResult<Int>?> = _notificationsCountResults.asStateFlow()

    /**
     * Keeps the last successful count, so it survives later Loading or error results.
     * resetNotificationCount sets it to 0.
     */
    private val _notificationsCount = MutableStateFlow<Int?>(null)
    val notificationsCount: StateFlow<Int?> = _notificationsCount.asStateFlow()

    private val _voiceResults = MutableStateFlow<UiResult<*>?>(null)
    private val voiceResults: StateFlow<UiResult<*>?> = _voiceResults.asStateFlow()

    private val _partnersAdvantagesHistoryResults = MutableStateFlow<UiResult<List<PartnerAdvantageItem>>?>(null)
    val partnersAdvantagesHistoryResults: StateFlow<UiResult<List<PartnerAdvantageItem>>?> = _partnersAdvantagesHistoryResults.asStateFlow()

    private val _vasConfigResults = MutableStateFlow<UiResult<*>?>(null)
    val vasConfigResults: StateFlow<UiResult<*>?> = _vasConfigResults.asStateFlow()

    private val _dashboardSortResults = MutableStateFlow<UiResult<List<DashboardSortResponse>>?>(null)
    val dashboardSortResults: StateFlow<UiResult<List<DashboardSortResponse>>?> = _dashboardSortResults.asStateFlow()

    private val _dashboardSortList = MutableStateFlow<Any?>(null)
    private val dashboardSortList: StateFlow<Any?> = _dashboardSortList.asStateFlow()

    private val _offresDashboardResults = MutableStateFlow<UiResult<*>?>(null)
    val offresDashboardResults: StateFlow<UiResult<*>?> = _offresDashboardResults.asStateFlow()

    /**
     * filterVasItems replaces this flow on every line selection, so a collector must read the
     * property again to follow the new flow.
     */
    var filteredVasItems: StateFlow<UiResult<*>?> = MutableStateFlow(UiResult.Loading)
        private set

    /**
     * groupMyLineItems replaces this flow, and it signals the change through myLineLoaded.
     */
    var lineItems: StateFlow<List<Maligne>> = MutableStateFlow(emptyList())
        private set

    /**
     * With extraBufferCapacity 1, tryEmit from non-suspending code succeeds and reaches the
     * current collectors. Because replay is 0, an event sent while nobody collects is lost.
     */
    private val _myLineLoaded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val myLineLoaded: SharedFlow<Unit> = _myLineLoaded.asSharedFlow()

    private val _highlightedItem = MutableStateFlow("")
    val highlightedItem: StateFlow<String> = _highlightedItem.asStateFlow()

    private val _laterReminderEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val laterReminderEvent: SharedFlow<Unit> = _laterReminderEvent.asSharedFlow()

    private val _migrationEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val migrationEvent: SharedFlow<Unit> = _migrationEvent.asSharedFlow()

    val dashboardState = DashboardState()

    fun setHighlightedItem(item: String) {
        _highlightedItem.value = item
    }

    /**
     * Emits through laterReminderEvent. Like the other one-shot events, it reaches only collectors
     * that are active at that moment.
     */
    fun onProfileLoaded() {
        _laterReminderEvent.tryEmit(Unit)
    }

    private val _storeList = MutableStateFlow<List<Store>>(emptyList())
    val storeList: StateFlow<List<Store>> = _storeList

    private val _changePasswordResults = MutableStateFlow<UiResult<*>?>(null)
    val changePasswordResults: StateFlow<UiResult<*>?> = _changePasswordResults.asStateFlow()

    private val _newProfileResults = MutableStateFlow<UiResult<DataProfile>?>(null)
    val newProfileResults: StateFlow<UiResult<DataProfile>?> = _newProfileResults.asStateFlow()

    private val _updateUserDataResults = MutableStateFlow<UiResult<*>?>(null)
    val updateUserDataResults: StateFlow<UiResult<*>?> = _updateUserDataResults.asStateFlow()

    // ═══════════════════════════════════════════════════════════════════════════════
    // Balance & Voice
    // ═══════════════════════════════════════════════════════════════════════════════

    internal suspend fun getBalance(segmentationToken: String) {
        // Marks the shared balance as refreshing before the request starts.
        sharedViewModel.setBalanceRefreshing(true)
        _balanceResults.value = UiResult.Loading
        // Runs on the IO dispatcher. The segmentation token gets its own Bearer prefix and is
        // passed separately from the header map.
        val response = withContext(Dispatchers.IO) {
            homeRepository.getBalance(
                hashMapOf(
                    "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                ),
                segmentationToken.toBearerToken()
            )
        }
        // Replaces Loading with whatever toUiResult makes of the repository response.
        _balanceResults.value = response.toUiResult()
    }

    /**
     * Runs on the IO dispatcher. It replays the cached audio when possible, otherwise it requests
     * a new voice list built from the categories and the last-update value.
     */
    fun callBalanceVoice(categories: List<Category>, lastUpdateVoice: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Replay the cached voice message while the language is unchanged
            if (voiceBytes.value != null && designFlag == isFrench) {
                voiceBytes.value?.let { _voiceEvents.emit(it) }
                return@launch
            }
            // The flag records the language of this request. For example, after a first call with
            // isFrench true, a second call with true replays the cached audio; once isFrench turns
            // false the flag no longer matches and the audio is fetched again.
            designFlag = isFrench
            val requestModels = categories.map { it.toVoiceModelRequest() }
            _voiceResults.value = UiResult.Loading
            val voiceResult = homeRepository.getBalanceVoiceList(
                hashMapOf(
                    "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                ),
                VoiceListModelRequest(false, requestModels.toMutableList(), lastUpdateVoice)
            ).toUiResult()
            // ResponseBody.bytes() consumes the body, so the bytes are read once and kept in
            // voiceBytes for later replays.
            if (voiceResult is UiResult.Success<*>) {
                val bytes = (voiceResult.data as ResponseBody).bytes()
                voiceBytes.value = bytes
                _voiceEvents.emit(bytes)
            }
            // The status is published after the audio is emitted, so collectors of voiceEvents can
            // receive the audio before voiceResults turns to Success.
            _voiceResults.value = voiceResult
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Profile State & Info
    // ═══════════════════════════════════════════════════════════════════════════════

    private suspend fun getProfile() {
        // Also sets the partners-advantages history to Loading; getLoyaltyProfile fills it in
        // later through callGetPartnersAdvantagesHistory.
        _profileResults.value = UiResult.Loading
        _partnersAdvantagesHistoryResults.value = UiResult.Loading
        val result = homeRepository.getNewProfil(
            hashMapOf(
                "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
        ).toUiResult()
        // The cached profile changes only on success; profileResults still receives every outcome.
        if (result is UiResult.Success<*>) {
            userProfileLiveData.value = result.data as DataProfile?
        }
        _profileResults.value = result
    }

    /**
     * Uses the token given by the caller instead of the stored one. It publishes only to
     * newProfileResults and leaves userProfileLiveData unchanged.
     */
    suspend fun callGetNewProfile(accessToken: String) {
        _newProfileResults.value = UiResult.Loading
        val result = homeRepository.getNewProfil(
            hashMapOf(
                "Authorization" to "Bearer $accessToken",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
        )
        _newProfileResults.value = result.toUiResult()
    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the saved "connectedUser" JSON and parses it with Gson into ClientResponse.
            // Gson returns null for a null string, so a missing preference leads to a null
            // accessToken.
            val connectedUser = PreferencesHolder.preferences.getString("connectedUser", null)
            val response = GsonBuilder().create().fromJson(connectedUser, ClientResponse::class.java) as ClientResponse?
            val accessToken = response?.accessToken
            // With no token the result is reset to null and no request is sent.
            if (accessToken.isNullOrEmpty()) {
                _changePasswordResults.value = null
                return@launch
            }
            // callUpdatePassword starts its own coroutine, so this call returns as soon as that
            // coroutine is launched.
            callUpdatePassword(oldPassword, newPassword, accessToken)
        }
    }

    suspend fun callUpdatePassword(oldPassword: String, newPassword: String, token: String) {
        // The work runs in a new coroutine in viewModelScope, so the caller does not wait for the
        // result, and cancelChildren in handleSelectedLineCalls also cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _changePasswordResults.value = UiResult.Loading
                // RequestPassword takes the new password first and the old one second.
                val password = RequestPassword(newPassword, oldPassword)
                val headers = hashMapOf(
                    "Authorization" to "Bearer $token",
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
                )
                _changePasswordResults.value = homeRepository.UpdatePassword(headers, password).toUiResult()
            } catch (_: Exception) {
                // Any exception resets the result to null, the same value clearChangePassword
                // sets, instead of publishing an error result.
                _changePasswordResults.value = null
            }
        }
    }

    fun setProfileFirstName(name: String) {
        // Changes a field of the profile object already held by the flow. StateFlow emits only
        // when a new value is assigned, so collectors are not notified; the call does nothing when
        // no profile is loaded.
        userProfileLiveData.value?.firstName = name
    }

    suspend fun callUpdateUserDataProfile(user: UpdateUser, accessToken: String) {
        _updateUserDataResults.value = UiResult.Loading
        val result = homeRepository.UpdateProfileName(
            hashMapOf(
                "Authorization" to "Bearer $accessToken",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            ),
            user
        )
        _updateUserDataResults.value = result.toUiResult()
    }

    /**
     * Returns null for an empty value or a valid one, and otherwise the localized error. For
     * example, "Al" fails the three-character minimum (app_profile_012) and "Jo3n" fails the
     * character check (app_profile_013). Length counts UTF-16 chars.
     */
    fun validateFirstName(value: String): String? {
        var error: String? = null
        if (value.length != 0) {
            if (value.length < 3) {
                error = "app_profile_012".getMessage()
            } else if (!Regex("^[a-zA-Z\u00c0-\u00ff\\s'-]*$").matches(value)) {
                error = "app_profile_013".getMessage()
            }
        }
        return error
    }

    /**
     * Uses the same rules as validateFirstName with a minimum of two characters. For example, "L"
     * returns app_profile_014 and "Ab1" returns app_profile_015.
     */
    fun validateLastName(value: String): String? {
        var error: String? = null
        if (value.length != 0) {
            if (value.length < 2) {
                error = "app_profile_014".getMessage()
            } else if (!Regex("^[a-zA-Z\u00c0-\u00ff\\s'-]*$").matches(value)) {
                error = "app_profile_015".getMessage()
            }
        }
        return error
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Upgrade banner & Bills
    // ═══════════════════════════════════════════════════════════════════════════════

    fun getUpgradeBannerData(): HomeUpgradeBannerData {
        // Looks for the dashboard action with code "buttonPrpToPsp" in the current service
        // configuration; it is null when the configuration or the action is missing.
        val upgradeAction = OfferManager.getCurrentServiceConfigurations()?.dashboard?.firstOrNull { it.actionCode == "buttonPrpToPsp" }
        val line = OfferManager.getActiveLine()
        // Picks the French description when isFrench is set and the other one otherwise. A missing
        // action or text becomes an empty string below.
        val description = if (isFrench) upgradeAction?.descriptionFr else upgradeAction?.descriptionAr
        return HomeUpgradeBannerData(
            line?.segment.equals("prepaid", ignoreCase = true) && upgradeAction?.visible == true,
            description ?: ""
        )
    }

    private fun callGetBills(scope: CoroutineScope, line: Line?) {
        // Bills are fetched only for a non-null, non-prepaid line whose planType is exactly "B2C"
        // (case-sensitive), and only when the AppState bills cache is not flagged useCache.
        if (line != null && !line.segment.equals("prepaid", ignoreCase = true) &&
            line.planType.equals("B2C") && AppState.getBillsCache()?.useCache != true
        ) {
            // Launched in the caller's scope, so the request is cancelled together with that
            // coroutine.
            scope.launch {
                // The backend receives the line's mdn converted to international format.
                getBills(PhoneFormatter.toInternationalFormat(line.mdn))
            }
        }
    }

    private suspend fun getBills(mdn: String) {
        // Clearing the cache first keeps a due date from the previously selected line from showing
        // while the request runs.
        billsCache.value = GetBillsCache()
        _billsResults.value = UiResult.Loading
        val result = withContext(Dispatchers.IO) {
            val requestId = Base64Encoder.encodeInfoBase64().toString()
            billsRepository.getBills(mdn, requestId.replace("\\s".toRegex(), ""))
        }
        _billsResults.value = result.toUiResult()
        // When the list is empty, billsResults still shows Success while billsCache stays empty.
        val billsResult = result.toUiResult()
        if (billsResult is UiResult.Success<*>) {
            val bills = billsResult.data as List<BillsResponse>
            if (bills.isEmpty()) return
            // Takes the first bill's due date, removes the literal text "[UTC]" and converts it
            // from yyyy-MM-dd'T'HH:mm:ss'Z' to dd-MM-yyyy.
            val date = bills.firstOrNull()?.paymentDueDate?.replace("[UTC]", "")
            val reformattedDate = DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                date ?: "",
                "dd-MM-yyyy",
                ""
            )
            billsCache.value = GetBillsCache(reformattedDate, true)
        }
    }

    fun clearBills() {
        _billsResults.value = null
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Whats New API
    // ═══════════════════════════════════════════════════════════════════════════════

    fun clearWhatsNew() {
        _whatsNewResults.value = null
    }

    /**
     * Unlike getBalance, this passes the segmentation token without a Bearer prefix, while the
     * access token does get one.
     */
    internal suspend fun getWhatsNew(segmentationToken: String) {
        _whatsNewResults.value = UiResult.Loading
        val result = withContext(Dispatchers.IO) {
            val requestId = Base64Encoder.encodeInfoBase64()
            homeRepository.callWhatsNew(
                requestId.replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                segmentationToken
            )
        }
        _whatsNewResults.value = result.toUiResult()
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Update Topics & Connection Tracking
    // ═══════════════════════════════════════════════════════════════════════════════

    private suspend fun updateTopics(segmentationToken: String) {
        _updateTopicsResults.value = UiResult.Loading
        // The request body is the current filter read from AppState.
        val result = homeRepository.callUpdateTopics(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            PreferencesHolder.accessToken.toBearerToken(),
            segmentationToken,
            UpdateTopicsRequest(AppState.getCurrentFilter())
        )
        _updateTopicsResults.value = result.toUiResult()
    }

    private suspend fun trackConnection(segmentationToken: String) {
        _connectionResults.value = UiResult.Loading
        val result = homeRepository.callTrackConnections(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            PreferencesHolder.accessToken.toBearerToken(),
            segmentationToken
        )
        _connectionResults.value = result.toUiResult()
    }

    /**
     * Topics are updated on every call. Connection tracking runs only while
     * AppState.shouldTrackConnection is true.
     */
    fun handleConnectionCalls(segmentationToken: String) {
        viewModelScope.launch(Dispatchers.IO) {
            updateTopics(segmentationToken)
        }
        if (AppState.shouldTrackConnection) {
            // The flag is cleared before the request is launched, so later calls skip tracking
            // even if this request fails.
            AppState.shouldTrackConnection = false
            viewModelScope.launch(Dispatchers.IO) {
                trackConnection(segmentationToken)
            }
        }
    }

    /**
     * One IO coroutine runs these steps in order: avatar, then profile, then bills for
     * lineManager.selectedLine. The bills request is launched as a child of that coroutine.
     */
    fun postSignInCalls() {
        viewModelScope.launch(Dispatchers.IO) {
            getAvatar()
            getProfile()
            callGetBills(this, lineManager.selectedLine)
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Identification Status API
    // ═══════════════════════════════════════════════════════════════════════════════

    internal suspend fun getIdentificationStatus(segmentationToken: String, mdn: String) {
        _identificationStatusResults.value = UiResult.Loading
        val result = withContext(Dispatchers.IO) {
            // The segmentation token goes in its own "mdn-segmentation-token" header with a Bearer
            // prefix, and the mdn travels in the OfferRequest body.
            homeRepository.getIdentificationStatus(
                hashMapOf(
                    "Authorization" to PreferencesHolder.accessToken.toBearerToken(),
                    "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                    "mdn-segmentation-token" to segmentationToken.toBearerToken()
                ),
                OfferRequest(mdn)
            )
        }
        _identificationStatusResults.value = result.toUiResult()
    }

    fun clearIdentificationStatus() {
        _identificationStatusResults.value = null
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Notifications
    // ═══════════════════════════════════════════════════════════════════════════════

    internal suspend fun callGetNotificationsCount(segmentationToken: String, topics: List<String>) {
        _notificationsCountResults.value = UiResult.Loading
        val result = notificationRepository.getNotificationsCount(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            PreferencesHolder.accessToken.toBearerToken(),
            segmentationToken.toBearerToken(),
            NotificationCountRequest(topics)
        ).toUiResult()
        // Only a successful result updates the count kept in notificationsCount.
        if (result is UiResult.Success) {
            _notificationsCount.value = result.data
        }
        _notificationsCountResults.value = result
    }

    fun resetNotificationCount() {
        _notificationsCount.value = 0
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Catalog Avance Recharge
    // ═══════════════════════════════════════════════════════════════════════════════

    fun callGetCatalogAvanceRecharge(mdnSegmentation: String) {
        // Runs on IO with a Bearer-prefixed segmentation token. The list arrives in
        // catalogAvanceRechargeResults and stays there until clearCatalogAvanceRecharge.
        viewModelScope.launch(Dispatchers.IO) {
            _catalogAvanceRechargeResults.value = UiResult.Loading
            val result = myLineRepository.getCatalogAvanceRecharge(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                mdnSegmentation.toBearerToken()
            )
            _catalogAvanceRechargeResults.value = result.toUiResult()
        }
    }

    fun clearCatalogAvanceRecharge() {
        _catalogAvanceRechargeResults.value = null
    }

    fun resetUpdateUserData() {
        _updateUserDataResults.value = null
    }

    fun clearProfile() {
        _profileResults.value = null
    }

    fun clearChangePassword() {
        _changePasswordResults.value = null
    }

    fun clearNewProfile() {
        _newProfileResults.value = null
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // VAS Config
    // ═══════════════════════════════════════════════════════════════════════════════

    fun callGetVasConfig() {
        // Uses sharedViewModel.currentTag as the segmentation token, not the selected line's
        // token.
        viewModelScope.launch(Dispatchers.IO) {
            _vasConfigResults.value = UiResult.Loading
            val result = vasRepository.getVasConfig(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                sharedViewModel.currentTag.toBearerToken()
            )
            _vasConfigResults.value = result.toUiResult()
            // Runs after the result is stored, because pushVasItems reads the new value from
            // _vasConfigResults.
            pushVasItems()
        }
    }

    private fun pushVasItems() {
        val value = _vasConfigResults.value
        // A successful non-empty list refreshes the shortcuts, and a successful empty list leaves
        // them unchanged. Any other result except Loading clears them with an empty list, while
        // Loading does nothing.
        if (value is UiResult.Success<*>) {
            (value.data as ArrayList<VasItem>).takeIf { it.isNotEmpty() }?.let { sharedViewModel.refreshShortcuts(it) }
        } else if (value !is UiResult.Loading) {
            sharedViewModel.refreshShortcuts(emptyList())
        }
    }

    fun filterVasItems() {
        // Combined with selectedLineState, the flow emits the current VAS config again whenever
        // the selected line changes, even though only the config is passed on.
        // WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
        // leaves.
        filteredVasItems = combine(_vasConfigResults, sharedViewModel.selectedLineState) { vasConfig, _ ->
            vasConfig
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiResult.Loading)
    }

    fun groupMyLineItems() {
        // Builds a new StateFlow in viewModelScope, then signals through myLineLoaded so observers
        // can read lineItems again.
        lineItems = GroupMyLineItemsFlow(sharedViewModel.selectedLineState, this)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        _myLineLoaded.tryEmit(Unit)
    }

    /**
     * Matches the category against labelFr, ignoring case, whatever the language, and takes the
     * first match. The result keeps only services with dashboardEnable true, sorted by
     * dashboardOrder with null orders first. It is empty unless the VAS config is a Success.
     */
    fun getVasServicesByCategory(category: String): List<ServiceItemVas> {
        val vasItems = (_vasConfigResults.value as? UiResult.Success<*>)?.data as ArrayList<VasItem>?
        val item = (vasItems ?: emptyList()).firstOrNull {
            it.category.labelFr.equals(category, ignoreCase = true)
        }
        return item?.services?.filter {
            it.dashboard?.dashboardEnable == true
        }?.sortedBy { it.dashboard?.dashboardOrder } ?: emptyList()
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Line selection
    // ═══════════════════════════════════════════════════════════════════════════════

    fun handleSelectedLineCalls(line: Line, isGuest: Boolean) {
        // Only guest sessions raise the loading flag. For other sessions it stays false
        // throughout.
        _lineLoading.value = isGuest
        // Selecting the same line again outside a guest session is ignored. Guest sessions always
        // reload.
        if (!isGuest && line == selectedLine) {
            _lineLoading.value = false
            return
        }
        // Drops the bills cache and the voice audio of the previous line so that neither is shown
        // for the new one.
        billsCache.value = GetBillsCache()
        voiceBytes.value = null
        selectedLine = line
        val token = line.mdnSegmentationToken ?: ""

        // Drop the calls still running for the previously selected line
        viewModelScope.coroutineContext.cancelChildren()
        // cancelChildren also cancelled the stateIn coroutine behind filteredVasItems, so that
        // flow is rebuilt here.
        filterVasItems()
        // The sort list is fetched first because only the balance and loyalty requests depend on
        // it. The other requests below run whatever the sort-list result is.
        viewModelScope.launch(Dispatchers.IO) {
            val dashboardResult = getDashboardSortList(line.mdnSegmentationToken ?: "")
            if (dashboardResult is UiResult.Success<*>) {
                val sortList = dashboardResult.data as List<DashboardSortResponse>
                // Balance is only requested outside guest sessions, and only when the sort list
                // contains a BALANCE entry.
                if (!sharedViewModel.isGuestSession) {
                    if (sortList.any { it.actionCode == DashboardSortActionCode.BALANCE }) {
                        // Child launches run at the same time as the steps after them.
                        launch { getBalance(token) }
                    }
                }
                // Loyalty is skipped for B2B plans (case-insensitive).
                if (!line.planType.equals("B2B", ignoreCase = true)) {
                    if (sortList.any { it.actionCode == DashboardSortActionCode.CLUB_INWI }) {
                        launch { getLoyaltyProfile(token) }
                    }
                }
            }
            // The bills request for the new line is still subject to the conditions in
            // callGetBills.
            callGetBills(this, line)
            // What's New is only fetched when none is stored for this version and plan, the retry
            // limit is not 1 and onboarding is not done.
            if (AppUtils.loadWhatsNew() == null && AppState.getRetryLimit() != 1 && !AppState.getOnboardingDone()) {
                launch { getWhatsNew(token) }
            }
            // Only prepaid lines check identification. The mdn sent comes from OfferManager's
            // active line, not from the line argument, and is empty when there is none.
            if (line.segment.equals("prepaid", ignoreCase = true)) {
                launch { getIdentificationStatus(token, OfferManager.getActiveLine()?.mdn ?: "") }
            }
            // The notification topics are the mdns of the cached transactions with nulls and empty
            // strings removed; a missing cache gives an empty list.
            launch { callGetNotificationsCount(token, AppState.getCachedTransactions()?.mapNotNull { it.mdn }?.filter { it.isNotEmpty() } ?: emptyList()) }
            callGetVasConfig()
            callOffresDashboard()
            // callGetVasConfig and callOffresDashboard start their own coroutines, so the flag
            // turns false before they and the child launches above have finished.
            _lineLoading.value = false
        }
    }

    /**
     * Publishes every outcome to dashboardSortResults, keeps the last successful list in
     * _dashboardSortList, and returns the result so handleSelectedLineCalls can decide what to
     * fetch next.
     */
    private suspend fun getDashboardSortList(segmentationToken: String): UiResult<*> {
        _dashboardSortResults.value = UiResult.Loading
        val result = homeRepository.callDashboardSortList(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            PreferencesHolder.accessToken.toBearerToken(),
            segmentationToken
        ).toUiResult()
        _dashboardSortResults.value = result
        if (result is UiResult.Success<*>) {
            _dashboardSortList.value = result.data
        }
        return result
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Store List
    // ═══════════════════════════════════════════════════════════════════════════════

    fun loadStoreList() {
        val line = OfferManager.getActiveLine()
        // The stores come from the services for the current line index, not from the line read
        // above.
        val lineType = LineManagementUtils.getCurrentLineIndex()
        val list: List<Store> = try {
            val subscriptionType = line?.subscriptionType?.uppercase(Locale.ROOT)
            // subscriptionType is upper-cased with Locale.ROOT, so "Mobile" or "mobile" both
            // become "MOBILE" and the comparisons ignore case.
            if (subscriptionType == "home".uppercase(Locale.ROOT)) {
                if (line?.offerType == null || line.planType == null) {
                    _storeList.value = emptyList()
                }
            } else if (subscriptionType == "mobile".uppercase(Locale.ROOT)) {
                if (line?.offerType != null && line.planType != null) {
                    if (AppState.getSelectedLine()?.segment == null) {
                        _storeList.value = emptyList()
                    }
                } else {
                    _storeList.value = emptyList()
                }
            }
            // The list computed from here on is assigned at the end and replaces any empty list
            // set in the subscription branches above.
            val services = LineManagementUtils.getServicesForLine(lineType)
            if (services.isEmpty()) {
                emptyList()
            } else {
                val stores = services.first().serviceConfigurations?.stores?.filter {
                    // Keeps stores with visible true, a featureId outside 5..9 inclusive and a
                    // level other than 2. For example, featureId 4 or 10 is kept and 7 is dropped.
                    it.visible == true && it.featureId !in 5..9 && it.level != 2
                } ?: emptyList()
                // Uses the same condition as the What's New check: the non-connected order applies
                // when the retry limit is not 1 and onboarding is not done.
                if (AppState.getRetryLimit() != 1 && !AppState.getOnboardingDone()) {
                    stores.sortedBy { it.orderNonConnected }
                } else {
                    stores.sortedBy { it.orderConnected }
                }
            }
        } catch (e: Exception) {
            // Any exception while building the list is logged and gives an empty store list.
            Logger.d(e, "Error calculating store list")
            emptyList()
        }
        _storeList.value = list
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Avatar
    // ═══════════════════════════════════════════════════════════════════════════════

    fun callGetAvatar() {
        viewModelScope.launch(Dispatchers.IO) {
            getAvatar()
        }
    }

    /**
     * Also runs as the first step of postSignInCalls.
     */
    private suspend fun getAvatar() {
        _avatarResults.value = UiResult.Loading
        val avatar = homeRepository.callGetAvatar(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            PreferencesHolder.accessToken.toBearerToken()
        ).toUiResult()
        if (avatar is UiResult.Success<*>) {
            // The bytes are stored before avatarResults turns to Success, so a collector reacting
            // to Success can read avatarBytes at once.
            _avatarBytes.value = (avatar.data as ResponseBody).bytes()
        }
        _avatarResults.value = avatar
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Offres Dashboard
    // ═══════════════════════════════════════════════════════════════════════════════

    fun callOffresDashboard(): Job = viewModelScope.launch(Dispatchers.IO) {
        _offresDashboardResults.value = UiResult.Loading
        val requestId = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val result = homeRepository.getDisplayOfferMigrationDahboard(
            PreferencesHolder.accessToken.toBearerToken(),
            requestId,
            OfferManager.getActiveLine()?.mdnSegmentationToken?.toBearerToken() ?: ""
        )
        _offresDashboardResults.value = result.toUiResult()
    }

    // ═══════════════════════════════════════════════════════════════════════════════
    // Loyalty Profile, Partners & KDO
    // ═══════════════════════════════════════════════════════════════════════════════

    fun callLoyaltyProfile() {
        // Uses sharedViewModel.currentTag as the segmentation token, while handleSelectedLineCalls
        // passes the line's token.
        viewModelScope.launch(Dispatchers.IO) {
            getLoyaltyProfile(sharedViewModel.currentTag)
        }
    }

    internal suspend fun getLoyaltyProfile(segmentationToken: String) {
        // Skip while a previous request is still running
        if (loyaltyProfileLoading) return
        loyaltyProfileLoading = true
        // Clears the previous profile, so loyaltyProfile stays null while the request runs and
        // after a failure.
        _loyaltyProfile.value = null
        _loyaltyProfileResults.value = UiResult.Loading
        val response = withContext(Dispatchers.IO) {
            loyaltyProfileRepository.callGetLoyaltyProfile(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                PreferencesHolder.accessToken.toBearerToken(),
                segmentationToken.toBearerToken()
            )
        }
        _loyaltyProfileResults.value = response.toUiResult()
        val result = response.toUiResult()
        // On success the profile is stored and the partner history is requested when accountId is
        // not null. A null accountId makes no history call, so that flow keeps its previous value.
        // A failure still requests the history, with an empty accountId.
        if (result is UiResult.Success) {
            _loyaltyProfile.value = result.data
            result.data.accountId?.let { callGetPartnersAdvantagesHistory(it) }
        } else if (result !is UiResult.Loading) {
            callGetPartnersAdvantagesHistory("")
        }
        _loyaltyProfileResults.value = result
        _partnersAdvantagesHistoryResults.asStateFlow()
        loyaltyProfileLoading = false
    }

    /**
     * Runs in its own coroutine. The access token gets its Bearer prefix through a string
     * template, and the active line's segmentation token is sent without one.
     */
    private fun callGetPartnersAdvantagesHistory(accountId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = loyaltyProfileRepository.getPartnersAdvantages(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                "Bearer ${PreferencesHolder.accessToken}",
                OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                accountId,
                PartnersType.STANDARD.type,
                true
            )
            _partnersAdvantagesHistoryResults.value = result.toUiResult()
        }
    }

    /**
     * Returns the Job. kdoList keeps the last successful response, while kdoResults receives every
     * outcome.
     */
    fun callGetKDO(): Job = viewModelScope.launch(Dispatchers.IO) {
        _kdoResults.value = UiResult.Loading
        val result = loyaltyProfileRepository.callGetKDO(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            PreferencesHolder.accessToken.toBearerToken(),
            sharedViewModel.currentTag.toBearerToken()
        ).toUiResult()
        if (result is UiResult.Success) {
            _kdoList.value = result.data
        }
        _kdoResults.value = result
    }

    /**
     * Lets a caller inject a loyalty profile it already has. The cast throws ClassCastException if
     * data is not a LoyaltyProfileResponse.
     */
    fun setLoyaltyProfileResource(resourceLoyaltyProfileResponse: UiResult.Success<*>) {
        val profile = resourceLoyaltyProfileResponse.data as LoyaltyProfileResponse
        _loyaltyProfile.value = profile
        _loyaltyProfileResults.value = UiResult.Success(profile)
    }
}
