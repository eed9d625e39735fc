/*
 * Shows a paged, sortable list of notifications and a second tab of transactions for the user's
 * lines, with a dropdown for switching the active line. Requests go through NotificationViewModel,
 * whose LiveData results reach onNotificationsStateChanged and onTransactionsStateChanged; these
 * fill the adapters, set the counters and switch between the list and the empty-state layout. The
 * notification tab asks the view model for one page at a time, passing a page index and sortOrder,
 * and appends each page to the adapter. The transactions tab fetches one list and orders it
 * locally by reversing it. The fields currentPage, lastLoadedPage and isLoading together drive the
 * scroll-triggered paging, and onViewCreated registers the observers before it issues the first
 * request.
 */
package com.eltara.ma.app.ui.notification

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.notification.response.ResponseNotification
import com.eltara.ma.app.data.models.transaction.TransactionRequest
import com.eltara.ma.app.data.models.transaction.TransactionItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.home.LineClickListener
import com.eltara.ma.app.ui.home.LineSelectAdapter
import com.eltara.ma.app.util.AppState

import app.analytics.AnalyticsLogger
import app.databinding.ShimmerContentBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.image.hide
import app.image.loadAvatar
import app.image.show
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the click target for both the line dropdown rows (onLineClick) and the notification rows
 * (onNotificationClick), so both adapters call back into this fragment.
 */
class NotificationFragment : Fragment(),
    LineClickListener,
    NotificationClickListener {
    /**
     * Holds the notification pages. It is cleared on every reload and appended to by each
     * successful page.
     */
    private lateinit var adapterNotification: NotificationAdapter
    /**
     * Shows the transaction list. It is replaced by a new instance whenever the list or the sort
     * order changes, rather than updated in place.
     */
    private lateinit var adapterTraduction: TransactionAdapter
    private var initiallyHidden = false
    private lateinit var adaptersSpiner: LineSelectAdapter
    /**
     * Last page index that returned at least one notification. currentPage falls back to it when a
     * page comes back empty or fails.
     */
    private var lastLoadedPage = 0
    /**
     * Index of the page most recently requested. reloadNotifications and onLineClick reset it to
     * 0, and onScrolled pre-increments it before each request.
     */
    var currentPage = 0
        private set
    /**
     * Guards onScrolled against issuing a second page request while one is in flight. It is set
     * true before each request and cleared only by a Success or Failure state.
     */
    private var isLoading = false
    private lateinit var binding: ShimmerContentBinding

    /**
     * When false, the next toggleDetails call opens the line dropdown. Every code path that opens
     * or closes the dropdown flips it, so it stays in step with what is on screen.
     */
    private var detailsHidden = initiallyHidden

    /**
     * Last transaction list received. It is kept as delivered so the sort buttons can rebuild the
     * adapter from it without a new request.
     */
    private var notifications: List<TransactionItem> = ArrayList()
    /**
     * Holds either "desc" or "asc". It is sent with notification requests and applied locally to
     * transactions by reversing the list.
     */
    var sortOrder = "desc"
        private set
    /**
     * Chooses which tab updateTabState draws, and whether sorting and line changes reload
     * notifications or transactions.
     */
    var isNotificationTabSelected = true
        private set

    // Loads the next page of notifications once the bottom of the scroll view is reached
    private var scrollListener: NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

    /**
     * Both factories below ignore the requested class and return the instance supplied by the app
     * component.
     */
    private val notificationViewModel: NotificationViewModel by viewModels {
        NotificationViewModelFactory(this)
    }

    private val homeViewModel: HomeViewModel by viewModels { HomeViewModelFactory(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not hosted inside another fragment, so
        // it must always be shown nested in one.
        handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_notification,
            container,
            false
        )

        loadAvatar(binding.imageProfile, false, requireContext())

        binding.profileButton.setOnClickListener(::onProfileClick)

        val bundle = Bundle()
        // Reports the screen-entry analytics event with an empty bundle.
        AnalyticsLogger.sendEvent(bundle, requireContext(), getString(StringResources.P018_M1300), "M004_init_parcours")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the line dropdown from the cached lines and falls back to an empty list when
        // nothing is cached.
        AppState.setTransferMode(true)
        val returnBtn = binding.emptyStateLayout.findViewById<TextView>(ViewIds.return_to_dash_Btn)
        binding.lineSelector.manageLinesButton.hide()

        binding.lineSelector.itemsList.layoutManager = LinearLayoutManager(requireContext())
        adaptersSpiner = LineSelectAdapter( AppState.getCachedTransactions() ?: listOf(), this)
        binding.lineSelector.itemsList.adapter = adaptersSpiner
        adaptersSpiner.notifyDataSetChanged()
        binding.lineSelector.itemsList.itemAnimator = DefaultItemAnimator()
        binding.lineSelector.itemsList.isNestedScrollingEnabled = true

        // Works out which line to show first. Example: the stored position is -1 and the tab index
        // is 2. With no "targetPosition" argument the result is 2, with argument 3 it is 3, and
        // with argument -1 it falls back to 2.
        val selectedTabIndex = if (AppState.getSelectedPosition() == -1) AppState.getSelectedTabIndex() else AppState.getSelectedPosition()
        val initialPosition = arguments?.getInt("targetPosition", selectedTabIndex) ?: selectedTabIndex
        val targetPos = if (initialPosition == -1) selectedTabIndex else initialPosition
        adaptersSpiner.updateSelectedIndex(targetPos)
        AppState.setSelectedPosition(targetPos)

        try {
            val line = AppState.getCachedTransactions()
            line?.let {
                // Inserts a space after every two characters. Example: "0612345678" becomes "06 12
                // 34 56 78 " with a trailing space, and an odd length such as "12345" becomes "12
                // 34 5".
                binding.lineSelector.mdnText.text = it[targetPos].mdn?.replace(Regex(".."), "$0 ")
                // Uses the French or Arabic offer name according to isFrench, and falls back to
                // offerName when the localized name is null.
                binding.lineSelector.offerNameText.text = if (isFrench) it[targetPos].offernameFr ?: it[targetPos].offerName else it[targetPos].offernameAr ?: it[targetPos].offerName
                binding.lineSelector.subscriptionIcon.setImageResource(
                    if (it[targetPos].subscriptionType?.uppercase() == "HOME") {
                        DrawableIds.ic_subscription_home
                    } else {
                        DrawableIds.ic_subscription_prepaid
                    }
                )
            }
        } catch (e: IndexOutOfBoundsException) {
            // The stored position may not exist in the current list of lines
        }

        returnBtn.text = LocalizedMessages.findMessage("app_ntf_011")
        binding.labelOne.text = LocalizedMessages.findMessage("app_w_0481")

        binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_007")
        binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_008")
        binding.listHeader.visibility = View.GONE

        // Until the first result arrives, the screen shows an unread count of "0" and the
        // empty-state layout with the notification list hidden.
        binding.titleText.text = "0"
        binding.notificationList.visibility = View.GONE

        binding.emptyStateLayout.visibility = View.VISIBLE
        binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_007")
        binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_008")

        binding.topLayout.visibility = View.GONE

        // The notification adapter starts empty and is filled page by page. The transaction
        // adapter starts from the current, initially empty, transaction list.
        adapterNotification = NotificationAdapter(context, ArrayList(), this)
        adapterTraduction = TransactionAdapter(context, notifications)
        binding.notificationList.layoutManager = LinearLayoutManager(binding.notificationList.context )
        binding.notificationList.adapter = adapterNotification
        binding.transactionList.layoutManager = LinearLayoutManager(binding.transactionList.context)
        binding.transactionList.adapter = adapterTraduction

        // Attaches the bottom-of-scroll pager. onTransactionsClick detaches it and onReloadClick
        // attaches it again, so paging runs only on the notification tab.
        binding.scrollView.setOnScrollChangeListener(scrollListener)

        binding.notificationList.addOnScrollListener(ScrollListener())
        setupSortButtons()
        setupClickListeners()
        // Registers the notification observer before the first request is made.
        observeNotifications()
        // Set before the initial load so a scroll event during that load cannot request page 1
        // early.
        isLoading = true

        // Loads notifications only when at least one line is cached. Otherwise the empty state set
        // up above stays on screen. Errors thrown while starting the request are logged instead of
        // crashing the view setup.
        AppState.getCachedTransactions()?.let {
            if (it.isNotEmpty()) {
                try {
                    reloadNotifications()
                } catch (e: Exception) {
                    Logger.registry.forTag("NotificationFragment").error(e)
                }
            }
        }
        updateTabState()

        observeLastSeen()

        returnBtn.setOnClickListener(::onDashboardClick)

        setupTabButtons()
    }

    private fun setupTabButtons() {
        binding.lineSelector.spinnerChoice.setOnClickListener(::onToggleClick)
        binding.lineSelector.dismissArea.setOnClickListener(::onHideDetailsClick)

        binding.backButton.setOnClickListener(::onBackClick)
    }

    /**
     * The view argument is unused. The method exists only to match the click-listener signature.
     */
    private fun onToggleClick(view: View) {
        toggleDetails()
    }

    /**
     * Closes the dropdown without changing the selected line, and flips detailsHidden so the next
     * toggle opens it again.
     */
    private fun onHideDetailsClick(view: View) {
        binding.lineSelector.linesDropdown.visibility = View.GONE
        binding.linesOverlay.visibility = View.GONE
        binding.lineSelector.dismissArea.visibility = View.GONE
        binding.linesOverlay.visibility = View.GONE
        detailsHidden = !detailsHidden
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Switches the active line. It closes the dropdown, updates the selector header from myLine,
     * stores the position, then reloads whichever tab is selected from page 0.
     */
    override fun onLineClick(position: Int, myLine: Line) {
        homeViewModel.clearRemoveState()
        MainActivity.activityInstance.resetToken()
        AppState.setNetworkChecking(true)
        detailsHidden = !detailsHidden
        binding.lineSelector.linesDropdown.visibility = View.GONE
        binding.lineSelector.dismissArea.visibility = View.GONE
        adaptersSpiner.updateSelectedIndex(position)
        binding.linesOverlay.visibility = View.GONE

        // Formats the number the same way as in onViewCreated, two characters per group followed
        // by a space.
        binding.lineSelector.mdnText.text = myLine.mdn?.replace(Regex(".."), "$0 ")
        binding.lineSelector.offerNameText.text = if (isFrench) myLine.offernameFr ?: myLine.offerName else myLine.offernameAr ?: myLine.offerName
        binding.lineSelector.subscriptionIcon.setImageResource(
            if (myLine.subscriptionType?.uppercase(Locale.ROOT) == "HOME") {
                DrawableIds.ic_subscription_home
            } else {
                DrawableIds.ic_subscription_prepaid
            }
        )
        binding.lineSelector.mdnText.visibility = View.VISIBLE
        binding.lineSelector.offerNameText.visibility = View.VISIBLE
        // Once a line has been picked, the placeholder gives way to the number and offer name.
        binding.lineSelector.linePlaceholder.visibility = View.GONE

        AppState.setSelectedPosition(position)
        currentPage = 0
        // The coroutine moves straight to the main thread, so the adapter and view work here runs
        // on the UI thread after the current click has been handled.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // Notifications are requested with this line's segmentation token. The
                // transactions tab instead re-runs onTransactionsClick by simulating a tab click.
                if (isNotificationTabSelected){
                    adapterNotification.clearItems()
                    notificationViewModel.callGetNotifications(
                        PreferencesHolder.getPreferences().getString("connectedUser", null)
                            .let { GsonBuilder().create().fromJson(it, ClientResponse::class.java) }
                            ?.accessToken.orEmpty(),
                        myLine.mdnSegmentationToken.orEmpty(),
                        currentPage,
                        8,
                        sortOrder
                    )
                }else{
                    binding.transactionsTab.performClick()
                }
            }
        }

    }

    /**
     * Restarts notification paging from page 0 for the active line from OfferManager, in the
     * current sortOrder. The adapter is cleared first so the first page is not added after old
     * items.
     */
    fun reloadNotifications() {
        isNotificationTabSelected = true
        currentPage = 0
        adapterNotification.clearItems()
        notificationViewModel.callGetNotifications(
            PreferencesHolder.getPreferences().getString("connectedUser", null)
                .let { GsonBuilder().create().fromJson(it, ClientResponse::class.java) }?.accessToken.orEmpty(),
            OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty(),
            currentPage,
            8,
            sortOrder
        )
    }

    /**
     * Handles a click on the notification tab. It re-attaches the scroll pager that
     * onTransactionsClick removed, marks a load in progress, reloads, then redraws the tab
     * styling.
     */
    fun onReloadClick(view: View) {
        binding.scrollView.setOnScrollChangeListener(scrollListener)
        isLoading = true
        try {
            reloadNotifications()
        } catch (e: Exception) {
            Logger.registry.forTag("NotificationFragment").error(e)
        }
        updateTabState()
    }

    /**
     * Handles a click on the transactions tab. It detaches the scroll pager, switches the tab
     * styling, then requests transactions and attaches the transactions observer.
     */
    fun onTransactionsClick(view: View) {
        binding.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        isNotificationTabSelected = false
        updateTabState()

        val bundle = Bundle()
        AnalyticsLogger.sendEvent(
            bundle,
            requireContext(),
            getString(StringResources.P018_M1303),
            "M1303_notif_transactions"
        )

        val mdnList = mutableListOf<String>()
        AppState.getCachedTransactions()?.forEach { mdnList.add(it.mdn!!) }
        val transactionRequest = TransactionRequest(ArrayList())
        transactionRequest.mdn = mdnList
        // Transactions are requested with only the access token and the active line's segmentation
        // token.
        notificationViewModel.callGetTransactions(
            PreferencesHolder.getPreferences().getString("connectedUser", null)
                .let { GsonBuilder().create().fromJson(it, ClientResponse::class.java) }?.accessToken.orEmpty(),
            OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty()
        )
        // Called on every click, which is safe because observeTransactions removes the earlier
        // observer before adding a new one.
        observeTransactions()
    }

    /**
     * Sets up descending as the selected order on first display, matching the initial "desc" value
     * of sortOrder.
     */
    private fun setupSortButtons() {
        binding.descSortButton.setBackgroundResource(DrawableIds.factures_selected_historique_bg)
        binding.labelFour.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
        binding.ascSortButton.setBackgroundResource(ColorRes.facture_bg)
        binding.labelFive.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.gray_login))
        binding.descSortIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.white)))
        binding.ascSortIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.gray_login)))
        binding.descSortButton.setOnClickListener(::onSortDescClick)
        binding.ascSortButton.setOnClickListener(::onSortAscClick)
    }
    /**
     * Marks descending as selected. Notifications are reloaded from the server with "desc", while
     * transactions are rebuilt in the order they were received, with no new request.
     */
    fun onSortDescClick(view: View) {
        val bundle = Bundle()
        AnalyticsLogger.sendEvent(
            bundle,
            requireContext(),
            getString(StringResources.P018_M1302),
            "M1302_notif_filre_desc"
        )
        binding.descSortButton.setBackgroundResource(DrawableIds.factures_selected_historique_bg)
        binding.labelFour.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
        binding.ascSortButton.setBackgroundResource(ColorRes.facture_bg)
        binding.labelFive.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.gray_login))
        binding.descSortIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.white)))
        binding.ascSortIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.gray_login)))
        sortOrder = "desc"
        if (isNotificationTabSelected) {
            isLoading = true
            reloadNotifications()
        } else {
            adapterTraduction = TransactionAdapter(context, notifications)
            binding.transactionList.layoutManager = LinearLayoutManager(binding.transactionList.context)
            binding.transactionList.adapter = adapterTraduction
        }
    }
    /**
     * Mirror of onSortDescClick. Notifications are reloaded with "asc", while transactions are
     * shown as the reverse of the list received. Example: received [A, B, C] is shown as [C, B,
     * A].
     */
    fun onSortAscClick(view: View) {
        val bundle = Bundle()
        AnalyticsLogger.sendEvent(
            bundle,
            requireContext(),
            getString(StringResources.P018_M1301),
            "M1301_notif_filtre_asc"
        )
        binding.ascSortButton.setBackgroundResource(DrawableIds.factures_selected_historique_bg)
        binding.labelFive.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.white))
        binding.descSortButton.setBackgroundResource(ColorRes.facture_bg)
        binding.labelFour.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.gray_login))
        binding.descSortIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.gray_login)))
        binding.ascSortIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorRes.white)))
        sortOrder = "asc"
        if (isNotificationTabSelected) {
            isLoading = true
            reloadNotifications()
        } else {
            adapterTraduction = TransactionAdapter(context, notifications.reversed())
            binding.transactionList.layoutManager = LinearLayoutManager(binding.transactionList.context)
            binding.transactionList.adapter = adapterTraduction
        }
    }

    fun setupClickListeners() {
        binding.tabsLayout.visibility = View.VISIBLE
        binding.notificationsTab.setOnClickListener(::onReloadClick)
        binding.transactionsTab.setOnClickListener(::onTransactionsClick)
    }

    fun observeNotifications() {
        // Observes through viewLifecycleOwner so updates stop when the view is destroyed and
        // resume on a recreated view.
        notificationViewModel.notifications.observe(viewLifecycleOwner, ::onNotificationsStateChanged)
    }

    /**
     * Loading disables the tabs and shows the progress views. Success appends the page and
     * refreshes the counters. Failure rolls currentPage back to lastLoadedPage, so the next scroll
     * asks for the same page again, then shows the server message if there is one, or an empty
     * string otherwise. Both outcomes clear isLoading.
     */
    private fun onNotificationsStateChanged(state: UiResult<List<ResponseNotification>>?) {
        when {
            state == UiResult.Loading -> {
                setTabsClickable(false)
                binding.progress.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.VISIBLE
                binding.emptyStateLayout.visibility = View.GONE
            }
            state is UiResult.Success -> {
                setTabsClickable(true)
                binding.progress.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                binding.transactionList.visibility = View.GONE
                binding.progress.hide()
                isLoading = false
                // The page is added to the adapter before refreshNotificationsList runs, because
                // that method reads the adapter's count and unread total.
                adapterNotification.addItems(state.data)
                refreshNotificationsList(state.data)
                notificationViewModel.clearStates()
            }
            state is UiResult.Failure -> {
                setTabsClickable(true)
                binding.progress.visibility = View.GONE
                binding.loadingLayout.visibility = View.GONE
                currentPage = lastLoadedPage
                binding.progress.hide()
                isLoading = false
                updateEmptyState()
                notificationViewModel.clearStates()

                (activity as? MainActivity)?.showError(state.detail.messageServer ?: "")
            }
        }
    }

    fun observeTransactions() {
        // Removes any earlier observer first, because onTransactionsClick calls this on every tab
        // click and observers would otherwise pile up and each receive the same state.
        notificationViewModel.transactions.removeObservers(viewLifecycleOwner)
        notificationViewModel.transactions.observe(viewLifecycleOwner, ::onTransactionsStateChanged)
    }

    /**
     * On success the list is stored in notifications before populateTransactions runs, because
     * that method decides between the empty state and the list from the stored field rather than
     * from its argument.
     */
    private fun onTransactionsStateChanged(state: UiResult<List<TransactionItem>>?) {
        when {
            state == UiResult.Loading -> {
                setTabsClickable(false)
                binding.loadingLayout.visibility = View.VISIBLE
                binding.progress.show()
                binding.transactionList.hide()
                binding.emptyStateLayout.visibility = View.GONE

            }
            state is UiResult.Success -> {
                setTabsClickable(true)
                binding.progress.hide()
                binding.transactionList.show()
                binding.loadingLayout.visibility = View.GONE
                binding.notificationList.visibility = View.GONE
                notifications = state.data
                populateTransactions(state.data as ArrayList<TransactionItem>)

                binding.notificationsTab.isEnabled = true
                binding.transactionsTab.setBackgroundResource(DrawableIds.factures_selected_bg)
                binding.notificationsTab.setBackgroundResource(ColorRes.facture_bg)
                binding.tabsLayout.visibility = View.VISIBLE
            }
            state is UiResult.Failure -> {
                setTabsClickable(true)
                binding.progress.hide()
                binding.transactionList.show()
                // A failed transaction fetch replaces the empty-state texts with the "app_ntf_009"
                // and "app_ntf_010" messages.
                binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_009")
                binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_010")
                binding.emptyHeader.visibility = View.VISIBLE
                binding.listHeader.visibility = View.GONE
                binding.emptyStateLayout.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
                binding.notificationList.visibility = View.GONE
            }
        }
    }

    /**
     * The result of the last-seen update is only logged. It never changes the UI.
     */
    private fun observeLastSeen() {
        notificationViewModel.lastSeen.observe(viewLifecycleOwner, ::onLastSeenStateChanged)
    }

    private fun onLastSeenStateChanged(state: UiResult<*>?) {
        when (state) {
            is UiResult.Success<*> -> {
                Logger.registry.forTag("NotificationFragment").info("Notification last seen was updated")
            }
            is UiResult.Failure -> {
                Logger.registry.forTag("NotificationFragment").warn("Error occurred on notification last seen call")
            }
            else -> {}
        }
    }

    /**
     * Disabled while a request is loading so a tab switch cannot start a second request at the
     * same time.
     */
    fun setTabsClickable(isClickable: Boolean) {
        binding.notificationsTab.isClickable = isClickable
        binding.transactionsTab.isClickable = isClickable
    }

    /**
     * Redraws both tabs from isNotificationTabSelected. It swaps the highlighted tab, the counter
     * backgrounds, the text colors and which of the two lists is shown.
     */
    fun updateTabState() {
        binding.tabsLayout.visibility = View.VISIBLE
        if (isNotificationTabSelected) {
            binding.labelOne.text = LocalizedMessages.findMessage("app_w_0481")
            binding.titleText.setBackgroundResource(DrawableIds.choose_wifi_bg)
            binding.subtitleText.setBackgroundResource(DrawableIds.notif_gris)
            binding.transactionsTab.setBackgroundResource(ColorRes.facture_bg)
            binding.notificationsTab.setBackgroundResource(DrawableIds.factures_selected_bg)
            binding.transactionList.hide()
            binding.notificationList.show()
            binding.captionText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.offre_detail_color))
            binding.footnoteText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.spinner_text_color))
        } else {
            binding.labelOne.text = LocalizedMessages.findMessage("app_ntf_003")
            binding.titleText.setBackgroundResource(DrawableIds.notif_gris)
            binding.subtitleText.setBackgroundResource(DrawableIds.choose_wifi_bg)
            binding.transactionsTab.setBackgroundResource(DrawableIds.factures_selected_bg)
            binding.notificationsTab.setBackgroundResource(ColorRes.facture_bg)
            binding.transactionList.show()
            binding.notificationList.hide()
            binding.captionText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.spinner_text_color))
            binding.footnoteText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.offre_detail_color))
        }
    }

    /**
     * Called after a page has been appended. It updates the page bookkeeping and the unread count,
     * marks notifications as seen up to the adapter's latest timestamp, then shows either the list
     * or the empty state. Example: currentPage is 3 and the page comes back empty, with
     * lastLoadedPage at 2, so currentPage returns to 2 and the next scroll requests page 3 again.
     */
    fun refreshNotificationsList(notifications: List<ResponseNotification>) {
        // notifyDataSetChanged runs only when the adapter's count equals the size of the batch
        // just delivered.
        if (adapterNotification.itemCount == notifications.size) {
            adapterNotification.notifyDataSetChanged()
        }
        if (notifications.isNotEmpty()) {
            lastLoadedPage = currentPage
        } else {
            currentPage = lastLoadedPage
        }

        // titleText serves as the unread counter for the notification tab.
        binding.titleText.text = adapterNotification.countUnread().toString()

        if (adapterNotification.itemCount > 0) {
            // Only sent when there is at least one notification, so an empty list never reports a
            // last-seen timestamp.
            notificationViewModel.callSetNotificationsLastSeen(
                PreferencesHolder.getPreferences()
                    .getString("connectedUser", null)
                    .let { GsonBuilder().create().fromJson(it, ClientResponse::class.java) }?.accessToken
                    .orEmpty(),
                OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty(),
                adapterNotification.getLatestTimestamp()
            )

            binding.notificationList.visibility = View.VISIBLE
            binding.emptyStateLayout.visibility = View.GONE
            binding.transactionList.visibility = View.GONE
            binding.listHeader.visibility = View.VISIBLE
            binding.emptyHeader.visibility = View.GONE
        } else {
            binding.notificationList.visibility = View.GONE
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.transactionList.visibility = View.GONE
            binding.listHeader.visibility = View.GONE
            binding.emptyHeader.visibility = View.VISIBLE

            binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_007")
            binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_008")
        }
    }

    /**
     * Redraws after a failed page from what the adapter already holds. Pages loaded earlier stay
     * visible, and the empty state appears only when the adapter has no items.
     */
    fun updateEmptyState() {
        binding.titleText.text = adapterNotification.countUnread().toString()

        if (adapterNotification.itemCount > 0) {
            binding.notificationList.visibility = View.VISIBLE
            binding.emptyStateLayout.visibility = View.GONE
            binding.transactionList.visibility = View.GONE
            binding.listHeader.visibility = View.VISIBLE
            binding.emptyHeader.visibility = View.GONE
        } else {
            binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_007")
            binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_008")
            binding.emptyHeader.visibility = View.VISIBLE
            binding.listHeader.visibility = View.GONE
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.notificationList.visibility = View.GONE
            binding.transactionList.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the dropdown and its overlay when detailsHidden is false, closes them when it is true,
     * then flips the flag. Starting from false, the first tap opens the dropdown and the second
     * closes it.
     */
    fun toggleDetails() {
        if (detailsHidden) {
            binding.lineSelector.linesDropdown.visibility = View.GONE
            binding.linesOverlay.visibility = View.GONE
            binding.lineSelector.dismissArea.visibility = View.GONE
        } else {
            binding.lineSelector.dismissArea.visibility = View.VISIBLE
            binding.lineSelector.linesDropdown.visibility = View.VISIBLE
            binding.linesOverlay.visibility = View.VISIBLE
        }
        detailsHidden = !detailsHidden
    }

    fun onProfileClick(view: View) {
        findNavController().navigate(ViewIds.profileFragment)
    }

    fun onDashboardClick(view: View) {
        findNavController().navigate(ViewIds.dashboardFragment)
    }

    /**
     * The last child's bottom minus the viewport height plus scrollY is zero only at the very
     * bottom. Example: bottom 2400, height 1800 and scrollY 600 give 0, which requests the next
     * page, while scrollY 599 gives 1 and does nothing.
     */
    private fun onScrolled(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view = v.getChildAt(v.childCount - 1)
        val diff = view.bottom - (v.height + scrollY)

        if (diff == 0 && !isLoading) {
            binding.progress.show()
            isNotificationTabSelected = true
            // The page index is pre-incremented, so after page 0 the request is for page 1. If
            // that page fails or comes back empty, the handlers roll the index back.
            notificationViewModel.callGetNotifications(
                PreferencesHolder.getPreferences().getString("connectedUser", null)
                    .let { GsonBuilder().create().fromJson(it, ClientResponse::class.java) }?.accessToken.orEmpty(),
                OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty(),
                ++currentPage,
                8,
                sortOrder
            )
            isLoading = true
        }
    }

    /**
     * Uses the stored notifications field for the empty check and the subtitleText count, and the
     * argument for the adapter. The two hold the same list because onTransactionsStateChanged
     * assigns the field first.
     */
    fun populateTransactions(notifications: ArrayList<TransactionItem>) {
        if (this.notifications.isEmpty()) {
            binding.subtitleText.text = this.notifications.size.toString()
            binding.emptyStateLayout.visibility = View.VISIBLE

            binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_007")
            binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_008")

            binding.listHeader.visibility = View.GONE
            binding.emptyHeader.visibility = View.VISIBLE

            // These assignments overwrite the "app_ntf_007" and "app_ntf_008" texts set just
            // above, so the "app_ntf_009" and "app_ntf_010" messages are the ones displayed.
            binding.emptyStateLayout.findViewById<TextView>(ViewIds.title).text = LocalizedMessages.findMessage("app_ntf_009")
            binding.emptyStateLayout.findViewById<TextView>(ViewIds.description).text = LocalizedMessages.findMessage("app_ntf_010")
        } else {
            binding.subtitleText.text = this.notifications.size.toString()
            binding.transactionList.visibility = View.VISIBLE
            binding.notificationList.visibility = View.GONE
            binding.emptyStateLayout.visibility = View.GONE
            binding.subtitleText.setBackgroundResource(DrawableIds.notif_mov)
            binding.listHeader.visibility = View.VISIBLE
            binding.emptyHeader.visibility = View.GONE
        }

        // Transactions are ordered on the device: "desc" keeps the received order and any other
        // value reverses it.
        val sortedNotifications = if (sortOrder == "desc") {
            notifications
        } else {
            notifications.reversed()
        }
        adapterTraduction = TransactionAdapter(context, sortedNotifications)
        binding.transactionList.layoutManager = LinearLayoutManager(binding.transactionList.context)
        binding.transactionList.adapter = adapterTraduction
    }

    /**
     * The redirect type is matched without regard to case. "interne" hands redirectUrl to the
     * previous back-stack entry under the "notification" key and pops this screen. "externe" opens
     * the URL in another app, but only if URLUtil accepts it. Any other type is ignored.
     */
    override fun onNotificationClick(notification: ResponseNotification) {
        if (notification.typeRedirect.equals("interne", true)) {
            if (!notification.redirectUrl.isNullOrEmpty()) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("notification", notification.redirectUrl)
                findNavController().popBackStack()
            }
        } else if (notification.typeRedirect.equals("externe", true)) {
            if (URLUtil.isValidUrl(notification.redirectUrl)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.redirectUrl))
                // FLAG_ACTIVITY_NEW_TASK lets the view intent start as a new task from the
                // fragment's context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireContext().startActivity(intent)
            }
        }
    }

    class ScrollListener : RecyclerView.OnScrollListener() {

    }

    /**
     * Returns the app component's HomeViewModel whatever class is requested, with an unchecked
     * cast to T.
     */
    private class HomeViewModelFactory(private val fragment: NotificationFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.getAppComponent().homeViewModel() as T
    }

    /**
     * Returns the app component's NotificationViewModel whatever class is requested, with an
     * unchecked cast to T.
     */
    private class NotificationViewModelFactory(private val fragment: NotificationFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = fragment.getAppComponent().notificationViewModel() as T
    }
}
