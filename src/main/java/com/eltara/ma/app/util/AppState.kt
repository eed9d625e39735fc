@file:JvmName("AppState")

package com.eltara.ma.app.util

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder as PreferencesManager
import com.eltara.ma.app.data.models.GetBillsCache
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.client.ClientRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmRequest
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.data.models.rating.RequesteRatingItem
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.ServiceProviderItem
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.bills.BillsDeleteListener
import com.eltara.ma.app.ui.myLine.MyLineScreen
import com.eltara.ma.app.ui.recharge.RechargeScreen
import store.StoredEntry

import java.util.Date

/**
 * All properties in this file are initialised together when AppState is first touched from Kotlin
 * or Java. The language initialiser reads PreferencesManager, so those preferences must be
 * available before any member here is used. They are plain vars with no locking, shared by every
 * thread, and reset when the process restarts.
 */
var selectedRatio: Float = 0f
var selectedVas: ServiceItemVas? = null
var selectedServiceProvider: ServiceProviderItem? = null
var currentToken: String? = null
var refreshToken: String? = null
var onboardingDone: Boolean = false
var networkWarningShown: Boolean = false
var pendingPhone: String? = null
var messageId: String? = null
var selectedProfileImage: String? = null
var paymentResult: String? = null
var paymentInProgress: Boolean = false
var myLineWorkflowActive: Boolean = false
var cartCount = 0
var balanceInfo: Balance? = null
var selectedLine: Line? = null
var refreshData: Boolean = false
var retryCount = 0
var storedEntry: StoredEntry? = null
var selectedVasName: String? = null
var currentScreenName: String? = null
var selectedVasPrice: String? = null
var selectedStatusName: String? = null
var loadingInProgress: Boolean = false
var selectedProviderName: String? = null
var visibleSection: String? = null
var changeOfferItem: ChangeOfferDisplayItem? = null
var selectedMsisdn: String? = null
var lastActiveTab: String? = null
var selectedLabel: String? = null
var orderRequestDate: String? = null
var selectedDateLabel: String? = null
var cartAlert: Boolean = false
var selectedNumberLabel: String? = null
var esimFlowActive: Boolean = false
var paymentResultReceived: Boolean = false
var rechargeFlowActive: Boolean = false
var currentEsimStep = 0
var selectedService: String? = null
var cachedItems: List<Any?>? = null
var selectedAccount: String? = null
var isNetworkAvailable: Boolean = false
var clientRequest: ClientRequest? = null
var selectedPlanName: String? = null
var selectedCampaign: String? = null
var lastSyncDate: Date? = null
var selectedOfferName: String? = null
var contactClientResponse: GetContactClientContactResponse? = null
var selectedTabIndex = 0
var selectedAccountNumber: String? = null
var selectedRowIndex: Int = 0
var unreadCount: Int? = null
var selectedLineId = ""
var searchOrderMode: Boolean = false
/**
 * Starts at -1, below any valid list index, so no row counts as chosen until one is assigned.
 * selectedItemIndex, selectedOfferIndex and selectedLineIndex start the same way.
 */
var selectedPosition: Int = -1
var isCatalogPage: Boolean = false
var selectedFlowType = ""
var clientResponse: ClientResponse? = null
var selectedNumberCategory: CategoryListNumberItem? = null
var dataProfile: DataProfile? = null
var selectedNumber: NumberItemResponse? = null
var ratingFeatureActive: Boolean = false
var rechargeScreenVisible: Boolean = false
var onboardingCompleted: Boolean = false
var rechargeAmount: String? = null
/**
 * This is the only flag here that starts as true.
 */
var offerNotificationsEnabled: Boolean = true
var selectedDeviceName: String? = null
var selectedDeviceId: String = ""
var totalPages: Int = 0
var updateCostumerCrmRequest: UpdateCostumerCrmRequest? = null
var selectedLoyaltyPoints: Int = 0
var selectedRating: RequesteRatingItem? = null
/**
 * Holding a screen here keeps it reachable until the field is set back to null. The same applies
 * to billsScreen and myLineScreen.
 */
var rechargeHelper: RechargeScreen? = null
var paymentStatus: String? = null
var billsScreen: BillsDeleteListener? = null
var isLoading: Boolean = false
var myLineScreen: MyLineScreen? = null
var selectedUserId: String? = null
var selectedTab = 0
var selectedMode: String? = null
var selectedScale = 0f

/**
 * Some of these lists are nullable and some are not, so only the nullable ones
 * (pendingWorkflowItems, cartItems, cachedRecharges, pendingAlerts) need null checks before use.
 */
var pendingWorkflowItems: ArrayList<Any?>? = ArrayList()
var pendingApiSync = ArrayList<Any?>()
var cachedProducts = ArrayList<Any?>()
var cachedRequests = ArrayList<Any?>()
var cachedPayments = ArrayList<Any?>()
var cachedOrderProducts = ArrayList<Any?>()
var cartItems: ArrayList<Any?>? = ArrayList()
var cachedRecharges: ArrayList<Any?>? = ArrayList()
var selectedItems: List<Any?> = ArrayList()
var pendingList: List<Any?> = ArrayList()
/**
 * Nullable, but starts at 0.0 rather than null. The same pattern holds for isUserLoggedIn,
 * networkChecking, currentPageIndex and the retry counters below.
 */
var customerCreditValue: Double? = 0.0
var selectedItemIndex: Int = -1
var cachedHistory: List<Any?> = ArrayList()
var currentScreen: String? = "home"
var isUserLoggedIn: Boolean? = false
var selectedChangeNumber: String? = ""
var billingAccounts: List<Any?> = ArrayList()
var pendingAlerts: List<Any?>? = ArrayList()
var networkChecking: Boolean? = false
var pendingCategories: List<Any?> = ArrayList()
/**
 * Declared as val with the read-only List type, so these cannot be reassigned, and List offers no
 * add.
 */
val chatMessages: List<Any?> = ArrayList()
val pendingFormData: List<Any?> = ArrayList()
val vipEligibleLines: List<Any?> = ArrayList()
var pendingPromocode: List<Any?> = ArrayList()
var selectedLineIndex: Int? = -1

// The saved language is stored as JSON; French is used when nothing is saved
var language: String = GsonBuilder().create()
    .fromJson(PreferencesManager.getPreferences().getString("LANG", null), String::class.java) ?: "fr"

/**
 * If the saved LANG value is not valid JSON, Gson throws during initialisation and AppState cannot
 * load. A missing value parses to null and falls back to "fr".
 */
var savedSelections = ArrayList<Any?>()

// At least six characters
var passwordPattern: String? = "((^.{6,}$))"
var currentPageIndex: Int? = 0
var currentQuery: String = ""
var selectedOfferIndex: Int = -1
var selectedServiceId = ""
var selectedProviderId = ""
/**
 * Starts at three retries, with attemptCount starting at zero.
 */
var maxRetries: Int? = 3
var attemptCount: Int? = 0
var selectedQuestion = ""
var selectedAnswer = ""
var additionalNotes = ""
var selectedSubjectQuestion = ""
var relatedItem = ""
var selectedDataPlan: String? = ""
var askedDate = ""
var extraOption = ""
var expectedResolutionDate = ""
var maxInputLength: Int? = 120
var selectedFilter = ""
var selectedFilterOption = ""
var employeeLine = ""
var selectedVoicePlan: String? = ""
var selectedRequestDate: String? = ""
var selectedProviderDate: String? = ""
var selectedOption: String? = ""
var billDate: String? = ""
var pendingMessage: String? = ""
var customerEmail = ""
var pendingCampaigns = ArrayList<Any?>()
var selectedPartnerClientCode: String? = ""
/**
 * Always holds a response object, so readers never see null until something assigns a new one.
 */
var paymentResponse: PaymentItemResponse = PaymentItemResponse()
var billsCache: GetBillsCache? = GetBillsCache()
var selectedClientCode: String = ""

val storeKeys = listOf("storeForfaitPostpaid", "storeIdar", "storeAdsl", "storeFtth")
val clubKeys = listOf(
    "club_inwi_ticketing",
    "club_inwi_advantages",
    "club_inwi_kdo",
    "club_inwi_cinema"
)

var selectedRoute: String = ""

/**
 * The four club keys listed above also appear here, in a different order.
 */
val menuKeys = listOf(
    "maligne",
    "accueil",
    "service",
    "assistance",
    "my_line",
    "profil",
    "params",
    "RACCOURCI",
    "notification",
    "rouefortune",
    "qr_mdn",
    "qr_catalogue",
    "club_inwi_kdo",
    "club_inwi_advantages",
    "club_inwi_ticketing",
    "club_inwi_cinema"
)


val serviceKeys = listOf(
    "recharge", "facture", "factureproche", "rechargeproche", "changenumber",
    "identif", "romming", "chforfaitidar", "changeofrftth", "chforfaitmobile",
    "migration", "swapsim", "solde", "gestionligne", "installesimKey", "compatiblesimKey",
    "renveLinKey", "convertin", "myline", "change_number", "roaming", "avance_recharge",
    "club_inwi", "historyCall", "esim", "changeContactNumber", "orderTracking",
    "volte", "campusConnecte", "swap-wifi6", "recharge33"
)


val helpKeys = listOf(
    "codepuk",
    "aide",
    "formulaireb2b",
    "formulaireb2c",
    "chat",
    "pertevol",
    "sav",
    "networkConfig"
)

val vasKeys = listOf(
    "vas",
    "gaming",
    "fun",
    "pratique",
    "video_music",
    "Appels & SMS",
    "Video & music",
    "video_music_anghami",
    "video_music_shahid",
    "boite_vocale",
    "gaming_fuze",
    "gaming_fire",
    "gaming_lords",
    "gaming_gameloft",
    "fun_botola",
    "fun_clicnscore",
    "fun_ambiance",
    "fun_sawtek",
    "pratique_info",
    "pack_securite",
    "pratique_youscribe",
    "appel_sms",
    "busuu"
)

val acquisitionKeys = listOf(
    "acquisition_psp_not_connected",
    "acquisition_psp_connected",
    "acquisition_idar_connected",
    "acquisition_idar_not_connected",
    "acquisition_adsl_connected",
    "acquisition_ftth_connected"
)
