/*
 * Shows the balance of the selected subscriber line, lets the user switch lines through a
 * dropdown, and routes to call history, recharge, line management, profile and notifications.
 * onCreate reads the line list and flags from the arguments, and onCreateView inflates the binding
 * and calls setupViews, which wires the listeners, builds the LineSelectAdapter over
 * AppState.cachedTransactions and selects a starting line. Selecting a line stores it in AppState
 * and then either reuses AppState.currentBalance or calls loadBalance, whose LiveData observer
 * feeds observeBalance and then showBalance and the segment-specific renderers. Call history goes
 * through fetchOtpHistory: it either fetches calls directly or first requests an OTP or, for home
 * lines, a contact, and each result observer navigates on success. Selection state is shared
 * through the AppState and OfferManager singletons, so the indices kept there must match the order
 * of cachedTransactions and of the argument list.
 */
package com.eltara.ma.app.ui.myBalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.balance.SubCategories
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.ui.dashboard.DashboardFragment
import com.eltara.ma.app.ui.home.CallViewModels
import com.eltara.ma.app.data.models.calls.Call
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState
import app.balance.offers.CategoryDetailAdapter
import app.balance.offers.CategoryGroupAdapter
import app.databinding.PrepayeHomeBinding
import app.image.TextUtils
import app.image.loadAvatar
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import logging.Logger
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements LineClickListener so the LineSelectAdapter created in setupViews can report taps on
 * dropdown rows to onLineClick.
 */
class MyBalanceFragment : Fragment(), LineClickListener {
    /**
     * Filled from the "list_line_offer" argument in onCreate. selectLine and onLineClick index it
     * with the same index they use for AppState.cachedTransactions and OfferManager.getLineAt, so
     * all three must list lines in the same order.
     */
    private var lines: MutableList<Line> = arrayListOf()
    var historyAllowed: Boolean = false
    /**
     * Tracks whether the line dropdown is open. It copies historyAllowed when the fragment is
     * constructed, so it starts false and later changes to historyAllowed do not reach it. Every
     * path that opens or closes the dropdown flips it.
     */
    private var historyExpanded = historyAllowed
    /**
     * Services from the stored app configuration whose planProfile matches the active mobile line.
     * updateSelectedLineUi fills it and filterHistoryLines reads it right after.
     */
    private var filteredServices = ArrayList<Service>()
    /**
     * Cleared at the start of each setupViews and handed to ServicesAdapter when the home layout
     * is rendered.
     */
    private val pendingItems = ArrayList<BalanceViewHolderHelper>()
    /**
     * Read from "go_to_history". When true, setupViews starts the call-history flow as soon as the
     * view is built, the same way a tap on a history entry does.
     */
    var openHistoryOnStart: Boolean = false
    var mainPosition: Int = 0
    /**
     * Starts true. showPostpaidHistory and showPrepaidHistory set it to false when retryLimit is 1
     * and a connected-only history action is configured. After that, taps on history entries open
     * the bottom sheet instead of loading history.
     */
    private var canViewHistory: Boolean = true
    /**
     * Read from "frome". If the argument is missing, toString turns the null into the text "null",
     * which matches neither "fromhome" nor "dashboard", so selectLine fetches the balance instead
     * of reusing the cached one. The recharge button sets it to "not_home".
     */
    var source: String = ""
    /**
     * Each view model is scoped to this fragment and created lazily through its factory the first
     * time it is used.
     */
    private val wifiViewModel by viewModels<EnterWifiNumberViewModel> {
        EnterWifiNumberViewModelFactory(this)
    }
    private val callViewModel by viewModels<CallViewModels> {
        CallViewModelFactory(this)
    }
    /**
     * Created in setupViews. selectAdapterPosition, selectLine and onLineClick call it, so they
     * only work once setupViews has run.
     */
    private lateinit var adapters: LineSelectAdapter

    private val homeViewModel by viewModels<HomeViewModel> {
        HomeViewModelFactory(this)
    }

    val mobileViewModel by viewModels<EnterMobileNumberClientViewModel> {
        EnterMobileNumberClientViewModelFactory(this)
    }
    /**
     * Inflated in onCreateView. Every renderer and listener in this class writes through it.
     */
    private lateinit var binding: PrepayeHomeBinding


    /**
     * A selectedPosition of -1 means no line was chosen explicitly, so the highlight falls back to
     * selectedTabIndex. For example, a position of -1 with a tab index of 2 highlights row 2.
     */
    private fun selectAdapterPosition() {
        val position = AppState.selectedPosition
        if (position == -1) {
            adapters.updateSelectedIndex(AppState.selectedTabIndex)
        } else {
            adapters.updateSelectedIndex(AppState.selectedPosition)
        }
    }

    /**
     * The comparison is case-insensitive, and a null subscriptionType gives the prepaid icon. For
     * example, "home" or "Home" gives the home icon, and "mobile" gives the prepaid icon.
     */
    private fun getSubscriptionIcon(lines: ArrayList<Line>, i: Int) =
        if ("HOME" == lines[i].subscriptionType?.uppercase())
            DrawableIds.ic_subscription_home
        else
            DrawableIds.ic_subscription_prepaid

    /**
     * Handles a tap on a dropdown row. It closes the dropdown and header, shows the tapped line's
     * number, offer name and icon, and then either loads that line's balance and records its index
     * in AppState, or, if the line is not loadable, moves the highlight and shows an error.
     */
    override fun onLineClick(i: Int, myLine: Line) {
        homeViewModel.updateTchatState()
        updateSelectedLineUi()
        MainActivity.activityInstance.resetToken()
        AppState.networkChecking = true
        // The dropdown is closed just below, so the flag is flipped to keep toggleHistoryPanel's
        // next tap opening it again.
        historyExpanded = !historyExpanded
        binding.includedBinding.linesDropdown.visibility = View.GONE
        binding.includedBinding.dismissArea.visibility = View.GONE
        adapters.updateSelectedIndex(i)
        if (parentFragment is DashboardFragment) {
            (parentFragment as DashboardFragment).setHeaderVisible(false)
        }
        binding.firstDivider.visibility = View.GONE
        // Shows the number in groups of two digits
        binding.includedBinding.mdnText.text = myLine.mdn?.replace("..".toRegex(), "$0 ")
        binding.includedBinding.offerNameText.text = myLine.offerName
        binding.includedBinding.subscriptionIcon.setImageResource(
            if ("HOME" == myLine.subscriptionType?.uppercase())
                DrawableIds.ic_subscription_home
            else
                DrawableIds.ic_subscription_prepaid
        )
        // Holds the tapped line's mdn, or "" when OfferManager has no line at i. selectInitialLine
        // later compares this value with AppState.selectedMode.
        AppState.selectedOfferName = OfferManager.getLineAt(i)?.mdn ?: ""
        // A line can be loaded only when OfferManager reports both a segment and an offerType for
        // it. If either is missing, the highlight moves to AppState.pageSize and MainActivity
        // shows its error.
        if (OfferManager.getLineAt(i)?.segment != null && OfferManager.getLineAt(i)?.offerType != null) {
            adapters.updateSelectedIndex(i)
            AppState.selectedLine = lines[i]
            loadBalance(AppState.selectedLine!!)
            // All three indices are set to the same value so that selectAdapterPosition and
            // selectInitialLine pick this line again when the view is rebuilt.
            AppState.selectedTabIndex = i
            AppState.selectedIndex = i
            AppState.selectedPosition = i
        } else {
            adapters.updateSelectedIndex(AppState.pageSize)
            MainActivity.activityInstance.showEr()
        }
    }

    /**
     * Takes the fragment explicitly and handles each balance result. Success casts the data to
     * Balance, renders it for AppState.selectedLine and refreshes the history entries. Failure
     * clears the state and shows the server message in a popup. Loading shows thirdDivider and
     * hides the scroll view until a success or failure swaps them back.
     */
    private fun observeBalance(detailFragment: MyBalanceFragment, it: UiResult<*>) {
        when (it) {
            is UiResult.Success<*> -> {
                // The cast throws if the result carries anything other than a Balance.
                val balance = it.data as Balance
                AppState.loadingInProgress = false
                detailFragment.homeViewModel.clearRemoveState()
                detailFragment.showBalance(AppState.selectedLine, balance)
                detailFragment.updateSelectedLineUi()
                detailFragment.binding.thirdDivider.visibility = View.GONE
                detailFragment.binding.scrollView.visibility = View.VISIBLE
            }

            is UiResult.Failure -> {
                // On failure loadingInProgress is set to true, while on success it is set to
                // false.
                AppState.loadingInProgress = true
                detailFragment.binding.thirdDivider.visibility = View.GONE
                detailFragment.binding.scrollView.visibility = View.VISIBLE
                detailFragment.homeViewModel.clearRemoveState()
                (detailFragment.activity as MainActivity).showErrorPopupConfig(it.detail.messageServer)
            }

            UiResult.Loading -> {
                detailFragment.binding.thirdDivider.visibility = View.VISIBLE
                detailFragment.binding.scrollView.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the navigation arguments before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments are missing or "list_line_offer" is absent, because a
        // null cannot become a MutableList.
        lines =
            arguments?.getSerializable("list_line_offer") as MutableList<com.eltara.ma.app.data.models.userProfile.Line>
        // The !! throws only when there is no arguments bundle at all. A missing key yields
        // Bundle.getInt's default of 0.
        mainPosition = arguments?.getInt("main_position")!!
        source = arguments?.getString("frome").toString()
        // Comparing with true turns a missing bundle or key into false.
        openHistoryOnStart = arguments?.getBoolean("go_to_history") == true
        TextUtils.handleBackPress(requireParentFragment())
    }

    /**
     * Builds the access token from the "connectedUser" JSON in preferences, and falls back to ""
     * when nothing is stored, since Gson returns null for null input. It then requests the calls
     * and routes the result to observeCallHistory.
     */
    private fun fetchCallHistory(phoneNumber: String) {
        val clientResponse = GsonBuilder()
            .create()
            .fromJson(
                PreferencesHolder.preferences.getString("connectedUser", null),
                ClientResponse::class.java
            )
        val accessToken = clientResponse?.accessToken ?: ""
        val currentToken = AppState.currentToken ?: ""
        callViewModel.getCalls(phoneNumber, accessToken, currentToken)

        // A new observer is attached each time this runs, and it is tied to the view lifecycle.
        callViewModel.calls.observe(viewLifecycleOwner) { observeCallHistory(this, it) }
    }

    /**
     * Success stores the call list in AppState.cachedItems, opens the calls screen and clears the
     * result. Failure falls back to the same verification path fetchOtpHistory uses when no OTP
     * marker is stored. Loading and null are ignored.
     */
    private fun observeCallHistory(detailFragment: MyBalanceFragment, it: UiResult<*>?) {
        when (it) {
            is UiResult.Success<*> -> {
                AppState.cachedItems = it.data as List<Call>
                detailFragment.findNavController().navigate(ViewIds.frag_calls)
                detailFragment.callViewModel.clearCalls()
            }

            is UiResult.Failure -> {
                // The OTP request names the "calls-history" purpose and uses the active line's
                // mdn, or "" when there is no active line.
                val body = RequestOtp(
                    "calls-history",
                    OfferManager.getActiveLine()?.mdn ?: "",
                    "mdn"
                )
                AppState.currentPhoneNumber = OfferManager.getActiveLine()?.mdn ?: ""
                // This is an exact, case-sensitive match on "home", unlike the uppercase
                // comparisons used elsewhere. Home lines look up a contact instead of receiving an
                // OTP.
                if (OfferManager.getActiveLine()?.subscriptionType == "home") {
                    detailFragment.fetchHistoryForMdn(OfferManager.getActiveLine()?.mdn ?: "")
                } else {
                    detailFragment.mobileViewModel.callSendOtp(body)
                    detailFragment.observeOtp()
                }
                detailFragment.callViewModel.clearCalls()
            }
            else -> {}
        }
    }

    /**
     * Success hides the progress bar, saves the contact in preferences under "contact", opens the
     * number chooser with fromCallHistory set, and clears the result. Failure only logs the server
     * message. Loading shows the progress bar.
     */
    private fun observeContact(detailFragment: MyBalanceFragment, it: UiResult<*>) {
        when (it) {
            is UiResult.Success<*> -> {
                detailFragment.binding.progress.visibility = View.INVISIBLE
                PreferencesHolder.saveObject(it.data, "contact")
                Logger.instance.forTag("mdn").log("getContact: %s", it.data)
                val bundle = Bundle().apply {
                    putBoolean("fromCallHistory", true)
                }
                detailFragment.findNavController()
                    .navigate(ViewIds.chooseNumberLineFragment, bundle)
                detailFragment.wifiViewModel.clearResult()
            }

            is UiResult.Failure -> {
                Logger.instance.forTag("mdn").log("getContact: %s", it.detail.messageServer)
            }

            UiResult.Loading -> {
                detailFragment.binding.progress.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When MainActivity.flag is set, the current line's balance fetch starts before the
        // view is inflated, and then MainActivity.flag is set to false.
        if (MainActivity.flag) {
            OfferManager.getCurrentLine()?.let {
                loadBalance(it)
            }
            MainActivity.flag = false
        }
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_my_balance,
            container,
            false
        )
        // Visitor mode, meaning onboardingDone or a retryLimit of 1, shows the generic visitor
        // avatar. hideRestrictedActions and navigateIfAllowed test the same condition.
        if (AppState.onboardingDone || AppState.retryLimit == 1) {
            binding.imageProfile.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.ic_visitor_profile
                )
            )
        } else {
            loadAvatar(binding.imageProfile, false, requireContext())
        }
        setupViews()
        return binding.root
    }

    /**
     * The order of calls matters: the adapter must exist before selectAdapterPosition and
     * selectInitialLine, which both call updateSelectedIndex on it.
     */
    private fun setupViews() {
        // Runs the same check, analytics event and fetchOtpHistory as a tap on either history
        // entry, without waiting for a tap.
        if (openHistoryOnStart) {
            if (!canViewHistory) {
                MainActivity.activityInstance.showBottomSheetDialog()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    getString(StringResources.fire_base_cle_parcours),
                    getString(StringResources.P027_M3000)
                )
                AnalyticsTracker.track("M3000_clic_historique_appels", bundle)
                fetchOtpHistory()
            }
        }
        onManageLineClick()
        updateSelectedLineUi()
        // topLayout and middleLayout share one handler. showPostpaidHistory and showPrepaidHistory
        // each show only one of them, depending on the line's segment.
        binding.topLayout.setOnClickListener {
            if (!canViewHistory) {
                MainActivity.activityInstance.showBottomSheetDialog()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    getString(StringResources.fire_base_cle_parcours),
                    getString(StringResources.P027_M3000)
                )
                AnalyticsTracker.track("M3000_clic_historique_appels", bundle)
                fetchOtpHistory()

            }
        }

        binding.middleLayout.setOnClickListener {
            if (!canViewHistory) {
                MainActivity.activityInstance.showBottomSheetDialog()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    getString(StringResources.fire_base_cle_parcours),
                    getString(StringResources.P027_M3000)
                )
                AnalyticsTracker.track("M3000_clic_historique_appels", bundle)
                fetchOtpHistory()
            }
        }
        // A tap on the detail area closes the dropdown only if it is open.
        binding.detailLayout.setOnClickListener {
            collapseHistoryPanel()
        }
        // A tap outside the open dropdown closes it, hides the header and flips the flag so the
        // state stays in step with what is shown.
        binding.includedBinding.dismissArea.setOnClickListener {
            binding.includedBinding.linesDropdown.visibility = View.GONE
            binding.firstDivider.visibility = View.GONE
            binding.includedBinding.dismissArea.visibility = View.GONE
            if (parentFragment is DashboardFragment) {
                (parentFragment as DashboardFragment).setHeaderVisible(false)
            }
            binding.firstDivider.visibility = View.GONE
            historyExpanded = !historyExpanded
        }
        binding.includedBinding.spinnerChoice.setOnClickListener {
            toggleHistoryPanel()
        }

        // The bundle always gets the filtered line list and the current index, but navigation
        // happens only when a position is selected and cached lines exist. Home lines go to the
        // dashboard with "service" set to true; other lines log the recharge analytics event and
        // open the recharge screen.
        binding.actionButton.setOnClickListener {
            source = "not_home"
            val bundle = Bundle()
            putLineListArgs(bundle)
            bundle.putInt("main_position", AppState.selectedIndex)
            if (AppState.selectedPosition != -1 && !AppState.cachedTransactions.isNullOrEmpty()) {
                if (OfferManager.getLineAt(AppState.selectedIndex)?.subscriptionType == "home") {
                    val bundleC = Bundle()
                    bundleC.putBoolean("service", true)
                    findNavController().navigate(ViewIds.dashboardFragment, bundleC)
                } else {
                    val analyticsBundle = AnalyticsBundles.create(
                        context, StringResources.P008_M004
                    )
                    analyticsBundle.putString(
                        getString(StringResources.Bloc),
                        getString(StringResources.Consult_solde)
                    )
                    AnalyticsTracker.track("M004_init_parcours", analyticsBundle)
                    findNavController().navigate(ViewIds.myRechargeFragment, bundle)
                }
            }
        }

        // Each new view starts with an empty list for ServicesAdapter.
        pendingItems.clear()
        binding.heroCard.setOnClickListener {
            navigateIfAllowed(ViewIds.profileFragment)
        }
        binding.scanText1.setOnClickListener {
            navigateIfAllowed(ViewIds.notificationfragment)
        }
        hideRestrictedActions()
        // A missing line cache gives an adapter over an empty list, so the dropdown shows no rows.
        adapters = LineSelectAdapter(AppState.cachedTransactions ?: emptyList(), this)
        binding.includedBinding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.includedBinding.itemsList.adapter = adapters
        binding.includedBinding.itemsList.itemAnimator = DefaultItemAnimator()
        binding.includedBinding.itemsList.isNestedScrollingEnabled = true
        selectAdapterPosition()
        // Runs after the adapter is attached, because selectLine updates the highlight through it.
        selectInitialLine()
        // MainActivity.deeplinkView is reset before going back so the pending deep link is not
        // replayed.
        binding.allImage.setOnClickListener {
            MainActivity.deeplinkView = ""
            findNavController().navigateUp()
        }
    }

    /**
     * In visitor mode the line chooser cannot be tapped, focused or enabled, and the price text is
     * hidden.
     */
    private fun hideRestrictedActions() {
        if (AppState.onboardingDone || AppState.retryLimit == 1) {
            binding.includedBinding.spinnerChoice.isClickable = false
            binding.includedBinding.spinnerChoice.isFocusable = false
            binding.includedBinding.spinnerChoice.isEnabled = false
            binding.priceText.visibility = View.GONE
        }
    }

    /**
     * Navigation is allowed only outside visitor mode, which is the opposite of the condition in
     * hideRestrictedActions. Visitors get the bottom sheet instead.
     */
    private fun navigateIfAllowed(id: Int) {
        if (!AppState.onboardingDone && AppState.retryLimit != 1) {
            findNavController().navigate(id)
        } else {
            (activity as MainActivity).showBottomSheetDialog()
        }
    }

    /**
     * The progress bar is visible only while the result is Loading; null, success and failure all
     * hide it. Success opens OTP entry with fromCallHistory set.
     */
    private fun observeSendOtp(detailFragment: MyBalanceFragment, it: UiResult<*>?) {
        detailFragment.binding.progress.visibility =
            if (it is UiResult.Loading) View.VISIBLE else View.GONE
        when (it) {

            is UiResult.Loading -> {

            }

            is UiResult.Success<*> -> {
                detailFragment.binding.thirdDivider.visibility = View.GONE
                detailFragment.binding.scrollView.visibility = View.VISIBLE

                Logger.instance.forTag("otp").log("observeSendOtp: ")
                val bundle = Bundle().apply {
                    putBoolean("fromCallHistory", true)

                }
                detailFragment.findNavController()
                    .navigate(ViewIds.enterOtpAddLineFragment, bundle)
                detailFragment.mobileViewModel.clearSendOtp()
            }

            is UiResult.Failure -> {

                detailFragment.binding.thirdDivider.visibility = View.GONE

                // The server message is parsed as a JSON object with a "blocPeriod" field. If it
                // is present, OTP entry still opens and receives it; for example,
                // {"blocPeriod":"10"} passes "10". If the text is empty, is not JSON or lacks the
                // field, JSONObject throws and the raw message is shown in a popup.
                try {
                    val json = it.detail.messageServer ?: ""
                    val obj = JSONObject(json)
                    val blocPeriod = obj.getString("blocPeriod")
                    val bundle = Bundle().apply {
                        putString("blocPeriod", blocPeriod)
                        putBoolean("fromCallHistory", true)
                    }
                    detailFragment.findNavController()
                        .navigate(ViewIds.enterOtpAddLineFragment, bundle)
                } catch (e: Exception) {
                    MainActivity.activityInstance.showErrorPopupConfig(it.detail.messageServer ?: "")
                }
                // LiveData gives its latest value to every new observer, so the result is cleared
                // after either outcome before observeOtp can subscribe again.
                detailFragment.mobileViewModel.clearSendOtp()
            }
            null -> {}
        }
    }

    /**
     * Each call attaches another observer on the view lifecycle, and each one forwards the result
     * to observeSendOtp.
     */
    fun observeOtp() {
        mobileViewModel.sendOtpData.observe(viewLifecycleOwner) {
            observeSendOtp(this, it)
        }
    }

    /**
     * Used for home lines instead of an OTP. It requests the contact for the mdn and routes the
     * result to observeContact.
     */
    fun fetchHistoryForMdn(mdn: String) {
        wifiViewModel.getContact(mdn)
        wifiViewModel.result.observe(viewLifecycleOwner) {
            observeContact(this, it)
        }
    }

    /**
     * For each filtered service, this keeps only visible actions coded "historyCall". If any
     * remain, a "prepaid" line at index i shows the middle entry and any other segment shows the
     * top entry; otherwise both entries are hidden. Each pass overwrites the visibility, so the
     * last service in the list decides what stays shown.
     */
    fun filterHistoryLines(i: Int) {
        for (service in filteredServices) {

            // The !! calls throw if a matching service has no configurations or no maLigne list.
            service.serviceConfigurations!!.maLigne!!.filter {
                it.visible == true && it.actionCode.equals("historyCall")
            }.let {
                if (it.isNotEmpty()) {
                    if (AppState.cachedTransactions!![i].segment.equals("prepaid")) {
                        showPrepaidHistory(it)
                    } else {
                        showPostpaidHistory(it)
                    }
                } else {
                    binding.middleLayout.visibility = View.GONE
                    binding.topLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Outside the retryLimit 1 case, HOME lines are dropped; the check is case-insensitive and a
     * null type counts as not HOME. If that leaves nothing, the whole cache is passed instead. For
     * example, [mobile A, home B] gives [A], and [home B] gives [home B].
     */
    fun putLineListArgs(bundle: Bundle) {
        if (AppState.retryLimit != 1) {
            val filteredList = ArrayList<Line>()
            AppState.cachedTransactions?.forEach { line ->
                if (!line.subscriptionType?.uppercase().equals("HOME")) {
                    filteredList.add(line)
                }
            }
            if (filteredList.isNotEmpty()) {
                bundle.putSerializable("list_line_offer", filteredList)
            } else {
                bundle.putSerializable(
                    "list_line_offer",
                    AppState.cachedTransactions as ArrayList<Line>
                )
            }
        } else {
            bundle.putSerializable(
                "list_line_offer",
                AppState.cachedTransactions as ArrayList<Line>
            )
        }
    }

    /**
     * With no "OtpHistoryCall" marker stored, history access is verified first, by contact lookup
     * for home lines or by OTP for others. With a marker, calls are fetched directly with the
     * active line's mdnSegmentationToken.
     */
    fun fetchOtpHistory() {
        val histCall = PreferencesHolder.preferences.getString("OtpHistoryCall", null)
        // The stored value is parsed as a JSON string, and Gson returns null when the preference
        // is absent, which leads to the verification branch.
        val otpHCall: String? = GsonBuilder().create().fromJson(histCall, String::class.java)
        if (otpHCall == null) {
            val body = RequestOtp(
                "calls-history", OfferManager.getActiveLine()?.mdn ?: "", "mdn"
            )
            AppState.currentPhoneNumber = OfferManager.getActiveLine()?.mdn ?: ""
            if (OfferManager.getActiveLine()?.subscriptionType == "home") {
                fetchHistoryForMdn(OfferManager.getActiveLine()?.mdn ?: "")
            } else {
                mobileViewModel.callSendOtp(body)
                observeOtp()
            }
        } else {
            fetchCallHistory(OfferManager.getActiveLine()?.mdnSegmentationToken ?: "")
        }
    }

    /**
     * The index comes from OfferManager.getActiveLineIndex() and is checked only against the upper
     * bound. HOME lines hide both history entries. MOBILE lines look up the services whose
     * planProfile matches the line. Any other type leaves the layout unchanged.
     */
    fun updateSelectedLineUi() {
        val w = OfferManager.getActiveLineIndex()

        if (!AppState.cachedTransactions.isNullOrEmpty() && w < AppState.cachedTransactions!!.size) {
            when (AppState.cachedTransactions!![w].subscriptionType?.uppercase()) {
                "HOME" -> {
                    binding.middleLayout.visibility = View.GONE
                    binding.topLayout.visibility = View.GONE
                }

                "MOBILE" -> {
                    // B2B2C lines match services by offerType and all others by segment. Both are
                    // uppercased to compare with the uppercased planProfile; for example,
                    // offerType "b2b2c" gives "B2B2C", and segment "prepaid" gives "PREPAID".
                    val id = when {
                        (AppState.cachedTransactions!![w].offerType?.uppercase().equals("B2B2C")) -> {
                            AppState.cachedTransactions!![w].offerType?.uppercase()
                        }
                        else -> AppState.cachedTransactions!![w].segment?.uppercase()
                    }
                    val gson = GsonBuilder()
                    // The service list comes from the app configuration JSON stored in preferences
                    // under this exact key.
                    val appConfig = PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null)
                    val appConfiguration = gson.create().fromJson(appConfig, AppConfiguration::class.java)
                    filteredServices = appConfiguration?.services?.filter {
                        it.planProfile?.uppercase() == id
                    } as java.util.ArrayList<Service>
                    filterHistoryLines(w)
                }
            }
        }
    }

    /**
     * Picks the starting line. With no explicit position it uses selectedTabIndex. When
     * selectedOfferName and selectedMode are both set and differ, it uses the line whose mdn
     * equals selectedMode; for example, mdns [A, B] with selectedOfferName A and selectedMode B
     * give index 1. Otherwise it uses selectedPosition.
     */
    fun selectInitialLine() {
        if (!AppState.cachedTransactions.isNullOrEmpty()) {
            val index: Int = if (AppState.selectedPosition == -1)
                AppState.selectedTabIndex
            else {
                if (AppState.selectedOfferName != null && AppState.selectedMode != null && AppState.selectedOfferName != AppState.selectedMode) {
                    AppState.cachedTransactions!!.indexOf(AppState.cachedTransactions!!.find { it.mdn!! == AppState.selectedMode })
                } else {
                    AppState.selectedPosition
                }
            }
            // Records the chosen line's mdn, so the next call compares selectedMode against the
            // line actually shown.
            AppState.selectedOfferName = AppState.cachedTransactions!![index].mdn
            AppState.cachedTransactions?.let {
                binding.includedBinding.mdnText.text =
                    it[index].mdn?.replace("..".toRegex(), "$0 ")
                binding.includedBinding.offerNameText.text = it[index].offerName
                binding.includedBinding.subscriptionIcon.setImageResource(
                    getSubscriptionIcon(it, index)
                )
            }
            selectLine(index)
        }
    }

    /**
     * bottomLayout is shown only for non-B2B2C lines that have a recurringAmount. A null offerType
     * counts as non-B2B2C, because the null-safe equals returns false. The detail layouts are
     * shown and the grouped list is hidden.
     */
    fun configureLineLayout(line: Line) {
        if (!line.offerType?.uppercase().equals("B2B2C") && line.recurringAmount != null
        ) {
            binding.bottomLayout.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.GONE
        }
        binding.resultView.visibility = View.VISIBLE
        binding.storeViewLayout.visibility = View.VISIBLE
        binding.secondList.visibility = View.GONE
        binding.footerLayout.visibility = View.GONE

        (binding.secondList.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToBottom = binding.resultView.id
            topToTop = -1
        }
        binding.secondList.requestLayout()
        binding.actionButton.icon =
            context?.let { ContextCompat.getDrawable(it, DrawableIds.ic_refill) }
        binding.actionButton.text = getString(StringResources.recharger)
        // The recharge button is hidden only for an exact "home" subscriptionType.
        if (line.subscriptionType != "home") {
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
        }
    }

    /**
     * Uses the same loadability rule as onLineClick. When the view was opened from home or the
     * dashboard, the cached AppState.currentBalance is rendered, and nothing is drawn if it is
     * null. Otherwise a fresh fetch is started.
     */
    fun selectLine(i: Int) {
        if (OfferManager.getLineAt(i)?.segment != null && OfferManager.getLineAt(i)?.offerType != null) {
            AppState.selectedLine = lines[i]
            adapters.updateSelectedIndex(i)
            if (source == "fromhome" || source.equals("dashboard", ignoreCase = true)) {
                AppState.currentBalance?.let { balance ->
                    showBalance(
                        AppState.selectedLine,
                        balance
                    )
                }
            } else {
                // The launch on the main dispatcher runs loadBalance after selectLine returns, not
                // inline, and the coroutine is not tied to this fragment's lifecycle.
                GlobalScope.launch(Dispatchers.Main) {
                    loadBalance(AppState.selectedLine!!)
                }
            }
            AppState.selectedTabIndex = i
            AppState.selectedIndex = i
            AppState.selectedPosition = i
        } else {
            adapters.updateSelectedIndex(AppState.pageSize)
            MainActivity.activityInstance.showEr()
        }
    }

    /**
     * Opens line management with the "balance" source, this fragment's line list and mainPosition.
     */
    private fun openLineManagement(detailFragment: MyBalanceFragment, thirdIcon: View) {
        val bundle = Bundle().apply {
            putString("source", "balance")
            putSerializable("list_line_offer", detailFragment.lines as ArrayList<Line>)
            putInt("main_position", detailFragment.mainPosition)
        }
        detailFragment.findNavController().navigate(ViewIds.gestionLineFragment, bundle)
    }

    fun onManageLineClick() {
        binding.includedBinding.manageLinesButton.setOnClickListener {
            openLineManagement(this, it)
        }
    }

    /**
     * The fetch starts only when the line has an mdnSegmentationToken, and the token comes from
     * the stored connected user ("" if none). The observer is reattached on every call regardless
     * of whether a fetch started.
     */
    fun loadBalance(line: Line) {
        line.mdnSegmentationToken?.let {
            homeViewModel.fetchBalance(
                it,
                GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken ?: ""
            )
        }
        // Removes every earlier observer this view attached to the LiveData, so repeated loads do
        // not render the same result more than once.
        homeViewModel.connectionsData.removeObservers(viewLifecycleOwner)
        homeViewModel.connectionsData.observe(viewLifecycleOwner) {
            // observeBalance clears the state once handled, which hands this observer a null.
            it?.let { observeBalance(this, it) }
        }
    }

    /**
     * Shows the top history entry with the first action's icon; an empty list loads "".
     * ic_historique is passed to the target's onLoadFailed.
     */
    fun showPostpaidHistory(history: List<com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne>) {
        binding.middleLayout.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE
        Glide.with(requireContext())
            .load(if (history.isEmpty()) "" else history[0].iconUrl)
            .into(binding.firstIcon)
            .onLoadFailed(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.ic_historique
                )
            )

        // With a retryLimit of 1, a connected-only "historyCall" action disables history: the flag
        // is cleared, the texts are greyed, and the disabled icon is loaded. The early return
        // skips the visibility check below. The list from filterHistoryLines already holds only
        // visible entries.
        if (AppState.retryLimit == 1) {
            val data = history.find { mal -> mal.actionCode == "historyCall" && mal.connectedOnly == true }
            if (data != null) {
                canViewHistory = false
                binding.discountText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorRes.balance_name_color
                    )
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorRes.balance_name_color
                    )
                )
                Glide.with(requireContext())
                    .load(if (history.isEmpty()) "" else history[0].disabledIconUrl)
                    .into(binding.firstIcon)
                    .onLoadFailed(
                        ContextCompat.getDrawable(
                            requireContext(),
                            DrawableIds.ic_disabled_hitory
                        )
                    )
                return
            }
        }

        // True when no entry has visible set to true, counting null as hidden. An empty list also
        // gives true, so the top entry is hidden.
        val allHide = history.all { maligne ->
            when (maligne.visible) {
                true -> false
                else -> true
            }
        }
        if (allHide) {
            binding.topLayout.visibility = View.GONE
        }
    }

    /**
     * Mirrors showPostpaidHistory but uses the middle entry. In the disabling loop, an action
     * counts only if its visible flag is also true.
     */
    fun showPrepaidHistory(history: List<com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne>) {
        binding.middleLayout.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
        Glide.with(requireContext())
            .load(if (history.isEmpty()) "" else history[0].iconUrl)
            .into(binding.secondIcon)
            .onLoadFailed(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.ic_historique
                )
            )
        if (AppState.retryLimit == 1) {

            for (maligne in history) {

                if (maligne.actionCode == "historyCall" && maligne.connectedOnly == true) {
                    if (maligne.visible == true) {
                        canViewHistory = false
                        binding.originalPriceText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.balance_name_color
                            )
                        )
                        binding.subtitleText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), ColorRes.balance_name_color
                            )
                        )
                        Glide.with(requireContext())
                            .load(if (history.isEmpty()) "" else history[0].disabledIconUrl)
                            .into(binding.secondIcon)
                            .onLoadFailed(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    DrawableIds.ic_disabled_hitory
                                )
                            )
                        return
                    }
                }
            }
        }
        // Hides the middle entry when no action is visible, including when the list is empty.
        if (history.all { it.visible != true }) {
            binding.middleLayout.visibility = View.GONE
        }
    }

    /**
     * Used for both cameleon and postpaid lines. It sets up the common layout and shows
     * recurringAmount as-is, or "0" when it is null. It fills both the grouped list and the detail
     * list from the same categories.
     */
    fun showCameleonBalance(line: Line, balance: Balance) {
        configureLineLayout(line)
        binding.serviceText3.text = line.offerName
        binding.tv1.text =
            line.recurringAmount ?: "0".toDouble().toInt().toString()
        binding.totalText.visibility = View.GONE
        // Adapters are built only while attached to a context; otherwise the lists get a null
        // adapter and show nothing.
        val secondList =
            if (context != null) CategoryGroupAdapter(
                balance.categorie,
                flattenSubCategories(balance.categorie)
            ) else null
        binding.secondList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.secondList.adapter = secondList
        val firstList =
            if (context != null) CategoryDetailAdapter(
                balance.categorie,
                false
            ) else null
        binding.firstList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.firstList.adapter = firstList
    }

    /**
     * Prepaid shows only the grouped category list, sorted by flattenSubCategories, with the
     * recharge button visible.
     */
    fun showPrepaidBalance(balance: Balance) {
        binding.resultView.visibility = View.GONE
        binding.storeViewLayout.visibility = View.GONE
        binding.secondList.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.GONE
        binding.totalText.visibility = View.GONE
        binding.actionButton.icon =
            context?.let { ContextCompat.getDrawable(it, DrawableIds.ic_refill) }
        binding.actionButton.text = getString(StringResources.recharger)
        binding.actionButton.visibility = View.VISIBLE
        val secondList =
            if (context != null) CategoryGroupAdapter(
                balance.categorie,
                flattenSubCategories(balance.categorie)
            ) else null
        binding.secondList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.secondList.adapter = secondList
    }

    /**
     * Home shows the detail list and the services list, with the action button hidden. The !!
     * throws when recurringAmount is null, and the amount is truncated; for example, "12.7" is
     * shown as "12".
     */
    fun showHomeBalance(line: Line, balance: Balance) {
        binding.resultView.visibility = View.VISIBLE
        binding.storeViewLayout.visibility = View.VISIBLE
        binding.secondList.visibility = View.GONE
        binding.footerLayout.visibility = View.VISIBLE
        binding.actionButton.icon = null
        binding.actionButton.text = "app_dsh_001".getMessage()
        binding.actionButton.visibility = View.GONE
        binding.totalText.visibility = View.GONE
        binding.serviceText3.text = line.offerName
        binding.tv1.text = line.recurringAmount!!.toDouble().toInt().toString()
        val firstList =
            if (context != null) CategoryDetailAdapter(
                balance.categorie,
                false
            ) else null
        binding.firstList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.firstList.adapter = firstList
        val thirdList = if (context != null) ServicesAdapter(pendingItems) else null
        binding.thirdList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.thirdList.adapter = thirdList
    }

    /**
     * Dispatches on exact lowercase segment values. The !! throws for a null line. An unknown or
     * null segment hides only resultView and storeViewLayout, leaving the other views as they
     * were.
     */
    fun showBalanceBySegment(line: Line?, balance: Balance) {
        when (line!!.segment) {
            "cameleon" -> {
                showCameleonBalance(line, balance)
            }

            "postpaid" -> {
                showCameleonBalance(line, balance)
            }

            "prepaid" -> {
                showPrepaidBalance(balance)
            }

            "home" -> {
                // For home B2B2C lines, bottomLayout is hidden only when the amount truncates to
                // 0; for example, "0.5" gives 0, so it is hidden, while other B2B2C amounts leave
                // it unchanged. Non-B2B2C home lines always show it. A null recurringAmount on a
                // B2B2C line throws.
                if (line.offerType?.uppercase().equals("B2B2C")) {
                    if (line.recurringAmount!!.toDouble().toInt() == 0) {
                        binding.bottomLayout.visibility = View.GONE
                    }
                } else {
                    binding.bottomLayout.visibility = View.VISIBLE
                }
                showHomeBalance(line, balance)
            }

            else -> {
                binding.resultView.visibility = View.GONE
                binding.storeViewLayout.visibility = View.GONE
            }
        }
    }

    /**
     * A null or empty subscriptionType renders the prepaid layout whatever the segment is. The !!
     * throws if no line is selected.
     */
    fun showBalance(line: Line?, balance: Balance) {

        if (line!!.subscriptionType.isNullOrEmpty()) {
            showPrepaidBalance(balance)
        } else {
            showBalanceBySegment(line, balance)
        }
    }

    /**
     * Acts only when the dropdown is visible, so the flag is flipped only when the state really
     * changes. The dismiss area and header are left as they are.
     */
    fun collapseHistoryPanel() {
        if (binding.includedBinding.linesDropdown.visibility == View.VISIBLE) {
            binding.includedBinding.linesDropdown.visibility = View.GONE
            binding.firstDivider.visibility = View.GONE
            historyExpanded = !historyExpanded
        }
    }

    /**
     * Opens or closes the dropdown and dismiss area according to the flag, and shows or hides the
     * dashboard header to match, then flips the flag.
     */
    fun toggleHistoryPanel() {
        if (historyExpanded) {
            binding.includedBinding.linesDropdown.visibility = View.GONE
            binding.firstDivider.visibility = View.GONE
            binding.includedBinding.dismissArea.visibility = View.GONE
            if (parentFragment is DashboardFragment) {
                (parentFragment as DashboardFragment).setHeaderVisible(false)
            }
        } else {
            binding.includedBinding.dismissArea.visibility = View.VISIBLE
            binding.includedBinding.linesDropdown.visibility = View.VISIBLE
            binding.firstDivider.visibility = View.VISIBLE
            if (parentFragment is DashboardFragment) {
                (parentFragment as DashboardFragment).setHeaderVisible(true)
            }
        }
        historyExpanded = !historyExpanded
    }

    /**
     * Sorts in ascending order of displayOrder converted with toInt; for example, 3 against 1
     * gives 2, so 1 comes first. A null displayOrder throws.
     */
    class DisplayOrderComparator : Comparator<SubCategories> {
        override fun compare(o1: SubCategories, o2: SubCategories): Int {
            return o1.displayOrder!!.toInt() - o2.displayOrder!!.toInt()
        }
    }

    /**
     * Sorts each category's subcategories on their own and appends them in category order, so the
     * order holds only within a category. For example, A[2, 1] and B[1] give A1, A2, B1. An empty
     * list gives an empty result.
     */
    fun flattenSubCategories(categories: List<Category>): ArrayList<SubCategories> {
        val combined = ArrayList<SubCategories>()
        categories.forEach {
            combined.addAll(
                it.subCategories.sortedWith(DisplayOrderComparator())
            )
        }
        return combined
    }
}
