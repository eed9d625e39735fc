/*
 * Hosts the main dashboard as a Compose scaffold inside a fragment: a bottom tab bar, a centered
 * action button and an inner NavHost that switches between the home, line, store, services,
 * assistance, club and service pages. The fragment lifecycle drives the setup. onCreateView makes
 * the window edge-to-edge and wires the bottom sheet manager. onViewCreated sets the Compose
 * content and starts lifecycle-bound collectors on the dashboard, shared and change-offer view
 * models, which select lines, fire per-line calls, toggle the activity loading overlay and open
 * sheets or screens. Three fields carry state between composition and these callbacks: the inner
 * nav controller (null until MainScreen first composes, so navigateTo does nothing before then),
 * the last selected route, and a pending line highlight. onDestroyView undoes the window changes.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import coil3.compose.AsyncImage
import com.google.gson.GsonBuilder
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.common.design.composeUtilities.renderStyledText
import com.eltara.ma.app.common.design.composeUtilities.FabPlaceholder
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.NavItem
import com.eltara.ma.app.data.models.configuration.TabBar
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.assistance.AssistanceFragment
import com.eltara.ma.app.ui.assistance.socialMediaModal.AssistanceComposable
import com.eltara.ma.app.ui.boutique.marketPlaceScreen
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.clubinwirefonte.RenveLinScreen
import com.eltara.ma.app.ui.home.ComposeHomeScreen
import com.eltara.ma.app.ui.myLine.MyLineFragment
import com.eltara.ma.app.ui.myLine.MyLineComposable
import com.eltara.ma.app.ui.services.serviceScreen
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.UuidStore
import com.eltara.ma.app.util.activityViewModel
import app.databinding.ComposeHostBinding
import app.di.appComponent
import app.image.capitalizeFirst
import app.image.hideKeyboard
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import app.session.OfferManager
import timber.log.Timber
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

/**
 * Implements TutorialCallback only through onLinkClicked, which handles a single action code.
 */
class ComposeDashboardFragment : Fragment(), TutorialCallback {

    /**
     * Backing field for binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ComposeHostBinding? = null
    /**
     * Inner Compose nav controller, assigned at the end of every MainScreen composition and read
     * by navigateTo from non-Compose callbacks such as the route events collector.
     */
    private var navController: NavHostController? = null
    @Inject
    lateinit var bottomSheetManager: BottomSheetManager
    @Inject
    lateinit var sharedViewModel: SharedViewModel
    @Inject
    lateinit var deeplinkManager : DeepLinkHandler
    /**
     * Both view models are scoped to the activity, so their flows and cached results outlive this
     * fragment's view and are shared with other screens.
     */
    internal val viewModel: DashboardViewModel by activityViewModel()

    private val changeOfferViewModel: ChangeOfferViewModel by activityViewModel()


    /**
     * A plain fragment field, so it survives view recreation. onViewCreated runs initLines again
     * only when the user was last on the home tab, and the tab bar falls back to it before the nav
     * back stack reports a route.
     */
    private var lastSelectedRoute: DashboardRoute = DashboardRoute.HOME
    /**
     * Highlight key read from the back stack on resume and held until the line data signals it has
     * loaded; an empty value means nothing is pending.
     */
    private var myLineHighlightedItem: String = ""
    /**
     * Last fromDeepLink value received from the shared deep-link events; it is overwritten on each
     * event and never cleared here.
     */
    var action: String = ""

    // -- Logging --
    private val loggingTag = "Dashboard"
    /**
     * Every log line from this fragment goes through the same Timber tag, so dashboard errors can
     * be filtered together.
     */
    internal fun getLogger(): Timber.Tree = Timber.tag(loggingTag)

    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding: ComposeHostBinding
        get() = _binding!!

    /**
     * Casts the host activity; the fragment fails fast if it is attached to any other activity
     * type.
     */
    internal val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /**
     * Injection happens here and again in onCreateView, so the injected fields are populated
     * before any view is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the layout params come from the binding's root
        // defaults.
        _binding = ComposeHostBinding.inflate(inflater)
        appComponent().inject(this)
        // rendre la status bar transparente
        WindowCompat.setDecorFitsSystemWindows(mainActivity.window, false)
        // Together with the decor-fits-false call above, this lets the Compose content draw under
        // the status bar. The scaffold content then adds only start and end padding.
        mainActivity.window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Asks for dark status bar icons, which stay readable over the light dashboard background
        // that now shows through the transparent bar.
        ViewCompat.getWindowInsetsController(requireActivity().window.decorView)?.isAppearanceLightStatusBars =
            true

        // The manager gets providers rather than values, so every sheet it opens later reads the
        // current view model, fragment and outer nav controller at that moment.
        bottomSheetManager.setup(
            mainActivity,
            { sharedViewModel },
            { this@ComposeDashboardFragment },
            { findNavController() }
        )
        // Removes sheets left from a previous screen or view instance before the dashboard shows
        // its own.
        bottomSheetManager.clearSheets()
        // Resets the stored pending deep link on each view creation, so an old value is not
        // replayed by later dashboard logic.
        DeepLinkHandler.pendingDeepLink = ""
        // Uses requireParentFragment, which throws when this fragment is not nested in another
        // fragment; the keyboard is hidden on the parent's view if that view exists.
        requireParentFragment().view?.hideKeyboard()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The composition is disposed with the view tree lifecycle rather than on window detach,
        // so the Compose state follows this fragment's view and not the window.
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    MainScreen()
                }
            }
        }
        // Line selection starts on view creation only when home was the last tab. Example: on
        // returning from a pushed screen while the store tab was active, initLines is skipped.
        if(lastSelectedRoute == DashboardRoute.HOME){
            initLines()
        }

        // Captured once, this is the outer graph's current entry when the view is created,
        // normally the dashboard's own entry. Other screens leave results in its saved state
        // handle.
        val navBackStackEntry = findNavController().currentBackStackEntry
        // Traite les résultats déposés dans le back stack au retour sur le dashboard
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry != null &&
                navBackStackEntry.savedStateHandle.contains("notification")
            ) {
                // Dispatch runs in a coroutine, while the key is removed synchronously just below.
                // The launched block still reads the value it finds, and a later resume no longer
                // sees the key.
                lifecycleScope.launch {
                    navBackStackEntry.savedStateHandle.get<String>("notification")?.let {
                        deeplinkManager.dispatchDeepLink(it)
                    }
                }
                navBackStackEntry.savedStateHandle.remove<String>("notification")
                // A notification result ends handling for this resume. If a highlight key was also
                // present, it waits for the next ON_RESUME.
                return@LifecycleEventObserver
            }
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry != null &&
                navBackStackEntry.savedStateHandle.contains("myLineHighlightedItemKey")
            ) {
                // Switches the app-wide current tab, then stores the highlight key until the
                // my-line data reports it has loaded.
                AppState.setCurrentTab("myligne")
                myLineHighlightedItem =
                    navBackStackEntry.savedStateHandle.get<String>("myLineHighlightedItemKey") ?: ""
                navBackStackEntry.savedStateHandle.remove<String>("myLineHighlightedItemKey")
            }
        }
        // Each collector below uses repeatOnLifecycle(STARTED). Collection stops when the fragment
        // goes below STARTED and restarts from the flow's current state when it comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.newProfileResults.collect { result ->
                    if (result is UiResult.Success) {
                        // Only successful profile results are handled here; loading and failure
                        // emissions are ignored by this collector.
                        responseNewProfileSuccess(result.data)
                    }
                }
            }
        }
        // The observer is attached to the back-stack entry's lifecycle, not the view's, so it
        // fires when the dashboard destination resumes after other destinations pop.
        navBackStackEntry?.lifecycle?.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && navBackStackEntry != null) {
                // Detaches the back-stack observer when this view dies, so a recreated view does
                // not leave two observers reacting to the same entry.
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.refreshTriggerFlow.collect {
                    // Each refresh trigger reruns initDashboard. That navigates to the my-line
                    // tab, starts another catalog collector and reselects the default line.
                    initDashboard()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myLineLoaded.collect {
                    // A highlight is applied only once: it is passed to the view model on the next
                    // load signal after being set, then cleared.
                    if (myLineHighlightedItem.isNotEmpty()) {
                        updateHighlightedItem(myLineHighlightedItem)
                        myLineHighlightedItem = ""
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.deepLinkEvents.collect {
                    action = it.fromDeepLink
                }
            }
        }

        bottomSheetManager.observeDismissEvents()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.laterReminderEvent.collect {
                    showLaterReminderIfNeeded()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Route strings from the shared view model go through navigateTo, so they need the
                // inner nav controller to exist and invalid routes are only logged.
                sharedViewModel.mdnEvents.collect { route ->
                    navigateTo(route)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loading overlay of the whole activity follows the line-loading flow; the
                // balance, bills and catalog collectors also write to it.
                viewModel.lineLoading.collect { isLoading ->
                    mainActivity.handleLoadingState(isLoading)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted selected line, including null, reaches handleDashboardCalls. A
                // null line triggers no calls.
                sharedViewModel.selectedLineState.collect { line ->
                    handleDashboardCalls(line)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.migrationEvent.collect {
                    // Each migration event restarts the migration flow, creating a new UUID and
                    // running a new eligibility request.
                    startMigrationFlow()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // These observers share one STARTED-bound scope. Each is launched as its own child
                // or registered on the passed scope, so one collection does not block the others.
                launch { observeProfile() }
                launchBalanceObserver(this)
                WhatsNewObserver(this@ComposeDashboardFragment)(this)
                IdentificationObserver(this@ComposeDashboardFragment)(this)
                launch { observeAvatarReload() }
                launch { observeNbrPrompt() }
                launch { observeLineUpdate() }
                launch { DashboardRefreshCollector(this@ComposeDashboardFragment)() }
            }
        }

        // These three start their own lifecycle-bound collection or LiveData observation once per
        // view creation.
        observeBalance()
        observeBills()
        observeChangeOfferResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Reverses the edge-to-edge setup from onCreateView, so the next screen gets normal system
        // window fitting and the activity's own status bar background.
        WindowCompat.setDecorFitsSystemWindows(mainActivity.window, true)
        mainActivity.changeStatusBarBackground()
        ViewCompat.getWindowInsetsController(requireActivity().window.decorView)?.isAppearanceLightStatusBars = true
    }

    override fun onPause() {
        super.onPause()
        // The same interaction call is made on pause and again on stop.
        mainActivity.handleInteraction(false)
    }

    override fun onStop() {
        super.onStop()
        mainActivity.handleInteraction(false)
    }

    override fun onLinkClicked(actionCode: String) {
        // Any other action code is ignored. The match is case-insensitive, so "ESIMPHONES" also
        // triggers it.
        if (actionCode.equals("esimPhones", ignoreCase = true)) {
            // Guests and signed-in clients log different analytics events, but both navigate to
            // the same device screen.
            if (sharedViewModel.isGuestSession) {
                AnalyticsTracker.logEvent(
                    "M1916_esim_clic_liste_device_comp_visit",
                    AnalyticsBundles.forPage(context, R.string.P041)
                )
            } else {
                AnalyticsTracker.logEvent(
                    "M1910_esim_clic_device_compatible_client",
                    AnalyticsBundles.forPage(context, R.string.P041)
                )
            }
            findNavController().navigate(AppNavDirections.factory.createDevice("app_esim_026"))
        }
    }

    /**
     * Builds the scaffold: a tab bar and a centered button shown only on tab-bar routes, and the
     * inner nav graph in the content area. It also publishes the nav controller to the deep-link
     * handler and to the navController field.
     */
    @Composable
    @Preview
    fun MainScreen() {
        val navController = rememberNavController()
        // Re-registered on every recomposition. The provider returns this composition's remembered
        // controller, so deep links navigate the inner graph.
        deeplinkManager.updateNavHostControllerProvider { navController }
        // Recomposes MainScreen whenever the shared selected-line state changes. The line's tag
        // selects the button configuration below.
        val currentFragment = sharedViewModel.selectedLineState.collectAsState().value
        val sharedVm = sharedViewModel.linesList
        val context = LocalContext.current

        val params by viewModel.dashboardSortResults.collectAsState()
        // Recomputed only when the selected line's tag or the line list reference changes. A null
        // line or tag gives no configuration, which shows the placeholder instead of the button.
        val fragmentToDisplay = remember(currentFragment?.tag, sharedVm) {
            currentFragment?.tag?.let { tag ->
                DashboardFabActions.fabConfigFor(tag, findNavController(), sharedVm, viewModel, context)
            }
        }

        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = currentBackStackEntry?.destination?.route

        // Only a failure of the sort results hides the loading overlay here. Success and loading
        // leave it to other collectors.
        LaunchedEffect(params) {
            if (params is UiResult.Failure) {
                mainActivity.handleLoadingState(false)
            }
        }

        // Both bars are visible only on routes flagged as tab-bar routes. On any other route, or
        // before the back stack has a route (null), both are hidden.
        val shouldShowBars = DashboardRoute.entries.filter { it.isTabBarRoute }.map { it.route }.contains(currentRoute)
        Scaffold(
            bottomBar = {
                AnimatedVisibility(
                    visible = shouldShowBars,
                    enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                    exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
                ) {
                    // Remembered once per time the bar enters composition, so later config changes
                    // need the bar to leave and re-enter composition. Remote tabs whose action
                    // code is not a known route are dropped, and a missing config gives an empty
                    // list.
                    val tabs = remember {
                        LocalizedMessages.loadConfiguration()?.homeTabBarDTOS.orEmpty().filter { tab ->
                            DashboardRoute.entries.map { it.route }.contains(tab.actionCode)
                        }
                    }
                    // Before the back stack reports a route, the last selected route from the
                    // fragment field picks the highlighted tab.
                    MyBottomNavigation(tabs, currentRoute ?: lastSelectedRoute.route) { route ->
                        navigateTo(route.route)
                    }
                }
            },
            floatingActionButton = {
                if (fragmentToDisplay != null) {
                    // The button slides with the tab bar using the same visibility flag, so they
                    // appear and disappear together.
                    AnimatedVisibility(
                        visible = shouldShowBars,
                        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
                    ) {
                        // Shifted 40dp down so the button sits over the gap left in the middle of
                        // the tab bar. The colored shadow is drawn on this wrapper, and the
                        // button's own elevation is zeroed.
                        Box(
                            modifier = Modifier
                                .offset(y = 40.dp)
                                .shadow(
                                    elevation = 6.dp,
                                    shape = CircleShape,
                                    ambientColor = Color(0xFFAD2184),
                                    spotColor = Color(0xFFAD2184)
                                )
                        ) {
                            // Logs the tap with the selected line's segment, which may be null,
                            // before running the configured action.
                            FloatingActionButton(
                                onClick = {
                                    AnalyticsEvents.trackEvent(
                                        context = context,
                                        segment = viewModel.lineManager.selectedLine?.segment,
                                        screenCode = "MI2416_main_button"
                                    )
                                    fragmentToDisplay.action()
                                },
                                modifier = Modifier.size(52.dp),
                                shape = CircleShape,
                                containerColor = Color(0xFFAD2184),
                                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
                            ) {
                                Icon(
                                    painter = painterResource(fragmentToDisplay.icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.White
                                )
                            }
                        }
                    }
                } else if (shouldShowBars) {
                    // Espace réservé au FAB quand aucune action n'est disponible
                    Box(modifier = Modifier.offset(y = 40.dp)) {
                        // Keeps the same offset slot filled when no action exists for the selected
                        // line, so the bar layout does not shift.
                        FabPlaceholder()
                    }
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.gray_100))
                        .padding(
                            start = paddingValues.calculateStartPadding(
                                if (isFrench) LayoutDirection.Ltr else LayoutDirection.Rtl
                            ),
                            end = paddingValues.calculateEndPadding(
                                if (isFrench) LayoutDirection.Ltr else LayoutDirection.Rtl
                            )
                        )
                ) {
                    NavigationGraph(navController)
                }
            }
        )
        // Written during composition, after the scaffold is declared. navigateTo from a collector
        // can therefore run before this assignment and silently do nothing.
        this.navController = navController
    }

    /**
     * Builds the four tab items and the selection index, then draws the bar with a gap for the
     * central button. Taps go to onTabSelected only when they change the tab.
     */
    @Composable
    fun MyBottomNavigation(
        remoteTabs: List<TabBar>,
        currentRoute: String,
        onTabSelected: (DashboardRoute) -> Unit
    ) {
        val context = LocalContext.current
        // Guards against handling a second tap while a tab change is in progress. It is cleared on
        // tap and set back from a launched coroutine, so it is restored after the click handler
        // returns.
        var isFabVisible by remember { mutableStateOf(true) }

        val coroutineScope = rememberCoroutineScope()
        // On crée une liste d'items pour la logique, qui contient toutes les infos nécessaires
        val navItems = if (remoteTabs.size == 4) {
            // The remote tabs are used only when exactly four remain after filtering. Example: if
            // the config yields 3 valid tabs, the bar falls back to the local labels and icons
            // below. Missing labels become empty text, and an unknown action code is passed to
            // fromRoute as an empty string.
            remoteTabs.map { tab ->
                NavItem(
                    title = (if (isFrench) tab.labelFr else tab.labelAr) ?: "",
                    route = DashboardRoute.fromRoute(tab.actionCode ?: ""),
                    url = tab.iconActive ?: "",
                    isLocal = false
                )
            }
        } else {
            // Local fallback in a fixed order: home, line, store, help. The spacer before index 2
            // splits them two and two around the button.
            listOf(
                NavItem(
                    stringResource(R.string.navigation_home),
                    DashboardRoute.HOME,
                    icon = R.drawable.ic_nav_home1,
                    isLocal = true
                ),
                NavItem(
                    stringResource(R.string.navigation_line),
                    DashboardRoute.MY_LINE,
                    icon = R.drawable.ic_nav_line,
                    isLocal = true
                ),
                NavItem(
                    stringResource(R.string.navigation_store),
                    DashboardRoute.STORE,
                    icon = R.drawable.ic_nav_store,
                    isLocal = true
                ),
                NavItem(
                    stringResource(R.string.navigation_help),
                    DashboardRoute.ASSISTANCE,
                    icon = R.drawable.ic_nav_help,
                    isLocal = true
                )
            )
        }

        // Le seul état de sélection dont nous avons besoin
        var selectedIndex by remember(currentRoute) {
            // Rebuilt whenever currentRoute changes. indexOfFirst returns -1 for a route with no
            // tab, such as the club or service page, and then no item shows as selected.
            mutableIntStateOf(
                navItems.indexOfFirst { it.route.route == currentRoute }
            )
        }

        // The services page has no tab of its own, so the store tab stays highlighted. If no store
        // item exists, the index becomes -1.
        if (currentRoute == DashboardRoute.SERVICES.route) {
            val storeIndex = navItems.indexOfFirst { it.route == DashboardRoute.STORE }
            selectedIndex = storeIndex
        }

        NavigationBar(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(R.color.white), BottomBarShape(
                    with(LocalDensity.current) { 60.dp.toPx() },
                    with(LocalDensity.current) { 32.dp.toPx() }
                )),
            containerColor = Color.Transparent,
            windowInsets = NavigationBarDefaults.windowInsets,
            content = {
                val selectedColor = colorResource(R.color.balance_progress_color)
                val unselectedColor = colorResource(R.color.navigation_icon_unselected)
                navItems.forEachIndexed { index, item ->
                    if (index == 2) {
                        // Spacer weight 0.3 against the items' own weights opens the central gap
                        // under the offset button.
                        Spacer(Modifier.weight(0.3f))
                    }
                    // A tap on the already selected tab, or while isFabVisible is false, does
                    // nothing: no analytics and no navigation.
                    NavigationBarItem(
                        selected = selectedIndex == index,
                        onClick = {
                            if (isFabVisible && selectedIndex != index) {
                                isFabVisible = false
                                // The index is set before navigating, so the highlight moves
                                // immediately. The next route change then rebuilds it from
                                // currentRoute.
                                selectedIndex = index
                                // Only the four main tabs log a tap event; the club route logs
                                // nothing.
                                when (item.route) {
                                    DashboardRoute.HOME -> AnalyticsEvents.trackEvent(
                                        context = context,
                                        segment = viewModel.lineManager.selectedLine?.segment,
                                        screenCode = "MI2417_main_accueil"
                                    )
                                    DashboardRoute.MY_LINE -> AnalyticsEvents.trackEvent(
                                        context = context,
                                        segment = viewModel.lineManager.selectedLine?.segment,
                                        screenCode = "MI2418_main_ma_ligne"
                                    )
                                    DashboardRoute.STORE -> AnalyticsEvents.trackEvent(
                                        context = context,
                                        segment = viewModel.lineManager.selectedLine?.segment,
                                        screenCode = "MI2419_main_marketplace"
                                    )
                                    DashboardRoute.ASSISTANCE -> AnalyticsEvents.trackEvent(
                                        context = context,
                                        segment = viewModel.lineManager.selectedLine?.segment,
                                        screenCode = "MI2420_main_assistance"
                                    )
                                    DashboardRoute.SERVICES -> TODO()
                                    DashboardRoute.CLUB_INWI -> Unit
                                    DashboardRoute.VAS_PAGE -> TODO()
                                }
                                // The navigation itself goes through navigateTo in MainScreen,
                                // which applies launchSingleTop and restoreState.
                                onTabSelected(item.route)
                                coroutineScope.launch {
                                    isFabVisible = true
                                }
                            }
                        },
                        icon = {
                            if (item.isLocal) {
                                // Local items draw a drawable resource and take their tint from
                                // the item colors below. Remote items load the URL with Coil and
                                // are tinted manually, since those colors do not reach AsyncImage.
                                Icon(
                                    painter = painterResource(item.icon),
                                    contentDescription = item.title
                                )
                            } else {
                                AsyncImage(
                                    model = item.url,
                                    contentDescription = item.title,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(
                                        if (selectedIndex == index) selectedColor else unselectedColor
                                    )
                                )
                            }
                        },
                        label = {
                            renderStyledText(
                                text = item.title,
                                fontSizeId = R.dimen.text_11,
                                fontWeight = FontWeight.Normal,
                                modifier = Modifier.fillMaxWidth(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Center
                            )
                        },
                        alwaysShowLabel = true,
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = selectedColor,
                            selectedTextColor = selectedColor,
                            indicatorColor = Color.Transparent,
                            unselectedIconColor = unselectedColor,
                            unselectedTextColor = unselectedColor
                        )
                    )
                }
            }
        )
    }

    /**
     * Declares the inner destinations. Each destination body records itself in lastSelectedRoute
     * while composing, and a route-change effect removes recycled child fragments.
     */
    @Composable
    fun NavigationGraph(navController: NavHostController) {
        val currentBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = currentBackStackEntry?.destination?.route
        // Runs on each route change. Recycled fragments from the sheet manager are removed from
        // the child fragment manager only when the recorded last route differs from the new route,
        // and only if there are any.
        LaunchedEffect(currentRoute) {
            if (lastSelectedRoute.route != currentRoute) {
                val fragmentsToRemove = bottomSheetManager.getRecycledFragments()

                if (fragmentsToRemove.isNotEmpty()) {
                    childFragmentManager.commit {
                        fragmentsToRemove.forEach { remove(it) }
                    }
                }
            }
        }

        // Home is the start destination, so a fresh controller always opens on the home tab.
        NavHost(
            navController = navController,
            startDestination = DashboardRoute.HOME.route
        ) {
            // The home screen receives callbacks back into this fragment. The first-launch
            // callback runs calls for the manager's selected line with isFirstLaunch true, and
            // line changes go through changeLine.
            composable(DashboardRoute.HOME.route) {
                lastSelectedRoute = DashboardRoute.HOME
                ComposeHomeScreen(
                    viewModel,
                    sharedViewModel,
                    bottomSheetManager,
                    deeplinkManager,
                    { handleDashboardCalls(isFirstLaunch = true) },
                    { line -> changeLine(line) },
                    { startMigrationFlow() },
                    findNavController(),
                    navController
                )
            }
            composable(DashboardRoute.MY_LINE.route) {
                lastSelectedRoute = DashboardRoute.MY_LINE
                // A suspended line shows a bottom sheet instead of the line content. The check
                // runs each time this destination composes.
                if (viewModel.dashboardState.isLineSuspended()) {
                    bottomSheetManager.showLineSuspended()
                } else {
                    MyLineComposable(viewModel, findNavController(), bottomSheetManager, deeplinkManager)
                }
            }
            composable(DashboardRoute.STORE.route) {
                lastSelectedRoute = DashboardRoute.STORE
                // The store tab uses marketPlaceScreen's default arguments; the services route
                // below reuses the same screen with explicit extra arguments.
                marketPlaceScreen(findNavController(), navController, sharedViewModel, viewModel)
            }
            // The label argument is optional and nullable with a null default, so the route also
            // resolves without it and the screen then receives null.
            composable(
                DashboardRoute.SERVICES.route,
                arguments = listOf(navArgument("labelFr") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                })
            ) {
                lastSelectedRoute = DashboardRoute.SERVICES
                val labelFr = it.arguments?.getString("labelFr")
                marketPlaceScreen(findNavController(), navController, sharedViewModel, viewModel, 1, labelFr)
            }
            composable(DashboardRoute.ASSISTANCE.route) {
                lastSelectedRoute = DashboardRoute.ASSISTANCE
                AssistanceComposable(
                    viewModel,
                    findNavController(),
                    bottomSheetManager,
                    sharedViewModel,
                    deeplinkManager
                ) { item ->
                    deeplinkManager.dispatchDeepLink(item?.actionCode ?: "")
                }
            }
            composable(DashboardRoute.CLUB_INWI.route) {
                lastSelectedRoute = DashboardRoute.CLUB_INWI
                RenveLinScreen(viewModel, navController) { actionCode, profile, kdo ->
                    if (profile != null) {
                        findNavController().navigate(
                            R.id.renveLinFragmentRefonte,
                            bundleOf(
                                "profile" to profile,
                                "deep_link" to "",
                                "kdo" to kdo,
                                "action_code" to actionCode
                            )
                        )
                    }
                }
            }
            // The item id is declared as a non-nullable Int argument, so the route needs it to
            // match.
            composable(
                DashboardRoute.VAS_PAGE.route,
                arguments = listOf(navArgument("itemId") {
                    type = NavType.IntType
                })
            ) { backStackEntry ->
                lastSelectedRoute = DashboardRoute.VAS_PAGE
                // Bundle.getInt returns 0 for a missing key, so itemId is null only when the entry
                // has no arguments bundle at all, and then nothing is drawn.
                val itemId = backStackEntry.arguments?.getInt("itemId")
                if (itemId != null) {
                    serviceScreen(navController, viewModel, itemId, bottomSheetManager)
                }
            }
        }

    }

    @Composable
    private fun MyLineFragmentContainer() {
        FragmentContainer(
            DashboardRoute.MY_LINE.route,
            LocalizedMessages.findMessage("app_w_500") ?: "",
            R.id.myline_container,
            { MyLineFragment() }
        )
    }

    @Composable
    private fun AssistanceFragmentContainer() {
        FragmentContainer(
            DashboardRoute.ASSISTANCE.route,
            LocalizedMessages.findMessage("app_w_591") ?: "",
            R.id.assistance_container,
            { AssistanceFragment() }
        )
    }

    internal fun navigateTo(route: String) {
        try {
            // launchSingleTop avoids stacking another copy of the destination already on top, and
            // restoreState brings back any saved state for that destination. Does nothing while
            // navController is still null.
            navController?.navigate(route) {
                launchSingleTop = true
                restoreState = true
            }
        } catch (e: Exception) {
            // Navigation errors, such as an unknown route string from the route events, are logged
            // under the dashboard tag instead of being thrown.
            getLogger().e(e)
        }
    }

    /**
     * Runs only when the shared view model reports that a line must be chosen. It first saves the
     * "SansCompte" marker under the line-type key.
     */
    private fun initLines(){
        val list = sharedViewModel.linesList
        if (sharedViewModel.needsLineSelection){
            PreferencesHolder.save(sharedViewModel.lineType, "SansCompte")
            // With no lines loaded yet, it marks the balance as refreshing and starts the post
            // sign-in calls. Otherwise it picks a line from the list it already has.
            if (list.isEmpty()){
                sharedViewModel.setBalanceRefreshing(true)
                viewModel.postSignInCalls()
            }else{
                selectDefaultLine(list)
            }
        }
    }


    @Composable
    fun FragmentContainer(
        fragmentTag:String,
        title: String,
        id:Int,
        fragmentProvider: () -> Fragment) {
        val context = LocalContext.current
        val supportFragmentManager =
            (context as MainActivity).supportFragmentManager

        // Garde en mémoire la fragment pour ce tag
        var fragmentState by remember { mutableStateOf<Fragment?>(null) }

        LaunchedEffect(fragmentTag) {
            val fragment = fragmentProvider()
            fragmentState = fragment

            supportFragmentManager.beginTransaction().apply {
                add(id, fragment, fragmentTag)
                commit()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(WindowInsets.statusBars.asPaddingValues())
        ) {
            // UI Compose topbar
            DashboardHeader(
                viewModel = viewModel,
                bottomSheetManager = bottomSheetManager,
                navController = findNavController(),
                isLoggedIn = false,
                greeting = title
            )

            // Affiche le container
            AndroidView(
                factory = { ctx ->
                    FragmentContainerView(ctx).apply {
                        this.id = id
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                },
                modifier = Modifier.fillMaxSize() ,
                update = {
                    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
                    if (fragment != null) {
                        supportFragmentManager.beginTransaction().apply {
                            if (fragment.isDetached) {
                                attach(fragment)
                            } else {
                                show(fragment)
                            }
                            commit()
                        }
                    }
                }
            )
        }
    }



    /**
     * Lets the line manager choose a line using the stored subscription type, MDN and line type.
     * Analytics are logged through the callback, and calls start only when a line is chosen.
     */
    private fun selectDefaultLine(lines: List<Line>) {
        val line = viewModel.lineManager.selectLine(
            lines,
            AppState.getSelectedSubscriptionType(),
            AppState.getSelectedMdn(),
            sharedViewModel.lineType
        ) { selectedLine ->
            val bundle = Bundle()
            // The callback's line can be null, in which case the subscription type is stored as
            // null in the analytics bundle.
            bundle.putString("subscription_type", selectedLine?.subscriptionType)
            bundle.putString(getString(R.string.fire_base_cle_parcours), getString(R.string.P004_M002))
            AnalyticsTracker.logEvent("M017_CSC_saisie_code_confirmation", bundle)
        }
        if (line != null) {
            // Stores the chosen line's position in this list. indexOf compares by equality, so it
            // gives -1 if the returned line is not equal to any entry.
            viewModel.lineManager.saveSelectedLine(lines.indexOf(line))
            handleDashboardCalls(line)
        }
    }

    // get catalogs advance recharge
    private fun observeGetCatalogAvanceRecharge(){
        // Each call starts a new collector bound to the view lifecycle. The catalog flow only
        // toggles the loading overlay, shown while the result is Loading.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.catalogAvanceRechargeResults.collect { result ->
                    mainActivity.handleLoadingState(result is UiResult.Loading)
                }
            }
        }
    }

    //initialiser le dashboard : lancer les appels par lignes
    fun initDashboard(){
        // Called on every shared refresh trigger. It moves to the my-line tab first, then observes
        // the catalog and reselects the default line from the current shared list.
        navigateTo(DashboardRoute.MY_LINE.route)
        observeGetCatalogAvanceRecharge()
        selectDefaultLine(sharedViewModel.linesList)
    }

    /**
     * The default line is read at call time, so callers without an argument use the manager's
     * current selection. A null line does nothing.
     */
    fun handleDashboardCalls(
        line: Line? = viewModel.lineManager.selectedLine,
        isFirstLaunch: Boolean = false
    ) {
        line?.let {
            viewModel.handleSelectedLineCalls(it, isFirstLaunch)
        }
    }

    /**
     * Turns on the balance refresh indicator and disables the app config cache before running the
     * calls for the given line. A non-null line is also passed to the shared view model's
     * removeLine.
     */
    private fun changeLine(lineChanged: Line?) {
        sharedViewModel.setBalanceRefreshing(true)
        AppState.cacheConfig.useCache = false
        lineChanged?.let { sharedViewModel.removeLine(it) }
        handleDashboardCalls(lineChanged)
    }

    private fun updateHighlightedItem(item: String) {
        viewModel.setHighlightedItem(item)
    }

    private fun handleEligibility(response: ChangeOfferEligibilityResponse) {
        // An eligible response stores the migration state in AppState (not completed, origin home,
        // offer and plan of the active line) before opening the migration steps screen.
        if (response.isEligible) {
            AppState.setMigrationCompleted(false)
            AppState.setMigrationOrigin("home")
            AppState.setMigrationOfferId(OfferManager.getActiveLine()?.offerId)
            AppState.setMigrationPlanId(OfferManager.getActiveLine()?.planType)
            findNavController().navigate(R.id.migrationStepsFragment)
        } else {
            logMigrationFailure()
            // Reason "3" opens the unavailable sheet with the bill option. Every other reason,
            // including "72" and null, opens the generic migration-unavailable sheet.
            when (response.reason) {
                "3" -> bottomSheetManager.showIndisponibleWithBill(fromMigration = true)
                "72" -> bottomSheetManager.showIndisponibleMigration()
                else -> bottomSheetManager.showIndisponibleMigration()
            }
        }
    }

    /**
     * Each field comes from the current line with its own case normalisation: offer type
     * lowercased, plan type uppercased, segment and subscription type lowercased then capitalised.
     * Any missing value is passed as null.
     */
    private fun logMigrationFailure() {
        val bundle = AnalyticsEvents.buildMigrationBundle(
            requireContext(),
            OfferManager.getCurrentLine()?.offerName,
            OfferManager.getCurrentLine()?.offerType?.lowercase(),
            OfferManager.getCurrentLine()?.planType?.uppercase(),
            OfferManager.getCurrentLine()?.segment?.lowercase()?.capitalizeFirst(),
            OfferManager.getCurrentLine()?.subscriptionType?.lowercase()?.capitalizeFirst()
        )
        AnalyticsTracker.logEvent("M1703_Migration_echec", bundle)
    }

    private fun startMigrationFlow(){
        // Every attempt gets a fresh UUID and clears any stored action code before checks run,
        // even when the current line turns out to be missing.
        UuidStore.saveUuid(UuidStore.generateUuid())
        ActionCodeStore.clearActionCode()
        val newMDN = OfferManager.getCurrentLine()
        // Nothing is logged or requested without a current line that has an MDN.
        if (newMDN != null && newMDN.mdn != null) {
            val bundle = AnalyticsEvents.buildMigrationBundle(
                requireContext(),
                newMDN.offerName,
                newMDN.offerType?.lowercase(),
                newMDN.planType?.uppercase(),
                newMDN.segment?.lowercase()?.capitalizeFirst(),
                newMDN.subscriptionType?.lowercase()?.capitalizeFirst()
            )
            AnalyticsTracker.logEvent("M17001_Migration_init_dash", bundle)
            // The access token is parsed from the stored connected-user JSON. When the preference
            // is absent, Gson returns null, and both token arguments fall back to empty strings.
            changeOfferViewModel.fetchMigrationEligibility(
                GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken ?: "",
                newMDN.mdnSegmentationToken ?: ""
            )
        }

    }

    /**
     * Handles a loaded profile. It stores it in AppState, saves all lines to the shared view
     * model, rebuilds the mobile-only line list, selects a default line, logs authentication and
     * then tells the view model the profile is loaded.
     */
    internal fun responseNewProfileSuccess(response: DataProfile) {
        sharedViewModel.setBalanceRefreshing(true)
        AppState.setProfile(response)
        AppState.setProfileData(response)
        val lines: List<Line> = response.lines
        // True only when there is at least one main line and the activity holds no deep-link view.
        // Example: a profile whose lines all have isMain false or null gives false.
        val isFIrstLogin =
            lines.isNotEmpty() && lines.any { it.isMain == true } && MainActivity.deeplinkView.isEmpty()

        sharedViewModel.saveLines(ArrayList(lines))
        // Lines with subscription type HOME (any case) are left out of the mobile list; all others
        // are re-added after clearing it.
        AppState.getMobileLines()?.clear()

        lines.filter { !it.subscriptionType.equals("HOME", ignoreCase = true) }.forEach { line ->
            AppState.getMobileLines()?.add(line)
        }
        // Reads the list back from the shared view model after saveLines, so line selection uses
        // the lines just saved.
        selectDefaultLine(sharedViewModel.linesList)

        // The preference holds a JSON boolean string. A missing value parses to null, which
        // becomes false here.
        val firstTime = GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("FIRST_TIME_CONNECT", null),
            Boolean::class.javaObjectType
        ) ?: false
        // The welcome sheet appears while the stored FIRST_TIME_CONNECT flag is false or missing.
        if (!firstTime) {
            bottomSheetManager.showAuthIfBiometric()
        }

        val context = requireContext()
        // Both analytics values come from the line manager's first main line, not the profile just
        // received, and are null when no main line exists.
        val segment = viewModel.lineManager.lines.firstOrNull { it.isMain == true }?.segment?.lowercase()?.capitalizeFirst()
        val subscriptionType = viewModel.lineManager.lines.firstOrNull { it.isMain == true }?.subscriptionType?.lowercase()?.capitalizeFirst()
        AnalyticsTracker.logEvent(
            "M015_compte_authentifie",
            AnalyticsEvents.buildAuthenticationBundle(context, segment, subscriptionType)
        )

        if(isFIrstLogin){
            // A pending action stored in AppState is replayed as a deep link only on a first
            // login. It is read again inside the coroutine, and the !! assumes it is still set
            // then.
            if(!AppState.getPendingAction().isNullOrBlank()){
                lifecycleScope.launch {
                    sharedViewModel.emitDeepLink(AppState.getPendingAction()!!)
                }
            }
        }
        viewModel.onProfileLoaded()
    }

    internal fun showLaterReminderIfNeeded() {
        // The counter is stored as a JSON string. A missing value counts as 0, so the rating sheet
        // shows when the stored count is 0, 1 or absent. Example: a stored "2" shows nothing.
        val nbrLater = GsonBuilder().create()
            .fromJson(
                PreferencesHolder.getPreferences()
                    .getString("NBR_LATER", null),
                Int::class.javaObjectType
            ) ?: 0
        if (nbrLater == 0 || nbrLater == 1) {
            bottomSheetManager.showRatingBottomSheet()
        }
    }

    /**
     * Shows the activity loading overlay while the balance result is Loading and hides it on any
     * other result.
     */
    fun observeBalance() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.balanceResults.collect { result ->
                    mainActivity.handleLoadingState(result is UiResult.Loading)
                }
            }
        }
    }

    private fun observeBills() {
        // On s'assure qu'on écoute dans un scope de vie approprié
        viewLifecycleOwner.lifecycleScope.launch {
            // On répète la collecte tant que le fragment est visible à l'écran (STARTED)
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same overlay handling as the balance collector, applied to the bills results.
                viewModel.billsResults.collect { result ->
                    mainActivity.handleLoadingState(result is UiResult.Loading)
                }
            }
        }
    }

    private fun observeChangeOfferResult() {
        // LiveData observation is bound to the view lifecycle. Because LiveData hands its latest
        // value to each new observer, handled results are cleared right away.
        changeOfferViewModel.migrationEligibility.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success<*> -> {
                    mainActivity.handleLoadingState(false)
                    // The success payload is cast without a check; any other data type would throw
                    // here.
                    handleEligibility(result.data as ChangeOfferEligibilityResponse)
                    changeOfferViewModel.clearMigrationEligibility()
                }

                is UiResult.Failure -> {
                    mainActivity.handleLoadingState(false)
                    // A failed eligibility request hides the overlay and opens the generic
                    // unavailable sheet instead of the migration-specific ones.
                    bottomSheetManager.showIndisponibleFragment()
                    changeOfferViewModel.clearMigrationEligibility()
                }

                UiResult.Loading -> {
                    // Only Loading shows the overlay; other states, such as a cleared value, fall
                    // to the no-op branch.
                    mainActivity.handleLoadingState(true)
                }

                else -> Unit
            }
        }
    }
}
