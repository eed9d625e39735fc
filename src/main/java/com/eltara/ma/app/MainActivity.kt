/*
 * Hosts the navigation graph and serves as the hub that screens, notifications and deep links call
 * back into. onCreate injects dependencies, hands the NavController to the deep-link handler and
 * the bottom-sheet manager, and starts lifecycle-bound collectors for loading and error events.
 * Each DeepLinkAction reaching handleAction becomes a dialog, a navigation, or a view-model fetch
 * paired with an observe* collector that reacts to Loading, Success and Failure. Idle time is
 * tracked by a self-rescheduling Handler that each user interaction restarts, and by a countdown
 * started in onPause whose finish makes onResume return to the dashboard. The companion exposes
 * process-wide state, such as the live instance, the current destination and the last deep-link
 * view and topic, and the rest builds the error and update popups and clears stored session data.
 */
package com.eltara.ma.app

import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiAction
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.common.deeplink.DeepLinkHandler.DeepLinkAction
import com.eltara.ma.app.common.deeplink.DeepLinkViewModel
import com.eltara.ma.app.common.deeplink.DeeplinkActionHandler
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.ui.chooseLanguage.ui.LanguageDialog
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.lineManagement.GererLineFragment
import com.eltara.ma.app.ui.lineManagement.ComposeGererLineFragment
import com.eltara.ma.app.ui.login.LoginFragment
import com.eltara.ma.app.ui.myLine.Etoile33ViewModel
import com.eltara.ma.app.ui.splashScreen.SplashScreenFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.di.getAppComponent
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import app.di.appComponent
import app.image.capitalizeFirst
import app.image.normalizePhone
import app.image.setLightStatusBars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.language.LanguageViewModel
import timber.log.Timber
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.network3.NetworkUtils
import org.json.JSONObject
import app.session.OfferManager
import tracking.JourneyTracker
import phone.format.PhoneFormatter
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * This activity is your user-defined class, that represents the main screen of your app.
 */
class MainActivity : LocaleAwareCompatActivity(), DeeplinkActionHandler, TutorialCallback {
    /**
     * Shared through the class rather than an instance; onCreate, onStart and onResume each
     * reassign activityInstance, so it always points at the most recently created, started or
     * resumed MainActivity.
     */
    companion object {
        /**
         * Used as the logger tag in resetToken.
         */
        const val CONSTANT = "string literal"

        /**
         * onResume resets this to 0, and onSaveInstanceState empties the saved bundle while it is
         * 0, so saved state survives only if something sets a non-zero value after the last
         * onResume and before the save.
         */
        var langstate: Int = 0

        var flag = false
        /**
         * Written by the destination listener registered in onCreate, so it holds the id of the
         * destination shown most recently.
         */
        var currentDestinationId: Int = 0
        /**
         * Last deep-link view name. onNewIntent writes the notification's redirectUrl extra here,
         * handleAdjustDeepLinks writes the "view" query parameter, and readRedirectUrlFromIntent
         * resets it to the launching intent's redirectUrl or to "".
         */
        var deeplinkView: String = ""
        /**
         * Topic extra of the last notification intent; onNewIntent passes it to dispatchDeepLink
         * together with deeplinkView.
         */
        var topic: String = ""

        /**
         * lateinit, so reading it before any instance has run onCreate throws
         * UninitializedPropertyAccessException; outside callers should check hasActivityInstance
         * first.
         */
        lateinit var activityInstance: MainActivity

        /**
         * Becomes true on the first assignment and never returns to false, because nothing resets
         * the property, even after that instance is destroyed.
         */
        fun hasActivityInstance(): Boolean = ::activityInstance.isInitialized

        /**
         * Reads through activityInstance, so it has the same precondition as that property and
         * reflects the graph of the latest instance.
         */
        val rootDestinationId: Int
            get() = activityInstance.navController.graph.startDestinationId
    }


    /**
     * Logger tag shared by initReviews and askForReview.
     */
    private val IN_APP_REVIEW = "IN_APP_REVIEW"
    /**
     * Assigned in onCreate after setContentView, because the nav host view lives in that layout;
     * almost every navigation method here depends on it being set.
     */
    lateinit var navController: NavController
    /**
     * Idle-timeout Handler on the main looper; restartIdleHandler creates a new one on each call
     * and stopHandler clears it and sets it back to null.
     */
    var handler: Handler? = null
    /**
     * Runnable posted on handler; it navigates to the dashboard when allowed and then calls
     * restartIdleHandler, which schedules the next round.
     */
    var r: Runnable? = null
    /**
     * Session countdown created by startTimer in onPause; onResume and onUserInteraction cancel it
     * and set it back to null.
     */
    var timer: CountDownTimer? = null
    /**
     * Filled asynchronously when initReviews' request succeeds; while it is null, askForReview
     * only logs an error.
     */
    private var reviewInfo: ReviewInfo? = null
    private lateinit var reviewManager: ReviewManager
    /**
     * None of these three is assigned in this class, yet onCreate reads them right after
     * injectMainActivity, so they must be set by that call.
     */
    lateinit var sharedViewModel: SharedViewModel
    lateinit var bottomSheetManager: BottomSheetManager
    lateinit var deeplinkManager: DeepLinkHandler
    /**
     * Owns the per-request flows that the deep-link branches fetch into and the observe* methods
     * collect.
     */
    val deepLinkViewModel: DeepLinkViewModel by viewModel()
    val dashboardViewModel: DashboardViewModel by viewModel()
    val changeLangViewModel: LanguageViewModel by viewModel()
    val etoile33ViewModel: Etoile33ViewModel by viewModel()

    private val topicTag = "topic :"
    /**
     * View names that handleAdjustDeepLinks sends to LoginFragment when the session is not kept
     * connected; any other non-empty view goes to deeplinkManager.
     */
    private val notConnectedDeeplinks = listOf(
        "acquisition_psp_not_connected",
        "acquisition_idar_not_connected",
        "resetPassword",
        "createAccount",
        "acquisition_forfait_not_connected",
        "acquisition_idar_not_connected"
    )
    /**
     * Set by handleActionId to the id carried by the deep link; the B2cPlanAction branch of
     * handleAction leaves it unchanged.
     */
    var currentLoyaltyProfileId = ""
    var action = ""
    var id = ""
    /**
     * Stored only after registration succeeds, so onDestroy tries to unregister only a callback
     * that was actually registered.
     */
    private var connectionCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * The single balance collector. Both balance navigation methods cancel it before launching a
     * new one, so an older request cannot trigger a second navigation.
     */
    private var balanceJob: Job? = null
    /**
     * Collector jobs keyed by observer name. launchObserver cancels the job under the same key
     * before storing a new one, so repeated deep links don't stack collectors on the same flow.
     */
    private val observerJobs = mutableMapOf<String, Job>()

    /**
     * Order matters here. Injection comes before anything reads sharedViewModel, deeplinkManager
     * or bottomSheetManager, the layout is set before the nav host is looked up, and navController
     * is assigned before it is handed out as a provider.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent(this).injectMainActivity(this)
        // Both scrim colours are 0, meaning fully transparent, so content draws behind the status
        // and navigation bars in light and dark themes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(0, 0),
            navigationBarStyle = SystemBarStyle.auto(0, 0)

        )
        setContentView(R.layout.activity_main)

        // Starts the asynchronous review request early, so reviewInfo may be ready by the time
        // askForReview is called.
        initReviews()
        // Seeds deeplinkView from a redirectUrl extra on the launching intent, or sets it to ""
        // when there is none.
        readRedirectUrlFromIntent()
        setLightStatusBars(true)
        // Loading events are collected only while the activity is at least STARTED. Each value
        // shows or hides the progress view and blocks or restores touches.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.loadingEvents.collect { isLoading ->
                    handleLoadingState(isLoading)
                }
            }
        }
        activityInstance = this
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        // Runs on every navigation. Clearing the loading state here means a screen reached while a
        // request was loading isn't left untouchable behind the overlay.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestinationId = destination.id
            handleLoadingState(false)
        }
        // Registers the network-loss popup; onDestroy unregisters it.
        listenningConnection()
        // The handler gets lambdas rather than values, so it reads navController and the activity
        // each time it needs them; the second provider always yields null.
        deeplinkManager.setProviders(
            { navController }, { null }, { this }, { this }
        )
        bottomSheetManager.setup(
            this, { sharedViewModel }, { this }, { navController }
        )
        // Started once per onCreate and never replaced, unlike the per-request observers that
        // launchObserver keys by name.
        observeResponseRaffle()


        // Any error message from the deep-link view model becomes an error popup; the popup's OK
        // button runs no callback.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.errorMessage.collect { message ->
                    showErrorPopupConfig(message)
                }
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Any exception thrown while unregistering is logged at debug level and not rethrown, so
     * destruction always reaches super.onDestroy.
     */
    override fun onDestroy() {
        connectionCallback?.let { callback ->
            try {
                (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                Logger.tag("Exception :").debug("onDestroy: %s", e.message)
            }
        }
        // Cleared so the callback is not unregistered a second time.
        connectionCallback = null
        super.onDestroy()
    }


    /**
     * Only the "esimPhones" code, compared case-insensitively, is handled; any other code is
     * ignored. The analytics event differs for visitors and clients, but both paths open the same
     * device list.
     */
    override fun onLinkClicked(actionCode: String) {
        if (actionCode.equals("esimPhones", ignoreCase = true)) {
            if (AppState.isVisitor()) {
                AnalyticsTracker.logEvent(
                    "M1916_esim_clic_liste_device_comp_visit",
                    AnalyticsBundles.create(
                        this, R.string.P041
                    )
                )
            } else {
                AnalyticsTracker.logEvent(
                    "M1910_esim_clic_device_compatible_client", AnalyticsBundles.create(
                        this, R.string.P041
                    )
                )
            }
            navController.navigate(
                AppNavDirections.factory.createDevice(
                    "app_esim_026"
                )
            )
        }
    }

    /**
     * Extras and data are handled separately. Extras go straight to dispatchDeepLink with their
     * topic, and the new intent's data goes through handleAdjustDeepLinks as an explicit uri.
     * Because the uri is passed explicitly, the data stored on the activity's original intent is
     * not cleared.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.let { extras ->
            Logger.tag("notification")
                .info(extras.getString("redirectUrl") ?: "redirectURL is null")
            // When extras exist but carry no redirectUrl, this becomes "" and dispatchDeepLink is
            // still called with it.
            deeplinkView = extras.getString("redirectUrl") ?: ""
            topic = extras.getString("topic") ?: ""
            deeplinkManager.dispatchDeepLink(deeplinkView, topic)
        }
        Logger.debug("DEEPLINK DEBUG - onNewIntent called with data: " + intent.data)
        handleAdjustDeepLinks(intent.data)
    }

    /**
     * action_settings is consumed by returning true, with no further handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> true

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The idle Handler stops while paused. The session countdown starts only for a non-visitor
     * with at least one line, so visitors are never sent back to the dashboard on resume.
     */
    override fun onPause() {
        super.onPause()
        stopHandler()

        val collection = AppState.getLines()
        if (!collection.isNullOrEmpty() && !AppState.isVisitor()) {
            startTimer()
        }
    }

    /**
     * Handles any data still left on the activity's intent.
     */
    override fun onRestart() {
        super.onRestart()
        handleAdjustDeepLinks()
    }

    /**
     * Resets both idle mechanisms, then applies a finished countdown: when the timeout has
     * elapsed, the user is put back on the dashboard and the flag is cleared so this happens only
     * once. super.onResume runs last.
     */
    @SuppressLint("RestrictedApi")
    override fun onResume() {
        activityInstance = this
        handleAdjustDeepLinks()
        Logger.tag("actual fr").debug("onResume: ${navController.currentBackStackEntry?.destination?.label ?: ""}")
        timer?.cancel()
        timer = null
        restartIdleHandler()
        // Example: with a session timeout of 300, startTimer counts 300000 ms. If the app stays
        // paused that long, onFinish sets the flag, and the next onResume navigates to the
        // dashboard.
        if (AppState.shouldReturnToDashboard()) {
            // The label is compared as a string to avoid pushing a second dashboard on top of the
            // current one; the on-dashboard flag is set in both cases.
            if (navController.currentBackStackEntry?.destination?.label == "DashboardFragment") {
                AppState.setOnDashboard(true)
            } else {
                navController.navigate(R.id.dashboardFragment)
            }
            AppState.setOnDashboard(true)
            AppState.setReturnToDashboard(false)

        }

        langstate = 0
        // Zero resources disable the transition animation for this resume.
        overridePendingTransition(
            0,
            0
        )
        super.onResume()
    }


    /**
     * The bundle is cleared after super has written into it, so while langstate is 0 no view or
     * fragment state is kept for recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (langstate == 0) {
            outState.clear()
        }
    }

    override fun onStart() {
        super.onStart()
        activityInstance = this
        // Applies the slide animations to the transition that brought the activity to the
        // foreground, then processes any pending intent data.
        overridePendingTransition(
            R.anim.slide_out_bottom,
            R.anim.slide_in_bottom
        )
        handleAdjustDeepLinks()
    }


    /**
     * Looks the controller up again from the nav host and falls back to super when there is
     * nothing left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Every touch or key press restarts idle tracking. The countdown is dropped, and the Handler
     * is stopped before being recreated, so only one idle callback is ever pending.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        timer?.cancel()
        timer = null
        stopHandler()
        restartIdleHandler()
    }

    /**
     * Hides the soft keyboard on every touch event, including moves, whenever some view holds
     * focus; focus itself is kept and the event is always dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until enableInteraction clears it;
     * handleInteraction switches between the two.
     */
    fun disableInteraction() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

    }

    fun enableInteraction() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    /**
     * Maps each deep-link action to its effect. Branches that need server data start the matching
     * observer first and then call the view-model fetch, so the collector is already registered
     * when the request begins.
     */
    override fun handleAction(action: DeepLinkAction, deepLink: String) {
        when (action) {
            DeepLinkAction.B2bPlanAction -> {
                showBottomSheetDialog()
            }

            DeepLinkAction.AssistanceAction -> showBottomSheetDialogDeclaration()
            DeepLinkAction.NearbyRechargeAction -> {
                // The first lambda receives the entered number and starts the observer and the
                // fetch only if the normalised number is valid. The second lambda clears the
                // recharge state.
                bottomSheetManager.showBottomSheetDialogRecharge(
                    {
                        if (PhoneFormatter.isValidPhone(it.normalizePhone())) {
                            observeRecharge()
                            deepLinkViewModel.fetchRechargeList(it)
                        }
                    },
                    {
                        deepLinkViewModel.clearRechargeState()
                    }
                )
            }

            DeepLinkAction.NearbyBillAction -> {
                bottomSheetManager.showBottomSheetPayerProcheDialog(
                    {
                        // The input event is logged for every submission, including numbers that
                        // fail validation.
                        trackBillsForOthersInput()

                        if (PhoneFormatter.isValidPhone(it.normalizePhone())) {
                            observeBillsForOthers()
                            deepLinkViewModel.fetchBillsForOther(it)
                        }
                    },
                    {
                        deepLinkViewModel.clearBillsForOtherState()
                    }

                )
            }

            // The callback does nothing when the user has no lines. Otherwise it loads the
            // assistance configuration for the chosen line with the stored user's access token.
            DeepLinkAction.NetworkConfigAction -> {
                bottomSheetManager.showInternetErrorDialog {
                    if (!AppState.getLines().isNullOrEmpty()) {
                        val index = if (AppState.getSelectedLineIndex() == -1) AppState.getMainLineIndex()
                        else AppState.getSelectedLineIndex() ?: AppState.getMainLineIndex()
                        val model = deepLinkViewModel
                        val mdnSegmentationToken =
                            AppState.getLines()?.get(index)?.mdnSegmentationToken ?: ""
                        // With no stored connectedUser, Gson returns null for the null JSON, and
                        // the token sent becomes "".
                        val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
                        val connectedUser = GsonBuilder().create().fromJson(json, ClientResponse::class.java)
                        model.loadAssistanceConfig(mdnSegmentationToken, connectedUser?.accessToken ?: "")
                        // In this branch the observer starts after the request rather than before
                        // it.
                        observeConfigInternet()
                    }
                }
            }

            DeepLinkAction.PukCodeAction -> {
                bottomSheetManager.showModalBottomSheet()
            }

            // Opens the conversion screen with the current hours balance; see navigateToBalance.
            DeepLinkAction.ConvertinAction -> {
                navigateToBalance()
            }

            // Only an eligible response moves on, to step 1 of the change-offer flow;
            // observeChangePlanEligibility shows nothing for an ineligible one.
            DeepLinkAction.ChangePlanAction -> {
                observeChangePlanEligibility()
                deepLinkViewModel.fetchChangeOfferEligibility(
                    OfferManager.getCurrentMdn(),
                    OfferManager.getCurrentMdnSegmentationToken()
                )
            }

            DeepLinkAction.IdentificationAction -> {
                observeGetIdentificationEligibility()
                deepLinkViewModel.fetchIdentificationEligibility(
                    OfferManager.getCurrentMdn()
                )
            }

            DeepLinkAction.MigrationAction -> {
                observeMigrationEligibility()
                deepLinkViewModel.fetchMigrationEligibility(
                    OfferManager.getCurrentMdn(),
                    OfferManager.getCurrentMdnSegmentationToken()
                )
            }

            // Both the SIM-info observer and the OTP observer are started before the SIM info is
            // fetched.
            DeepLinkAction.SwapSimAction -> {
                observeGetSimInfo()
                observeSendOtp()
                deepLinkViewModel.fetchSimInfo(
                    OfferManager.getCurrentMdn()
                )
            }

            DeepLinkAction.GameAction -> {
                // The raffle id comes from the first cached bill carousel item whose
                // redirectionUrl contains "raffle". It becomes "" when there is no cache, no
                // match, or no redirectId. The result is handled by the raffle observer started in
                // onCreate.
                AppState.setRaffleId(
                    AppState.getCachedBillItems()?.firstOrNull { carousel ->
                        carousel.redirectionUrl.orEmpty().contains("raffle")
                    }?.redirectId?.toString().orEmpty()
                )
                deepLinkViewModel.fetchCurrentRaffle(
                    OfferManager.getCurrentMdnSegmentationToken()
                )
            }

            DeepLinkAction.B2cPlanAction -> {
                Logger.tag("Deeplink").info(deepLink)
                // Drops any stored loyaltyProfileResponse before the fetch, and records the deep
                // link in lastNotificationId.
                PreferencesHolder.remove("loyaltyProfileResponse")
                observeLoyaltyProfileCall()
                AppState.lastNotificationId = deepLink
                deepLinkViewModel.fetchLoyaltyProfile(
                    OfferManager.getCurrentMdnSegmentationToken()
                )
            }

            // The segmentation token comes from the line of the selected number when that number
            // matches a known line, otherwise from the current line, and is "" when neither
            // exists.
            DeepLinkAction.AvanceRechargeAction -> {
                observeGetCatalogAvanceRecharge()
                deepLinkViewModel.fetchCatalogAvanceRecharge(
                    (AppState.getSelectedNumber()?.mdn?.let {
                            number ->
                        OfferManager.findLineByMdn(number)
                    }
                        ?: OfferManager.getCurrentLine())?.mdnSegmentationToken
                        ?: ""
                )
            }

            DeepLinkAction.ChangeNumberAction -> {
                bottomSheetManager.showChangeNumberDialog()
            }

            DeepLinkAction.ClientServiceAction -> {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:220")
                startActivity(intent)
            }

            DeepLinkAction.SocialMediaAction -> {
                bottomSheetManager.showSocialMediaBottomSheet()
            }

            // Logs the verification event, then fetches the contact for the current line with
            // ChangeNumber as the source, so its handler knows which flow asked.
            DeepLinkAction.ChangeContactNumberAction -> {
                observeGetContactCall()
                AnalyticsEvents.trackVerification(
                    this,
                    OfferManager.getCurrentLine()?.segment,
                    OfferManager.getCurrentLine()?.subscriptionType,
                    eventName = "MI2001_changer_mon_num"
                )
                deepLinkViewModel.fetchContact(
                    OfferManager.getCurrentLine()?.mdn ?: "",
                    UiAction.ChangeNumber
                )
            }

            DeepLinkAction.CallHistoryAction -> {
                val bundle = Bundle()
                bundle.putString(getString(R.string.fire_base_cle_parcours), getString(R.string.P027_M3000))
                AnalyticsTracker.logEvent("M3000_clic_historique_appels", bundle)
                // OtpHistoryCall is stored as JSON. When it is absent, fetchCallHistory first goes
                // through the contact or OTP flow; when present, the call list is fetched directly
                // with it. resetToken removes this key, which forces the first path again.
                val json = PreferencesHolder.getPreferences().getString("OtpHistoryCall", null)
                val otpHistoryCall: String? = GsonBuilder().create().fromJson(json, String::class.java)
                if (otpHistoryCall == null) {
                    fetchCallHistory()
                } else {
                    observeGetCalls()
                    deepLinkViewModel.fetchCalls(otpHistoryCall)
                }
            }

            // This branch uses a LiveData observer on etoile33ViewModel instead of a keyed
            // coroutine collector.
            DeepLinkAction.Recharge33Action -> {
                AnalyticsEvents.trackEtoile33(
                    this,
                    OfferManager.getCurrentLine()?.segment,
                    "MI2801_init_gest_rech_33",
                    OfferManager.getCurrentLine()?.offerName
                )
                observeRecharge33()
                etoile33ViewModel.callGetEtoile33State(
                    PreferencesHolder.accessToken,
                    OfferManager.getCurrentLine()?.mdnSegmentationToken ?: ""
                )
            }
        }
    }

    /**
     * Runs the same loyalty-profile sequence as the B2cPlanAction branch, but first stores id in
     * currentLoyaltyProfileId.
     */
    override fun handleActionId(action: DeepLinkAction, deepLink: String, id: String) {
        Logger.tag("Deeplink").info(deepLink)
        PreferencesHolder.remove("loyaltyProfileResponse")
        currentLoyaltyProfileId = id
        observeLoyaltyProfileCall()
        AppState.lastNotificationId = deepLink
        deepLinkViewModel.fetchLoyaltyProfile(
            OfferManager.getCurrentMdnSegmentationToken()
        )
    }

    /**
     * Always navigates, so a new dashboard entry is pushed even when the dashboard is already
     * shown.
     */
    override fun handleBackToHome() {
        navController.navigate(R.id.dashboardFragment)
        AppState.setOnDashboard(true)
    }

    /**
     * Every collector calls this with (result is Loading), so any non-Loading result hides the
     * overlay and re-enables touches. The progress view is looked up on each call.
     */
    fun handleLoadingState(isLoading: Boolean) {
        findViewById<View>(R.id.general_progress).apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        handleInteraction(isLoading)
    }

    fun handleInteraction(isLoading: Boolean) {
        if (isLoading) {
            disableInteraction()
        } else {
            enableInteraction()
        }
    }

    /**
     * The Play review request runs asynchronously. Only success fills reviewInfo; failure is
     * logged and leaves it null.
     */
    fun initReviews() {
        reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnSuccessListener { info ->
            reviewInfo = info
            Logger.tag(IN_APP_REVIEW).debug("Review flow request successful")
        }.addOnFailureListener { e ->
            Logger.tag(IN_APP_REVIEW).error(e, "Review flow request failed")
        }
    }

    /**
     * Reuses the single ReviewInfo obtained in initReviews. Without it, nothing is launched and an
     * error is logged.
     */
    fun askForReview() {
        reviewInfo?.let {
            Logger.tag(IN_APP_REVIEW)
                .debug("Launching review flow...")
            reviewManager.launchReviewFlow(this, it).addOnSuccessListener {
                Logger.tag(IN_APP_REVIEW)
                    .debug("Review flow completed successfully")
            }.addOnFailureListener { e ->
                Logger.tag(IN_APP_REVIEW)
                    .error(e, "Review flow failed")
            }
        } ?: Logger.tag(IN_APP_REVIEW)
            .error("Cannot launch review flow - reviewInfo is null")
    }


    fun changeStatusBarBackground() {

    }

    fun verifyConnection(): Boolean {
        return NetworkUtils.isConnected(this)
    }

    fun activity(): MainActivity = this

    /**
     * Loss of the network shows a popup whose button closes the task. onAvailable does nothing, so
     * a restored connection changes nothing on screen.
     */
    fun listenningConnection() {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                // Network callbacks don't arrive on the main thread, so the popup is posted to
                // Dispatchers.Main before it touches views.
                CoroutineScope(Dispatchers.Main).launch {
                    showInternetErrorPopup()
                }
            }

            override fun onAvailable(network: Network) {
            }
        }
        try {
            // From API 24 the callback follows the default network. Older versions watch any
            // network with internet capability, so onLost fires for each such network that is
            // lost.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                connectivityManager.registerNetworkCallback(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                    networkCallback
                )
            }
            // Assigned only when registration did not throw; otherwise the failure is logged and
            // onDestroy has nothing to unregister.
            connectionCallback = networkCallback
        } catch (e: Exception) {
            Logger.tag("Exception :").debug("listenningConnection: %s", e.message)
        }
    }

    fun handleAdjustDeepLinks(uri: Uri? = null) {
        // An explicit uri wins. onStart, onResume and onRestart pass none, so the activity's
        // intent data is handled by the first of those callbacks and then cleared from the
        // intent.
        val data = uri ?: intent?.data
        if (uri == null) intent?.data = null
        if (data != null) {
            Logger.tag("deeplink").debug("handleAdjustDeepLinks: $data")
            // The work runs 300 ms later on the main looper. data was captured before intent data
            // was cleared, so the clearing above does not affect it.
            Handler(Looper.getMainLooper()).postDelayed({
                deeplinkView = data.getQueryParameter("view") ?: ""
                try {
                    // A view from notConnectedDeeplinks goes to LoginFragment only while the
                    // session is not kept connected; otherwise any non-empty view is dispatched,
                    // and an empty one is ignored.
                    if (!OfferManager.isStayConnected() && notConnectedDeeplinks.contains(deeplinkView)) {
                        LoginFragment.instance.handleDeepLinks(deeplinkView)
                    } else if (deeplinkView.isNotEmpty()) {
                        deeplinkManager.dispatchDeepLink(deeplinkView)
                    }
                } catch (e: Exception) {
                    Logger.tag("Deeplink").error("Error handling deep link: " + e.message)
                    // If routing throws, the view is kept as a pending deep link instead of being
                    // lost.
                    AppState.setPendingDeeplink(deeplinkView)
                }
                // Runs after routing and overwrites deeplinkView. Example: for view=resetPassword
                // with no redirectUrl extra on the intent, deeplinkView ends as "".
                readRedirectUrlFromIntent()
            }, 300L)
        }
    }

    /**
     * A missing or empty extra, or any exception while reading it, leaves deeplinkView as "".
     */
    fun readRedirectUrlFromIntent() {
        var redirectUrl = ""
        try {
            val url = intent.extras?.getString("redirectUrl")
            if (!url.isNullOrEmpty()) {
                redirectUrl = url
            }
        } catch (e: Exception) {
            // a missing or unreadable extra leaves the redirect empty
        }
        deeplinkView = redirectUrl
    }

    /**
     * Called by the idle runnable. Visitors and users without lines stay where they are.
     */
    fun navigateToDashboardIfNeeded() {
        if (!AppState.getLines().isNullOrEmpty() && !AppState.isVisitor()) {
            navController.navigate(R.id.dashboardFragment)
            AppState.setOnDashboard(true)
        }
    }

    /**
     * The timeout is in seconds and is converted to milliseconds, with one tick per second.
     * Example: 120 gives a 120000 ms countdown with about 120 ticks. onFinish only sets the flag
     * that onResume reads later.
     */
    fun startTimer() {
        var elapsedTicks = 0
        val timeout = AppState.getSessionTimeout().toLong() * 1000
        timer = object : CountDownTimer(timeout, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedTicks++
            }

            override fun onFinish() {
                AppState.setReturnToDashboard(true)
            }
        }
        timer?.start()
    }

    /**
     * Each call creates a new Handler and Runnable. While the user stays idle, the runnable
     * reschedules itself, so the dashboard check repeats every getIdleDelay seconds. Example: a
     * delay of 60 posts after 60000 ms.
     */
    fun restartIdleHandler() {
        handler = Handler(Looper.getMainLooper())
        r = Runnable {
            navigateToDashboardIfNeeded()
            restartIdleHandler()
        }
        handler?.postDelayed(r!!, AppState.getIdleDelay() * 1000)
    }

    /**
     * removeCallbacksAndMessages(null) removes everything posted to this Handler instance only;
     * the separate Handler used for deep links in handleAdjustDeepLinks is not affected.
     */
    fun stopHandler() {
        handler?.removeCallbacksAndMessages(null)
        r?.let { runnable ->
            handler?.removeCallbacks(runnable)
        }
        // After this, stopHandler does nothing until restartIdleHandler creates a new Handler.
        handler = null
    }

    /**
     * A blocked UI triggers a fresh balance fetch; otherwise the categories already held by
     * sharedViewModel are used.
     */
    fun navigateToBalance() {
        if (sharedViewModel.isUiBlocked()) {
            fetchAndNavigateToBalance()
        } else {
            navigateWithExistingBalance()
        }
    }

    /**
     * voiceValue may be null and is passed as the "voiceValue" argument unchanged.
     */
    fun navigateToConvertin(voiceValue: String?) {
        navController.navigate(R.id.convertinFragment, bundleOf("voiceValue" to voiceValue))
    }

    /**
     * Takes the first category whose generosityName equals "hours", ignoring case. It returns "0"
     * when there is none or its balanceValue is null. Example: [data → "5", Hours → "12"] gives
     * "12".
     */
    fun findHoursBalance(newBalance: List<Category>): String = newBalance.find {
        it.generosityName.equals("hours", ignoreCase = true)
    }?.balanceValue ?: "0"

    /**
     * An eligible response records a pending home migration for the current line and opens the
     * migration steps.
     */
    fun handleChangeOfferEligibility(response: ChangeOfferEligibilityResponse) {
        if (response.isEligible) {
            AppState.setMigrationPending(false)
            AppState.setMigrationType("home")
            AppState.setMigrationMdn(OfferManager.getCurrentMdn())
            AppState.setMigrationOffer(OfferManager.getCurrentOfferName())
            navController.navigate(R.id.migrationStepsFragment)
        } else {
            trackMigrationFailure()
            // Every ineligible response logs the migration failure. Reason "3" and reason "72"
            // each get their own dialog; any other reason also logs the plan-change failure and
            // shows the default dialog.
            when (response.reason) {
                "3" -> bottomSheetManager.showIndisponibleWithBill(true)
                "72" -> bottomSheetManager.showIndisponibleMigration()
                else -> {
                    trackForfaitChangeFailure()
                    bottomSheetManager.showIndisponibleWithBill()
                }
            }
        }
    }

    fun handleOtpError(result: UiResult.Failure, source: UiAction) {
        try {
            // The server message must be a JSON object with a blocPeriod field. A null message
            // becomes "", which is not valid JSON, and any parse failure ends in the catch branch
            // with an error popup. Example: {"blocPeriod":"15"} from Identification opens the
            // identification steps with blocPeriod "15".
            val blocPeriod = JSONObject(result.detail.messageServer ?: "").getString("blocPeriod")
            val bundle = Bundle()
            bundle.putString("blocPeriod", blocPeriod)
            // Only three sources navigate; for any other UiAction a successfully parsed error
            // produces no UI at all.
            when (source) {
                UiAction.Identification -> {
                    navController.navigate(R.id.identificationStepsFragment, bundle)
                }

                UiAction.MyLine -> {
                    bundle.putBoolean("fromMyLine", true)
                    navController.navigate(R.id.enter_otp_identification_fragment, bundle)
                }

                UiAction.CallHistory -> {
                    bundle.putBoolean("fromCallHistory", true)
                    navController.navigate(R.id.enterOtpAddLineFragment, bundle)
                }

                else -> {}
            }
        } catch (e: Exception) {
            Logger.tag("OTP").error(e)
            showErrorPopupConfig(result.detail.messageServer)
        }
    }

    fun fetchAndNavigateToBalance() {
        // Cancelling first means an older collector cannot navigate after this request starts.
        balanceJob?.cancel()
        balanceJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.balanceFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    when (result) {
                        is UiResult.Success<*> -> {
                            navigateToConvertin(findHoursBalance((result.data as Balance).categorie))
                            // Cancels the outer launch and with it repeatOnLifecycle, so the first
                            // success navigates exactly once. A failure shows a popup but keeps
                            // collecting.
                            this@launch.cancel()
                        }
                        is UiResult.Failure -> showErrorPopupConfig(result.detail.messageServer)
                        else -> {}
                    }
                }
            }
        }
        // The fetch is issued after the collector is launched.
        deepLinkViewModel.fetchBalance(OfferManager.getCurrentMdnSegmentationToken())
    }

    /**
     * Navigates on the first emission of balanceCategories received while STARTED, then stops
     * collecting.
     */
    fun navigateWithExistingBalance() {
        balanceJob?.cancel()
        balanceJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null categories value is treated as empty, so navigation still happens, with
                // "0" hours.
                sharedViewModel.categoriesState.collect { categories ->
                    navigateToConvertin(findHoursBalance(categories.orEmpty()))
                    this@launch.cancel()
                }
            }
        }
    }

    /**
     * Cancels and replaces the job stored under key. Jobs that finish on their own stay in the map
     * until that key is used again.
     */
    private fun launchObserver(key: String, block: suspend CoroutineScope.() -> Unit) {
        observerJobs.remove(key)?.cancel()
        observerJobs[key] = lifecycleScope.launch(block = block)
    }

    /**
     * Like the other observe functions, each call replaces the previous collector with one tied to
     * the activity lifecycle. Collection pauses below STARTED and resumes when the activity is
     * started again.
     */
    fun observeSendOtp() {
        // collectSendOtpState runs inside the STARTED block and is cancelled whenever the activity
        // leaves that state.
        launchObserver("sendOtp") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSendOtpState()
            }
        }
    }

    /**
     * Only loading and failure are handled here; a success produces no UI from this collector.
     */
    fun observeBillsForOthers() {
        launchObserver("billsForOthers") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.billsForOtherFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    if (result is UiResult.Failure) {
                        showErrorPopupConfig(result.detail.messageServer)
                    }
                }
            }
        }
    }

    /**
     * Shares changeOfferFlow with observeChangePlanEligibility under a different key, so both can
     * collect at once when both have been started.
     */
    fun observeChangeOfferEligibility() {
        launchObserver("changeOfferEligibility") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.changeOfferFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    when (result) {
                        is UiResult.Success<*> -> handleChangeOfferEligibility(result.data as ChangeOfferEligibilityResponse)
                        is UiResult.Failure -> showErrorPopupConfig(result.detail.messageServer)
                        else -> {}
                    }
                }
            }
        }
    }

    fun observeChangePlanEligibility() {
        launchObserver("changePlanEligibility") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.changeOfferFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    when (result) {
                        is UiResult.Success<*> -> if ((result.data as ChangeOfferEligibilityResponse).isEligible) {
                            deepLinkViewModel.clearChangeOfferState()
                            AppState.setChangeOfferStep(1)
                            navController.navigate(R.id.changeOfferStepsFragment)
                        }
                        is UiResult.Failure -> showErrorPopupConfig(result.detail.messageServer)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Only loading and failure are handled; a successful call list produces no UI here.
     */
    fun observeGetCalls() {
        launchObserver("getCalls") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.callsFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    if (result is UiResult.Failure) {
                        showErrorPopupConfig(result.detail.messageServer)
                    }
                }
            }
        }
    }

    /**
     * Every result, including Loading, goes to handleCatalogAvanceRecharge, which owns the loading
     * state for this request.
     */
    fun observeGetCatalogAvanceRecharge() {
        launchObserver("catalogAvanceRecharge") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.catalogFlow.collect { result -> handleCatalogAvanceRecharge(result) }
            }
        }
    }

    /**
     * Every contact result goes to handleContactCall, both for the change-number flow and for the
     * call-history flow started by fetchCallHistory.
     */
    fun observeGetContactCall() {
        launchObserver("contactCall") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.contactFlow.collect { handleContactCall(it) }
            }
        }
    }

    /**
     * Success goes to handleIdentificationEligibility. A failure goes to handleOtpError with
     * Identification as the source, which opens the identification steps when the error carries a
     * blocPeriod.
     */
    fun observeGetIdentificationEligibility() {
        launchObserver("identificationEligibility") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.identificationFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    if (result is UiResult.Success<*>) handleIdentificationEligibility(result)
                    if (result is UiResult.Failure) {
                        // Failures are treated as OTP errors here, not sent to the generic popup.
                        handleOtpError(result, UiAction.Identification)
                    }
                }
            }
        }
    }

    /**
     * Every SIM-info result goes to handleSimInfo.
     */
    fun observeGetSimInfo() {
        launchObserver("simInfo") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.simInfoFlow.collect { handleSimInfo(it) }
            }
        }
    }

    /**
     * Only loading and failure are handled; a successful assistance configuration produces no UI
     * here.
     */
    fun observeConfigInternet() {
        launchObserver("configInternet") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.assistanceFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    if (result is UiResult.Failure) {
                        showErrorPopupConfig(result.detail.messageServer)
                    }
                }
            }
        }
    }

    fun observeLoyaltyProfileCall() {
        launchObserver("loyaltyProfile") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Qualified with the package name because an unqualified call inside the class
                // would resolve to this member function and call itself.
                com.eltara.ma.app.observeLoyaltyProfileCall(this@MainActivity)
            }
        }
    }

    fun observeMigrationEligibility() {
        launchObserver("migrationEligibility") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                com.eltara.ma.app.observeMigrationEligibility(this@MainActivity)
            }
        }
    }

    /**
     * Inside STARTED, the package-level observeRecharge runs in a child coroutine next to this
     * collector, and both are cancelled together when the activity stops.
     */
    fun observeRecharge() {
        launchObserver("recharge") {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Qualified for the same reason as in observeLoyaltyProfileCall: an unqualified
                // call would resolve to this member.
                launch { com.eltara.ma.app.observeRecharge(this@MainActivity) }
                deepLinkViewModel.rechargeFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    if (result is UiResult.Failure) {
                        showErrorPopupConfig(result.detail.messageServer)
                    }
                }
            }
        }
    }

    /**
     * Not keyed, so each call adds another collector; onCreate calls it once.
     */
    fun observeResponseRaffle() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                deepLinkViewModel.raffleFlow.collect { result ->
                    handleLoadingState(result is UiResult.Loading)
                    if (result is UiResult.Success<*>) {
                        // The roulette screen receives the raffle data with showCGU set to true.
                        // The raffle state is then cleared so the result is handled once.
                        navController.navigate(R.id.rouletteFragment, bundleOf("raffle" to result.data, "showCGU" to true))
                        deepLinkViewModel.clearRaffleState()
                    }
                    if (result is UiResult.Failure) {
                        showErrorPopupConfig(result.detail.messageServer)
                    }
                }
            }
        }
    }

    fun observeRecharge33() {
        // Removing this activity's earlier observers first means repeated deep links keep one
        // LiveData observer, not one per call.
        etoile33ViewModel.etoile33State.removeObservers(this)
        etoile33ViewModel.etoile33State.observe(this) { result ->
            handleLoadingState(result is UiResult.Loading)
            // Both success and failure reset the state after being handled; Loading only toggles
            // the overlay.
            if (result is UiResult.Success<*>) {
                navController.navigate(R.id.etoile33Fragment, bundleOf("state" to result.data))
                etoile33ViewModel.resetEtoile33State()
            } else if (result is UiResult.Failure) {
                showErrorPopupConfig(result.detail.messageServer)
                etoile33ViewModel.resetEtoile33State()
            }
        }
    }


    fun showChangeLanguageBottomSheet() {
        // Options are requested before the sheet is built, so LanguageDialog reads them from
        // changeLangViewModel.
        changeLangViewModel.loadLanguageOptions()
        val dialog = BottomSheetDialog(this)
        val view = ComposeView(this)
        view.setContent {
            MaterialTheme {
                LanguageDialog(
                    changeLangViewModel,
                    { dialog.dismiss() },
                    { code ->
                        dialog.dismiss()
                        // The sheet is dismissed before the language change is applied.
                        LocalizedMessages.setLanguage(this@MainActivity, code)
                    }
                )
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }

    fun showBottomSheetDialog() {
        try {
            // Returns without showing anything while the activity is finishing. Any exception
            // during setup is printed and swallowed, so this method never throws.
            if (isFinishing) return

            val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
            dialog.setContentView(R.layout.bottom_sheet_layout)

            val connectButton = dialog.findViewById<MaterialButton>(R.id.visitor_connect_button)
            val laterText = dialog.findViewById<TextView>(R.id.later_text)
            val laterArrow = dialog.findViewById<ImageView>(R.id.later_arrow)

            // Visitors see a different explanation text from users without an account.
            dialog.findViewById<TextView>(R.id.service_not_enabled_text)?.text =
                getString(
                    if (AppState.isVisitor()) R.string.visitor_service_not_enabled
                    else R.string.without_accout_service_not_enabled
                )

            // Connect closes the sheet and opens the login screen; the arrow and the text below it
            // only close the sheet.
            connectButton?.setOnClickListener {
                dialog.dismiss()
                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                )
                    .navigate(R.id.loginFragment)
            }
            laterArrow?.setOnClickListener {
                dialog.dismiss()
            }
            laterText?.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBottomSheetDialogDeclaration() {
        try {
            if (isFinishing) return
            val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialog)
            dialog.setContentView(R.layout.bottom_sheet_layout_declaration)

            val confirmButton = dialog.findViewById<TextView>(R.id.confirm_Btn)
            val secondConfirmButton = dialog.findViewById<TextView>(R.id.confirm_Btnn)
            confirmButton?.text = "app_id_112".getMessage()
            secondConfirmButton?.text = "app_id_113".getMessage()
            dialog.findViewById<TextView>(R.id.title)?.text = "app_id_110".getMessage()
            dialog.findViewById<TextView>(R.id.description2)?.text = "app_id_111".getMessage()

            dialog.findViewById<ImageButton>(R.id.back_arrow)?.setOnClickListener {
                dialog.dismiss()
            }
            // The first button logs the journey event and opens the delete screen. The second
            // opens the identity choice screen with fromSwipe set to true.
            confirmButton?.setOnClickListener {
                val bundle = Bundle()
                JourneyTracker.track(
                    bundle, this,
                    getString(R.string.P015_M917),
                    "M913_As_init_susp_ligne"
                )
                dialog.dismiss()
                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                )
                    .navigate(R.id.deleteFragment)
            }
            secondConfirmButton?.setOnClickListener {
                dialog.dismiss()
                val bundle = bundleOf("fromSwipe" to true)
                Navigation.findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                )
                    .navigate(R.id.identity_choice_Fragment, bundle)
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always shows the generic error text under the sorry title, with no server message.
     */
    fun showEr() {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()
            errorButton.setOnClickListener {
                dialog.dismiss()
            }

            // The window is sized to 90% of the display width and 40% of its height. Example:
            // 1080×2400 pixels gives 972×960. The same sizing appears in most popups below.
            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            val title = dialog.findViewById<TextView>(R.id.title)
            errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")
            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showError(messageServer: String) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()

            errorButton.setOnClickListener {
                dialog.dismiss()
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            // A parsed server message that is non-empty is shown; a null or empty result falls
            // back to the generic error text.
            val message = LocalizedMessages.parseErrorMessage(messageServer)
            if (!message.isNullOrEmpty()) errorTitle.text = message
            else errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")

            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as showError, except that OK also logs out and outside touches don't close the dialog.
     */
    fun showErrorMain(messageServer: String) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()

            errorButton.setOnClickListener {
                dialog.dismiss()
                logout(false)
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()

            val message = LocalizedMessages.parseErrorMessage(messageServer)
            if (!message.isNullOrEmpty()) errorTitle.text = message
            else errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")

            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as showError, except that OK also opens the settings screen and outside touches don't
     * close the dialog.
     */
    fun showErrorOtp(messageServer: String) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()

            errorButton.setOnClickListener {
                dialog.dismiss()
                navController.navigate(R.id.settingsFragment)
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()

            val message = LocalizedMessages.parseErrorMessage(messageServer)
            if (!message.isNullOrEmpty()) errorTitle.text = message
            else errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")

            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows message as given, with no parsing or lookup.
     */
    fun showErrorPopUpNumeroErrone(message: String) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            title.text = getString(R.string.sorry)
            errorButton.text = "app_w_0303".getMessage()
            errorButton.setOnClickListener {
                dialog.dismiss()
            }
            errorTitle.text = message

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showErrorPopup(
        message: String? = "",
        appConfig: Boolean = false
    ) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()
            errorButton.setOnClickListener {
                dialog.dismiss()
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            errorTitle.text =
                if (message != null) {
                    // There are three cases. A null message shows the generic text. A lookup that
                    // returns "" shows the raw message. Otherwise the lookup result is shown, and
                    // a null result leaves the description without text.
                    if (LocalizedMessages.findMessage(message, appConfig)?.isEmpty() == true) {
                        message
                    } else {
                        LocalizedMessages.findMessage(
                            message,
                            appConfig
                        )
                    }
                } else {
                    LocalizedMessages.findErrorMessage("generic_exception")
                }
            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows messageServer as given, with no parsing or fallback.
     */
    fun showErrorPopupVas(messageServer: String) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()
            errorButton.setOnClickListener {
                dialog.dismiss()
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            errorTitle.text = messageServer
            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * OK closes the activity itself. A null or unparseable message shows the generic error text.
     */
    fun showErrorPopupAppConfig(message: String?) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)

            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()

            errorButton.setOnClickListener {
                dialog.dismiss()
                finish()
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            // parseErrorMessage is skipped for null, so null and an empty parse result both end in
            // the generic text.
            val serverMessage = if (message != null) LocalizedMessages.parseErrorMessage(message) else null
            if (!serverMessage.isNullOrEmpty()) errorTitle.text = serverMessage
            else errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")
            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no finishing check and no try block, and never sets the title, so the layout's own title
     * stays. Only null uses the generic text; the default "" is shown as an empty description.
     */
    fun showErrorPopupMessage(message: String? = "") {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.error_popup_dialog)
        val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
        val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
        errorButton.text = "app_w_0303".getMessage()

        errorButton.setOnClickListener {
            dialog.dismiss()
        }

        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
        if (message != null) errorTitle.text = message
        else errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")
        dialog.window?.setLayout(width, height)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * appConfig has no effect on the popup; the message is parsed the same way as in
     * showErrorPopupAppConfig.
     */
    fun showErrorPopupConfig(
        message: String?,
        appConfig: String? = "",
        callback: () -> Unit = {}
    ) {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)

            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = "app_w_0303".getMessage()

            // The callback runs once however the dialog closes. OK calls it directly, and
            // dismiss() does not fire the cancel listener, while back or an outside touch cancels
            // and fires it.
            errorButton.setOnClickListener {
                dialog.dismiss()
                callback()
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            val serverMessage = if (message != null) LocalizedMessages.parseErrorMessage(message) else null
            if (!serverMessage.isNullOrEmpty()) errorTitle.text = serverMessage
            else errorTitle.text = LocalizedMessages.findErrorMessage("generic_exception")
            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            dialog.setOnCancelListener {
                callback()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses fixed resource strings rather than server or localized keys, and outside touches don't
     * close it.
     */
    fun showInternetErrorPopup() {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            errorButton.text = resources.getString(R.string.err_net_btn)
            errorButton.setOnClickListener {
                dialog.dismiss()
                // finishAffinity finishes this activity and the ones below it in the same task.
                finishAffinity()
            }

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()
            val title = dialog.findViewById<TextView>(R.id.title)
            errorTitle.text = resources.getString(R.string.err_network)
            title.text = getString(R.string.sorry)
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.show()
            dialog.setCanceledOnTouchOutside(false)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Title, text and button label all come from localized keys. OK removes only the stored
     * connectedUser, on the main dispatcher, and closes the dialog.
     */
    fun showPopClWithoutAccount() {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            errorTitle.text = "app_id_406".getMessage()
            title.text = "app_id_405".getMessage()
            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()

            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            errorButton.text = "app_id_407".getMessage()

            errorButton.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    PreferencesHolder.remove("connectedUser")
                }
                dialog.dismiss()
            }

            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses its own layout, sized to 85% × 45% of the display, and can't be closed by an outside
     * touch.
     */
    fun showUpdateMainlinepopup() {

        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.pop_up_main_line)
            dialog.setCanceledOnTouchOutside(false)


            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)

            title.text = "app_id_426".getMessage()
            errorTitle.text = "app_id_427".getMessage()
            errorButton.text = "app_id_428".getMessage()

            errorButton.setOnClickListener {
                // Runs the line-management screen's logout3 through its static instance before
                // closing the dialog.
                ComposeGererLineFragment.instance.logout3()
                dialog.dismiss()
            }

            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.45).toInt()
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * OK logs out without showing the progress overlay, then closes the dialog.
     */
    fun showPopUpdatePassword() {
        try {
            if (isFinishing) {
                return
            }
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.error_popup_dialog)
            val errorTitle = dialog.findViewById<TextView>(R.id.error_description)
            val title = dialog.findViewById<TextView>(R.id.title)
            errorTitle.text = "app_id_433".getMessage()
            title.text = "app_id_432".getMessage()

            val errorButton = dialog.findViewById<TextView>(R.id.okBtn)

            val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.40).toInt()

            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            errorButton.text = "app_id_434".getMessage()
            errorButton.setOnClickListener {
                logout(false)
                dialog.dismiss()
            }

            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Main dispatcher posts the navigation, so when this is called on the main thread,
     * clearCachedData below runs before the login screen is opened. Navigation goes through
     * activityInstance, the latest instance, which may differ from this one.
     */
    fun logout(isProgressVisible: Boolean) {
        PreferencesHolder.remove("connectedUser")
        CoroutineScope(Dispatchers.Main).launch {
            activityInstance.handleLoadingState(isProgressVisible)
            activityInstance.navController.navigate(R.id.loginFragment)
        }
        clearCachedData()
    }

    /**
     * type decides the outcome. "OK", "RESOURCES_OUT_OF_DATE" and any unknown value save the
     * configuration without a dialog, the second also refreshing resources. "OBSOLETE" shows the
     * dialog at once. "APP_OUT_OF_DATE" shows it at most once per timerMajPop minutes.
     */
    fun showUpdateAppPopup(
        intance: SplashScreenFragment,
        appConfiguration: AppConfiguration,
        callback: ((Boolean) -> Unit)?,
        type: String,
        baseUrl: String
    ) {


        val dialog = Dialog(this)
        dialog.setContentView(R.layout.pop_in_mise_ajour)
        val text = dialog.findViewById<TextView>(R.id.error_description)
        val textTitle = dialog.findViewById<TextView>(R.id.title_v)
        dialog.setCanceledOnTouchOutside(false)

        val errorButton = dialog.findViewById<TextView>(R.id.okBtn)
        val laterBtn = dialog.findViewById<TextView>(R.id.continuer_btn)

        val keyExist = LocalizedMessages.findMessage(
            "app_w_0297",
            true
        )
        // If the localized key has no text in the configuration, the labels fall back to local
        // string resources; otherwise all four labels come from localized keys.
        if (keyExist.isNullOrEmpty()) {
            laterBtn.text = getString(R.string.later)
            text.text = getString(R.string.mise_ajour_desc)
            textTitle.text = getString(R.string.mise_ajour_title)
            errorButton.text = getString(R.string.mise_ajour_btn_conf)
        } else {
            laterBtn.text = "app_rtg_006".getMessage()
            text.text = "app_id_430".getMessage()
            textTitle.text = "app_id_429".getMessage()
            errorButton.text = "app_id_431".getMessage()
        }

        // Later saves the configuration through the splash screen, which continues the startup,
        // and closes the dialog.
        laterBtn.setOnClickListener {
            intance.saveConfiguration(appConfiguration, callback)
            dialog.dismiss()
        }

        // The update button opens a web page and leaves the dialog open.
        errorButton.setOnClickListener {
            val uri =
                if ("https://appgallery.huawei.com/app/YOUR_APP_ID".isEmpty()) {
                    Uri.parse(baseUrl)
                } else {
                    Uri.parse("https://appgallery.huawei.com/app/YOUR_APP_ID")
                }
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }


        when (type) {
            "OK" -> {
                intance.saveConfiguration(appConfiguration, callback)
            }

            "OBSOLETE" -> {
                val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
                val height = (resources.displayMetrics.heightPixels * 0.45).toInt()
                dialog.window?.setLayout(width, height)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.show()
            }

            "RESOURCES_OUT_OF_DATE" -> {
                intance.saveConfiguration(appConfiguration, callback)
                intance.refreshResources()
            }

            "APP_OUT_OF_DATE" -> {
                showUpdatePopupIfNeeded(appConfiguration, dialog, laterBtn, intance, callback)
            }

            else -> {
                intance.saveConfiguration(appConfiguration, callback)
            }
        }
    }

    fun showUpdatePopupIfNeeded(
        appConfiguration: AppConfiguration,
        dialog: Dialog,
        laterBtn: TextView,
        intance: SplashScreenFragment,
        callback: ((Boolean) -> Unit)?
    ) {
        // Takes timerMajPop from the Android entry of the version list, and uses "10" minutes when
        // the list, the entry or the value is missing.
        val timerMajPop = appConfiguration.appVersionDTOS?.find {
            it.os.equals(
                "Android",
                ignoreCase = true
            )
        }?.timerMajPop ?: "10"

        val currentDate = Date()
        val prefs = PreferencesHolder.getPreferences()
        val json = prefs.getString("POPUP_UPDATE_TIME", null)
        val storedDate = GsonBuilder().create().fromJson(json, Date::class.java)
        var doitafficher = true

        // With no stored time (Gson returns null for the null JSON), the popup is shown.
        if (storedDate != null) {
            val diff = currentDate.time - storedDate.time
            // Integer division truncates. Example: 9 minutes 59 seconds since the last show counts
            // as 9.
            val diffInMinutes = diff / (60 * 1000)

            // Shows again only once at least timerMajPop minutes have passed. Example: with 10, a
            // gap of 7 minutes skips the popup and continues startup, while 12 minutes shows it.
            doitafficher = timerMajPop.toLong() <= diffInMinutes
        }
        if (!doitafficher) {
            intance.saveConfiguration(appConfiguration, callback)
        } else {
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.52).toInt()
            laterBtn.visibility = View.VISIBLE
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            // Each time the popup is shown, the time is recorded for the next check, and the Later
            // button is made visible.
            PreferencesHolder.save(
                Date(),
                "POPUP_UPDATE_TIME"
            )
        }
    }


    /**
     * Removes the stored session and login keys one by one, including both credential entries.
     */
    fun removeCacheOnRemveAccount() {
        PreferencesHolder.remove("connectedUser")
        PreferencesHolder.remove("isConnected")
        PreferencesHolder.remove("accessToken")
        PreferencesHolder.remove("CLIENT_CREDENTIAL")
        PreferencesHolder.remove("LAST_USER_LOGGED_IN")
        PreferencesHolder.remove("BIOMETRIC_CREDENTIAL")
    }

    /**
     * Removes the stored call-history OTP, so the next CallHistoryAction goes through
     * fetchCallHistory again. Any exception is logged under CONSTANT.
     */
    fun resetToken() {
        try {
            PreferencesHolder.remove("OtpHistoryCall")
        } catch (e: Exception) {
            Logger.tag(CONSTANT).error(e)
        }
    }

    fun saveLastUserLoggedIn(username: String) {
        val prefs = PreferencesHolder.getPreferences()
        val json = prefs.getString("LAST_USER_LOGGED_IN", null)
        // The stored LoginRequest is read, given the new username, removed and saved again. When
        // nothing is stored, loginRequest is null and that null is what gets saved.
        val loginRequest = GsonBuilder().create().fromJson(json, LoginRequest::class.java)?.apply {
            this.username = username
        }
        PreferencesHolder.remove("LAST_USER_LOGGED_IN")
        PreferencesHolder.save(
            loginRequest,
            "LAST_USER_LOGGED_IN"
        )
        updateBiometricUsername(username)
    }

    /**
     * Updates the username inside the stored credential's user, when a user is present, and saves
     * the credential back, null included.
     */
    fun updateBiometricUsername(username: String) {
        val prefs = PreferencesHolder.getPreferences()
        val json = prefs.getString("CLIENT_CREDENTIAL", null)
        val credential = GsonBuilder().create().fromJson(
            json,
            BiometricCredential::class.java
        )?.apply {
            this.user?.username = username
        }
        PreferencesHolder.save(
            credential,
            "CLIENT_CREDENTIAL"
        )
    }

    /**
     * Offer type and segment-related fields are normalised before logging: planType is uppercased,
     * while segment and subscriptionType are lowercased and then passed through capitalizeFirst.
     */
    fun trackMigrationFailure() {
        AnalyticsTracker.logEvent(
            "M1703_Migration_echec",
            AnalyticsEvents.buildMigrationBundle(
                this,
                OfferManager.getCurrentLine()?.offerName,
                OfferManager.getCurrentLine()?.offerType?.lowercase(),
                OfferManager.getCurrentLine()?.planType?.uppercase(),
                OfferManager.getCurrentLine()?.segment?.lowercase()?.capitalizeFirst(),
                OfferManager.getCurrentLine()?.subscriptionType?.lowercase()?.capitalizeFirst()
            )
        )
    }

    fun trackForfaitChangeFailure() {
        val bundle = Bundle()
        // The language is stored as a JSON string and defaults to "fr" when absent.
        val json = PreferencesHolder.getPreferences().getString("LANG", null)
        val lang: String? = GsonBuilder().create().fromJson(json, String::class.java)
        bundle.putString("langue_choisie", lang ?: "fr")
        bundle.putString("plan_type", OfferManager.getCurrentLine()?.planType)
        bundle.putString("subscription_type", OfferManager.getCurrentLine()?.subscriptionType)
        bundle.putString("segment", OfferManager.getCurrentLine()?.segment)
        bundle.putString("offer_type", OfferManager.getCurrentLine()?.offerType)
        bundle.putString("offer_name", OfferManager.getCurrentLine()?.offerName)
        bundle.putString("reccuring_amount", OfferManager.getCurrentLine()?.recurringAmount)
        bundle.putString(
            this.getString(
                R.string.fire_base_cle_parcours
            ), this.getString(
                R.string.P020_M1504
            )
        )
        AnalyticsTracker.logEvent(
            "M1504_chang_forf_echec_serv_indis",
            bundle
        )
    }

    /**
     * Records the current line's number first. Home subscriptions fetch the contact with
     * CallHistory as the source; any other line, including no line at all, sends an OTP for call
     * history.
     */
    fun fetchCallHistory() {
        val line = OfferManager.getCurrentLine()
        AppState.setCurrentPhoneNumber(line?.mdn ?: "")
        if (line?.subscriptionType == "home") {
            observeGetContactCall()
            deepLinkViewModel.fetchContact(
                line.mdn ?: "",
                UiAction.CallHistory
            )
        } else {
            observeSendOtp()
            deepLinkViewModel.sendOtp(
                OfferManager.getCurrentMdn(), ActionCode.CALLS_HISTORY,
                UiAction.CallHistory
            )
        }
    }

    fun trackBillsForOthersInput() {
        val bundle = Bundle()
        val json = PreferencesHolder.getPreferences().getString("LANG", null)
        val lang: String? = GsonBuilder().create().fromJson(json, String::class.java)
        bundle.putString("langue_choisie", lang ?: "fr")
        val json1 = PreferencesHolder.getPreferences().getString("LANG", null)
        val lang1: String? = GsonBuilder().create().fromJson(json1, String::class.java)
        bundle.putString("langue_choisie", lang1 ?: "fr")
        // connexion_mode is "Visitor" or "Client", according to the visitor state at submission
        // time.
        if (AppState.isVisitor()) {
            bundle.putString("connexion_mode", "Visitor")
        } else {
            bundle.putString("connexion_mode", "Client")
        }
        AnalyticsTracker.logEvent(
            "M508_Fact_saisie_num_proche",
            bundle
        )
    }

    private suspend fun navigateToNoConnection() {
        try {
            Navigation
                .findNavController(
                    this,
                    R.id.nav_host_fragment_content_main
                ).navigate(R.id.noInternet)
        } catch (e: Exception) {
            Timber.tag("NoConnectionView").e(e)
        }
    }

    /**
     * Resets both selection indices to -1 and empties cached transactions when any exist; called
     * by logout.
     */
    private fun clearCachedData() {
        AppState.cachedTransactions?.clear()
        AppState.selectedIndex = -1
        AppState.selectedTabIndex = -1
    }

    private class TickCounterTimer(
        private val counter: Ref.IntRef,
        timerTime: Long,
    ) : CountDownTimer(timerTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            counter.element++
        }

        override fun onFinish() {
            AppState.searchActive = true
        }
    }
}
