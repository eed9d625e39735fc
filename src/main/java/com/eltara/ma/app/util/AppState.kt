/*
 * Holds process-wide session and screen state in one Kotlin object: current selections, flow
 * flags, tokens, cached server results and fixed lists of feature keys. A value written by one
 * caller is simply read back by any later caller, so the order in which flows set and read a field
 * is what carries data between them. Several properties have no storage of their own and forward
 * to another field, so a write through any alias changes what every linked name returns. Many
 * properties also have getX/setX functions, which @JvmName gives read/write JVM names so they do
 * not clash with the accessors Kotlin generates.
 */
package com.eltara.ma.app.util

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.GetBillsCache
import com.eltara.ma.app.data.models.assistance.faq.SearchResult
import com.eltara.ma.app.data.models.bills.BillsItem
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.client.ClientRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.Carousel
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmRequest
import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem
import com.eltara.ma.app.data.models.myLine.NumberItemResponse
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.data.models.rating.RatingItem
import com.eltara.ma.app.data.models.renveLin.Loyalty
import com.eltara.ma.app.data.models.rating.RequesteRatingItem
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.ServiceProviderItem
import com.eltara.ma.app.data.models.services.ServicesFinalItem
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.bills.BillsDeleteListener
import com.eltara.ma.app.ui.myLine.MyLineScreen
import com.eltara.ma.app.ui.recharge.RechargeScreen
import store.StoredEntry
import app.session.OfferManager
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service

import java.util.Date

object AppState {

/**
 * All properties in this file are initialised together when AppState is first touched from Kotlin
 * or Java. The language initialiser reads PreferencesHolder, so those preferences must be
 * available before any member here is used. They are plain vars with no locking, shared by every
 * thread, and reset when the process restarts.
 */
var selectedRatio: Float = 0f
/**
 * Read by getSelectedVas/readSelectedVas and written by setSelectedVas/writeSelectedVas. All of
 * these use the same field as direct property access.
 */
var selectedVas: ServiceItemVas? = null
/**
 * selectedProvider has no storage of its own and forwards here. Assigning either name changes what
 * both return.
 */
var selectedServiceProvider: ServiceProviderItem? = null
/**
 * Only memory holds this value. Nothing in this object writes it to PreferencesHolder, and
 * getCurrentToken/setCurrentToken read and write this same field.
 */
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
/**
 * A plain counter with nothing enforcing a minimum. Callers that increment and decrement it must
 * keep it from going negative themselves.
 */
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
/**
 * The element type is Any?, so readers must cast each item. Null is distinct from an empty list
 * here, because the property starts as null rather than empty.
 */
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
/**
 * Nullable with no default count. Null means nothing has been assigned yet, which differs from an
 * explicit 0.
 */
var unreadCount: Int? = null
var selectedLineId = ""
var searchOrderMode: Boolean = false
/**
 * Starts at -1, outside any list's index range. Code that uses it as an index must check for -1
 * before calling get.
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
 * Defaults to true, unlike most flags here. Notifications count as enabled until a caller sets it
 * to false.
 */
var offerNotificationsEnabled: Boolean = true
var selectedDeviceName: String? = null
var selectedDeviceId: String = ""
var totalPages: Int = 0
var updateCostumerCrmRequest: UpdateCostumerCrmRequest? = null
var selectedLoyaltyPoints: Int = 0
var selectedRating: RequesteRatingItem? = null
/**
 * Holds a live RechargeScreen reference for as long as it stays assigned. Set it to null when that
 * screen goes away so callers stop reaching it.
 */
var rechargeHelper: RechargeScreen? = null
var paymentStatus: String? = null
/**
 * Filled by registerBillsFragment. It keeps the last listener registered until another call
 * replaces it.
 */
var billsScreen: BillsDeleteListener? = null
var isLoading: Boolean = false
/**
 * Filled by initiate2 with the last MyLineScreen passed in.
 */
var myLineScreen: MyLineScreen? = null
var selectedUserId: String? = null
var selectedTab = 0
var selectedMode: String? = null
var selectedScale = 0f

/**
 * Declared nullable but starts as an empty ArrayList. Readers must handle both null and empty.
 */
var pendingWorkflowItems: ArrayList<Any?>? = ArrayList()
var pendingApiSync = ArrayList<Any?>()
var cachedProducts = ArrayList<Any?>()
var cachedRequests = ArrayList<Any?>()
var cachedPayments = ArrayList<Any?>()
var cachedOrderProducts = ArrayList<Any?>()
var cartItems: ArrayList<Any?>? = ArrayList()
var cachedRecharges: ArrayList<Any?>? = ArrayList()
/**
 * Typed as a read-only List over an ArrayList. Kotlin callers replace the whole list rather than
 * adding to it.
 */
var selectedItems: List<Category> = ArrayList()
var pendingList: List<Any?> = ArrayList()
var customerCreditValue: Double? = 0.0
var selectedItemIndex: Int = -1
var cachedHistory: List<Any?> = ArrayList()
/**
 * Starts as "home" rather than null. setCurrentScreen can still store null because the type is
 * String?.
 */
var currentScreen: String? = "home"
/**
 * A nullable Boolean. Java sees it through isUserLoggedIn() and setUserLoggedIn(), and reads may
 * return null after a caller assigns null.
 */
var isUserLoggedIn: Boolean? = false
var selectedChangeNumber: String? = ""
var billingAccounts: List<Any?> = ArrayList()
var pendingAlerts: List<Any?>? = ArrayList()
var networkChecking: Boolean? = false
var pendingCategories: ArrayList<VasItem> = ArrayList()
/**
 * A val, so the list reference never changes. Through the List type, Kotlin callers cannot add to
 * it without a cast.
 */
val chatMessages: List<Any?> = ArrayList()
val pendingFormData: List<Any?> = ArrayList()
val vipEligibleLines: List<Any?> = ArrayList()
var pendingPromocode: List<Any?> = ArrayList()
/**
 * Starts at -1 and may also be null. Both values must be treated as "no line index" before using
 * it as a position.
 */
var selectedLineIndex: Int? = -1

// The saved language is stored as JSON; French is used when nothing is saved
var language: String = GsonBuilder().create()
    .fromJson(PreferencesHolder.getPreferences().getString("LANG", null), String::class.java) ?: "fr"

/**
 * An untyped mutable list, shared by reference. Any caller that adds to it changes what every
 * other reader sees.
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
 * Defaults to 3 and is read by getMaxRetries. attemptCount starts at 0; nothing in this object
 * compares the two.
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
/**
 * Defaults to 120 and can be changed or set to null through setMaxInputLength.
 */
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
 * Starts as a fresh PaymentItemResponse and is non-null. Readers never get null, only a default
 * instance until a caller replaces it.
 */
var paymentResponse: PaymentItemResponse = PaymentItemResponse()
/**
 * Nullable but starts as a default GetBillsCache instance. getBillsCache returns that instance
 * until a caller assigns another value or null.
 */
var billsCache: GetBillsCache? = GetBillsCache()
var selectedClientCode: String = ""

/**
 * An immutable list built by listOf. It keeps declaration order, and getStoreKeys returns this
 * same instance.
 */
val storeKeys = listOf("storeForfaitPostpaid", "storeIdar", "storeAdsl", "storeFtth")
/**
 * Each entry here also appears in menuKeys. A lookup with contains therefore succeeds in both
 * lists for these four keys.
 */
val clubKeys = listOf(
    "club_inwi_ticketing",
    "club_inwi_advantages",
    "club_inwi_kdo",
    "club_inwi_cinema"
)

/**
 * Starts empty and is non-null. An empty string, not null, is the "no route" value.
 */
var selectedRoute: String = ""

/**
 * Membership tests with contains compare strings exactly. "RACCOURCI" in upper case will not match
 * a lower-case key.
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


/**
 * Several near-identical keys are separate entries, such as "changenumber" and "change_number" or
 * "romming" and "roaming". A key must match one of them character for character.
 */
val serviceKeys = listOf(
    "recharge", "facture", "factureproche", "rechargeproche", "changenumber",
    "identif", "romming", "chforfaitidar", "changeofrftth", "chforfaitmobile",
    "migration", "swapsim", "solde", "gestionligne", "installesimKey", "compatiblesimKey",
    "renveLinKey", "convertin", "myline", "change_number", "roaming", "avance_recharge",
    "club_inwi", "historyCall", "esim", "changeContactNumber", "orderTracking",
    "volte", "campusConnecte", "swap-wifi6", "recharge33"
)


/**
 * An immutable list of help-section keys. It is not referenced elsewhere in this object.
 */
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

/**
 * Mixes identifier-style keys with label-style ones that contain spaces and "&", such as "Appels &
 * SMS". Exact-match checks must use the same spacing and case.
 */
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

/**
 * psp and idar have both connected and not_connected entries. adsl and ftth appear only with
 * connected.
 */
val acquisitionKeys = listOf(
    "acquisition_psp_not_connected",
    "acquisition_psp_connected",
    "acquisition_idar_connected",
    "acquisition_idar_not_connected",
    "acquisition_adsl_connected",
    "acquisition_ftth_connected"
)


// Members under the names the callers use; the getX/setX forms read and write the property x.
var address: String? = null
/**
 * Also reachable through getAnalyticsEnabled (JVM name readAnalyticsEnabled) and
 * setAnalyticsEnabled (writeAnalyticsEnabled). All of them use this field.
 */
var analyticsEnabled: Boolean = false
/**
 * Backing store for isAutoPaymentOn as well. setAutoPaymentOn, the property setter and the
 * isAutoPaymentOn setter all write here.
 */
var autoPaymentOn: Boolean = false
var balanceAlertShown: Boolean = false
var billingHelper: Any? = null
var cachedBillItems: ArrayList<Carousel>? = ArrayList()
/**
 * Starts as null, while cachedPlans, cachedLines and cachedOffers start as empty lists. Readers of
 * this one must handle null.
 */
var cachedBills: ArrayList<Loyalty>? = null
var cachedContracts: ArrayList<ServicesFinalItem>? = null
var cachedLines: ArrayList<Product>? = ArrayList()
/**
 * getServicesForLine reads this list. It is treated as empty when it is null.
 */
var cachedNumbers: ArrayList<Service>? = ArrayList()
var cachedOffers: ArrayList<Product>? = ArrayList()
var cachedPlans: ArrayList<BillsItem>? = ArrayList()
var cachedReceipts: ArrayList<Any?> = ArrayList()
var cachedSims: ArrayList<RatingItem> = ArrayList()
/**
 * Shared storage behind lineList, lines and userLines. setCachedTransactions or an assignment to
 * any of those names replaces the list all four return.
 */
var cachedTransactions: ArrayList<Line>? = null
var city: String? = null
var connect: Boolean = false
/**
 * Stored apart from clientResponse. Assigning one leaves the other unchanged.
 */
var connectedUser: ClientResponse? = null
/**
 * Stored apart from contactClientResponse. getContactResponse and setContactResponse use only this
 * field.
 */
var contactResponse: GetContactClientContactResponse? = null
/**
 * Has no storage of its own and forwards to updateCostumerCrmRequest. Reads and writes through
 * either name see the same value.
 */
var crmRequest: UpdateCostumerCrmRequest?
    get() = updateCostumerCrmRequest
    set(value) { updateCostumerCrmRequest = value }
var currentBalance: Balance? = null
var currentFilter: String? = null
/**
 * Holds a live Fragment reference until it is reassigned or set to null.
 */
var currentFragment: Fragment? = null
var currentIndex: Int = 0
var currentLineIndex: Int? = null
var currentLinePosition: Int = 0
var currentPhoneNumber: String = ""
var currentStatus: String? = null
var currentSubscriptionId: String? = null
var dataLoaded: Boolean = false
var firebaseInstallationId: String? = null
var cachedFavorites: ArrayList<Favourite> = ArrayList()
var cachedLoyalty: String? = null
var carousels: List<Carousel>? = null
var cartTotal: String? = null
var currentMdn: String? = null
var defaultIndex: Int = 0
/**
 * Defaults to 300 and is read through getIdleDelay. No code in this object uses it for timing.
 */
var idleDelay: Long = 300L
/**
 * Forwards to cachedTransactions. For example, assigning lineList = list makes lines, userLines
 * and getCachedTransactions() all return that same list.
 */
var lineList: ArrayList<Line>?
    get() = cachedTransactions
    set(value) { cachedTransactions = value }
var lines: ArrayList<Line>?
    get() = cachedTransactions
    set(value) { cachedTransactions = value }
var loginMode: Int = 0
var mainLineIndex: Int = 0
/**
 * A separate ArrayList<Line> field, not an alias of cachedTransactions. Writing the line aliases
 * does not change it.
 */
var mobileLines: ArrayList<Line>? = null
var pageSize: Int = 0
var pendingAction: String? = null
var profile: Any? = null
/**
 * Forwards to dataProfile, so setProfileData and a direct assignment to dataProfile change the
 * same value.
 */
var profileData: DataProfile?
    get() = dataProfile
    set(value) { dataProfile = value }
var raffle: Any? = null
/**
 * Forwards to selectedRating. getRatingItem therefore returns whatever was last assigned to either
 * name.
 */
var ratingItem: RequesteRatingItem?
    get() = selectedRating
    set(value) { selectedRating = value }
var retryLimit: Int = 0
var returnToHome: Boolean? = null
var scaleFactor: Float = 0f
var screenDensity: Float = 0f
var selectedBillDate: String? = null
var selectedBillingAccount: String? = null
var selectedCategory: String? = null
var selectedCategoryIndex: Int = 0
var selectedCity: String? = null
var selectedDiscount: String? = null
var selectedIccid: String = ""
var selectedIndex: Int = 0
var selectedLanguageKey: String? = null
var selectedLinePosition: Int = 0
var selectedMdn: String? = null
var selectedNotification: String? = null
var selectedPlanTitle: String? = null
/**
 * Accessor pair over selectedServiceProvider, with no backing field of its own.
 */
var selectedProvider: ServiceProviderItem?
    get() = selectedServiceProvider
    set(value) { selectedServiceProvider = value }
var selectedServiceName: String? = null
var selectedSort: Int = 0
var selectedSubscriptionType: String? = null
var selectedTag: String? = null
var selectedTitle: String? = null
var selectedUsername: String? = null
var sessionTimeout: Int = 0
var simChangeAllowed: Boolean = false
var tabBars: List<Any?>? = null
var totalAmount: Double? = 0.0
/**
 * A third alias of cachedTransactions next to lineList and lines.
 */
var userLines: ArrayList<Line>?
    get() = cachedTransactions
    set(value) { cachedTransactions = value }
var vasItems: ArrayList<VasItem> = ArrayList()
@set:JvmName("setIsAutoPaymentOnAlias")
var isAutoPaymentOn: Boolean
    get() = autoPaymentOn
    set(value) { autoPaymentOn = value }
var isFirstLaunch: Boolean = false
/**
 * Renamed setter, because setNetworkChecking is already the JVM name of the networkChecking
 * setter. The value may be null.
 */
@set:JvmName("setIsNetworkCheckingAlias")
var isNetworkChecking: Boolean?
    get() = networkChecking
    set(value) { networkChecking = value }
/**
 * The setter is renamed to avoid clashing with onboardingDone's setter. The getter compiles to
 * isOnboardingDone(), which is why the function of that name is renamed to checkOnboardingDone.
 */
@set:JvmName("setIsOnboardingDoneAlias")
var isOnboardingDone: Boolean
    get() = onboardingDone
    set(value) { onboardingDone = value }
/**
 * Forwards to subscribed, declared further down. It is only an accessor, so declaration order does
 * not matter for initialisation.
 */
@set:JvmName("setIsSubscribedAlias")
var isSubscribed: Boolean
    get() = subscribed
    set(value) { subscribed = value }
var itemSelected: Boolean = false
var lastNotificationId: String? = null
var legacyCode: String? = null
var loginState: Boolean = false
var migrationFlag: Boolean = false
/**
 * Both this property and isNetworkAvailable would otherwise get a setter named
 * setNetworkAvailable. The rename keeps them apart while both use isNetworkAvailable's field.
 */
@set:JvmName("setNetworkAvailableAlias")
var networkAvailable: Boolean
    get() = isNetworkAvailable
    set(value) { isNetworkAvailable = value }
var originFragment: String? = null
var paymentEnabled: Boolean = false
/**
 * Distinct from pendingDeeplink, which differs only in the case of the L. setPendingDeeplink
 * writes only that other field.
 */
var pendingDeepLink: String? = null
var pendingDisplayName: String? = null
var pendingNumber: String? = null
var pendingOrderFlag: Boolean = false
var pendingOrderId: String? = null
var pendingPaymentRef: String? = null
/**
 * Typed to SearchResult, unlike the untyped pending lists above. Items need no cast when read.
 */
var pendingPromos: ArrayList<SearchResult> = ArrayList()
var pendingReference: String? = null
var pendingSize: Int = 0
var position: Int = 0
var raffleImage: String? = null
var ratingShown: Boolean = false
var refreshing: Boolean = false
/**
 * Replaced as a whole through setRoamingProducts. The List type offers no add from Kotlin.
 */
var roamingProducts: List<Product> = ArrayList()
var savedIndex: Int = 0
var searchActive: Boolean = false
var searchVisible: Boolean = false
var selectedAddress: String? = null
var selectedBundle: String? = null
var selectedChangeOffer: Any? = null
var selectedCode: String? = null
var selectedCurrency: String? = null
var selectedDetails: Any? = null
var selectedItem: Any? = null
var selectedOfferTitle: String? = null
var selectedOperation: String? = null
var selectedProfileName: String? = null
var selectedSimSlot: Int = 0
var selectedSimType: String? = null
var selectedSubtitle: String? = null
var selectedTheme: String? = null
var sessionActive: Boolean = false
var accountDeleted: Boolean = false
var activeLineInfo: Any? = null
var activeRaffle: Any? = null
var avanceRechargeOrigin: String? = null
var callHistory: List<*>? = null
var callHistoryMdn: String? = null
var changeNumberValidated: Boolean = false
var changeOfferMode: Boolean = false
var changeOfferStep: Int = 0
var changeOfferValidated: Boolean = false
var currentTab: String? = null
var lineChanged: Boolean = false
var migrationCompleted: Boolean = false
var migrationMdn: String? = null
var migrationOffer: Any? = null
var migrationOfferId: Any? = null
var migrationOrigin: String? = null
var migrationPending: Boolean = false
var migrationPlanId: Any? = null
var migrationType: String? = null
var notification: Any? = null
var oldContactNumber: String? = null
var onDashboard: Boolean = false
var otpToken: String? = null
var pendingDeeplink: String? = null
var pendingOtpData: Any? = null
var previousOffer: Any? = null
var previousPlan: Any? = null
var previousTab: String? = null
var raffleId: String? = null
var returnToDashboard: Boolean = false
var selectedSearchText: String? = null
var shortcutRequested: Boolean = false
var simpleMode: Boolean = false
/**
 * Backing field for isSubscribed and the target of setSubscribed.
 */
var subscribed: Boolean = false
var tag: String? = null
var transferMode: Boolean = false
var visitorNumber: String? = null

@JvmName("readAnalyticsEnabled")
fun getAnalyticsEnabled(): Boolean = analyticsEnabled

@JvmName("readAutoPaymentOn")
fun getAutoPaymentOn(): Boolean = autoPaymentOn

@JvmName("readBillsCache")
fun getBillsCache(): GetBillsCache? = billsCache

@JvmName("readBillsScreen")
fun getBillsScreen(): BillsDeleteListener? = billsScreen

/**
 * Returns the shared CacheConfig instance declared at the end of the object, typed as Any?.
 * Callers must cast to AppState.CacheConfig to read useCache.
 */
@JvmName("readCacheConfig")
fun getCacheConfig(): Any? = cacheConfig

@JvmName("readCachedBillItems")
fun getCachedBillItems(): ArrayList<Carousel>? = cachedBillItems

@JvmName("readCachedContracts")
fun getCachedContracts(): ArrayList<ServicesFinalItem>? = cachedContracts

@JvmName("readCachedFavorites")
fun getCachedFavorites(): ArrayList<Favourite> = cachedFavorites

@JvmName("readCachedLines")
fun getCachedLines(): ArrayList<Product>? = cachedLines

@JvmName("readCachedLoyalty")
fun getCachedLoyalty(): String? = cachedLoyalty

@JvmName("readCachedNumbers")
fun getCachedNumbers(): ArrayList<Service>? = cachedNumbers

@JvmName("readCachedOffers")
fun getCachedOffers(): ArrayList<Product>? = cachedOffers

@JvmName("readCachedPlans")
fun getCachedPlans(): ArrayList<BillsItem>? = cachedPlans

@JvmName("readCachedProducts")
fun getCachedProducts(): ArrayList<Any?> = cachedProducts

@JvmName("readCachedReceipts")
fun getCachedReceipts(): ArrayList<Any?> = cachedReceipts

@JvmName("readCachedTransactions")
fun getCachedTransactions(): ArrayList<Line>? = cachedTransactions

@JvmName("readCarousels")
fun getCarousels(): List<Carousel>? = carousels

@JvmName("readCartTotal")
fun getCartTotal(): String? = cartTotal

@JvmName("readContactResponse")
fun getContactResponse(): GetContactClientContactResponse? = contactResponse

@JvmName("readCurrentFilter")
fun getCurrentFilter(): String? = currentFilter

@JvmName("readCurrentMdn")
fun getCurrentMdn(): String? = currentMdn

@JvmName("readCurrentPhoneNumber")
fun getCurrentPhoneNumber(): String = currentPhoneNumber

@JvmName("readCurrentSubscriptionId")
fun getCurrentSubscriptionId(): String? = currentSubscriptionId

@JvmName("readCurrentToken")
fun getCurrentToken(): String? = currentToken

@JvmName("readDataLoaded")
fun getDataLoaded(): Boolean = dataLoaded

@JvmName("readDefaultIndex")
fun getDefaultIndex(): Int = defaultIndex

@JvmName("readIdleDelay")
fun getIdleDelay(): Long = idleDelay

/**
 * Reads through the lineList alias, so the result is the same list as getLines, getUserLines and
 * getCachedTransactions.
 */
@JvmName("readLineList")
fun getLineList(): ArrayList<Line>? = lineList

@JvmName("readLines")
fun getLines(): ArrayList<Line>? = lines

@JvmName("readLoginMode")
fun getLoginMode(): Int = retryLimit

@JvmName("readMainLineIndex")
fun getMainLineIndex(): Int = mainLineIndex

@JvmName("readMaxInputLength")
fun getMaxInputLength(): Int? = maxInputLength

@JvmName("readMaxRetries")
fun getMaxRetries(): Int? = maxRetries

@JvmName("readMobileLines")
fun getMobileLines(): ArrayList<Line>? = mobileLines

@JvmName("readOnboardingDone")
fun getOnboardingDone(): Boolean = onboardingDone

@JvmName("readPageSize")
fun getPageSize(): Int = pageSize

/**
 * Returns the pattern string, not a compiled Regex. With it, "abc12" (5 characters) fails and
 * "abc123" matches, and any six characters other than line breaks match, including six spaces.
 */
@JvmName("readPasswordPattern")
fun getPasswordPattern(): String? = passwordPattern

@JvmName("readPendingAction")
fun getPendingAction(): String? = pendingAction

@JvmName("readPendingCategories")
fun getPendingCategories(): ArrayList<VasItem> = pendingCategories

@JvmName("readPendingList")
fun getPendingList(): List<Any?> = pendingList

@JvmName("readPendingMessage")
fun getPendingMessage(): String? = pendingMessage

@JvmName("readProfile")
fun getProfile(): Any? = profile

/**
 * Goes through profileData and so returns dataProfile.
 */
@JvmName("readProfileData")
fun getProfileData(): DataProfile? = profileData

@JvmName("readRaffle")
fun getRaffle(): Any? = raffle

@JvmName("readRatingItem")
fun getRatingItem(): RequesteRatingItem? = ratingItem

@JvmName("readRechargeHelper")
fun getRechargeHelper(): RechargeScreen? = rechargeHelper

@JvmName("readRetryLimit")
fun getRetryLimit(): Int = retryLimit

@JvmName("readReturnToHome")
fun getReturnToHome(): Boolean? = returnToHome

@JvmName("readScaleFactor")
fun getScaleFactor(): Float = scaleFactor

@JvmName("readScreenDensity")
fun getScreenDensity(): Float = screenDensity

@JvmName("readSelectedAccount")
fun getSelectedAccount(): String? = selectedAccount

@JvmName("readSelectedBillDate")
fun getSelectedBillDate(): String? = selectedBillDate

@JvmName("readSelectedBillingAccount")
fun getSelectedBillingAccount(): String? = selectedBillingAccount

@JvmName("readSelectedCampaign")
fun getSelectedCampaign(): String? = selectedCampaign

@JvmName("readSelectedCategory")
fun getSelectedCategory(): String? = selectedCategory

@JvmName("readSelectedCategoryIndex")
fun getSelectedCategoryIndex(): Int = selectedCategoryIndex

@JvmName("readSelectedCity")
fun getSelectedCity(): String? = selectedCity

@JvmName("readSelectedDateLabel")
fun getSelectedDateLabel(): String? = selectedDateLabel

@JvmName("readSelectedDeviceId")
fun getSelectedDeviceId(): String = selectedDeviceId

@JvmName("readSelectedDiscount")
fun getSelectedDiscount(): String? = selectedDiscount

@JvmName("readSelectedIccid")
fun getSelectedIccid(): String = selectedIccid

@JvmName("readSelectedIndex")
fun getSelectedIndex(): Int = selectedIndex

@JvmName("readSelectedLanguageKey")
fun getSelectedLanguageKey(): String? = selectedLanguageKey

@JvmName("readSelectedLine")
fun getSelectedLine(): Line? = selectedLine

@JvmName("readSelectedLineIndex")
fun getSelectedLineIndex(): Int? = selectedLineIndex

@JvmName("readSelectedLinePosition")
fun getSelectedLinePosition(): Int = selectedLinePosition

@JvmName("readSelectedMdn")
fun getSelectedMdn(): String? = selectedMdn

@JvmName("readSelectedMsisdn")
fun getSelectedMsisdn(): String? = selectedMsisdn

@JvmName("readSelectedNotification")
fun getSelectedNotification(): String? = selectedNotification

@JvmName("readSelectedNumber")
fun getSelectedNumber(): NumberItemResponse? = selectedNumber

@JvmName("readSelectedNumberCategory")
fun getSelectedNumberCategory(): CategoryListNumberItem? = selectedNumberCategory

@JvmName("readSelectedNumberLabel")
fun getSelectedNumberLabel(): String? = selectedNumberLabel

@JvmName("readSelectedOfferName")
fun getSelectedOfferName(): String? = selectedOfferName

@JvmName("readSelectedPlanTitle")
fun getSelectedPlanTitle(): String? = selectedPlanTitle

@JvmName("readSelectedPosition")
fun getSelectedPosition(): Int = selectedPosition

/**
 * Returns selectedServiceProvider through the selectedProvider alias.
 */
@JvmName("readSelectedProvider")
fun getSelectedProvider(): ServiceProviderItem? = selectedProvider

@JvmName("readSelectedRoute")
fun getSelectedRoute(): String = selectedRoute

@JvmName("readSelectedServiceName")
fun getSelectedServiceName(): String? = selectedServiceName

@JvmName("readSelectedSort")
fun getSelectedSort(): Int = selectedSort

@JvmName("readSelectedSubscriptionType")
fun getSelectedSubscriptionType(): String? = selectedSubscriptionType

@JvmName("readSelectedTab")
fun getSelectedTab(): Int = selectedTab

@JvmName("readSelectedTabIndex")
fun getSelectedTabIndex(): Int = selectedTabIndex

@JvmName("readSelectedTag")
fun getSelectedTag(): String? = selectedTag

@JvmName("readSelectedTitle")
fun getSelectedTitle(): String? = selectedTitle

@JvmName("readSelectedUsername")
fun getSelectedUsername(): String? = selectedUsername

@JvmName("readSelectedVas")
fun getSelectedVas(): ServiceItemVas? = selectedVas

@JvmName("readSessionTimeout")
fun getSessionTimeout(): Int = sessionTimeout

@JvmName("readSimChangeAllowed")
fun getSimChangeAllowed(): Boolean = simChangeAllowed

/**
 * Returns the same immutable list instance each time, not a copy.
 */
@JvmName("readStoreKeys")
fun getStoreKeys(): List<String> = storeKeys

@JvmName("readTabBars")
fun getTabBars(): List<Any?>? = tabBars

@JvmName("readTotalAmount")
fun getTotalAmount(): Double? = totalAmount

@JvmName("readUnreadCount")
fun getUnreadCount(): Int? = unreadCount

/**
 * Same list as getLines and getLineList, all backed by cachedTransactions.
 */
@JvmName("readUserLines")
fun getUserLines(): ArrayList<Line>? = userLines

@JvmName("readVasItems")
fun getVasItems(): ArrayList<VasItem> = vasItems

@JvmName("writeAccountDeleted")
fun setAccountDeleted(value: Boolean) {
    accountDeleted = value
}

@JvmName("writeActiveLineInfo")
fun setActiveLineInfo(value: Any?) {
    activeLineInfo = value
}

@JvmName("writeActiveRaffle")
fun setActiveRaffle(value: Any?) {
    activeRaffle = value
}

@JvmName("writeAnalyticsEnabled")
fun setAnalyticsEnabled(value: Boolean) {
    analyticsEnabled = value
}

/**
 * Writes autoPaymentOn, so isAutoPaymentOn reads the new value straight away.
 */
@JvmName("writeAutoPaymentOn")
fun setAutoPaymentOn(value: Boolean) {
    autoPaymentOn = value
}

@JvmName("writeAvanceRechargeOrigin")
fun setAvanceRechargeOrigin(value: String?) {
    avanceRechargeOrigin = value
}

@JvmName("writeBalanceAlertShown")
fun setBalanceAlertShown(value: Boolean) {
    balanceAlertShown = value
}

@JvmName("writeBillDate")
fun setBillDate(value: String?) {
    billDate = value
}

@JvmName("writeCachedHistory")
fun setCachedHistory(value: List<Any?>) {
    cachedHistory = value
}

/**
 * Replaces the Product list. It is unrelated to lines and the other Line aliases despite the
 * similar name.
 */
@JvmName("writeCachedLines")
fun setCachedLines(value: ArrayList<Product>?) {
    cachedLines = value
}

/**
 * Replaces the list behind lineList, lines and userLines in one assignment.
 */
@JvmName("writeCachedTransactions")
fun setCachedTransactions(value: ArrayList<Line>?) {
    cachedTransactions = value
}

@JvmName("writeCallHistory")
fun setCallHistory(value: List<*>?) {
    callHistory = value
}

@JvmName("writeCallHistoryMdn")
fun setCallHistoryMdn(value: String?) {
    callHistoryMdn = value
}

@JvmName("writeChangeNumberValidated")
fun setChangeNumberValidated(value: Boolean) {
    changeNumberValidated = value
}

@JvmName("writeChangeOfferMode")
fun setChangeOfferMode(value: Boolean) {
    changeOfferMode = value
}

@JvmName("writeChangeOfferStep")
fun setChangeOfferStep(value: Int) {
    changeOfferStep = value
}

@JvmName("writeChangeOfferValidated")
fun setChangeOfferValidated(value: Boolean) {
    changeOfferValidated = value
}

@JvmName("writeClientRequest")
fun setClientRequest(value: ClientRequest?) {
    clientRequest = value
}

@JvmName("writeContactResponse")
fun setContactResponse(value: GetContactClientContactResponse?) {
    contactResponse = value
}

@JvmName("writeCurrentFilter")
fun setCurrentFilter(value: String?) {
    currentFilter = value
}

@JvmName("writeCurrentMdn")
fun setCurrentMdn(value: String?) {
    currentMdn = value
}

@JvmName("writeCurrentPhoneNumber")
fun setCurrentPhoneNumber(value: String) {
    currentPhoneNumber = value
}

@JvmName("writeCurrentScreen")
fun setCurrentScreen(value: String?) {
    currentScreen = value
}

@JvmName("writeCurrentStatus")
fun setCurrentStatus(value: String?) {
    currentStatus = value
}

@JvmName("writeCurrentTab")
fun setCurrentTab(value: String?) {
    currentTab = value
}

@JvmName("writeCurrentToken")
fun setCurrentToken(value: String?) {
    currentToken = value
}

@JvmName("writeDataLoaded")
fun setDataLoaded(value: Boolean) {
    dataLoaded = value
}

@JvmName("writeLegacyCode")
fun setLegacyCode(value: String?) {
    legacyCode = value
}

@JvmName("writeLineChanged")
fun setLineChanged(value: Boolean) {
    lineChanged = value
}

@JvmName("writeMaxInputLength")
fun setMaxInputLength(value: Int?) {
    maxInputLength = value
}

@JvmName("writeMaxRetries")
fun setMaxRetries(value: Int?) {
    maxRetries = value
}

@JvmName("writeMigrationCompleted")
fun setMigrationCompleted(value: Boolean) {
    migrationCompleted = value
}

@JvmName("writeMigrationMdn")
fun setMigrationMdn(value: String?) {
    migrationMdn = value
}

@JvmName("writeMigrationOffer")
fun setMigrationOffer(value: Any?) {
    migrationOffer = value
}

@JvmName("writeMigrationOfferId")
fun setMigrationOfferId(value: Any?) {
    migrationOfferId = value
}

@JvmName("writeMigrationOrigin")
fun setMigrationOrigin(value: String?) {
    migrationOrigin = value
}

@JvmName("writeMigrationPending")
fun setMigrationPending(value: Boolean) {
    migrationPending = value
}

@JvmName("writeMigrationPlanId")
fun setMigrationPlanId(value: Any?) {
    migrationPlanId = value
}

@JvmName("writeMigrationType")
fun setMigrationType(value: String?) {
    migrationType = value
}

/**
 * Accepts null. After this call isNetworkChecking returns the same value, since it forwards to
 * networkChecking.
 */
@JvmName("writeNetworkChecking")
fun setNetworkChecking(value: Boolean?) {
    networkChecking = value
}

@JvmName("writeNotification")
fun setNotification(value: Any?) {
    notification = value
}

@JvmName("writeOldContactNumber")
fun setOldContactNumber(value: String?) {
    oldContactNumber = value
}

@JvmName("writeOnDashboard")
fun setOnDashboard(value: Boolean) {
    onDashboard = value
}

@JvmName("writeOtpToken")
fun setOtpToken(value: String?) {
    otpToken = value
}

/**
 * Accepts null or any pattern. Callers that compile the stored string must handle null and a
 * syntax error from an invalid pattern.
 */
@JvmName("writePasswordPattern")
fun setPasswordPattern(value: String?) {
    passwordPattern = value
}

@JvmName("writePaymentEnabled")
fun setPaymentEnabled(value: Boolean) {
    paymentEnabled = value
}

@JvmName("writePendingDeeplink")
fun setPendingDeeplink(value: String?) {
    pendingDeeplink = value
}

@JvmName("writePendingNumber")
fun setPendingNumber(value: String?) {
    pendingNumber = value
}

@JvmName("writePendingOrderFlag")
fun setPendingOrderFlag(value: Boolean) {
    pendingOrderFlag = value
}

@JvmName("writePendingOtpData")
fun setPendingOtpData(value: Any?) {
    pendingOtpData = value
}

@JvmName("writePreviousOffer")
fun setPreviousOffer(value: Any?) {
    previousOffer = value
}

@JvmName("writePreviousPlan")
fun setPreviousPlan(value: Any?) {
    previousPlan = value
}

@JvmName("writePreviousTab")
fun setPreviousTab(value: String?) {
    previousTab = value
}

@JvmName("writeProfile")
fun setProfile(value: Any?) {
    profile = value
}

/**
 * Writes through the profileData alias, so the stored value lands in dataProfile.
 */
@JvmName("writeProfileData")
fun setProfileData(value: DataProfile?) {
    profileData = value
}

@JvmName("writeRaffleId")
fun setRaffleId(value: String?) {
    raffleId = value
}

@JvmName("writeRechargeHelper")
fun setRechargeHelper(value: RechargeScreen?) {
    rechargeHelper = value
}

@JvmName("writeRefreshing")
fun setRefreshing(value: Boolean) {
    refreshing = value
}

@JvmName("writeRetryLimit")
fun setRetryLimit(value: Int) {
    retryLimit = value
}

@JvmName("writeReturnToDashboard")
fun setReturnToDashboard(value: Boolean) {
    returnToDashboard = value
}

@JvmName("writeRoamingProducts")
fun setRoamingProducts(value: List<Product>) {
    roamingProducts = value
}

@JvmName("writeScreenDensity")
fun setScreenDensity(value: Float) {
    screenDensity = value
}

@JvmName("writeSearchVisible")
fun setSearchVisible(value: Boolean) {
    searchVisible = value
}

@JvmName("writeSelectedAccount")
fun setSelectedAccount(value: String?) {
    selectedAccount = value
}

@JvmName("writeSelectedBillingAccount")
fun setSelectedBillingAccount(value: String?) {
    selectedBillingAccount = value
}

@JvmName("writeSelectedBundle")
fun setSelectedBundle(value: String?) {
    selectedBundle = value
}

@JvmName("writeSelectedCategoryIndex")
fun setSelectedCategoryIndex(value: Int) {
    selectedCategoryIndex = value
}

@JvmName("writeSelectedCity")
fun setSelectedCity(value: String?) {
    selectedCity = value
}

@JvmName("writeSelectedCode")
fun setSelectedCode(value: String?) {
    selectedCode = value
}

@JvmName("writeSelectedDateLabel")
fun setSelectedDateLabel(value: String?) {
    selectedDateLabel = value
}

@JvmName("writeSelectedDeviceId")
fun setSelectedDeviceId(value: String) {
    selectedDeviceId = value
}

@JvmName("writeSelectedIccid")
fun setSelectedIccid(value: String) {
    selectedIccid = value
}

@JvmName("writeSelectedIndex")
fun setSelectedIndex(value: Int) {
    selectedIndex = value
}

@JvmName("writeSelectedLabel")
fun setSelectedLabel(value: String?) {
    selectedLabel = value
}

@JvmName("writeSelectedLanguageKey")
fun setSelectedLanguageKey(value: String?) {
    selectedLanguageKey = value
}

@JvmName("writeSelectedLine")
fun setSelectedLine(value: Line?) {
    selectedLine = value
}

/**
 * Accepts null as well as -1. Readers cannot assume a non-negative index after this call.
 */
@JvmName("writeSelectedLineIndex")
fun setSelectedLineIndex(value: Int?) {
    selectedLineIndex = value
}

@JvmName("writeSelectedMsisdn")
fun setSelectedMsisdn(value: String?) {
    selectedMsisdn = value
}

@JvmName("writeSelectedNumberLabel")
fun setSelectedNumberLabel(value: String?) {
    selectedNumberLabel = value
}

@JvmName("writeSelectedOfferName")
fun setSelectedOfferName(value: String?) {
    selectedOfferName = value
}

@JvmName("writeSelectedPlanName")
fun setSelectedPlanName(value: String?) {
    selectedPlanName = value
}

@JvmName("writeSelectedPlanTitle")
fun setSelectedPlanTitle(value: String?) {
    selectedPlanTitle = value
}

@JvmName("writeSelectedPosition")
fun setSelectedPosition(value: Int) {
    selectedPosition = value
}

@JvmName("writeSelectedRowIndex")
fun setSelectedRowIndex(value: Int) {
    selectedRowIndex = value
}

@JvmName("writeSelectedSearchText")
fun setSelectedSearchText(value: String?) {
    selectedSearchText = value
}

@JvmName("writeSelectedServiceName")
fun setSelectedServiceName(value: String?) {
    selectedServiceName = value
}

@JvmName("writeSelectedSimSlot")
fun setSelectedSimSlot(value: Int) {
    selectedSimSlot = value
}

@JvmName("writeSelectedSimType")
fun setSelectedSimType(value: String?) {
    selectedSimType = value
}

@JvmName("writeSelectedTab")
fun setSelectedTab(value: Int) {
    selectedTab = value
}

@JvmName("writeSelectedTabIndex")
fun setSelectedTabIndex(value: Int) {
    selectedTabIndex = value
}

@JvmName("writeSelectedTag")
fun setSelectedTag(value: String?) {
    selectedTag = value
}

@JvmName("writeSelectedVas")
fun setSelectedVas(value: ServiceItemVas?) {
    selectedVas = value
}

@JvmName("writeSessionActive")
fun setSessionActive(value: Boolean) {
    sessionActive = value
}

@JvmName("writeShortcutRequested")
fun setShortcutRequested(value: Boolean) {
    shortcutRequested = value
}

@JvmName("writeSimChangeAllowed")
fun setSimChangeAllowed(value: Boolean) {
    simChangeAllowed = value
}

@JvmName("writeSimpleMode")
fun setSimpleMode(value: Boolean) {
    simpleMode = value
}

/**
 * Updates subscribed, so isSubscribed returns the value just written.
 */
@JvmName("writeSubscribed")
fun setSubscribed(value: Boolean) {
    subscribed = value
}

@JvmName("writeTag")
fun setTag(value: String?) {
    tag = value
}

@JvmName("writeTotalAmount")
fun setTotalAmount(value: Double?) {
    totalAmount = value
}

@JvmName("writeTransferMode")
fun setTransferMode(value: Boolean) {
    transferMode = value
}

/** A visitor is a user who has not signed in. */
fun isVisitor(): Boolean = onboardingDone

/**
 * Same result as the isOnboardingDone property. The rename keeps its JVM name from clashing with
 * that property's generated getter.
 */
@JvmName("checkOnboardingDone")
fun isOnboardingDone(): Boolean = onboardingDone

/**
 * Reads returnToDashboard, a non-null Boolean, not the nullable returnToHome.
 */
fun shouldReturnToDashboard(): Boolean = returnToDashboard

/** Registers the screen whose lines are refreshed, as myLineScreen. */
fun initiate2(screen: MyLineScreen) {
    myLineScreen = screen
}

/**
 * Keeps a reference to the listener in billsScreen until another registration replaces it.
 */
fun registerBillsFragment(screen: BillsDeleteListener) {
    billsScreen = screen
}

/**
 * Calls PreferencesHolder.getPreferences() on every call and keeps nothing here. The result is
 * whatever that holder returns at the time.
 */
fun getSecureUserPreferences(): SharedPreferences = PreferencesHolder.getPreferences()

/** The services cached for the given line type (planProfile), all of them when the type is empty. */
fun getServicesForLine(lineType: String?): List<Service> =
    cachedNumbers.orEmpty().filter { lineType.isNullOrEmpty() || it.planProfile.equals(lineType, true) }

/**
 * Plain flags with false defaults and no link to isUserLoggedIn or loginState. Each must be
 * updated separately.
 */
var shouldConfirmLogout: Boolean = false
/**
 * An "is" property, so Java sees its accessors as isLoggedOut() and setLoggedOut().
 */
var isLoggedOut: Boolean = false
/** Whether the next dashboard load reports the connection; cleared once reported. */
var shouldTrackConnection: Boolean = true

/** The line index whose service configuration applies: the active line. */
fun getServiceConfigKey(): Int = OfferManager.getActiveLineIndex()

/**
 * Nested class, so Java refers to it as AppState.CacheConfig. useCache starts as true for every
 * new instance.
 */
class CacheConfig {
    var useCache: Boolean = true
}

/**
 * Declared after getCacheConfig but set during the same object initialisation, so outside callers
 * see it already created. The instance is shared, so changing useCache affects every reader.
 */
val cacheConfig = CacheConfig()
}
