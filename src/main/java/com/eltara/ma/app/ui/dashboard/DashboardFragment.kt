/*
 * Runs the main screen: a header, a bottom tab bar and a child container that shows one of five
 * tab fragments (home, my line, services, boutique, assistance). The tab bar comes either from
 * configured tab entries, when there are one to five of them, or from a static menu, and each kind
 * has its own selection handler. Both handlers end in setFragment, which swaps the child fragment,
 * and selectTab, which slides the underline. Requests arriving as one-shot arguments, notification
 * keys in saved state, or shortcut favourites are routed to tab switches, bottom sheets or
 * navigation destinations, while LiveData observers turn view-model results into UI and clear each
 * result once handled.
 */
package com.eltara.ma.app.ui.dashboard

import app.analytics.AnalyticsLogger
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.MenuIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.NavigationUtils
import com.eltara.ma.app.common.NavigationUtilsFragment
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import com.eltara.ma.app.data.models.myLine.GetSimInfoResponse
import com.eltara.ma.app.data.models.services.CategoryVas
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.assistance.AssistanceFragment
import com.eltara.ma.app.ui.assistance.codePukModal.CodePukBottomSheetFragment
import com.eltara.ma.app.ui.assistance.formContactModal.FormContactBottomSheetFragment
import com.eltara.ma.app.ui.assistance.socialMediaModal.SocialMediaBottomSheetFragment
import com.eltara.ma.app.ui.authModal.AuthBottomSheetFragment
import com.eltara.ma.app.ui.bills.BillsViewModel
import com.eltara.ma.app.ui.boutique.BoutiqueFragment
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.home.HomeFragment
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleBottomSheetFragment
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleWithBillBottomSheetFragment
import com.eltara.ma.app.ui.login.BiometricAuthentificationFragment
import com.eltara.ma.app.ui.myLine.IndisponibleMigrationBottomSheetFragment
import com.eltara.ma.app.ui.myLine.MyLineFragment
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.ui.myLine.avancerecharge.NavHostAvanceRechargeFragment
import com.eltara.ma.app.ui.notification.NotificationViewModel
import com.eltara.ma.app.ui.rating.RatingBottomSheetFragment
import com.eltara.ma.app.ui.recharge.RechargeViewModel
import com.eltara.ma.app.ui.services.ServicesFragment
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.UuidStore
import com.eltara.ma.app.util.activityViewModel
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import com.eltara.ma.app.util.viewModel
import app.databinding.MainNavigationBinding
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import app.image.applyInsetsMargins
import app.image.capitalizeFirst
import app.image.removeWhitespace
import app.image.loadAvatar
import app.session.OfferManager
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import app.migration.tracking.MigrationAnalytics
import org.json.JSONObject
import phone.format.PhoneFormatter
import analytics.AnalyticsTracker

/**
 * Also serves as the DashboardCallback for the favourites sheet: onItemClick receives each tapped
 * favourite and routes it through handleFavouriteClick and handleFavouriteAction.
 */
class DashboardFragment : Fragment(), DashboardCallback {

    /**
     * Passed as the main line position to recharge navigation, the balance screen, line management
     * and the recharge-for-someone helper; this class reads it but never assigns it, so it holds 0
     * unless set through its public setter.
     */
    var selectedPosition = 0

    lateinit var binding: MainNavigationBinding

    /**
     * Built in onCreate by createBottomSheet, so onItemClick and the favourite handlers, which all
     * dismiss it, depend on onCreate having run first.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Set by restoreSelectedFragment from AppState.currentTab and by every setFragment call, where
     * it follows the instance actually displayed. Code that reads it before onViewCreated first
     * checks isInitialized; by onResume it is always set, because onViewCreated either restores a
     * tab or falls back to home.
     */
    lateinit var selectedFragment: Fragment

    val rechargeViewModel: RechargeViewModel by viewModel()
    private val enterOtpViewModel: EnterOtpMobileClientViewModel by viewModel()
    val changeOfferViewModel: ChangeOfferViewModel by viewModel()
    private val myLineViewModel: MyLineViewModel by viewModel()
    private val identificationViewModel: IdentificationViewModel by viewModel()
    private val billsViewModel: BillsViewModel by viewModel()
    val notificationViewModel: NotificationViewModel by viewModel()

    val viewModelligne: ChangeOfferViewModel by viewModel()

    /**
     * The header and tab handlers only read chatBotVisibility from this model; it is obtained
     * through activityViewModel rather than viewModel like the others.
     */
    val homeViewModel: HomeViewModel by activityViewModel()

    private val ratingBottomSheetFragment = RatingBottomSheetFragment()
    /**
     * One instance is reused for every avance-recharge sheet; showAvanceRechargeSheet removes it
     * from the activity's fragment manager and gives it fresh catalog arguments before each show.
     */
    private val avanceRechargeFragment = NavHostAvanceRechargeFragment()
    /**
     * Single instance reused by showPukBottomSheet for the favourite, chatbot and notification
     * routes to the PUK code sheet.
     */
    private val pukBottomSheetFragment: CodePukBottomSheetFragment = CodePukBottomSheetFragment()

    private val ratingModalFragment: RatingBottomSheetFragment = RatingBottomSheetFragment()

    /**
     * Favourite action codes that handleFavouriteClick sends on to handleFavouriteAction. They are
     * matched with `in` before the literal action branches, so a code listed here never reaches
     * those branches.
     */
    private val actionCodes = listOf(
        "rechargeForfaitKey", "changementForfaitKey", "saveLineKeyKey",
        "avanceRechargeKey", "migrationForfaitKey", "swapsimKey",
        "roamingKey", "changeLigneKey", "renveLinKey", "factureKey",
        "rechargeProcheKey", "paimentFactureProcheKey"
    )

    /**
     * handleNotificationKey checks these four lists in order (home tab, sidebar, assistance, VAS)
     * and uses the first list containing the key. Matching is exact and case-sensitive, and no key
     * appears in more than one list, so the order does not change the outcome.
     */
    private val homeTabKeys = listOf(
        "maligne","accueil","service","assistance","profil","params","RACCOURCI","notification","rouefortune"
    )
    private val sidebarKeys = listOf(
        "recharge","facture","factureproche","rechargeproche","changenumber","identif",
        "romming","chforfaitidar","changeofrftth","chforfaitmobile","migration","swapsim",
        "solde","gestionligne"
    )
    private val assistanceKeys = listOf(
        "codepuk","aide","formulaireb2b","formulaireb2c","chat","pertevol"
    )
    private val vasKeys = listOf(
          "vas","gaming","fun","pratique","video_music","video_music_anghami","video_music_shahid",
          "boite_vocale","gaming_fuze","gaming_fire","gaming_lords","gaming_gameloft","fun_botola",
          "fun_clicnscore","fun_ambiance","fun_sawtek","pratique_info","pack_securite","pratique_youscribe","appel_sms"
        )

    // Lazy initialization of fragments
    private val servicesFragment by lazy { ServicesFragment() }
    /**
     * Shown by showIndisponibleWithBillForMigration when migration eligibility fails with reason
     * "3".
     */
    val btnsheetWithBill: IndisponibleWithBillBottomSheetFragment by lazy {
        IndisponibleWithBillBottomSheetFragment()
    }
    /**
     * Shown when migration eligibility fails with a reason other than "3" or "72", and when the
     * avance-recharge catalog request fails.
     */
    val indisponibleWithBillSheet by lazy { IndisponibleWithBillBottomSheetFragment() }
    private val homeFragment by lazy { HomeFragment() }
    /**
     * Shown when migration eligibility fails with reason "72".
     */
    val migrationBottomSheet by lazy {
        IndisponibleMigrationBottomSheetFragment()
    }
    /**
     * myLineFragment, assistanceFragment and boutiqueFragment (with homeFragment and
     * servicesFragment) are the canonical tab instances passed to setFragment. setFragment may
     * display a fresh instance of the same class instead, so selectedFragment is not always one of
     * these.
     */
    private val myLineFragment by lazy { MyLineFragment() }
    private val assistanceFragment by lazy { AssistanceFragment() }
    val boutiqueFragment by lazy { BoutiqueFragment() }

    var pendingLines: MutableList<Line> = mutableListOf()
    var pendingItems: MutableList<Line> = mutableListOf()
    /**
     * Decides where a successful OTP request leads in observeOtpState: empty goes to
     * identification steps, a value equal to the sim_swap_txt string goes to the OTP
     * identification screen with fromMyLine, and any other value navigates nowhere. It is reset to
     * empty after every OTP success or failure.
     */
    var pendingActionLabel: String = ""
    /**
     * Filled from the "myLineHighlightedItemKey" saved-state entry and consumed once by the next
     * setFragment call, which copies it into the displayed fragment's arguments and then clears
     * it.
     */
    var highlightedLineItem: String = ""
    /**
     * True while a sidebar swap-SIM check started by checkSwapSimEligibility is in flight; the
     * observer set up in observeSimInfo ignores successes while it is true.
     */
    private var swapSimCheckPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The companion references are set before any view exists, so handlers that use instance
        // or firstInstance see this fragment from creation onward.
        firstInstance = this
        // A biometric prompt still open from the biometric login screen is cancelled once the
        // dashboard is being created.
        if (BiometricAuthentificationFragment.instance != null) {
            BiometricHardwareManager.getPrompt()?.cancelAuthentication()
        }
        createBottomSheet()
    }

    /**
     * Inflates the layout and fills the tab bar. Each configured tab entry becomes a menu item
     * whose item id equals its list index, with a French or Arabic label depending on
     * TextBindings.isFrench. Otherwise the static menu is inflated. handleBottomNav relies on that
     * id-equals-index rule to find the entry for a tapped item.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The uuid and action code saved by handleFavouriteClick are cleared each time the view is
        // built, so a previous shortcut's context does not carry over.
        UuidStore.clearUuid()
        ActionCodeStore.clearActionCode()
        // Runs before the binding exists; it may show the authentication sheet but does not touch
        // the layout.
        showBiometricPrompt()
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dashboard, container, false)

        firstInstance = this
        instance = this
        // The configured tab bar is used only when the configuration lists between one and five
        // entries; with six entries, or none, the static navigation menu is inflated instead.
        if (!LocalizedMessages.loadConfiguration()?.homeTabBarDTOS.isNullOrEmpty() && LocalizedMessages.loadConfiguration()?.homeTabBarDTOS!!.size in 1..5) {
            LocalizedMessages.loadConfiguration()?.homeTabBarDTOS!!.forEachIndexed { index, tabBar ->
                binding.navigation.menu.add(Menu.NONE, index, Menu.NONE, if (TextBindings.isFrench) {
                    tabBar.labelFr
                } else
                    tabBar.labelAr)
                // Icons load asynchronously, so configured tabs first appear without an icon and
                // get the active icon when Glide delivers it.
                tabBar.iconActive?.let { loadTabIcon(it, index) }
            }
        } else {
            binding.navigation.inflateMenu(MenuIds.navigation)
        }
        binding.containtDhabord.applyInsetsMargins()
        return binding.root
    }

    /**
     * The add item whose action code starts with "first" opens the shortcut editor. Every other
     * favourite, including an add item with another code, goes to handleFavouriteClick. A null
     * isAddItem fails the non-null assertion.
     */
    override fun onItemClick(position: Int, favourite: Favourite) {
        if (favourite.isAddItem!! && favourite.actionCode?.startsWith("first") == true) {
            bottomSheetDialog.dismiss()
            findNavController().navigate(ViewIds.shortcutFragment)
            return
        }
        handleFavouriteClick(favourite)
    }

    /**
     * Turns one-shot argument flags into tab switches. Each flag is removed before it is acted on,
     * so a later resume does not repeat it. When several flags are present they are handled in
     * order (service, myligne, home, assisstant, boutique), and the last one applied decides the
     * visible tab.
     */
    override fun onResume() {
        super.onResume()
        // The chatbot redirection key is handed to DeepLinkHandler once and then removed from the
        // arguments, so it does not fire again on the next resume.
        if (arguments?.getString("fromChatbot") != null) {
            DeepLinkHandler.pendingDeepLink = arguments?.getString("fromChatbot").toString()
            requireArguments().remove("fromChatbot")
        }
        // Returning to home is honoured only when AppState holds at least one line; it selects
        // underline position 0 and the home fragment.
        if (AppState.getReturnToHome() == true && !AppState.getLineList().isNullOrEmpty()) {
            selectTab(requireView(), 0)
            setFragment(homeFragment)
            binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_home)).isChecked =
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_home)).itemId == ViewIds.navigation_home
        }
        // Refreshes the header for whichever fragment is current before the argument flags run;
        // each flag that switches tab refreshes it again through setFragment.
        updateHeaderTitle(selectedFragment)

        if (arguments?.getBoolean("service") == true) {
            requireArguments().remove("service")
            selectTab(requireView(), 3)
            setFragment(servicesFragment)
            binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_store)).isChecked =
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_store)).itemId == ViewIds.navigation_store
        }
        if (arguments?.getBoolean("myligne") == true) {
            requireArguments().remove("myligne")
            selectTab(requireView(), 1)
            setFragment(myLineFragment)
            binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_line)).isChecked =
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_line)).itemId == ViewIds.navigation_line
            // The avance-recharge launch from the chatbot is honoured only together with the
            // myligne flag; it marks a shortcut request and then fetches the catalog.
            if (arguments?.getBoolean("fromchattoavance", false) == true) {
                requireArguments().remove("fromchattoavance")
                AppState.setShortcutRequested(true)
                launchAvanceRecharge()
            }
        }
        if (arguments?.getBoolean("home") == true) {
            requireArguments().remove("home")
            selectTab(requireView(), 0)
            setFragment(homeFragment)
            binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_home)).isChecked =
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_home)).itemId == ViewIds.navigation_home

        }
        if (arguments?.getBoolean("assisstant") == true) {
            requireArguments().remove("assisstant")
            selectTab(requireView(), 4)
            setFragment(assistanceFragment)
            binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked =
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).itemId == ViewIds.navigation_help
            // Like the avance-recharge flag, the PUK flag from the chatbot is read only inside the
            // assistance branch.
            if (arguments?.getBoolean("fromChattoPuk", false) == true) {
                requireArguments().remove("fromChattoPuk")
                showPukBottomSheet()
            }
        }
        if (arguments?.getBoolean("boutique") == true) {
            requireArguments().remove("boutique")
            selectTab(requireView(), 2)
            setFragment(boutiqueFragment)

            binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_store)).isChecked =
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_store)).itemId == ViewIds.navigation_store
        }

        // Clear stored flags when returning to the dashboard
        UuidStore.clearUuid()
        // Cleared again at the end of resume, after the flag handling above, so any uuid or action
        // code saved while away from the dashboard is dropped.
        ActionCodeStore.clearActionCode()
    }

    /**
     * Wires the deep-link observer, click listeners, back handling, the tab bar and its selection
     * listener, the header, the chatbot button and every LiveData observer.
     * restoreSelectedFragment must run before the tab setup so both tab-bar variants can reopen
     * the last tab.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered below against the view lifecycle; its empty handler consumes the system back
        // press while the dashboard view exists.
        val onBackPressedCallback = BackPressCallback()
        // The back stack entry current at view creation carries notification and highlight
        // requests in its saved state. The observer reads them on that entry's ON_RESUME and is
        // removed when the dashboard view is destroyed, so a recreated view does not leave a
        // second observer behind.
        val widgetDeepLinkNavBackStackEntry = findNavController().currentBackStackEntry
        val deepLinkObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && widgetDeepLinkNavBackStackEntry != null && widgetDeepLinkNavBackStackEntry.savedStateHandle.contains("notification")) {
                handleNotificationKey(
                    widgetDeepLinkNavBackStackEntry.savedStateHandle.get<String>(
                        "notification"
                    )
                )
                widgetDeepLinkNavBackStackEntry.savedStateHandle.remove<String>("notification")
                return@LifecycleEventObserver
            }
            if (event == Lifecycle.Event.ON_RESUME && widgetDeepLinkNavBackStackEntry != null && widgetDeepLinkNavBackStackEntry.savedStateHandle.contains(
                    "myLineHighlightedItemKey"
                )
            ) {
                // The highlight request switches the remembered tab to my line and parks the item
                // key in highlightedLineItem for the next setFragment call; a missing value
                // becomes an empty string, which setFragment treats as no highlight.
                AppState.setCurrentTab("myligne")
                highlightedLineItem =
                    widgetDeepLinkNavBackStackEntry.savedStateHandle.get<String>("myLineHighlightedItemKey")
                        ?: ""
                widgetDeepLinkNavBackStackEntry.savedStateHandle.remove<String>("myLineHighlightedItemKey")

            }
        }

        if (widgetDeepLinkNavBackStackEntry != null) {
            (widgetDeepLinkNavBackStackEntry.lifecycle)?.addObserver(deepLinkObserver)
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && widgetDeepLinkNavBackStackEntry != null) {
                (widgetDeepLinkNavBackStackEntry.lifecycle)?.removeObserver(deepLinkObserver)
            }
        })

        // Visitors lose the notification badge and the shortcut button; other users keep both.
        hideBalanceForVisitor()
        setupClickListeners()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        // Maps AppState.currentTab back to a tab fragment, so the selectedFragment.isInitialized
        // checks below can tell a returning user from a first visit.
        restoreSelectedFragment()

        // Configured tab bar: showWithTabs restores the tab and underline. The listener set after
        // setupWithNavController replaces the one that setup installs, so taps go only through
        // handleBottomNav, which switches child fragments instead of navigating.
        if (!LocalizedMessages.loadConfiguration()?.homeTabBarDTOS.isNullOrEmpty() && LocalizedMessages.loadConfiguration()?.homeTabBarDTOS!!.size in 1..5) {
            showWithTabs(view)
            binding.navigation.setupWithNavController(findNavController())
            binding.navigation.setOnItemSelectedListener { item ->
                handleBottomNav(item, view)
            }

        } else {
            // Static menu: with a tab to restore, restoreTabFromFragment reselects it; on a first
            // visit the home fragment and underline position 0 are shown.
            if (this::selectedFragment.isInitialized) {
                restoreTabFromFragment(view)
            } else {
                setFragment(homeFragment)
                selectTab(view, 0)
                binding.navigation.menu.getItem(0).isChecked = binding.navigation.menu.getItem(0).itemId == ViewIds.navigation_home

            }
            binding.navigation.setupWithNavController(findNavController())
            // As with the configured bar, this listener replaces NavigationUI's own handler, so
            // every tap goes through handleMainNav.
            binding.navigation.setOnItemSelectedListener { item ->
                handleMainNav(item, view)
            }
        }
        setHeaderName()
        // Login mode 1 is treated like a visitor throughout this class: no avatar here, the login
        // sheet instead of the chatbot, the notification and profile screens, and a visitor
        // header.
        if (!(AppState.isVisitor() || AppState.getLoginMode() == 1)) {
            loadAvatar(binding.imageProfile,
                true,
                requireContext()
            )
        }

        observeNotifications()
        observeSimInfo()
        observeIdentification()
        observeOtpState()
        observeChatBotVisibility()
        // Visitors and login-mode-1 users get the activity's login sheet. B2B lines open the chat
        // information screen. Other lines log the chatbot event and open the chatbot as a single
        // top destination, popping back to any existing chatbot entry so repeated taps do not
        // stack copies.
        binding.chatBotButton.setOnClickListener {
            if (!(AppState.isVisitor() || AppState.getLoginMode() == 1)) {
                if (OfferManager.getCurrentLine()?.planType.equals("B2B", ignoreCase = true)) {
                    findNavController().navigate(ViewIds.infoTchatFragment)
                } else {
                    AnalyticsEvents.trackChatbot(
                        requireContext(),
                        OfferManager.getCurrentLine()?.segment,
                        OfferManager.getCurrentLine()?.subscriptionType,
                        "MI1401_init_chatbot_home"
                    )

                    findNavController().navigate(
                        ViewIds.chatBotFragment, null, NavOptions.Builder()
                            .setLaunchSingleTop(true)
                            .setRestoreState(true)
                            .setPopUpTo(ViewIds.chatBotFragment, false)
                            .build()
                    )
                }
            } else {
                (activity as MainActivity).showBottomSheetDialog()
            }
        }

        // Observes migration eligibility; handleSidebarKey "migration" and handleFavouriteAction
        // lead into that flow.
        observeChangeOfferState()

    }

    /**
     * Maps static menu item ids to menu positions for getItem calls; any other id yields position
     * 0.
     */
    fun getTabIndex(itemId: Int) = when (itemId) {
        ViewIds.navigation_home -> 0
        ViewIds.navigation_line -> 1
        ViewIds.navigation_service -> 2
        ViewIds.navigation_store -> 3
        ViewIds.navigation_help -> 4
        else -> 0
    }

    /**
     * Needs a context, so it can run no earlier than onCreate; the dialog uses the
     * CustomBottomSheetDialog style.
     */
    fun createBottomSheet() {
        bottomSheetDialog =
            BottomSheetDialog(requireContext(), StyleResources.CustomBottomSheetDialog)
    }

    /**
     * Shows the authentication sheet at most once per install, not a biometric prompt. It needs
     * available biometric hardware, a stored credential that Gson parses into a LoginRequest (a
     * missing preference parses to null and stops here), and an "IS_APPEARED_BOTTOM_SHEET" flag
     * that is not true. The flag is saved right after the show, so later dashboard views skip it.
     */
    fun showBiometricPrompt() {

        if (!BiometricHardwareManager.isBiometricAvailable(requireContext())) return
        val clientCredentialString =
            PreferencesHolder.getPreferences().getString("CLIENT_CREDENTIAL", null)
        val clientCredential =
            GsonBuilder().create().fromJson(clientCredentialString, LoginRequest::class.java)
        if (clientCredential != null) {
            val isAppearedString =
                PreferencesHolder.getPreferences().getString("IS_APPEARED_BOTTOM_SHEET", null)
            val isAppeared =
                GsonBuilder().create().fromJson(isAppearedString, Boolean::class.javaObjectType)
            if (isAppeared != true) {
                val bottomSheet = AuthBottomSheetFragment()
                activity?.let { showAppearedBottomSheet ->
                    bottomSheet.show(
                        showAppearedBottomSheet.supportFragmentManager,
                        "ModalBottomSheet"
                    )
                }
                PreferencesHolder.save(true, "IS_APPEARED_BOTTOM_SHEET")
            }
        }
    }

    /**
     * Loads a remote icon into the configured tab at the given menu position. Glide.with(this)
     * ties the request to this fragment's lifecycle. onLoadCleared leaves the current icon in
     * place rather than clearing it.
     */
    fun loadTabIcon(url: String, index: Int) {
        Glide.with(this)
            .asDrawable()
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The index here is the menu position, which for configured tabs is also the
                    // item id assigned in onCreateView.
                    binding.navigation.menu.getItem(index).icon = resource

                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Sets selectedItemId and also calls setFragment directly; setFragment returns early when the
     * services instance is already displayed, so the double switch does not replace it twice.
     */
    private fun openServiceTab() {
        AppState.setCurrentTab("service")
        binding.navigation.selectedItemId = ViewIds.navigation_service
        instance.setFragment(servicesFragment)
        binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_service)).isChecked = true
    }

    /**
     * Profile and notification taps require a connected user. For connected users the shortcut
     * button only logs its analytics event here. Tapping the dashboard container collapses the
     * expanded header.
     */
    fun setupClickListeners() {
        binding.imageProfile.setOnClickListener { navigateIfConnected(ViewIds.profileFragment) }
        binding.notificationButton.setOnClickListener { navigateIfConnected(ViewIds.notificationfragment) }
        binding.shortcutButton.setOnClickListener {
            if (AppState.isVisitor()) {
                (activity as MainActivity).showBottomSheetDialog()
            } else {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    "M1100_Racc_init",
                    "M1100_Racc_init"
                )
            }
        }
        binding.containtDhabord.setOnClickListener {
            setHeaderVisible(false)
            checkCurrentFragment()
        }
    }

    /**
     * Only a connected user (not a visitor and login mode not 1) is navigated; everyone else gets
     * the activity's login bottom sheet.
     */
    fun navigateIfConnected(destinationId: Int) {
        if (!AppState.isVisitor() && AppState.getLoginMode() != 1) {
            findNavController().navigate(destinationId)
        } else {
            (activity as MainActivity).showBottomSheetDialog()
        }
    }

    /**
     * The chatbot button is GONE when the value is false and VISIBLE when it is true.
     */
    fun observeChatBotVisibility() {
        homeViewModel.chatBotVisibility.observe(viewLifecycleOwner) { isVisible ->
            Logger.tag("ChatBot").d("Chat bot visibility updated: $isVisible")
            binding.chatBotButton.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Identification flow. checkIdentificationStatus requests eligibility, and this observer shows
     * progress while Loading. An eligible line gets an "identification" OTP sent for its mdn, with
     * pendingActionLabel emptied so observeOtpState then opens the identification steps. A
     * non-eligible line gets the unavailable sheet.
     */
    fun observeIdentification() {
        identificationViewModel.eligibilityLive.observe(viewLifecycleOwner) { result ->
            instance.binding.progress.visibility =
                if (result is UiResult.Loading) View.VISIBLE else View.GONE

            when (result) {
                is UiResult.Success<*> -> {
                    val data = result.data as IdentificationEligibilityResponse
                    if (data.isEligible) {
                        pendingActionLabel = ""
                        enterOtpViewModel.sendOtp(
                            OfferManager.getCurrentLine()?.mdn ?: "", "identification"
                        )
                    } else {
                        activity?.let { showIndispoibleSheet ->
                            IndisponibleBottomSheetFragment().show(
                                showIndispoibleSheet.supportFragmentManager,
                                "ModalBottomSheet"
                            )
                        }
                    }
                    // The state is cleared after handling, because LiveData hands its last value
                    // to a new observer and the outcome would otherwise replay when the view is
                    // recreated.
                    identificationViewModel.clearEligibilityState()
                }

                is UiResult.Failure -> {
                    identificationViewModel.clearEligibilityState()
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }

                else -> {}
            }
        }
    }

    /**
     * The notification count arrives as a Number and is converted to Int for the badge. A failure
     * resets the badge to the empty dot with no text. Both outcomes clear the state so it is not
     * redelivered.
     */
    fun observeNotifications() {
        notificationViewModel.count.observe(viewLifecycleOwner) { result ->
            binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
            when (result) {
                is UiResult.Success<*> -> {
                    updateNotificationBadge((result.data as Number).toInt())
                    notificationViewModel.clearStates()
                }

                is UiResult.Failure -> {
                    binding.notificationBadge.background =
                        ContextCompat.getDrawable(requireContext(), DrawableIds.notification_dot_empty)
                    binding.notificationBadge.text = ""
                    notificationViewModel.clearStates()
                }

                else -> {}
            }
        }
    }

    /**
     * Handles every OTP request sent from this screen (identification, sim-swap, signup). Progress
     * shows while Loading. On success the destination depends on pendingActionLabel, and on
     * failure handleSendOtpFailure decides. Either way the label is reset and the view-model state
     * cleared afterwards.
     */
    fun observeOtpState() {
        enterOtpViewModel.otpRequestData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success<*> -> {
                    binding.progress.visibility = View.GONE
                    if (pendingActionLabel == "") {
                        findNavController().navigate(ViewIds.identificationStepsFragment)
                    } else if (pendingActionLabel == getString(StringResources.sim_swap_txt)) {
                        findNavController().navigate(
                            ViewIds.enter_otp_identification_fragment,
                            bundleOf("fromMyLine" to true)
                        )
                    }
                    pendingActionLabel = ""
                    enterOtpViewModel.clearCheckOtpAndOtpRequest()
                }

                is UiResult.Failure -> {
                    binding.progress.visibility = View.GONE
                    handleSendOtpFailure(result)
                    pendingActionLabel = ""
                    enterOtpViewModel.clearCheckOtpAndOtpRequest()
                }

                UiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Expects the server message to be JSON with a "blocPeriod" field. For example, a message of
     * {"blocPeriod":"30"} forwards "30" in the bundle: to the OTP identification screen (with
     * fromMyLine) when the label matches the sim-swap text, otherwise to migration steps. A null
     * message (parsed as an empty string), malformed JSON or a missing field throws a
     * JSONException and falls through to the error popup.
     */
    private fun handleSendOtpFailure(result: UiResult.Failure) {
        try {
            val blocPeriod = JSONObject(result.detail.messageServer ?: "").getString("blocPeriod")
            val bundle = Bundle()
            bundle.putString("blocPeriod", blocPeriod)
            // takeIf returns the label only when it equals the sim-swap text, so the non-null
            // check is a plain equality test.
            if (pendingActionLabel.takeIf { it == getString(StringResources.sim_swap_txt) } != null) {
                bundle.putBoolean("fromMyLine", true)
                findNavController().navigate(ViewIds.enter_otp_identification_fragment, bundle)
            } else {
                findNavController().navigate(ViewIds.migrationStepsFragment, bundle)
            }
        } catch (e: Exception) {
            // The raw server message is shown when it cannot be read as JSON with a blocPeriod.
            Logger.tag("responseSendOtp").e(e)
            MainActivity.activityInstance.showErrorPopupConfig(result.detail.messageServer)
        }
    }

    /**
     * Observer for SIM info requested by the swapsimKey favourite, which calls callGetSimInfo
     * without raising swapSimCheckPending. Only successes are handled here; Loading and Failure
     * are ignored. The flag is reset each time the observer is set up.
     */
    fun observeSimInfo() {
        swapSimCheckPending = false
        myLineViewModel.simInfoLive.observe(viewLifecycleOwner) { result ->
            if (result is UiResult.Success<*> && !swapSimCheckPending) {
                val data = result.data as GetSimInfoResponse
                // A sim-swap OTP is sent only for a 2G SIM while the line list is empty and a line
                // position is selected. Every other successful result outside a sidebar swap-SIM
                // check shows the SIM error toast.
                if (data.is2G == true && AppState.getLineList().isNullOrEmpty() && AppState.getSelectedLinePosition() != -1) {
                    enterOtpViewModel.sendOtp(
                        OfferManager.getCurrentLine()?.mdn ?: "", "sim-swap"
                    )
                } else {
                    showSimMdnError()
                }
                // Clearing the result stops LiveData from redelivering it to this observer or to
                // the one added by checkSwapSimEligibility.
                myLineViewModel.clearSimInfo()
            }
        }
    }

    /**
     * Swap-SIM check from the sidebar notification key. The flag is raised before the request so
     * the observeSimInfo observer stays out of it. The access token comes from the stored
     * "connectedUser" JSON, and an empty string is sent when none is stored. A 2G SIM leads to the
     * OTP identification screen with fromMyLine; any other success shows the error popup for the
     * fixed code.
     */
    private fun checkSwapSimEligibility() {
        swapSimCheckPending = true
        myLineViewModel.callGetSimInfo(
            OfferManager.getCurrentLine()?.mdn ?: "", GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken ?: ""
        )
        myLineViewModel.simInfoLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                UiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }

                is UiResult.Success<*> -> {
                    binding.progress.visibility = View.GONE
                    swapSimCheckPending = false
                    // The flag is lowered only once a result arrives, so another result that comes
                    // in before that is still ignored by the other observer.
                    if ((result.data as GetSimInfoResponse).is2G == true) {
                        findNavController().navigate(
                            ViewIds.enter_otp_identification_fragment,
                            bundleOf("fromMyLine" to true)
                        )
                    } else {
                        MainActivity.activityInstance.showErrorPopupConfig("{\"error\":\"sim_mdn_002\"}")
                    }
                    myLineViewModel.clearSimInfo()
                }

                is UiResult.Failure -> {
                    binding.progress.visibility = View.GONE
                    swapSimCheckPending = false
                    myLineViewModel.clearSimInfo()
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }

                else -> {}
            }
        }
    }

    /**
     * Observers this owner already has on eligibility are removed first, so repeated change-offer
     * requests keep a single observer. Only an eligible Success is acted on: the change-offer flow
     * starts at step 1 and the state is cleared.
     */
    private fun observeChangeOfferEligibility() {
        changeOfferViewModel.eligibility.removeObservers(viewLifecycleOwner)
        changeOfferViewModel.eligibility.observe(viewLifecycleOwner) { result ->
            if (result is UiResult.Success<*> && (result.data as ChangeOfferEligibilityResponse).isEligible) {
                AppState.setChangeOfferStep(1)
                findNavController().navigate(ViewIds.changeOfferStepsFragment)
                changeOfferViewModel.clearEligibility()
            }
        }
    }

    /**
     * Migration eligibility. Progress shows only while Loading. A success is logged, routed by
     * handleMigrationEligibility and then cleared. A failure logs the server's error key and
     * message, shows the error popup, and is also cleared so it does not replay.
     */
    private fun observeChangeOfferState() {
        changeOfferViewModel.migrationEligibility.observe(viewLifecycleOwner) { result ->
            binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE

            when (result) {

                is UiResult.Success<*> -> {
                    logEligibility(result.data as ChangeOfferEligibilityResponse)
                    handleMigrationEligibility(result)
                    changeOfferViewModel.clearMigrationEligibility()
                }

                is UiResult.Failure -> {
                    MigrationAnalytics.trackOfferEligibility(
                        httpCode = result.detail.keyErreur,
                        errorMessage = result.detail.messageServer
                    )
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                    changeOfferViewModel.clearMigrationEligibility()
                }

                else -> Unit
            }
        }
    }

    /**
     * An eligible response saves the current tab, the active line's offer id and plan type as the
     * "previous" values, then opens migration steps outside change-offer mode. A refusal logs the
     * failure and picks a sheet by reason: "3" shows the with-bill sheet marked fromMigration,
     * "72" the migration sheet, and anything else, including null, the generic with-bill sheet.
     */
    fun handleMigrationEligibility(result: UiResult.Success<*>) {
        val response = result.data as ChangeOfferEligibilityResponse
        if (response.isEligible) {
            AppState.setChangeOfferMode(false)
            // A null current tab is stored as an empty string.
            AppState.setPreviousTab(AppState.currentTab ?: "")
            AppState.setPreviousOffer(OfferManager.getActiveLine()?.offerId)
            AppState.setPreviousPlan(OfferManager.getActiveLine()?.planType)
            findNavController().navigate(ViewIds.migrationStepsFragment)
        } else {
            logMigrationFailure()
            when (response.reason) {
                "3" -> showIndisponibleWithBillForMigration(true)
                "72" -> showIndisponibleMigrationSheet()
                else -> showIndisponibleWithBillSheetOther()
            }
        }
    }

    /**
     * Sends a "signup" OTP for the current line only when AppState has no lines but a selected
     * line position other than -1. Its result goes to observeOtpState, whose routing depends on
     * pendingActionLabel at that moment.
     */
    private fun checkSignupLine() {
        if (AppState.getLineList().isNullOrEmpty() && AppState.getSelectedLinePosition() != -1) {
            enterOtpViewModel.sendOtp(
                OfferManager.getCurrentLine()?.mdn ?: "", "signup"
            )
        }
    }

    fun checkCurrentFragment() {
        try {
            when {
                selectedFragment is ServicesFragment || selectedFragment is HomeFragment || selectedFragment is MyLineFragment || selectedFragment is AssistanceFragment || selectedFragment is BoutiqueFragment -> {
                }
            }
        } catch (e: Exception) {
            Logger.tag("Dashboard Fragment").i("fragment is null (Not launched)")
        }
    }

    /**
     * Only connected users are affected. A real first name, meaning not empty and not a single
     * space, is written into nameText and the welcome text shrinks to 12; otherwise the welcome
     * text is set to 18 and nameText keeps its previous value. TextView.setTextSize with a plain
     * float uses scaled pixels.
     */
    fun setHeaderName() {

        if (!(AppState.isVisitor() || AppState.getLoginMode() == 1)) {
            if (!AppState.getProfileData()?.firstName.isNullOrEmpty() && (AppState.getProfileData() == null || AppState.getProfileData()?.firstName != " ")) {
                binding.welcomeText.textSize = 12f
                binding.nameText.text = AppState.getProfileData()?.firstName
            } else {
                binding.welcomeText.textSize = 18f
            }
        }

    }

    /**
     * For the configured tab bar, finds the tab for the current fragment through its action-code
     * prefix and the matching static menu id, or uses home when nothing was restored. For boutique
     * and home the fragment is set before the underline moves; for the other tabs it is set after.
     */
    fun showWithTabs(view: View) {

        if (this::selectedFragment.isInitialized) {
            when (selectedFragment) {
                is ServicesFragment -> updateTabBarFor(view, "Services", ViewIds.navigation_service, false)
                is MyLineFragment -> updateTabBarFor(view, "myline", ViewIds.navigation_line, false)
                is AssistanceFragment -> updateTabBarFor(view, "assistance", ViewIds.navigation_help, false)
                is BoutiqueFragment -> updateTabBarFor(view, "boutique", ViewIds.navigation_store, true)
                is HomeFragment -> updateTabBarFor(view, "Accueil", ViewIds.navigation_home, true)
            }
        } else {
            updateTabBarFor(view, "Accueil", ViewIds.navigation_home, true)
        }

    }

    // Moves the underline to the tab whose action code starts with the key (-1 when none matches)
    private fun updateTabBarFor(view: View, key: String, menuId: Int, fragmentFirst: Boolean) {
        // For example, with configured action codes ["Accueil", "myline", "boutique"] and key
        // "boutique", indexOfFirst returns 2 and selectTab sets the underline bias to 0.5.
        val index =
            LocalizedMessages.loadConfiguration()?.homeTabBarDTOS?.indexOfFirst { it.actionCode?.startsWith(key) == true }
        if (fragmentFirst) {
            setFragment(fragmentFor(menuId))
        }
        // The index is null when there are no tab bars, or -1 when none matches, and then the
        // underline stays where it is.
        index?.takeIf { it >= 0 }?.let {
            selectTab(view, it)
        }
        if (!fragmentFirst) {
            setFragment(fragmentFor(menuId))
        }
        // The checked item is found through getTabIndex, that is, by the position of the static
        // menu id.
        binding.navigation.menu.getItem(getTabIndex(menuId)).isChecked = true
    }

    /**
     * Maps a static menu id to its canonical tab fragment; any other id gives the home fragment.
     */
    private fun fragmentFor(menuId: Int): Fragment = when (menuId) {
        ViewIds.navigation_service -> servicesFragment
        ViewIds.navigation_line -> myLineFragment
        ViewIds.navigation_help -> assistanceFragment
        ViewIds.navigation_store -> boutiqueFragment
        else -> homeFragment
    }

    fun restoreTabFromFragment(view: View) {
        when (selectedFragment) {
            is ServicesFragment -> {
                selectTab(view, 3)
                setFragment(servicesFragment)
                binding.navigation.menu.getItem(3).isChecked =
                    binding.navigation.menu.getItem(3).itemId == ViewIds.navigation_service
            }

            is BoutiqueFragment -> {
                selectTab(view, 2)
                setFragment(boutiqueFragment)
                binding.navigation.menu.getItem(2).isChecked =
                    binding.navigation.menu.getItem(2).itemId == ViewIds.navigation_store
            }

            is MyLineFragment -> {
                selectTab(view, 1)
                setFragment(myLineFragment)
                binding.navigation.menu.getItem(1).isChecked =
                    binding.navigation.menu.getItem(1).itemId == ViewIds.navigation_line
            }

            is AssistanceFragment -> {
                setFragment(assistanceFragment)
                selectTab(view, 4)
                binding.navigation.menu.getItem(4).isChecked =
                    binding.navigation.menu.getItem(4).itemId == ViewIds.navigation_help
            }

            is HomeFragment -> {
                setFragment(homeFragment)
                selectTab(view, 0)
                binding.navigation.menu.getItem(0).isChecked =
                    binding.navigation.menu.getItem(0).itemId == ViewIds.navigation_home
            }
        }
    }

    /**
     * Home shows a greeting that depends on the user type: a guest header for visitors, a visitor
     * header for login mode 1, or the welcome text plus first name for connected users. The other
     * tabs clear the greeting and show a localized tab title. A null or unlisted fragment leaves
     * the header as it is.
     */
    fun updateHeaderTitle(fragment: Fragment?) {
        when (fragment) {
            is HomeFragment -> {
                binding.titleText.text = ""
                when {
                    AppState.isVisitor() -> {
                        showGuestHeader()
                    }

                    AppState.getLoginMode() == 1 -> {
                        showVisitorHeader()
                    }

                    else -> {
                        binding.welcomeText.visibility = View.VISIBLE
                        binding.nameText.visibility = View.VISIBLE
                        binding.welcomeText.text = "app_w_0187".getMessage()
                        setHeaderName()
                    }
                }
            }

            is AssistanceFragment -> {
                binding.nameText.text = ""
                binding.welcomeText.text = ""
                binding.titleText.text = "app_w_591".getMessage()

                // The assistance tab, which is open to visitors, shows the visitor avatar for
                // visitors and login-mode-1 users.
                if (AppState.isVisitor() || AppState.getLoginMode() == 1) {
                    binding.imageProfile.setImageResource(DrawableIds.ic_visitor_profile)
                }
            }

            is MyLineFragment -> {
                binding.nameText.text = ""
                binding.welcomeText.text = ""
                binding.titleText.text = "app_w_500".getMessage()
            }

            is BoutiqueFragment -> {
                binding.nameText.text = ""
                binding.welcomeText.text = ""
                binding.titleText.text = "app_sub_001".getMessage()
            }

            is ServicesFragment -> {
                binding.nameText.text = ""
                binding.welcomeText.text = ""
                binding.titleText.text = "app_id_293".getMessage()
            }
        }
    }

    /**
     * Header for login-mode-1 users. The greeting text goes into nameText, and nameText is
     * constrained top and bottom to headerAnchor, which centres it vertically on the anchor;
     * requestLayout applies the changed layout parameters.
     */
    fun showVisitorHeader() {
        binding.welcomeText.text = ""
        binding.nameText.text = "app_w_0187".getMessage()
        binding.imageProfile.setImageResource(DrawableIds.ic_visitor_profile)
        val params = binding.nameText.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = binding.headerAnchor.id
        params.bottomToBottom = binding.headerAnchor.id
        binding.nameText.requestLayout()
    }

    /**
     * Header for visitors: the same centring on headerAnchor as showVisitorHeader, with a
     * different localized text, and nameText forced visible.
     */
    fun showGuestHeader() {
        binding.nameText.visibility = View.VISIBLE
        binding.nameText.text = "app_w_0163".getMessage()
        binding.welcomeText.text = ""
        binding.imageProfile.setImageResource(DrawableIds.ic_visitor_profile)
        val params = binding.nameText.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = binding.headerAnchor.id
        params.bottomToBottom = binding.headerAnchor.id
        binding.nameText.requestLayout()
    }

    fun hideBalanceForVisitor() {
        if (AppState.isVisitor()) {
            binding.notificationBadge.visibility = View.GONE
            binding.shortcutButton.visibility = View.GONE
        }
    }

    /**
     * The view animator shows either the shimmer child or the content container; each child is
     * looked up by its index.
     */
    fun setShimmerVisible(visible: Boolean) {
        binding.viewAnimator.displayedChild = binding.viewAnimator.indexOfChild(if (visible) binding.shimmer else binding.container)
    }

    /**
     * The expanded header and its background are always shown or hidden together.
     */
    fun setHeaderVisible(visible: Boolean) {
        if (visible) {
            binding.expandedHeader.visibility = View.VISIBLE
            binding.expandedHeaderBackground.visibility = View.VISIBLE
        } else {
            binding.expandedHeader.visibility = View.GONE
            binding.expandedHeaderBackground.visibility = View.GONE
        }
    }

    /**
     * Reverses the tab strings written by the navigation handlers ("assisstant" is spelled as they
     * write it). A null or unknown tab leaves selectedFragment untouched, which on a first visit
     * means uninitialized.
     */
    fun restoreSelectedFragment() {
        AppState.currentTab?.let {
            when (it) {
                "assisstant" -> {
                    selectedFragment = assistanceFragment
                }

                "home" -> {
                    selectedFragment = homeFragment
                }

                "boutique" -> {
                    selectedFragment = boutiqueFragment
                }

                "service" -> {
                    selectedFragment = servicesFragment
                }

                "myligne" -> {
                    selectedFragment = myLineFragment
                }
            }
        }
    }

    /**
     * Shows a tab fragment in the child container. The header is updated for the requested
     * fragment. If that exact instance is already displayed, it returns at once. An empty
     * container gets a fresh instance of the same class, and a canonical instance that is added
     * but not displayed is also replaced by a fresh one. For example, the first
     * setFragment(homeFragment) shows a new HomeFragment; a later call finds that new instance
     * displayed, sees homeFragment not added, and shows homeFragment itself.
     */
    fun setFragment(fr: Fragment) {

        updateHeaderTitle(fr)

        // Assigned before the early return so the selection is recorded even when nothing is
        // replaced; corrected below when a fresh instance is displayed instead.
        selectedFragment = fr
        val currentDisplayedFragment = childFragmentManager.findFragmentById(ViewIds.frag_content)

        if (currentDisplayedFragment != null && currentDisplayedFragment.javaClass == fr.javaClass && currentDisplayedFragment == fr) {
            Logger.tag("fragement").d("setFragment: Fragment already displayed, skipping")
            return
        }

        val fragmentToDisplay = when {
            currentDisplayedFragment == null && fr is MyLineFragment -> {
                Logger.tag("fragement").d("setFragment: Container empty, creating new MyLineFragment instance")
                MyLineFragment()
            }

            currentDisplayedFragment == null && fr is HomeFragment -> {
                Logger.tag("fragement").d("setFragment: Container empty, creating new HomeFragment instance")
                HomeFragment()
            }

            currentDisplayedFragment == null && fr is ServicesFragment -> {
                Logger.tag("fragement").d("setFragment: Container empty, creating new ServicesFragment instance")
                ServicesFragment()
            }

            currentDisplayedFragment == null && fr is AssistanceFragment -> {
                Logger.tag("fragement").d("setFragment: Container empty, creating new AssistanceFragment instance")
                AssistanceFragment()
            }

            currentDisplayedFragment == null && fr is BoutiqueFragment -> {
                Logger.tag("fragement").d("setFragment: Container empty, creating new BoutiqueFragment instance")
                BoutiqueFragment()
            }

            // Si le fragment est déjà ajouté mais pas celui qui est affiché, créer une nouvelle instance
            fr.isAdded && fr != currentDisplayedFragment -> {
                Logger.tag("fragement").d("setFragment: Fragment already added, creating new instance")
                when (fr) {
                    is ServicesFragment -> ServicesFragment()
                    is HomeFragment -> HomeFragment()
                    is MyLineFragment -> MyLineFragment()
                    is AssistanceFragment -> AssistanceFragment()
                    is BoutiqueFragment -> BoutiqueFragment()
                    else -> fr
                }
            }

            else -> {
                fr
            }
        }

        // Keeps selectedFragment pointing at the instance actually placed in the container, so the
        // already-displayed check works on the next call.
        if (fragmentToDisplay != fr) {
            selectedFragment = fragmentToDisplay
        }

        val transaction = childFragmentManager.beginTransaction()
        Logger.tag("fragement").d("setFragment: %s", parentFragmentManager.fragments.size)

        // Every displayed tab fragment receives a "myLineHighlightedItemKey" argument. A pending
        // highlight is passed once and then cleared, and otherwise an empty value is passed.
        if (highlightedLineItem.isNotEmpty()) {
            fragmentToDisplay.arguments = bundleOf(
                "myLineHighlightedItemKey" to highlightedLineItem
            )
            highlightedLineItem = ""

        } else {
            fragmentToDisplay.arguments = bundleOf(
                "myLineHighlightedItemKey" to ""
            )
        }

        // replace plus addToBackStack(null) records each tab switch as an entry in the child
        // fragment manager's back stack; commit runs asynchronously.
        transaction.replace(ViewIds.frag_content, fragmentToDisplay)
        transaction.addToBackStack(null)
        transaction.commit()

    }

    /**
     * A count of 0 shows the empty dot with no text; any other count shows the counter background
     * with the number, for example 3 shows "3".
     */
    fun updateNotificationBadge(count: Int) = if (count == 0) {
        binding.notificationBadge.background = ContextCompat.getDrawable(requireContext(), DrawableIds.notification_dot_empty)
        binding.notificationBadge.text = ""
    } else {
        binding.notificationBadge.background = ContextCompat.getDrawable(requireContext(), DrawableIds.notification_counter)
        binding.notificationBadge.text = count.toString()
    }

    /**
     * The view must be the ConstraintLayout holding the underline, or the cast fails. The
     * underline's horizontal bias is position × 0.25, animated by a delayed transition: 0 gives
     * 0.0, 2 gives 0.5 and 4 gives 1.0, so positions 0 to 4 span the bar.
     */
    fun selectTab(constraintLayout: View?, id: Int) {
        val contraints = constraintLayout as ConstraintLayout
        TransitionManager.beginDelayedTransition(contraints)
        val constraintSet = ConstraintSet()
        constraintSet.clone(contraints)
        constraintSet.setHorizontalBias(ViewIds.underline, id * 0.25f)
        constraintSet.applyTo(contraints)
    }

    /**
     * Selection handler for the static menu. Each tab hides the expanded header, records the tab
     * in AppState and logs its analytics event. My line, services and boutique are closed to
     * visitors: the login sheet opens and false is returned, so the bar does not select the item.
     * Home and assistance stay open to visitors. An unknown id returns true without changing
     * anything.
     */
    fun handleMainNav(item: MenuItem, view: View): Boolean {
        when (item.itemId) {
            ViewIds.navigation_home -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("home")
                setFragment(homeFragment)
                selectTab(view, 0)
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(StringResources.P007_M108),
                    "M107_Dash_Acceuil"
                )
            }

            ViewIds.navigation_line -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("myligne")
                logMyLineEvent()
                // The tab and its analytics are recorded before the visitor check, so they are set
                // even when a visitor is stopped here.
                if (AppState.isVisitor()) {
                    (activity as MainActivity).showBottomSheetDialog()
                    return false
                }
                selectTab(view, 1)
                setFragment(myLineFragment)
            }

            ViewIds.navigation_service -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("service")
                logServicesEvent()
                if (AppState.isVisitor()) {
                    (activity as MainActivity).showBottomSheetDialog()
                    return false
                }
                setFragment(servicesFragment)
                selectTab(view, 3)
            }

            ViewIds.navigation_help -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("assisstant")
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    requireContext(),
                    getString(StringResources.P007_M107),
                    "M106_Dash_Asistance"
                )
                setFragment(assistanceFragment)
                selectTab(view, 4)
            }

            ViewIds.navigation_store -> {
                setHeaderVisible(false)
                AnalyticsTracker.logEvent(
                    "M4000_B_clic_boutique",
                    bundleOf(getString(StringResources.fire_base_cle_parcours) to getString(StringResources.P040_M4000))
                )
                AppState.setCurrentTab("boutique")
                if (AppState.isVisitor()) {
                    (activity as MainActivity).showBottomSheetDialog()
                    return false
                }
                setFragment(boutiqueFragment)
                selectTab(view, 2)
            }
        }
        return true
    }

    /**
     * Selection handler for the configured tab bar. The item id is the entry's index from
     * onCreateView and also its underline position. A null action code becomes "null" through
     * toString and matches no branch. Boutique blocks a visitor only when the entry's
     * visitorAccessible is false; my line and service block every visitor; home and assistance
     * block none.
     */
    fun handleBottomNav(item: MenuItem, view: View): Boolean {
        val actionCode = LocalizedMessages.loadConfiguration()?.homeTabBarDTOS?.get(item.itemId)?.actionCode
        when (actionCode.toString()) {
            "boutique" -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("boutique")
                AnalyticsTracker.logEvent(
                    "M4000_B_clic_boutique",
                    bundleOf(getString(StringResources.fire_base_cle_parcours) to getString(StringResources.P040_M4000))
                )
                if (AppState.isVisitor() && LocalizedMessages.loadConfiguration()?.homeTabBarDTOS?.get(item.itemId)?.visitorAccessible == false) {
                    (activity as MainActivity).showBottomSheetDialog()
                    return false
                }
                setFragment(boutiqueFragment)
                // For example, a boutique entry third in the configuration has item id 2, so its
                // underline bias is 0.5.
                selectTab(view, item.itemId)
            }

            "myline" -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("myligne")
                if (AppState.isVisitor()) {
                    (activity as MainActivity).showBottomSheetDialog()
                    return false
                }
                selectTab(view, item.itemId)
                setFragment(myLineFragment)
            }

            "Accueil" -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("home")
                setFragment(homeFragment)
                selectTab(view, item.itemId)
            }

            "assistance" -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("assisstant")
                setFragment(assistanceFragment)
                selectTab(view, item.itemId)
            }

            "service" -> {
                setHeaderVisible(false)
                AppState.setCurrentTab("service")
                if (AppState.isVisitor()) {
                    (activity as MainActivity).showBottomSheetDialog()
                    return false
                }
                setFragment(servicesFragment)
                selectTab(view, item.itemId)
            }
        }
        return true
    }

    /**
     * Fetches the avance-recharge catalog. The segmentation token comes from the line whose mdn
     * equals the selected mdn, falling back to the current line and then to an empty string. The
     * access token comes from the stored "connectedUser" JSON. A success opens the catalog sheet,
     * and a failure shows the generic unavailable sheet; both clear the state.
     */
    private fun launchAvanceRecharge() {
        myLineViewModel.callGetCatalogAvanceRecharge(
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken ?: "",
            (AppState.getSelectedMdn()?.let { mdn -> OfferManager.getLines().firstOrNull { it.mdn == mdn } }
                ?: OfferManager.getCurrentLine())?.mdnSegmentationToken ?: ""
        )
        myLineViewModel.catalogAvanceRechargeLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                UiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }

                is UiResult.Success<*> -> {
                    binding.progress.visibility = View.GONE
                    // The success payload is cast to a list of catalog items without checking its
                    // type.
                    @Suppress("UNCHECKED_CAST")
                    showAvanceRechargeSheet(result.data as ArrayList<CatalogAvanceRechargeItem>)
                    myLineViewModel.clearCatalogAvanceRecharge()
                }

                is UiResult.Failure -> {
                    binding.progress.visibility = View.GONE
                    showIndisponibleWithBillSheetOther()
                    myLineViewModel.clearCatalogAvanceRecharge()
                }

                else -> {}
            }
        }
    }

    /**
     * Records "dash" as the avance-recharge origin, detaches the reused sheet from the activity's
     * fragment manager, hands it the catalog as an array argument and shows it if it is not
     * already added.
     */
    private fun showAvanceRechargeSheet(list: ArrayList<CatalogAvanceRechargeItem>) {
        AppState.setAvanceRechargeOrigin("dash")
        val fragmentManager = requireActivity().supportFragmentManager
        if (avanceRechargeFragment != null) {
            fragmentManager.beginTransaction().remove(avanceRechargeFragment).commit()
        }
        avanceRechargeFragment.arguments = bundleOf("catalog" to list.toTypedArray())
        activity?.let { activity ->
            if (!avanceRechargeFragment.isAdded) {
                avanceRechargeFragment.show(activity.supportFragmentManager, "ModalBottomSheet")
            }
        }
    }

    /**
     * Recharge-for-someone sheet, built as a local dialog separate from the bottomSheetDialog
     * field. A submission needs at least 8 characters in the field, counting any formatting.
     * Progress shows during the request. A failure puts the server message into the error text
     * view. A success closes the sheet, opens recharge for the typed number and logs the start of
     * the recharge.
     */
    fun showRechargeProcheSheet() {
        //initialise bottom sheet dialog
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), StyleResources.CustomBottomSheetDialog)

        //set content view
        bottomSheetDialog.setContentView(LayoutIds.bottom_sheet_layout_connect)

        //initialise view
        val delete = bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
        val login_text = bottomSheetDialog.findViewById<TextView>(ViewIds.login_text)
        login_text?.text = "app_w_648".getMessage()
        val service_not_enabled_text =
            bottomSheetDialog.findViewById<TextView>(ViewIds.service_not_enabled_text)
        service_not_enabled_text?.text = "app_w_649".getMessage()


        val inputLayout = bottomSheetDialog.findViewById<TextInputLayout>(ViewIds.phone_layout)
        inputLayout?.hint = "app_w_650".getMessage()

        val inputMobile = bottomSheetDialog.findViewById<TextInputEditText>(ViewIds.phone)
        inputMobile?.hint = "app_w_651".getMessage()
        val progress = bottomSheetDialog.findViewById<ProgressBar>(ViewIds.progress)

        val submitButton =
            bottomSheetDialog.findViewById<TextView>(ViewIds.visitor_connect_button)
        submitButton?.text = "app_w_652".getMessage()

        val arrowback = bottomSheetDialog.findViewById<ImageView>(ViewIds.back_arrow)
        val inputNumber = bottomSheetDialog.findViewById<EditText>(ViewIds.phone)

        // Starts empty on each sheet, so addLineFromInput passes a one-line list holding only the
        // typed number.
        var lineItems = arrayListOf<Line>()

        inputNumber?.let { PhoneFormatter.attachPairSpacing(it) }

        arrowback?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        submitButton?.setOnClickListener {
            if (inputNumber?.text?.length!! >= 8) {
                progress?.visibility = View.VISIBLE
                rechargeViewModel.getRechargeList(inputNumber?.text.toString().removeWhitespace())
                // Earlier observers for this owner are removed before observing, so each
                // submission leaves only one observer on rechargeState.
                rechargeViewModel.rechargeState.removeObservers(viewLifecycleOwner)
                rechargeViewModel.rechargeState.observe(viewLifecycleOwner) { result ->
                    when (result) {
                        UiResult.Loading -> {
                            instance.binding.progress.visibility =
                                View.VISIBLE
                        }

                        is UiResult.Failure -> {
                            progress?.visibility = View.GONE
                            instance.binding.progress.visibility = View.GONE
                            delete?.text = result.detail.messageServer
                            rechargeViewModel.clearRechargeState()
                        }

                        is UiResult.Success<*> -> {
                            progress?.visibility = View.GONE
                            instance.binding.progress.visibility = View.GONE
                            bottomSheetDialog.dismiss()
                            addLineFromInput(lineItems, inputNumber)
                            logRechargeInitiation()
                            rechargeViewModel.clearRechargeState()
                        }

                        else -> {}
                    }
                }
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Runs only when the first argument is non-empty. It logs the number-entry event with the
     * stored language (Gson-parsed, defaulting to "fr") and the connection mode. When the second
     * argument is a valid phone number once whitespace is removed, it fetches that number's bills
     * with "212" replacing its first character, so "0612345678" becomes "212612345678". The sheet
     * passes the same field's text for both arguments.
     */
    private fun submitOtherNumber(otherNumber: String, otherNumberEmail: String) {
        if (otherNumber.isNotEmpty()) {
            val bundle = Bundle()

            // Both putString calls write the same key with the same value, so the bundle ends up
            // with one "langue_choisie" entry.
            bundle.putString(
                "langue_choisie",
                PreferencesHolder.getPreferences().getString("LANG", null)
                    .let { GsonBuilder().create().fromJson(it, String::class.java) } ?: "fr"
            )

            bundle.putString(
                "langue_choisie",
                PreferencesHolder.getPreferences().getString("LANG", null)
                    .let { GsonBuilder().create().fromJson(it, String::class.java) } ?: "fr"
            )

            if (AppState.isVisitor()) {
                bundle.putString("connexion_mode", "Visitor")
            } else {
                bundle.putString("connexion_mode", "Client")
            }
            AnalyticsTracker.logEvent("M508_Fact_saisie_num_proche", bundle)

            if (PhoneFormatter.isValidPhone(otherNumberEmail.removeWhitespace())) {
                bundle.putString("other_number", otherNumberEmail)
                billsViewModel.fetchBillsForOther(
                    "212" + otherNumberEmail.removeRange(0, 1).removeWhitespace()
                )
            }
        }
    }

    /**
     * Appends a Line for the typed number (whitespace removed), mostly filled with empty strings,
     * and opens recharge with that list as "list_line_offer" and main position 0.
     */
    fun addLineFromInput(list: ArrayList<Line>?, otherNumber: EditText?) {
        val bundle = Bundle()

        list?.add(
            Line(
                listOf(
                    Generosity("", otherNumber?.text.toString().removeWhitespace(), "", "", null)
                ),
                true, otherNumber?.text.toString().removeWhitespace(),
                "", "", "", "", "", "", "", "", "", "", "", "", "", ""
            )
        )

        bundle.putSerializable("list_line_offer", list as ArrayList<Line>)
        bundle.putInt("main_position", 0)
        findNavController().navigate(ViewIds.myRechargeFragment, bundle)
    }

    /**
     * vasItem is the last expression of the let block: the first stored VAS item whose category
     * labelFr equals favourite.refrence, or null when titleFr is null or nothing matches. The
     * CategoryVas built before it needs titleAr, both descriptions and iconUrl to be non-null,
     * because of their !! assertions.
     */
    private fun openVasDetail(favourite: Favourite) {
        val bundle = Bundle()
        val vasItem = favourite.titleFr?.let { title ->
            CategoryVas(
                labelFr = title,
                labelAr = favourite.titleAr!!,
                idCategory = "",
                descriptionFr = favourite.descriptionFr!!,
                descriptionAr = favourite.descriptionAr!!,
                idVasMaster = "",
                price = "",
                quantity = 1,
                idServiceGroup = 3,
                icon = favourite.iconUrl!!,
                isSelected = true,
                codeColor = null, shortDescriptionFr = null, shortDescriptionAr = null, orderConnected = null, orderNonConnected = null, isAddItem = false
            )
            AppState.getVasItems().firstOrNull {
                it.category.labelFr == favourite.refrence
            }
        }

        // Whatever vasItem holds, possibly null, is passed to the services detail screen as
        // "servicesItem".
        bundle.putSerializable("servicesItem", vasItem)

        findNavController().navigate(ViewIds.servicesDetailFragment, bundle)
    }

    /**
     * Each favourite tap saves a new uuid and its action code; onResume and onCreateView clear
     * both when the dashboard is shown again. Codes in actionCodes go to handleFavouriteAction,
     * and the remaining literal codes open sheets, help, chatbot or the dialer. Any unmatched code
     * does nothing and leaves the favourites sheet open.
     */
    private fun handleFavouriteClick(favourite: Favourite) {
        UuidStore.saveUuid(UuidStore.generateUuid())

        favourite.actionCode?.let { it1 -> ActionCodeStore.saveActionCode(it1) }

        when (favourite.actionCode) {
            in actionCodes -> handleFavouriteAction(favourite.actionCode!!)

            "vas" -> {
                bottomSheetDialog.dismiss()
                openVasDetail(favourite)
            }

            "swap_sim_action" -> {
                bottomSheetDialog.dismiss()
                MainActivity.activityInstance.showBottomSheetDialogDeclaration()
            }

            "get_puk_action" -> {
                bottomSheetDialog.dismiss()
                showPukBottomSheet()
            }

            "faq_action" -> {
                bottomSheetDialog.dismiss()
                findNavController().navigate(ViewIds.helpFragment)
            }

            "tchat_action" -> {
                bottomSheetDialog.dismiss()
                findNavController().navigate(ViewIds.chatBotFragment)
            }

            "contact_action" -> {
                bottomSheetDialog.dismiss()
                showContactSheet()
            }

            "social_media_action" -> {
                bottomSheetDialog.dismiss()
                val bottomSheet = SocialMediaBottomSheetFragment()
                activity?.let { showContactBottomSheet ->
                    bottomSheet.show(
                        showContactBottomSheet.supportFragmentManager,
                        "ModalBottomSheet"
                    )
                }
            }

            "clt_serv_action" -> {
                // The customer-service action opens the dialer prefilled with the number instead
                // of calling it, and, unlike the other branches, does not dismiss the favourites
                // sheet.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:220")
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Each branch dismisses the favourites sheet before acting, so the shortcut list is never left
     * open behind the next screen.
     */
    private fun handleFavouriteAction(action: String) {
        when (action) {
            "migrationForfaitKey" -> {
                bottomSheetDialog.dismiss()
                handleMigrationSheet()
            }

            "changementForfaitKey" -> {
                bottomSheetDialog.dismiss()
                // The eligibility request is sent only when a selected mdn exists, but the
                // observer is attached either way; tokens that cannot be found are sent as empty
                // strings.
                AppState.getSelectedMdn()?.let { phone ->
                    changeOfferViewModel.fetchChangeOfferEligibility(
                        phone,
                        GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("connectedUser", null),
                            ClientResponse::class.java
                        )?.accessToken ?: "",
                        OfferManager.getCurrentLine()?.mdnSegmentationToken ?: ""
                    )
                }
                observeChangeOfferEligibility()
            }

            "roamingKey" -> {
                bottomSheetDialog.dismiss()
                findNavController().navigate(ViewIds.roamingFragment)
            }

            "rechargeForfaitKey" -> {
                bottomSheetDialog.dismiss()
                context?.let {
                    NavigationUtilsFragment.navigateToRecharge(instance, selectedPosition, it)
                }
            }

            "factureKey" -> {
                bottomSheetDialog.dismiss()
                context?.let {
                    NavigationUtilsFragment.navigateToBills(instance, it)
                }
            }

            "avanceRechargeKey" -> {
                bottomSheetDialog.dismiss()
                launchAvanceRecharge()
            }

            "rechargeProcheKey" -> {
                bottomSheetDialog.dismiss()
                context?.let {
                    // The favourites dialog is handed to the helper after it has been dismissed,
                    // together with the recharge view model and the current line position.
                    NavigationUtils.showBottomSheetPayerProcheDialog(
                        instance,
                        selectedPosition,
                        bottomSheetDialog,
                        rechargeViewModel,
                        it
                    )
                }
            }

            "paimentFactureProcheKey" -> {
                bottomSheetDialog.dismiss()
            }

            "saveLineKeyKey" -> {
                bottomSheetDialog.dismiss()
                checkSignupLine()
            }

            "renveLinKey" -> {
                bottomSheetDialog.dismiss()
                findNavController().navigate(ViewIds.renveLinFragmentRefonte)
            }

            "changeLigneKey" -> {
                bottomSheetDialog.dismiss()
                context?.let {
                    NavigationUtilsFragment.navigateToChangeNumberFromFragment(this, it)
                }
            }

            "swapsimKey" -> {
                bottomSheetDialog.dismiss()
                // The current line's mdn is asserted non-null. The result is handled by the
                // observeSimInfo observer, because swapSimCheckPending stays false on this route.
                myLineViewModel.callGetSimInfo(
                    OfferManager.getCurrentLine()?.mdn!!, GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken ?: ""
                )
            }
        }
    }

    /**
     * Every assistance key first switches to the assistance tab (remembered tab, selected bar
     * item, setFragment, checked item) and then opens its target. The two contact-form keys open
     * help with "tocontact", "aide" opens help plainly, "chat" opens help with "tochat", "codepuk"
     * shows the PUK sheet, and "pertevol" opens the activity's declaration sheet.
     */
    fun handleAssistanceKey(action: String) {
        when (action) {
            "formulaireb2b", "formulaireb2c" -> {
                AppState.setCurrentTab("assisstant")
                binding.navigation.selectedItemId = ViewIds.navigation_help
                instance.setFragment(assistanceFragment)
                Bundle().apply {
                    putBoolean("tocontact", true)
                }.also {
                    findNavController().navigate(
                        ViewIds.helpFragment,
                        it
                    )
                }
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked = true
            }

            "aide" -> {
                AppState.setCurrentTab("assisstant")
                binding.navigation.selectedItemId = ViewIds.navigation_help
                instance.setFragment(assistanceFragment)

                findNavController().navigate(
                    ViewIds.helpFragment
                )
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked = true
            }

            "chat" -> {
                AppState.setCurrentTab("assisstant")
                binding.navigation.selectedItemId = ViewIds.navigation_help
                instance.setFragment(assistanceFragment)
                Bundle().apply {
                    putBoolean("tochat", true)
                }.also {
                    findNavController().navigate(
                        ViewIds.helpFragment,
                        it
                    )
                }
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked = true
            }

            "codepuk" -> {
                AppState.setCurrentTab("assisstant")
                binding.navigation.selectedItemId = ViewIds.navigation_help
                instance.setFragment(assistanceFragment)
                showPukBottomSheet()
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked = true
            }

            "pertevol" -> {
                AppState.setCurrentTab("assisstant")
                binding.navigation.selectedItemId = ViewIds.navigation_help
                instance.setFragment(assistanceFragment)
                MainActivity.activityInstance.showBottomSheetDialogDeclaration()
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked = true
            }

        }
    }

    /**
     * Ignores an empty or null key, and every key while AppState has no lines. Otherwise the key
     * goes to the first list that contains it; a key in no list does nothing.
     */
    fun handleNotificationKey(key: String?) {

        if (key.isNullOrEmpty() || AppState.getLineList().isNullOrEmpty()) return

        when {
            key in homeTabKeys -> handleHomeTabKey(key)
            key in sidebarKeys -> handleSidebarKey(key)
            key in assistanceKeys -> handleAssistanceKey(key)
            key in vasKeys -> handleVasKey(key)
        }
    }

    /**
     * The tab keys switch tabs the same way handleAssistanceKey does. "profil" and "params"
     * navigate straight to their screens, "RACCOURCI" stops the activity's handler, and
     * "notification" opens notifications only for connected users.
     */
    fun handleHomeTabKey(key: String) {
        when (key) {
            "maligne" -> {
                AppState.setCurrentTab("myligne")
                binding.navigation.selectedItemId = ViewIds.navigation_line
                instance.setFragment(myLineFragment)
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_line)).isChecked = true
            }
            "accueil" -> {
                AppState.setCurrentTab("home")
                binding.navigation.selectedItemId = ViewIds.navigation_home
                instance.setFragment(homeFragment)
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_home)).isChecked = true
            }
            "service" -> {
                AppState.setCurrentTab("service")
                binding.navigation.selectedItemId = ViewIds.navigation_service
                instance.setFragment(servicesFragment)
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_service)).isChecked =
                    binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_service)).itemId == ViewIds.navigation_service

            }
            "assistance" ->  {
                AppState.setCurrentTab("assisstant")
                binding.navigation.selectedItemId = ViewIds.navigation_help
                instance.setFragment(assistanceFragment)
                binding.navigation.menu.getItem(getTabIndex(ViewIds.navigation_help)).isChecked = true
            }
            "profil" -> findNavController().navigate(ViewIds.profileFragment)
            "params" -> findNavController().navigate(ViewIds.settingsFragment)
            "RACCOURCI" -> instance.stopMainHandler()
            "notification" -> {
                if (!AppState.isVisitor() && AppState.getLoginMode() != 1) {
                    findNavController().navigate(ViewIds.notificationfragment)
                }
            }

            "rouefortune" -> {
                // The raffle id is the redirectId of the first carousel whose redirectionUrl
                // starts with "raffle"; with no carousels or no match it stays null before being
                // stored.
                var redirectId: String? = null
                val carousels = AppState.getCarousels()
                if (carousels != null) {
                    redirectId = carousels.filter {
                        it.redirectionUrl?.startsWith("raffle") == true
                    }.firstOrNull()?.redirectId
                }

                AppState.setRaffleId(redirectId.toString())
                AppState.setActiveRaffle(AppState.getRaffle())
                findNavController().navigate(ViewIds.rouletteFragment)
            }
        }
    }

    /**
     * Sidebar keys open line-related flows. Recharge, balance and line management receive the full
     * line list, the last two also with selectedPosition. The change-offer keys request
     * eligibility for the current line and attach the eligibility observer. "identif" and
     * "swapsim" start their asynchronous checks, and "factureproche" and "rechargeproche" open
     * their input sheets.
     */
    fun handleSidebarKey(key: String) {
        when (key) {
            "identif" -> checkIdentificationStatus()
            "recharge" -> {
                val bundle = Bundle().apply {
                    putSerializable("list_line_offer", AppState.getLineList())
                }
                findNavController().navigate(ViewIds.myRechargeFragment, bundle)
            }
            "factureproche" -> showPayerProcheFactureSheet()
            "facture" -> {
                if (!AppState.getLineList().isNullOrEmpty()) {
                    findNavController().navigate(ViewIds.billsFragment)
                }
            }
            "solde" -> {
                // The activity's flag is raised before the balance screen opens; the balance
                // bundle also sets "frome" to "dashboard".
                MainActivity.flag = true

                val bundle = Bundle().apply {
                    putSerializable("list_line_offer", AppState.getLineList())
                    putInt("main_position", selectedPosition)
                    putString("frome","dashboard")
                }
                findNavController().navigate(ViewIds.myBalanceFragment, bundle)
            }
            "gestionligne" -> {
                val bundle = Bundle().apply {
                    putString("source", "dashboard")
                    putSerializable("list_line_offer", AppState.getLineList())
                    putInt("main_position", selectedPosition)
                }
                findNavController().navigate(ViewIds.gestionLineFragment, bundle)
            }
            "changenumber" -> {
                context?.let {
                    NavigationUtilsFragment.navigateToChangeNumberFromFragment(this, it)
                }
            }
            "rechargeproche" -> showRechargeProcheSheet()
            "swapsim" -> checkSwapSimEligibility()
            "romming" -> {
                findNavController().navigate(ViewIds.roamingFragment)
            }
            "chforfaitidar", "chforfaitmobile", "changeofrftth" -> {
                val mdn = OfferManager.getCurrentLine()?.mdn ?: ""
                // The three change-offer keys share one request: the current line's mdn, the
                // stored access token and its segmentation token, each falling back to an empty
                // string.
                viewModelligne.fetchChangeOfferEligibility(
                    mdn, GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("connectedUser", null),
                        ClientResponse::class.java
                    )?.accessToken ?: "", OfferManager.getCurrentLine()?.mdnSegmentationToken ?: ""
                )
                observeChangeOfferEligibility()
            }

            "migration" -> viewModelligne.fetchMigrationEligibility(
                GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken
                    ?: "",OfferManager.getCurrentLine()?.mdnSegmentationToken ?: ""
            )


        }
    }

    /**
     * Every key apart from "vas" itself is stored as DeepLinkHandler.pendingDeepLink, the same
     * field onResume fills from the chatbot argument, before the services tab opens. For example,
     * "gaming_fuze" is stored, while "vas" only opens the tab.
     */
    fun handleVasKey(key: String) {
        if(key != "vas"){
            DeepLinkHandler.pendingDeepLink = key
        }
        openServiceTab()

    }

    fun stopMainHandler() {
        MainActivity.activityInstance.stopHandler()
    }

    /**
     * A selected mdn starting with the fixed prefix gets the unavailable sheet and no migration.
     * Any other value, including no selection, dismisses the favourites sheet, stores the current
     * tab (empty if null) as the previous tab and opens migration steps with change-offer mode
     * off.
     */
    fun handleMigrationSheet() {
        if (AppState.getSelectedMdn()?.startsWith("0600000000") == true) {
            val fragment = IndisponibleBottomSheetFragment()
            activity?.let { fragment.show(it.supportFragmentManager, "ModalBottomSheet") }
        } else {
            bottomSheetDialog.dismiss()
            AppState.setPreviousTab(AppState.currentTab ?: "")
            findNavController().navigate(ViewIds.migrationStepsFragment)
            AppState.setChangeOfferMode(false)
        }
    }

    /**
     * The language is the Gson-parsed "LANG" preference, defaulting to "fr", and the connection
     * mode is "Visitor" or "Client".
     */
    private fun logRechargeInitiation() {
        val bundle = Bundle()
        val language = GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("LANG", null),
            String::class.java
        )
        bundle.putString("langue_choisie", language ?: "fr")
        if (AppState.isVisitor()) {
            bundle.putString("connexion_mode", "Visitor")
        } else {
            bundle.putString("connexion_mode", "Client")
        }
        AnalyticsTracker.logEvent("M200_Rech_initiation", bundle)
    }

    fun logServicesEvent() {
        AnalyticsLogger.sendEvent(
            bundleOf(),
            requireContext(),
            getString(StringResources.P007_M106),
            "M105_Dash_Services"
        )
    }

    fun logMyLineEvent() {
        AnalyticsLogger.sendEvent(
            bundleOf(),
            requireContext(),
            getString(StringResources.P007_M105),
            "M104_Dash_Ma_ligne"
        )
    }

    /**
     * Called only for successful responses, so the HTTP code is always recorded as "200" together
     * with the eligibility flag and reason.
     */
    fun logEligibility(response: ChangeOfferEligibilityResponse) {
        MigrationAnalytics.trackOfferEligibility(
            eligible = response.isEligible,
            reasonCode = response.reason,
            httpCode = "200"
        )
    }

    /**
     * The current line's details are normalised before logging: offer type lowercased, plan type
     * uppercased, segment and subscription type lowercased and then passed through
     * capitalizeFirst.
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

    /**
     * Missing mdn or access token are sent as empty strings; observeIdentification handles the
     * result.
     */
    fun checkIdentificationStatus() {
        val mdn = OfferManager.getCurrentLine()?.mdn ?: ""
        val accessToken =
            GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken ?: ""
        identificationViewModel.callGetIdentificationEligibility(
            mdn,
            accessToken
        )
    }

    /**
     * From API level 30 (R) a plain text toast is shown. Below it, a toast with the custom
     * towstlayout view carries the same localized message; custom toast views are only fully
     * honoured on those older versions.
     */
    fun showSimMdnError() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(requireContext(),
                "sim_mdn_002".getMessage(), Toast.LENGTH_LONG
            ).show()

        } else {
            val toast = Toast(requireContext())
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.duration = Toast.LENGTH_LONG
            val view = LayoutInflater.from(requireContext()).inflate(LayoutIds.towstlayout, null)
            val toastMessage = view.findViewById<TextView>(ViewIds.message)
            toastMessage.text = "sim_mdn_002".getMessage()
            toast.view = view

            toast.setGravity(Gravity.BOTTOM, 0, 0)

            toast.show()
        }

    }

    /**
     * The reused with-bill sheet is detached from the activity's fragment manager, the
     * hardware-acceleration window flag is set, and "fromMigration" is passed as an argument
     * before the sheet is shown again.
     */
    private fun showIndisponibleWithBillForMigration(fromMigration: Boolean) {
        // Clean up existing instance
        requireActivity().supportFragmentManager.let { fragmentManager ->
            btnsheetWithBill.let { existingSheet ->
                fragmentManager.beginTransaction().remove(existingSheet).commit()
            }
        }

        // Set window flags
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        // Set arguments
        btnsheetWithBill.arguments = bundleOf("fromMigration" to fromMigration)

        // Show bottom sheet
        activity?.let { activity ->
            btnsheetWithBill.show(
                activity.supportFragmentManager,
                "ModalBottomSheet"
            )
        }
    }

    /**
     * Detaches the reused generic with-bill sheet and shows it again under the "ModalBottomSheet"
     * tag.
     */
    private fun showIndisponibleWithBillSheetOther() {
        requireActivity().supportFragmentManager.let { fragmentManager ->
            indisponibleWithBillSheet?.let { existingSheet ->
                fragmentManager.beginTransaction().remove(existingSheet).commit()
            }
        }

        activity?.let { activity ->
            indisponibleWithBillSheet.show(activity.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Same remove-then-show sequence as the other reused sheets, for the migration-unavailable
     * sheet.
     */
    private fun showIndisponibleMigrationSheet() {
        requireActivity().supportFragmentManager.let { fragmentManager ->
            migrationBottomSheet?.let { existingSheet ->
                fragmentManager.beginTransaction().remove(existingSheet).commit()
            }
        }

        activity?.let { showIndisponibleMigrationActivity ->
            migrationBottomSheet.show(
                showIndisponibleMigrationActivity.supportFragmentManager,
                "ModalBottomSheet"
            )
        }
    }

    /**
     * Marks a shortcut request in AppState before showing the shared PUK sheet; without an
     * attached activity nothing is shown, but the mark stays set.
     */
    private fun showPukBottomSheet() {
        AppState.setShortcutRequested(true)
        activity?.let { showPukActivity -> pukBottomSheetFragment.show(showPukActivity.supportFragmentManager, "ModalBottomSheet") }
    }

    /**
     * A new contact-form sheet is created on each call, unlike the reused sheets above.
     */
    private fun showContactSheet() {
        val bottomSheet = FormContactBottomSheetFragment()
        activity?.let { showContactBottomSheet ->
            bottomSheet.show(
                showContactBottomSheet.supportFragmentManager,
                "ModalBottomSheet"
            )
        }
    }

    /**
     * Bill payment for someone else. InputTextWatcher validates the number and enables the confirm
     * button. Confirm calls submitOtherNumber, and its bills result is observed here. Success
     * opens that number's bills and closes the sheet; failure shows the server message on the
     * input layout. The observer is removed when the sheet is dismissed.
     */
    private fun showPayerProcheFactureSheet() {
        //initialise bottom sheet dialog
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), StyleResources.CustomBottomSheetDialog)

        //set content view
        bottomSheetDialog.setContentView(LayoutIds.bottom_sheet_payer_proche_facture)
        val delete = bottomSheetDialog.findViewById<TextView>(ViewIds.delete_text)
        val message = bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
        delete?.text = "app_w_696".getMessage()
        val description = bottomSheetDialog.findViewById<TextView>(ViewIds.description_text)
        description?.text = "app_w_697".getMessage()
        val message_error = bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
        val emailLayout = bottomSheetDialog.findViewById<TextInputLayout>(ViewIds.email_layout)
        val inputNumber = bottomSheetDialog.findViewById<TextInputEditText>(ViewIds.numberEditText)
        val icerror = bottomSheetDialog.findViewById<ImageView>(ViewIds.error_ic)
        val progress = bottomSheetDialog.findViewById<ProgressBar>(ViewIds.progress)
        emailLayout?.hint = "app_w_645".getMessage()

        inputNumber?.hint = "app_w_647".getMessage()
        val confrimButton = bottomSheetDialog.findViewById<TextView>(ViewIds.confirm_Btn)
        confrimButton?.text = "app_w_700".getMessage()
        val inputNumberOther =
            bottomSheetDialog.findViewById<TextInputEditText>(ViewIds.numberEditText)
        val arrowback = bottomSheetDialog.findViewById<ImageView>(ViewIds.back_arrow)

        // The activity's handler is stopped whenever this sheet opens.
        MainActivity.activityInstance.stopHandler()
        // inputNumber and inputNumberOther are found by the same view id, so formatting,
        // validation and both submitted values all use one field; the field must exist, or the
        // non-null assertion fails.
        PhoneFormatter.attachPairSpacing(inputNumberOther!!)

        inputNumber?.addTextChangedListener(InputTextWatcher(emailLayout, message_error, icerror, confrimButton, this))

        confrimButton?.setOnClickListener {
            submitOtherNumber(
                inputNumber?.text.toString(),
                inputNumberOther.text.toString()
            )
        }

        billsViewModel.billsForOtherLiveData.observe(viewLifecycleOwner) { r ->
            when (r) {
                UiResult.Loading -> {
                    progress?.visibility = View.VISIBLE
                }

                is UiResult.Success<*> -> {
                    progress?.visibility = View.GONE
                    val bundle = Bundle().apply {
                        putString("other_number", inputNumberOther.text.toString())
                    }
                    findNavController().navigate(
                        ViewIds.billsOtherFragment,
                        bundle,
                    )
                    bottomSheetDialog.dismiss()
                    billsViewModel.clearBillsForOther()
                }

                is UiResult.Failure -> {
                    val error = r.detail
                    progress?.visibility = View.GONE
                    emailLayout?.error = error.messageServer
                    emailLayout?.isErrorEnabled = true

                    // When the input layout has exactly two children, the second one is hidden
                    // after the error is set.
                    if (emailLayout != null && emailLayout.childCount == 2) {
                        emailLayout.getChildAt(1)?.visibility = View.GONE
                    }
                    emailLayout?.setErrorIconDrawable(
                        context?.let { ContextCompat.getDrawable(
                            it,
                            DrawableIds.ic_error
                        ) }
                    )
                    message?.text = error.message
                    billsViewModel.clearBillsForOther()
                }

                else -> {}
            }

        }
        arrowback?.setOnClickListener {
            bottomSheetDialog.dismiss()
            billsViewModel.clearBillsForOther()
        }
        // The owner is captured when the sheet is built so the dismiss listener removes exactly
        // the observers registered for that view lifecycle.
        val sheetLifecycleOwner = viewLifecycleOwner
        bottomSheetDialog.setOnDismissListener {
            billsViewModel.billsForOtherLiveData.removeObservers(sheetLifecycleOwner)
        }
        bottomSheetDialog.show()
    }

    /**
     * Enabled from the start with an empty handler, so while it is registered the system back
     * press is consumed and does nothing.
     */
    private class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Validates the other-number field after each edit and updates the input layout's error, the
     * error icon, the message text and the confirm button. Only the final text matters.
     */
    class InputTextWatcher(
        private val layout: TextInputLayout?,
        private val messageError: TextView?,
        private val icerror: ImageView?,
        private val confirmButton: TextView?,
        private val fragment: DashboardFragment
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            fun visible(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }
            fun gone(vararg views: View?) = views.forEach { it?.visibility = View.GONE }
            fun setError(msg: String) {
                layout?.error = msg
                visible(icerror, messageError)
            }
            fun setOk(msg: String) {
                gone(icerror)
                layout?.error = null
                messageError?.text = msg
            }
            fun setButton(enabled: Boolean) {
                confirmButton?.isEnabled = enabled
                confirmButton?.setBackgroundResource(
                    if (enabled) DrawableIds.gradient_deep_purple_bg
                    else DrawableIds.transparent_gradient_deep_purple_bg
                )
            }

            // A null Editable becomes an empty string and takes the length branch below.
            val value = s?.toString().orEmpty()

            // Only a 14-character value is checked further. For example, with a 14-character value
            // whose character at index 1 is '6', a number that isValidPhone accepts gives the OK
            // message and enables confirm. Only the length branch disables the button; the two
            // errors for 14-character values leave it in its previous state.
            if (value.length == 14) {
                // The second character is checked, for example the character at index 1 of a
                // 14-character masked value. A valid number whose second character is not 5, 6 or 7
                // is rejected.
                val integerValue = value.substring(1, 2)

                when {
                    PhoneFormatter.isValidPhone(value.removeWhitespace()) && integerValue != "5" && integerValue != "6" && integerValue != "7" ->
                        setError("app_w_988_user1".getMessage())

                    !PhoneFormatter.isValidPhone(value.removeWhitespace()) ->
                        setError("app_w_989_user1".getMessage())

                    else -> {
                        setOk("app_w_990_user1".getMessage())
                        setButton(true)
                    }
                }
            } else {
                // Base case: empty or length != 14
                setError("app_w_991_user1".getMessage())
                setButton(false)
            }
        }
    }

    /**
     * Shared references to the most recent dashboard. firstInstance is set in onCreate and
     * onCreateView, and instance in onCreateView; handlers call instance.setFragment and read
     * instance.binding through them.
     */
    companion object {
        lateinit var firstInstance: DashboardFragment

        /**
         * lateinit, so reading it before any dashboard view is created throws; a newer dashboard
         * replaces the reference.
         */
        lateinit var instance: DashboardFragment
    }
}
